/*
 * Stand-in for the crash reporting library: crashes are not sent anywhere. init() puts a handler in
 * front of the default one that keeps the last crash in LAST (with the game code) and passes it on.
 */
package com.talnora.ads.event;

import android.content.Context;

public class AppCrash {

	public static String gameCode;
	public static Throwable LAST;

	public static void init(Context context, String code) {
		if (gameCode == null) {
			final Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
				public void uncaughtException(Thread t, Throwable e) {
					LAST = e;
					if (next != null) {
						next.uncaughtException(t, e);
					}
				}
			});
		}
		gameCode = code;
	}
}
