/*
 * Adapts download callbacks to the service: sizes become KB and progress is posted to the service
 * handler as code 0.
 */
package com.meldelix.download;

import android.os.Message;

import com.meldelix.utils.MeldelixLog;

class ServiceDownloadListener implements DownloadListener {
	final DownLoadService service;

	ServiceDownloadListener(DownLoadService service) {
		this.service = service;
	}

	public void onComplete() {
		DownloadPrefs.getInstance(this.service.context).put("isDownload", Boolean.valueOf(true));
	}

	public void onFileSize(int fileSize) {
		MeldelixLog.i("DownLoadService  callbackDownload  fileSize:" + fileSize);
		// Whole KB, e.g. 3,145,728 bytes becomes 3072, the same unit as onProgress so the
		// percentage ratio matches.
		this.service.fileSize = (fileSize / 1024);
	}

	public void onProgress(int downloadedSize) {
		Message localMessage = new Message();
		localMessage.what = 0;
		// Truncating to KB lets DownloadHandler's equality check detect completion on the last
		// report.
		localMessage.getData().putInt("downloadedSize", downloadedSize / 1024);
		this.service.handler.sendMessage(localMessage);
	}
}
