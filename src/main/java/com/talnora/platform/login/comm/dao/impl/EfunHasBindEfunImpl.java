/*
 * Posts the buildHasBindBind fields to third_hasBindEfun.shtml without running checkUserAndPwd and
 * returns the reply as a JSON string. It returns null when parameters is null.
 */
package com.talnora.platform.login.comm.dao.impl;

import com.talnora.core.exception.EfunException;
import com.talnora.core.tools.EfunJSONUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.platform.login.comm.efun.EfunParamsBuilder;

import java.util.Map;

/**
 * 查询第三方帐号是否已绑定Efun帐号
 */
public class EfunHasBindEfunImpl extends EfunBaseLoginDao {

	@Override
	public String efunRequestServer() throws EfunException {
		super.efunRequestServer();
		String result = null;
		if (parameters == null) {
			return result;
		}
		EfunLogUtil.logD(parameters.toString());
		Map<String, String> nameValuePairs = EfunParamsBuilder.buildHasBindBind(parameters);
		// A null map from the builder means no request and a null result.
		if (nameValuePairs != null) {
			String url = "third_hasBindEfun.shtml";
			result = EfunJSONUtil.efunTransformToJSONStr(doRequest(url, nameValuePairs));
		}
		return result;
	}

}
