package com.meldelix.widgets;

import com.meldelix.download.NetworkFailureListener;
import com.meldelix.utils.MeldelixLog;

class NetworkErrorListener implements NetworkFailureListener {
	final MeldelixDownloadDialogActivity activity;

	NetworkErrorListener(MeldelixDownloadDialogActivity activiy_arg) {
		this.activity = activiy_arg;
	}

	@Override
	public void onNetworkFailure() {
		MeldelixLog.e(
				"MeldelixDownloadDialogActivity 连接网络失败。。。。");
		// The same prompt as with no network, whose button clears the download and exits.
		activity.handler.sendEmptyMessage(3);
	}
}
