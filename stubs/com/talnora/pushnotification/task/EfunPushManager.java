/*
 * Stand-in for the push service's client: it keeps its settings and connects nowhere.
 */
package com.talnora.pushnotification.task;

import android.content.Context;

public class EfunPushManager {
	private static final EfunPushManager INSTANCE = new EfunPushManager();

	public static EfunPushManager getInstance() {
		return INSTANCE;
	}

	public EfunPushManager setNotifitionIcon(Context context, String iconName) {
		return this;
	}

	public EfunPushManager setGameCode(Context context, String gameCode) {
		return this;
	}

	public EfunPushManager setPreUrl(Context context, String url) {
		return this;
	}

	public EfunPushManager setSpareUrl(Context context, String url) {
		return this;
	}

	public EfunPushManager setPushConfig(Context context, String host, String port) {
		return this;
	}

	public EfunPushManager setAppPlatform(Context context, String platform) {
		return this;
	}

	public void startPush(Context context) {
	}
}
