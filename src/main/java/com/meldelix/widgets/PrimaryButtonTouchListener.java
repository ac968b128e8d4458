/*
 * Gives the network dialog's confirm button press feedback: its background turns mst_lightgray on
 * touch down and back to mst_bule on touch up.
 */
package com.meldelix.widgets;

import android.view.MotionEvent;
import android.view.View;

import com.meldelix.android.R;

class PrimaryButtonTouchListener implements View.OnTouchListener {

	final MeldelixNetworkDialogActivity activity;

	PrimaryButtonTouchListener(MeldelixNetworkDialogActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.confirmButton.setBackgroundResource(R.color.mst_lightgray);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.confirmButton.setBackgroundResource(R.color.mst_bule);
		}
		// Returning false leaves the event unconsumed, so the button's own click handling still
		// runs.
		return false;
	}

}
