/*
 * Forwards checkbox changes to the listener stored on the builder.
 */
package com.meldelix.widgets;

import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final CustomDialogBuilder builder;

	CheckedChangeListener(CustomDialogBuilder builder_arg) {
		this.builder = builder_arg;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The builder field is read on each change, so whichever listener it holds at that moment
		// is the one called.
		builder.checkBoxListener.onCheckedChanged(buttonView,isChecked);
	}

}
