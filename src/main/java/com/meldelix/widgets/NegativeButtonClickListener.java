/*
 * Click listener that logs the click and finishes the network dialog activity it was given, doing
 * nothing else.
 */
package com.meldelix.widgets;

import android.view.View;

import com.meldelix.utils.MeldelixLog;

class NegativeButtonClickListener implements View.OnClickListener {

	final MeldelixNetworkDialogActivity activity;

	NegativeButtonClickListener(MeldelixNetworkDialogActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MeldelixLog.d(">>>>>>>>>negativeBut>>>>>>>>");
		activity.finish();
	}

}
