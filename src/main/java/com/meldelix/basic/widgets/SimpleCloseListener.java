/*
 * Exit button handler for the simple page; a click finishes the activity and closes the page.
 */
package com.meldelix.basic.widgets;

import android.view.View;

/**
 * 
 * simple close button
 *
 */
class SimpleCloseListener implements View.OnClickListener {

	final MeldelixWebViewActivitySimple activity;

	SimpleCloseListener(MeldelixWebViewActivitySimple activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
