/*
 * Saves and reads single typed values in private SharedPreferences files chosen per call. Each
 * save goes through apply(), which writes to disk in the background. Reading a key with a type
 * other than the one it was saved with throws ClassCastException.
 */
package com.talnora.core.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed values in the SharedPreferences file named by the caller ("Efun.db", "platform.db", ...).
 * A key never saved reads as "", 0 or false.
 */
public class EfunDatabase {

	/**
	 * MODE_PRIVATE limits the file to this app, and the same file name gives the same file across
	 * calls.
	 */
	private static SharedPreferences prefs(Context ctx, String file) {
		return ctx.getSharedPreferences(file, Context.MODE_PRIVATE);
	}

	public static void saveSimpleInfo(Context ctx, String file, String key, String value) {
		prefs(ctx, file).edit().putString(key, value).apply();
	}

	public static void saveSimpleInfo(Context ctx, String file, String key, long value) {
		prefs(ctx, file).edit().putLong(key, value).apply();
	}

	public static void saveSimpleInfo(Context ctx, String file, String key, boolean value) {
		prefs(ctx, file).edit().putBoolean(key, value).apply();
	}

	/**
	 * An int saved here must be read back with getSimpleInteger, because getSimpleLong on the same
	 * key throws.
	 */
	public static void saveSimpleInteger(Context ctx, String file, String key, int value) {
		prefs(ctx, file).edit().putInt(key, value).apply();
	}

	public static String getSimpleString(Context ctx, String file, String key) {
		String value = prefs(ctx, file).getString(key, "");
		// The null guard keeps the "" result for callers in every case.
		return value == null ? "" : value;
	}

	public static long getSimpleLong(Context ctx, String file, String key) {
		return prefs(ctx, file).getLong(key, 0L);
	}

	public static int getSimpleInteger(Context ctx, String file, String key) {
		return prefs(ctx, file).getInt(key, 0);
	}

	public static boolean getSimpleBoolean(Context ctx, String file, String key) {
		return prefs(ctx, file).getBoolean(key, false);
	}
}
