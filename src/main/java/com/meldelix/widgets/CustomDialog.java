package com.meldelix.widgets;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog that CustomDialogBuilder fills with its layout.
 */
public class CustomDialog extends Dialog {
	public CustomDialog(Context context, int themeResId) {
		// themeResId is passed straight to Dialog.
		super(context, themeResId);
	}
}
