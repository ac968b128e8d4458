/*
 * Runnable that opens one of two in-app web view pages for a URL. Type 3 picks the full page, and
 * any other type picks the simple page.
 */
package com.meldelix.basic.core;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.basic.widgets.MeldelixWebViewActivity;
import com.meldelix.basic.widgets.MeldelixWebViewActivitySimple;

class ActivityLauncher implements Runnable {

	final BasicSDK sdk;
	final int type;
	final Activity activity;
	final String url;

	ActivityLauncher(BasicSDK sdk, int type, Activity activity, String url) {
		this.sdk = sdk;
		this.type = type;
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void run() {
		Intent browser;
		if (type == 3) {
			browser = new Intent(activity,
					MeldelixWebViewActivity.class);

		} else {
			browser = new Intent(activity,
					MeldelixWebViewActivitySimple.class);
		}
		// The simple page reads these same two keys back in onCreate, so the names must stay in
		// step.
		browser.putExtra("type", type);
		browser.putExtra("url", url);
		activity.startActivity(browser);
	}
}
