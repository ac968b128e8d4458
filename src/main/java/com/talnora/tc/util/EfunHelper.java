/*
 * Reads the game's channel and a set of feature switches from string resources, and schedules a
 * repeating alarm broadcast. Every switch goes through isOn, so a missing resource or any text
 * other than exactly "true" (for example "TRUE" or "1") counts as off. Both reading and saving the
 * channel are passed to EfunUiHelper.
 */
package com.talnora.tc.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.tc.push.AlarmPushReceiver;
import com.talnora.tc.util.res.drawable.EfunUiHelper;

/**
 * The game's channel and its switches: each switch is a string resource that reads "true" when on.
 */
public class EfunHelper {

	public static String getChannel(Context context) {
		String channel = EfunUiHelper.getChannel(context);
		// A null stored channel becomes "", so callers can compare it without a null check.
		return channel == null ? "" : channel;
	}

	public static void saveChannel(Context context, String channel) {
		EfunUiHelper.saveChannel(context, channel);
	}

	private static boolean isOn(Context context, String name) {
		// The constant comes first, so a null from the lookup gives false instead of throwing.
		return "true".equals(EfunResourceUtil.findStringByName(context, name));
	}

	public static boolean isNativeBilling(Context context) {
		return isOn(context, "Efun_Native_Billing");
	}

	public static boolean isReqPermission_Ads(Context context) {
		return isOn(context, "Efun_ReqPermission_Ads");
	}

	public static boolean isCrashCatch(Context context) {
		return isOn(context, "Efun_Crash_Catch");
	}

	public static boolean isFullScreen(Context context) {
		return isOn(context, "Efun_Full_Screen");
	}

	public static boolean addEfunPlatform(Context context) {
		return isOn(context, "Efun_Google_Platform");
	}

	public static boolean addAppflyer(Context context) {
		return isOn(context, "ADS_APPFLYER");
	}

	public static boolean addAdWords(Context context) {
		return isOn(context, "ADS_ADWORDS");
	}

	public static boolean addEfunPush(Context context) {
		return isOn(context, "EFUN_PUSH");
	}

	public static boolean addEfunAlarmPush(Context context) {
		return isOn(context, "EFUN_ALARMPUSH");
	}

	public static boolean addFacebook(Context context) {
		return isOn(context, "ADS_FACEBOOK");
	}

	/** Sends AlarmPushReceiver the action "com.talnora.alarmpush" in startMinute minutes, then every cycle minutes. */
	public static void setAlarmPush(Context context, int startMinute, int cycle) {
		Intent intent = new Intent(context, AlarmPushReceiver.class).setAction("com.talnora.alarmpush");
		// Request code 0 with the same receiver and action gives an equal PendingIntent on a
		// repeat call, so setRepeating replaces the earlier alarm instead of adding a second.
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// The long literal keeps the product from overflowing int: startMinute 5 and cycle 30
		// first fire 300000 ms from now, then every 1800000 ms, and RTC_WAKEUP wakes the device
		// for each.
		am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + startMinute * 60000L, cycle * 60000L, pi);
	}
}
