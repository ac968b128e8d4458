/*
 * Starts Fabric with the Crashlytics and Crashlytics NDK kits when the game activity is created.
 * On every user info change it tags crash reports with the role id and role name from the map.
 */
package com.meldelix.components;

import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.ndk.CrashlyticsNdk;
import com.meldelix.core.MeldelixCrashComp;

import io.fabric.sdk.android.Fabric;

import java.util.HashMap;

/**
 * 
 * 使用了 Fabric 的 Crashlytics 插件
 */
public class CrashlyticsComponent extends MeldelixCrashComp {

	public CrashlyticsComponent() {
		setCompName("Crashlytics");
		setCompVersion("2.3.0.51");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Fabric.with(mst.gameAct, new Crashlytics(), new CrashlyticsNdk());
	}

	@Override
	public void userInfoChanged(HashMap<String, String> userInfo) {
		Crashlytics.setUserIdentifier(userInfo.get("role_id"));
		Crashlytics.setUserName(userInfo.get("role_name"));
	}
}
