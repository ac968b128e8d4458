/*
 * Click handler that moves the full page's web view one step back in its history.
 */
package com.meldelix.basic.widgets;

import android.view.View;

/**
 * 
 * back button
 *
 */
class BackClickListener implements View.OnClickListener {

	final MeldelixWebViewActivity activity;

	BackClickListener(MeldelixWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.webView.goBack();
	}
}
