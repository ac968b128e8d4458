package com.meldelix.download;

import android.os.Message;

import com.meldelix.utils.MeldelixLog;

class ServiceDownloadListener implements DownloadListener {
	final DownLoadService service;

	ServiceDownloadListener(DownLoadService paramDownLoadService) {
		this.service = paramDownLoadService;
	}

	public void onComplete() {
		DownloadPrefs.getInstance(this.service.context).put("isDownload", Boolean.valueOf(true));
	}

	public void onFileSize(int paramInt) {
		MeldelixLog.i("DownLoadService  callbackDownload  fileSize:" + paramInt);
		this.service.fileSize = (paramInt / 1024);
	}

	public void onProgress(int paramInt) {
		Message localMessage = new Message();
		localMessage.what = 0;
		localMessage.getData().putInt("downloadedSize", paramInt / 1024);
		this.service.handler.sendMessage(localMessage);
	}
}
