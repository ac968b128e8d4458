/*
 * Stand-in for the Google push (Firebase messaging) and Firebase analytics wrapper: nothing is
 * registered or sent; logged events are kept in EfunFirebaseAnalytics.EVENTS.
 */
package com.talnora.google;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class EfunGoogleProxy {

	public static void setMessageIcon(Context context, String iconName) {
	}

	public static void initPush(Context context) {
	}

	public static class EfunFirebaseAnalytics {
		/** Each event as its name and parameters, e.g. "RedPeople_Event Bundle[{...}]". */
		public static final List<String> EVENTS = new ArrayList<String>();

		public static void logEvent(Context context, String name, Bundle params) {
			EVENTS.add(name + " " + params);
		}
	}
}
