package com.meldelix.utils;

import android.util.Log;

/**
 * Log of the game-side SDK glue, under the "Meldelix" tag.
 */
public class MeldelixLog {
	/**
	 * Filter logcat on this tag.
	 */
	static final String TAG = "Meldelix";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
