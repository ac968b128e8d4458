/*
 * Click handler that moves the full page's web view one step forward in its history.
 */
package com.meldelix.basic.widgets;

import android.view.View;

/**
 * 
 * forward button
 *
 */
class ForwardClickListener implements View.OnClickListener {

	final MeldelixWebViewActivity activity;

	ForwardClickListener(MeldelixWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.webView.goForward();
	}
}
