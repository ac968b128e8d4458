package com.talnora.ads.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

/**
 * The AppsFlyer events' flags, kept in the app's preferences: which account types reported their
 * registration, and the first login time and state of the next-day login event.
 */
public class AFUtil {

	private static SharedPreferences prefs(Context context) {
		// Every flag shares this one private preferences file under its own key.
		return context.getSharedPreferences("efun_af", Context.MODE_PRIVATE);
	}

	public static boolean getAddRegState(Context context, String accountType) {
		// There is one key per account type, "reg_" plus the type. A type never stored reads
		// false.
		return prefs(context).getBoolean("reg_" + accountType, false);
	}

	public static void setAddRegState(Context context, String accountType, boolean added) {
		// apply() writes to disk in the background, but the new value can be read at once from the
		// same preferences.
		prefs(context).edit().putBoolean("reg_" + accountType, added).apply();
	}

	public static boolean getNextDayLoginState(Context context) {
		return prefs(context).getBoolean("next_day_login", false);
	}

	public static void setNextDayLoginState(Context context, boolean added) {
		prefs(context).edit().putBoolean("next_day_login", added).apply();
	}

	public static long getNextDayLoginTime(Context context) {
		// This is 0 when nothing has been stored.
		return prefs(context).getLong("next_day_login_time", 0);
	}

	public static void setNextDayLoginTime(Context context, long time) {
		prefs(context).edit().putLong("next_day_login_time", time).apply();
	}

	/** Whether now is on the calendar day after the day of time. */
	public static boolean isTimeSatisfy(Context context, long time) {
		// One day is added on the device's calendar, and then year and day of year are compared,
		// so year ends roll over: a time on the last day of a year is satisfied on the first day
		// of the next.
		Calendar next = Calendar.getInstance();
		next.setTimeInMillis(time);
		next.add(Calendar.DAY_OF_YEAR, 1);
		Calendar now = Calendar.getInstance();
		// Only the day after counts. The same day, or two days later, gives false.
		return now.get(Calendar.YEAR) == next.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == next.get(Calendar.DAY_OF_YEAR);
	}
}
