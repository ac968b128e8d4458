/*
 * Opens the package installer for the downloaded APK when the install button is tapped.
 */
package com.meldelix.widgets;

import android.view.View;

class InstallClickListener implements View.OnClickListener {
	final MeldelixDownloadDialogActivity activity;

	InstallClickListener(MeldelixDownloadDialogActivity activiy_arg) {
		this.activity = activiy_arg;
	}

	@Override
	public void onClick(View v) {
		activity.installApk();

	}

}
