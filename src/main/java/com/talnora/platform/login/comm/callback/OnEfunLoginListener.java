package com.talnora.platform.login.comm.callback;

import com.talnora.core.callback.EfunCallBack;
import com.talnora.platform.login.comm.bean.LoginParameters;

/**
 * 登录结果回调: code "1000"/"1006" success (userId, sign, timestamp), "1101" cancelled.
 */
public interface OnEfunLoginListener extends EfunCallBack {

	/**
	 * Check the code before reading userId, sign or timestamp.
	 */
	void onFinishLoginProcess(LoginParameters params);
}
