package com.talnora.sdk.callback;

import android.os.Bundle;

import com.talnora.core.callback.EfunCallBack;

/**
 * 获取用户信息回调
 * 
 */
public interface GetUserInfoCallBack extends EfunCallBack {

	/**
	 * @param bundle 获取账号信息成功#
	 */
	void onGetUserInfoSuceess(Bundle bundle);

	/**
	 * @param bundle 获取账号信息失败#
	 */
	void onGetUserInfoError(Bundle bundle);
}
