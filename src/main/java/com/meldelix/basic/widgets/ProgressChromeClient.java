package com.meldelix.basic.widgets;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.meldelix.basic.core.Logger;

/**
 * 
 * WebView ProgressChromeClient
 *
 */
class ProgressChromeClient extends WebChromeClient {

	final MeldelixWebViewActivity activity;

	ProgressChromeClient(MeldelixWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Only 100 counts as finished: the progress bar hides; title changes are ignored.
		if (newProgress == 100) {
			activity.uiHandler.sendEmptyMessage(1);
			Logger.logInfo("progress  stop");
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		
		
	}
}
