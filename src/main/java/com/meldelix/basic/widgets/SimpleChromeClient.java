/*
 * Chrome client for the simple page that hides its loading dialog once progress reaches 100 and
 * ignores lower values.
 */
package com.meldelix.basic.widgets;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 
 * simple webview ChromeClient
 *
 */
class SimpleChromeClient extends WebChromeClient {

	final MeldelixWebViewActivitySimple activity;

	SimpleChromeClient(MeldelixWebViewActivitySimple activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {
			activity.hideProgress();
		}
	}
}
