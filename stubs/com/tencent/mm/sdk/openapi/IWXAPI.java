/*
 * Stand-in for the WeChat SDK (libammsdk, com.tencent.mm.sdk.openapi): no WeChat is reached. WeChat
 * counts as installed when the package com.tencent.mm is, and the messages it is sent are kept in
 * WXAPIFactory.SENT for a test or the launcher to read.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

	boolean registerApp(String appId);

	void unregisterApp();

	boolean isWXAppInstalled();

	boolean openWXApp();

	boolean isWXAppSupportAPI();

	int getWXAppSupportAPI();

	boolean sendReq(SendMessageToWX.Req req);
}
