package com.meldelix.download;

import android.os.Message;

import com.meldelix.utils.MeldelixLog;

class ServiceEtagListener implements EtagListener {
	final DownLoadService service;
	final boolean allowMobile;

	ServiceEtagListener(DownLoadService paramDownLoadService, boolean paramBoolean) {
		this.service = paramDownLoadService;
		this.allowMobile = paramBoolean;
	}

	public void onEtagReceived(String etag) {
		if ((etag.equals(DownloadPrefs.getInstance(this.service.context).preferences.getString("downloadFileName", ""))) || ("".equals(DownloadPrefs.getInstance(this.service.context).preferences.getString("downloadFileName", "")))) {
			MeldelixLog.d("Etag 相同");
			if (!this.service.apkFile.exists()) {
				DownloadPrefs.getInstance(this.service.context).save("isDownload", Boolean.valueOf(false));
				new DownloadDbHelper(this.service.context).deleteDownloadInfo(this.service.downloadUrl);
			}
			if (DownloadPrefs.getInstance(this.service.context).preferences.getBoolean("isDownload", false)) {
				this.service.installApk();
			} else if (DownloadUtils.isWifi(this.service.context)) {
				this.service.startDownload(this.service.downloadUrl, this.service.savePath);
			} else if (this.allowMobile) {
				this.service.startDownload(this.service.downloadUrl, this.service.savePath);
			} else {
				Message localMessage = new Message();
				localMessage.what = 1;
				this.service.handler.sendMessage(localMessage);
			}
		} else {
			MeldelixLog.d("DownLoadService Etag 不相同");
			DownloadPrefs.getInstance(this.service.context).save("isDownload", Boolean.valueOf(false));
			new DownloadDbHelper(this.service.context).deleteDownloadInfo(this.service.downloadUrl);
			if (DownloadUtils.isWifi(this.service.context)) {
				this.service.startDownload(this.service.downloadUrl, this.service.savePath);
			} else if (this.allowMobile) {
				this.service.startDownload(this.service.downloadUrl, this.service.savePath);
			} else {
				Message localMessage = new Message();
				localMessage.what = 1;
				this.service.handler.sendMessage(localMessage);
			}
		}
	}
}
