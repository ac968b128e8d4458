/*
 * Closes the dialog on tap; create() attaches it to a negative button that has text but no
 * listener.
 */
package com.meldelix.widgets;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final CustomDialogBuilder builder;
	final CustomDialog dialog;

	DismissClickListener(CustomDialogBuilder builder_arg, final CustomDialog dialog) {
		this.builder = builder_arg;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
