/*
 * Runs the builder's positive listener with BUTTON_POSITIVE when the dialog's positive button is
 * tapped.
 */
package com.meldelix.widgets;

import android.content.DialogInterface;
import android.view.View;

class PositiveClickListener implements View.OnClickListener {
	final CustomDialogBuilder builder;
	final CustomDialog dialog;

	PositiveClickListener(CustomDialogBuilder builder_arg, final CustomDialog dialog) {
		this.builder = builder_arg;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		builder.positiveListener.onClick(dialog,DialogInterface.BUTTON_POSITIVE);
		// The dialog closes only after the listener returns; if the listener throws, it stays
		// open.
		dialog.dismiss();
	}

}
