/*
 * Logs through android.util.Log under the tag "efun" unless a tag is given, and shows toasts from
 * any thread by posting them to the main looper.
 */
package com.talnora.core.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.util.Map;

/**
 * android.util.Log wrappers; null tags and messages are logged as "null".
 */
public class EfunLogUtil {

	private static final String TAG = "efun";

	public static void logI(String msg) {
		logI(TAG, msg);
	}

	public static void logI(String tag, String msg) {
		Log.i(String.valueOf(tag), String.valueOf(msg));
	}

	public static void logD(String msg) {
		logD(TAG, msg);
	}

	public static void logD(String tag, String msg) {
		Log.d(String.valueOf(tag), String.valueOf(msg));
	}

	public static void logE(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}

	public static void logW(String msg) {
		Log.w(TAG, String.valueOf(msg));
	}

	/** Logs the request as url?k=v&... */
	public static void logUrl(String url, Map<String, String> params) {
		// E.g. url "base" with {a=1, b=2} logs base?a=1&b=2. Values are not URL-encoded, and their
		// order follows the map's iteration order.
		StringBuilder sb = new StringBuilder(String.valueOf(url));
		String sep = "?";
		if (params != null) {
			for (Map.Entry<String, String> e : params.entrySet()) {
				sb.append(sep).append(e.getKey()).append('=').append(e.getValue());
				sep = "&";
			}
		}
		logI(sb.toString());
	}

	/** Short toast, shown on the main thread whatever thread calls. */
	public static void efunToast(final Context ctx, final String msg) {
		// Posting defers the toast to a later pass of the main loop even when called from the main
		// thread, and ctx is held until then.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
