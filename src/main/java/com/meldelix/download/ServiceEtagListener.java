/*
 * Decides what to do once the server ETag name is known. If it matches the stored file name, or
 * none is stored, an existing complete download goes to the installer and otherwise the download
 * resumes. A different name clears the completion flag and saved thread records first. Starting
 * needs Wi-Fi or allowMobile, and otherwise code 1 goes to the service handler so it can ask the
 * user.
 */
package com.meldelix.download;

import android.os.Message;

import com.meldelix.utils.MeldelixLog;

class ServiceEtagListener implements EtagListener {
	final DownLoadService service;
	final boolean allowMobile;

	ServiceEtagListener(DownLoadService service, boolean allowMobile) {
		this.service = service;
		this.allowMobile = allowMobile;
	}

	public void onEtagReceived(String etag) {
		if ((etag.equals(DownloadPrefs.getInstance(this.service.context).prefs.getString("downloadFileName", ""))) || ("".equals(DownloadPrefs.getInstance(this.service.context).prefs.getString("downloadFileName", "")))) {
			MeldelixLog.d("Etag 相同");
			// With the file gone, both the flag and the saved ranges are reset so the download
			// restarts from zero, not from stale offsets.
			if (!this.service.downloadFile.exists()) {
				DownloadPrefs.getInstance(this.service.context).put("isDownload", Boolean.valueOf(false));
				new DownloadDbHelper(this.service.context).deleteByUrl(this.service.sourcePath);
			}
			if (DownloadPrefs.getInstance(this.service.context).prefs.getBoolean("isDownload", false)) {
				this.service.openInstaller();
			} else if (DownloadUtils.isWifiConnected(this.service.context)) {
				this.service.startDownload(this.service.sourcePath, this.service.downloadDir);
			} else if (this.allowMobile) {
				this.service.startDownload(this.service.sourcePath, this.service.downloadDir);
			} else {
				Message localMessage = new Message();
				localMessage.what = 1;
				this.service.handler.sendMessage(localMessage);
			}
		} else {
			MeldelixLog.d("DownLoadService Etag 不相同");
			DownloadPrefs.getInstance(this.service.context).put("isDownload", Boolean.valueOf(false));
			new DownloadDbHelper(this.service.context).deleteByUrl(this.service.sourcePath);
			if (DownloadUtils.isWifiConnected(this.service.context)) {
				this.service.startDownload(this.service.sourcePath, this.service.downloadDir);
			} else if (this.allowMobile) {
				this.service.startDownload(this.service.sourcePath, this.service.downloadDir);
			} else {
				Message localMessage = new Message();
				localMessage.what = 1;
				this.service.handler.sendMessage(localMessage);
			}
		}
	}
}
