/*
 * Requests password recovery through one of two endpoints, chosen by an interfaceType fixed at
 * construction. Unlike the other calls here, it skips checkUserAndPwd and tests only the user name
 * and email before building a request.
 */
package com.talnora.platform.login.comm.dao.impl;

import com.talnora.core.exception.EfunException;
import com.talnora.core.tools.EfunJSONUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.platform.login.comm.efun.EfunParamsBuilder;
import com.talnora.platform.login.comm.utils.LoinStringUtil;

import java.util.Map;

/**
 * 忘记密码
 */
public class EfunForgetPwdImpl extends EfunBaseLoginDao {

	/**
	 * Only 100 selects the assist endpoint; the default 0 and every other value use the email
	 * endpoint.
	 */
	private int interfaceType = 0;

	public EfunForgetPwdImpl() {
	}

	public EfunForgetPwdImpl(int interfaceType) {
		this.interfaceType = interfaceType;
	}

	@Override
	public String efunRequestServer() throws EfunException {
		super.efunRequestServer();
		String result = null;
		if (parameters == null) {
			return result;
		}
		EfunLogUtil.logD(parameters.toString());

		// When LoinStringUtil.isAllEmpty reports both fields empty, the value of emptyReturn() is
		// returned and nothing is sent.
		if (LoinStringUtil.isAllEmpty(parameters.getUserName(), parameters.getEmail())) {
			return emptyReturn();
		}

		Map<String, String> nameValuePairs = null;

		// Example: new EfunForgetPwdImpl(100) uses buildAssistRetrievePassword and
		// assist_retrievePassword.shtml, while new EfunForgetPwdImpl() uses buildForgetPwd and
		// standard_findPwdByEmail.shtml.
		if (interfaceType == 100) {
			nameValuePairs = EfunParamsBuilder.buildAssistRetrievePassword(parameters);
			if (nameValuePairs != null) {
				String url = "assist_retrievePassword.shtml";
				result = EfunJSONUtil.efunTransformToJSONStr(doRequest(url, nameValuePairs));
			}
		} else {
			nameValuePairs = EfunParamsBuilder.buildForgetPwd(parameters);
			if (nameValuePairs != null) {
				String url = "standard_findPwdByEmail.shtml";
				result = EfunJSONUtil.efunTransformToJSONStr(doRequest(url, nameValuePairs));
			}
		}
		return result;
	}

}
