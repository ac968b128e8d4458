/*
 * Changes the password: checkUserAndPwd runs first, then the buildChagePwd fields are posted to
 * standard_changePwd.shtml and the reply is returned as a JSON string.
 */
package com.talnora.platform.login.comm.dao.impl;

import com.talnora.core.exception.EfunException;
import com.talnora.core.tools.EfunJSONUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.platform.login.comm.efun.EfunParamsBuilder;

import java.util.Map;

/**
 * 修改密码
 */
public class EfunChagePwdImpl extends EfunBaseLoginDao {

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
		if (result != null) {
			return result;
		}
		Map<String, String> nameValuePairs = EfunParamsBuilder.buildChagePwd(parameters);
		// With a null map, result stays null, the same value that a null parameters object
		// returns.
		if (nameValuePairs != null) {
			String url = "standard_changePwd.shtml";
			result = EfunJSONUtil.efunTransformToJSONStr(doRequest(url, nameValuePairs));
		}
		return result;
	}

}
