/*
 * Stand-in for the ads and attribution library's setup: no ads network is reached. Each setup is
 * kept in INITS (the partner string, or "s2s") for a test or the launcher to read.
 */
package com.talnora.ads.call;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class EfunAdsPlatform {

	public static final List<String> INITS = new ArrayList<String>();

	/** Setup for a partner channel, e.g. "gw$$gw_<gameCode>_tw_2_apk". */
	public static void initEfunAdsWithPartner(Activity activity, String partner, String adsKey) {
		INITS.add(partner);
	}

	/** Server-to-server setup for the Google channel. */
	public static void initEfunAdsS2S(Activity activity) {
		INITS.add("s2s");
	}
}
