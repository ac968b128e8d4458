/*
 * Keeps every link inside the simple page's web view: each URL is loaded there, and returning true
 * marks the navigation as handled.
 */
package com.meldelix.basic.widgets;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 
 * simple webview client
 *
 */
class SimpleWebViewClient extends WebViewClient {

	final MeldelixWebViewActivitySimple activity;

	SimpleWebViewClient(MeldelixWebViewActivitySimple activity) {
		this.activity = activity;
	}

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, final String url) {
    view.loadUrl(url);
    return true;
  }
}
