/*
 * Sends the buildAssistBind fields to assist_bind.shtml and returns the reply as a JSON string. It
 * runs no checkUserAndPwd step; a null parameters object or a null map returns null with no
 * request.
 */
package com.talnora.platform.login.comm.dao.impl;

import com.talnora.core.exception.EfunException;
import com.talnora.core.tools.EfunJSONUtil;
import com.talnora.platform.login.comm.efun.EfunParamsBuilder;

import java.util.Map;

/**
 * 帐号绑定
 */
public class EfunAssistBindImpl extends EfunBaseLoginDao {

	@Override
	public String efunRequestServer() throws EfunException {
		super.efunRequestServer();
		String result = null;
		if (parameters == null) {
			return result;
		}
		Map<String, String> nameValuePairs = EfunParamsBuilder.buildAssistBind(parameters);
		if (nameValuePairs != null) {
			String url = "assist_bind.shtml";
			result = EfunJSONUtil.efunTransformToJSONStr(doRequest(url, nameValuePairs));
		}
		return result;
	}

}
