/*
 * Handles the server's ETag for MeldelixDownloadDialogActivity by comparing it with the value
 * saved under downloadFileName, which installApk also uses as the APK file name.
 */
package com.meldelix.widgets;

import android.os.Message;

import com.meldelix.download.DownloadDbHelper;
import com.meldelix.download.DownloadPrefs;
import com.meldelix.download.DownloadUtils;
import com.meldelix.download.EtagListener;
import com.meldelix.utils.MeldelixLog;

class EtagResultListener implements EtagListener {
	final MeldelixDownloadDialogActivity activity;

	EtagResultListener(MeldelixDownloadDialogActivity activiy_arg) {
		this.activity = activiy_arg;
	}

	@Override
	public void onEtagReceived(String etag) {
		MeldelixLog.i("Etag result:" + etag);
		// A mismatch counts only when a value is already saved: with nothing saved, any ETag takes
		// the same-ETag branch. equals is called on etag, so it must be non-null.
		if (!etag.equals(DownloadPrefs
				.getInstance(activity.context)
				.prefs
				.getString("downloadFileName", ""))
				&& !("".equals(DownloadPrefs
						.getInstance(activity.context)
						.prefs.getString(
								"downloadFileName", "")))) {
			MeldelixLog.d("Etag 不相同");
			// Etag不相同
			DownloadPrefs.getInstance(activity.context).put(
					"isDownload", false);
			// On a changed ETag the download is marked unfinished and its database rows for this
			// URL are dropped, so it starts over; without Wi-Fi the handler gets what=2 instead.
			new DownloadDbHelper(activity.context)
					.deleteByUrl(activity.sourcePath);
			if (DownloadUtils
					.isWifiConnected(activity.context)) {
				activity.startDownload(
						activity.sourcePath,
						activity.downloadDir);
			} else {
				Message msg = new Message();
				msg.what = 2;
				activity.handler.sendMessage(msg);
			}
		} else {
			MeldelixLog.d("Etag 相同");
			// Etag相同
			if (!activity.downloadFile.exists()) {
				DownloadPrefs.getInstance(activity.context).put(
						"isDownload", false);
				new DownloadDbHelper(activity.context)
						.deleteByUrl(activity.sourcePath);
			}
			if (DownloadPrefs.getInstance(activity.context)
					.prefs.getBoolean("isDownload", false)) {
				// 已经下载完成,安装apk
				activity.onDownloadSuccess();
			} else {// 断点续传
				if (DownloadUtils
						.isWifiConnected(activity.context)) {
					activity.startDownload(
							activity.sourcePath,
							activity.downloadDir);
				} else {
					Message msg = new Message();
					msg.what = 2;
					activity.handler.sendMessage(msg);
				}
			}
		}

	}

}
