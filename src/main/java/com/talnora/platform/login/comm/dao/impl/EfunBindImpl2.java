/*
 * In-game third-party bind: same steps and buildBind fields as EfunBindImpl, posted to
 * thirdLogin_accountBind.shtml. Returns null when parameters or the built map is null.
 */
package com.talnora.platform.login.comm.dao.impl;

import com.talnora.core.exception.EfunException;
import com.talnora.core.tools.EfunJSONUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.platform.login.comm.efun.EfunParamsBuilder;

import java.util.Map;

/**
 * 游戏内第三方帐号绑定
 */
public class EfunBindImpl2 extends EfunBaseLoginDao {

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
		// A non-null check result ends the call before the builder runs.
		if (result != null) {
			return result;
		}
		Map<String, String> nameValuePairs = EfunParamsBuilder.buildBind(parameters);
		if (nameValuePairs != null) {
			String url = "thirdLogin_accountBind.shtml";
			result = EfunJSONUtil.efunTransformToJSONStr(doRequest(url, nameValuePairs));
		}
		return result;
	}

}
