/*
 * Keeps a non-cancelable CustomDialog open when the back key is pressed.
 */
package com.meldelix.widgets;

import android.content.DialogInterface;
import android.view.KeyEvent;

class CancelKeyListener implements DialogInterface.OnKeyListener {
	final CustomDialogBuilder builder;
	CancelKeyListener(CustomDialogBuilder builder_arg) {
		this.builder = builder_arg;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Only the back key's down event is consumed, which blocks cancelling; every other key
			// and action falls through to default handling.
			return true;
		} else {
			return false;
		}
	}

}
