/*
 * Dialog button listener that does nothing on click; it keeps a reference to the download dialog
 * activity but never reads it.
 */
package com.meldelix.widgets;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {

	final MeldelixDownloadDialogActivity dialogActivity;

	EmptyDialogClickListener(MeldelixDownloadDialogActivity activity){
		this.dialogActivity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		//空操作
	}

}
