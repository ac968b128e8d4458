/*
 * Gives the download screen's install button pressed feedback: gray while a finger is down, blue
 * again on release.
 */
package com.meldelix.widgets;

import android.view.MotionEvent;
import android.view.View;

import com.meldelix.android.R;

class ButtonTouchListener implements View.OnTouchListener {
	final MeldelixDownloadDialogActivity activity;

	ButtonTouchListener(MeldelixDownloadDialogActivity activiy_arg) {
		this.activity = activiy_arg;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.positiveButton.setBackgroundResource(R.color.mst_lightgray);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.positiveButton.setBackgroundResource(R.color.mst_bule);
		}
		// Returning false leaves the touch unconsumed, so the button still gets its click and
		// InstallClickListener runs.
		return false;
	}

}
