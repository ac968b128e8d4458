/*
 * Stand-in for the WeChat SDK (libammsdk, com.tencent.mm.sdk.openapi): no WeChat is reached. WeChat
 * counts as installed when the package com.tencent.mm is, and the messages it is sent are kept in
 * WXAPIFactory.SENT for a test or the launcher to read.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {

	/** The API level that the stand-in's WeChat supports (the level that can post to Moments). */
	public static final int SUPPORT_API = 0x21020001;
	/** The requests sent to WeChat, in order. */
	public static final List<SendMessageToWX.Req> SENT = new ArrayList<SendMessageToWX.Req>();

	public static IWXAPI createWXAPI(final Context context, String appId) {
		return new IWXAPI() {
			private String registered;

			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				// Never calls the handler, unlike the WeChat SDK, which hands WeChat's replies to
				// it.
				return false;
			}

			public boolean registerApp(String id) {
				registered = id;
				return isWXAppInstalled();
			}

			public void unregisterApp() {
				registered = null;
			}

			public boolean isWXAppInstalled() {
				try {
					context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
					return true;
				} catch (PackageManager.NameNotFoundException e) {
					return false;
				}
			}

			public boolean openWXApp() {
				Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
				if (launch == null) {
					return false;
				}
				context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				return true;
			}

			public boolean isWXAppSupportAPI() {
				return isWXAppInstalled();
			}

			public int getWXAppSupportAPI() {
				return isWXAppInstalled() ? SUPPORT_API : 0;
			}

			public boolean sendReq(SendMessageToWX.Req req) {
				if (registered == null || !isWXAppInstalled()) {
					return false;
				}
				SENT.add(req);
				return true;
			}
		};
	}
}
