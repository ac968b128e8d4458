/*
 * On a failed ETag fetch it only logs an error; no retry, dialog or service stop follows.
 */
package com.meldelix.download;

import com.meldelix.utils.MeldelixLog;

class ServiceNetworkFailureListener implements NetworkFailureListener {
	final DownLoadService service;

	ServiceNetworkFailureListener(DownLoadService service) {
		this.service = service;
	}

	public void onNetworkFailure() {
		MeldelixLog.e("DownLoadService 连接网络失败。。。。");
	}
}
