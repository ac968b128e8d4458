package com.talnora.invite.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * <p>
 * 显示进度条工具类
 * </p>
 */
public class EfunDailog {
	private static EfunDailog control;
	public static Context context;
	public static ProgressDialog dialog;
	
	/**
	 * return instance.
	 * 
	 * @param _context
	 *            context the dialog is shown in
	 * @return dialog instance
	 */
	public static EfunDailog instance(Context _context) {
		// Each call replaces the shared context and dialog, so show and dismiss act on the dialog
		// from the latest call only.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		context = _context;
		dialog = new ProgressDialog(context);
		dialog.setMessage("Loading...");
		dialog.setCancelable(false);
		// The wrapper object is created once, but the dialog it drives changes on every instance
		// call.
		if (control == null) {
			control = new EfunDailog();
		}
		return control;
	}
	
	/**
	 * dailog show
	 */
	public void show() {
		dialog.show();
	}

	/**
	 * dailog dismiss
	 */
	public void dismiss() {
		dialog.dismiss();
	}
	

}
