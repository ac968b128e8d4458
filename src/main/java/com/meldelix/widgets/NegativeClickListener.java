/*
 * Wraps the builder's negative listener for the dialog's negative button and reports
 * BUTTON_NEGATIVE to it.
 */
package com.meldelix.widgets;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener {
	final CustomDialogBuilder builder;
	final CustomDialog dialog;

	NegativeClickListener(CustomDialogBuilder builder_arg, final CustomDialog dialog) {
		this.builder = builder_arg;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		builder.negativeListener.onClick(dialog,DialogInterface.BUTTON_NEGATIVE);
		// Dismissed after the user listener runs, so that listener still sees an open dialog.
		dialog.dismiss();
	}

}
