/*
 * Fetches a verification code for an account. checkUserAndPwd runs first, then the
 * buildVerificationCode fields go to assist_loadCodeWithAccount.shtml and the reply is returned as
 * a JSON string.
 */
package com.talnora.platform.login.comm.dao.impl;

import com.talnora.core.exception.EfunException;
import com.talnora.core.tools.EfunJSONUtil;
import com.talnora.platform.login.comm.efun.EfunParamsBuilder;

import java.util.Map;

/**
 * 获取验证码
 */
public class EfunGetVerificationCodeImpl extends EfunBaseLoginDao {

	@Override
	public String efunRequestServer() throws EfunException {
		super.efunRequestServer();
		String result = null;
		if (parameters == null) {
			return result;
		}
		// 先校验登录名和密码
		result = checkUserAndPwd(parameters);
		// A non-null check result is returned in place of a request.
		if (result != null) {
			return result;
		}
		Map<String, String> nameValuePairs = EfunParamsBuilder.buildVerificationCode(parameters);
		if (nameValuePairs != null) {
			String url = "assist_loadCodeWithAccount.shtml";
			result = EfunJSONUtil.efunTransformToJSONStr(doRequest(url, nameValuePairs));
		}
		return result;
	}

}
