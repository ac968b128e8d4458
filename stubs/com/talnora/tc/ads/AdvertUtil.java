/*
 * Stand-in for the ads SDKs' starter (AppsFlyer, AdWords conversion, Facebook ads): none is
 * reached; each start is counted in STARTED for a test or the launcher.
 */
package com.talnora.tc.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AdvertUtil {
	public static final List<String> STARTED = new ArrayList<String>();

	public static void adsAdWords(Context context) {
		STARTED.add("adwords");
	}

	public static class AdsAppflyer {
		public static void appFlyer(Context context) {
			STARTED.add("appsflyer");
		}
	}

	public static class AdsFacebook {
		public static void facebook(Context context) {
			STARTED.add("facebook");
		}
	}
}
