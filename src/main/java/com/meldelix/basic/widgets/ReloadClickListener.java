/*
 * Click handler that reloads the current page in the full page's web view.
 */
package com.meldelix.basic.widgets;

import android.view.View;

/**
 * 
 * refresh button
 *
 */
class ReloadClickListener implements View.OnClickListener {

	final MeldelixWebViewActivity activity;

	ReloadClickListener(MeldelixWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.webView.reload();
	}
}
