/*
 * Stand-in for Fabric's Crashlytics crash-reporting kit: keeps the user's id and name that a
 * crash report would carry and logs them. No upload.
 */
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
	public static String userIdentifier;
	public static String userName;

	public static void setUserIdentifier(String identifier) {
		userIdentifier = identifier;
		Log.i("Crashlytics", "user id: " + identifier);
	}

	public static void setUserName(String name) {
		userName = name;
		Log.i("Crashlytics", "user name: " + name);
	}
}
