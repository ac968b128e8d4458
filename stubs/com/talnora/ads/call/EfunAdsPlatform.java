/*
 * Stand-in for the ads and attribution library's setup: no ads network is reached. Each setup is
 * kept in INITS (the partner string, or "s2s"). The S2S setup runs what the library's service would:
 * the game's S2SListener named by the string efunS2SListenerName, every time, and its run-once
 * parts the first time on the install (its runs are counted in the app's preferences).
 */
package com.talnora.ads.call;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.talnora.ads.callback.S2SListener;
import com.talnora.core.tools.EfunResourceUtil;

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
		String name = EfunResourceUtil.findStringByName(activity, "efunS2SListenerName");
		S2SListener listener;
		try {
			listener = (S2SListener) Class.forName(name).newInstance();
		} catch (Exception e) {
			Log.w("efunAds", "no S2SListener " + name + ": " + e);
			return;
		}
		Intent intent = new Intent();
		SharedPreferences prefs = activity.getSharedPreferences("efun_ads_s2s", Context.MODE_PRIVATE);
		int s2sRuns = prefs.getInt("runs", 0) + 1;
		prefs.edit().putInt("runs", s2sRuns).apply();
		listener.s2sRunEvery(activity, intent, s2sRuns);
		if (s2sRuns == 1) {
			listener.s2sResultRunOnlyOne(activity);
			listener.onlyOnceForADS(activity, intent, s2sRuns);
		}
	}
}
