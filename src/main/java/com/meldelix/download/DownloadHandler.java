/*
 * Runs on the service's handler thread and turns coded messages into UI. Code 0 updates the
 * progress notification, and on completion it cancels the notification, stops the service and
 * opens the installer. Code 1 asks whether to download over a non-Wi-Fi network, and code 2
 * reports no connection. Any other code stops the service.
 */
package com.meldelix.download;

import android.os.Handler;
import android.os.Message;

import com.meldelix.android.R;
import com.meldelix.utils.MeldelixLog;

class DownloadHandler extends Handler {
	final DownLoadService service;

	DownloadHandler(DownLoadService service) {
		this.service = service;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			// Builds the notification text: the app name, the downloading label, then the
			// percentage.
			StringBuffer localStringBuffer = new StringBuffer(service.mystPackage.getAppName()).append(this.service.context.getString(R.string.mst_progress_downloading));
			this.service.downloadedSize = message.getData().getInt("downloadedSize");
			this.service.notification.contentView.setProgressBar(R.id.probar, this.service.fileSize, this.service.downloadedSize, false);
			// Both sizes are in KB, as set by ServiceDownloadListener, for example 512 of 2048
			// gives 100*512/2048 = 25, shown as "25%"; fileSize must be nonzero here.
			String percent = String.valueOf(100L * this.service.downloadedSize / this.service.fileSize);
			// Integer percentages are at most three digits unless downloaded exceeds total, so
			// this cut only affects values of 1000 or more.
			if (percent.length() >= 4) {
				percent = percent.substring(0, 4);
			}
			localStringBuffer.append(percent).append("%");
			this.service.notification.contentView.setTextViewText(R.id.ProgressText, localStringBuffer.toString());
			this.service.notificationManager.notify(this.service.appId, this.service.notification);
			// Completion needs exact equality of the truncated KB counts, not at-least.
			if (this.service.downloadedSize == this.service.fileSize) {
				this.service.downloadFinished = true;
				this.service.notificationManager.cancel(this.service.appId);
				this.service.stopSelf();
			}
			break;
		// Sent by ServiceEtagListener when Wi-Fi is off and mobile data was not allowed. The
		// dialog carries the source and target so the download can proceed if confirmed.
		case 1:
			MeldelixLog.d("非WiFi下");
			this.service.showNetworkDialogActivity(R.string.mst_prompt, R.string.mst_network_gps_message, R.string.mst_download, R.string.mst_cancel, this.service.sourcePath, this.service.downloadDir, true);
			break;
		case 2:
			MeldelixLog.d("网络未连接状态下");
			this.service.showToast(R.string.mst_network_prompt_message);
			this.service.showNetworkDialogActivity(R.string.mst_prompt, R.string.mst_network_prompt_message, R.string.mst_ok, R.string.mst_cancel, null, null, false);
			break;
		default:
			this.service.notificationManager.cancel(this.service.appId);
			this.service.stopSelf();
		}
		// Checked after every message, so once the flag is set any later message also opens the
		// installer again.
		if (this.service.downloadFinished)
			this.service.openInstaller();
	}
}
