/*
 * Posts a third_urgentLogin request once the inherited parameters pass checkUserAndPwd and returns
 * the server reply as a JSON string. It returns null when there are no parameters or the builder
 * yields no map.
 */
package com.talnora.platform.login.comm.dao.impl;

import com.talnora.core.exception.EfunException;
import com.talnora.core.tools.EfunJSONUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.platform.login.comm.efun.EfunParamsBuilder;

import java.util.Map;

/**
 * 未登录绑定账户uid已存在
 */
public class EfunAccountBindExistUidImpl extends EfunBaseLoginDao {

	@Override
	public String efunRequestServer() throws EfunException {
		super.efunRequestServer();
		String result = null;
		if (parameters == null) {
			return result;
		}
		EfunLogUtil.logD(parameters.toString());
		// 先校验登录名和密码
		result = checkUserAndPwd(parameters);
		// A non-null value from checkUserAndPwd is returned as the result, and no request is sent.
		if (result != null) {
			return result;
		}
		// 然后构造参数
		Map<String, String> nameValuePairs = EfunParamsBuilder.buildBind_third_urgentLogin(parameters);
		if (nameValuePairs != null) {
			String url = "third_urgentLogin.shtml";
			result = EfunJSONUtil.efunTransformToJSONStr(doRequest(url, nameValuePairs));
		}
		return result;
	}

}
