/*
 * Stand-in for the Google push (Firebase messaging) wrapper: nothing is registered.
 */
package com.talnora.google;

import android.content.Context;

public class EfunGoogleProxy {

	public static void setMessageIcon(Context context, String iconName) {
	}

	public static void initPush(Context context) {
	}
}
