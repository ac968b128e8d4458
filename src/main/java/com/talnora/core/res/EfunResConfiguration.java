/*
 * Reads the game's setup values from string resources under fixed names, through EfunResourceUtil,
 * which looks each name up in the app's package at every call. A missing resource gives "" instead
 * of an exception, so callers can't tell an absent setting from an empty one.
 */
package com.talnora.core.res;

import android.content.Context;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * Game settings from the string resources of the same name; "" when a resource is missing.
 */
public class EfunResConfiguration {

	public static String getGameCode(Context ctx) {
		return EfunResourceUtil.findStringByName(ctx, "efunGameCode");
	}

	public static String getAppKey(Context ctx) {
		return EfunResourceUtil.findStringByName(ctx, "efunAppKey");
	}

	public static String getAppPlatform(Context ctx) {
		return EfunResourceUtil.findStringByName(ctx, "efunAppPlatform");
	}

	/**
	 * Gives the same value as getAppPlatform, under a second name.
	 */
	public static String getEfunAppPlatform(Context ctx) {
		return getAppPlatform(ctx);
	}

	public static String getApplicationId(Context ctx) {
		return EfunResourceUtil.findStringByName(ctx, "efunFBApplicationId");
	}

	public static String getLanguage(Context ctx) {
		return EfunResourceUtil.findStringByName(ctx, "efunLanguage");
	}

	/**
	 * These addresses come from the app's resources, not from the server URL config that
	 * EfunDynamicUrl keeps.
	 */
	public static String getLoginPreferredUrl(Context ctx) {
		return EfunResourceUtil.findStringByName(ctx, "efunLoginPreferredUrl");
	}

	public static String getLoginSpareUrl(Context ctx) {
		return EfunResourceUtil.findStringByName(ctx, "efunLoginSpareUrl");
	}

	public static String getFBPreferredUrl(Context ctx) {
		return EfunResourceUtil.findStringByName(ctx, "efunFbPreferredUrl");
	}

	public static String getFBSpareUrl(Context ctx) {
		return EfunResourceUtil.findStringByName(ctx, "efunFbSpareUrl");
	}
}
