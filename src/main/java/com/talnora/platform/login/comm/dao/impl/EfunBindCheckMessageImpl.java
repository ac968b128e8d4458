/*
 * Checks the login name and password, then posts the buildUserBindMessager fields to
 * assist_validateUserMessage.shtml and returns the reply as a JSON string. EfunCheckBindPhone
 * posts to the same path.
 */
package com.talnora.platform.login.comm.dao.impl;

import com.talnora.core.exception.EfunException;
import com.talnora.core.tools.EfunJSONUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.platform.login.comm.efun.EfunParamsBuilder;

import java.util.Map;

/**
 * 校验信息是否能绑定
 */
public class EfunBindCheckMessageImpl extends EfunBaseLoginDao {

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
		// 然后构造参数
		Map<String, String> nameValuePairs = EfunParamsBuilder.buildUserBindMessager(parameters);
		// A null map from the builder leaves result null and skips the request.
		if (nameValuePairs != null) {
			String url = "assist_validateUserMessage.shtml";
			result = EfunJSONUtil.efunTransformToJSONStr(doRequest(url, nameValuePairs));
		}
		return result;
	}

}
