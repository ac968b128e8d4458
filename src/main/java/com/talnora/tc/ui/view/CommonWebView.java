package com.talnora.tc.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

/**
 * A WebView with JavaScript and DOM storage on, for the sign-in pages.
 */
public class CommonWebView extends WebView {

	@SuppressLint("SetJavaScriptEnabled")
	public CommonWebView(Context context) {
		super(context);
		getSettings().setJavaScriptEnabled(true);
		// WebView has DOM storage off by default; pages that use localStorage need it.
		getSettings().setDomStorageEnabled(true);
	}
}
