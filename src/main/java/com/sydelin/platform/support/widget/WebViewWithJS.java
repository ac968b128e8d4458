package com.sydelin.platform.support.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebViewClient;

/**
 * A web view for the platform's pages: scripts on, links open in place.
 */
public class WebViewWithJS extends android.webkit.WebView {
	@SuppressLint("SetJavaScriptEnabled")
	public WebViewWithJS(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Scripts are turned on for the platform's pages, and the lint warning is suppressed
		// above.
		getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps links inside this view instead of handing them to a browser.
		setWebViewClient(new WebViewClient());
	}
}
