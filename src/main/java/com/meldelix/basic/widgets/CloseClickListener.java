/*
 * Click handler that finishes the full web view activity, closing the page.
 */
package com.meldelix.basic.widgets;

import android.view.View;

/**
 * 
 * close button
 *
 */
class CloseClickListener implements View.OnClickListener {

	final MeldelixWebViewActivity activity;

	CloseClickListener(MeldelixWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
