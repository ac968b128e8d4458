/*
 * Stand-in for the AppsFlyer attribution SDK: events are kept in EVENTS ("name value") instead of
 * being sent.
 */
package com.appsflyer;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AppsFlyerLib {
	public static final List<String> EVENTS = new ArrayList<String>();

	public static void sendTrackingWithEvent(Context context, String eventName, String eventValue) {
		EVENTS.add(eventName + " " + eventValue);
	}
}
