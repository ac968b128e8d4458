/*
 * Shows the text as a short Toast on the given context.
 */
package com.sydelin.platform.support.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
	public static void toast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
