/*
 * Gives the network dialog's cancel button press feedback: its background turns mst_gray on touch
 * down and back to mst_lightgray on touch up.
 */
package com.meldelix.widgets;

import android.view.MotionEvent;
import android.view.View;

import com.meldelix.android.R;

class SecondaryButtonTouchListener implements View.OnTouchListener {

	final MeldelixNetworkDialogActivity activity;

	SecondaryButtonTouchListener(MeldelixNetworkDialogActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.cancelButton.setBackgroundResource(R.color.mst_gray);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.cancelButton.setBackgroundResource(R.color.mst_lightgray);
		}
		// Returning false lets the button's click listener still receive the tap.
		return false;
	}

}
