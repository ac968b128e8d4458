/*
 * Handles the confirm button of the download dialog. With a usable URL and save path it asks the
 * activity to start downloading; otherwise it clears the download cache and exits the app.
 */
package com.meldelix.widgets;

import android.content.DialogInterface;

import com.meldelix.download.DownloadUtils;

/**
 * 在未连着wifi的情况下，用户选择了确定进行数据下载
 *
 */
class DownloadConfirmListener implements DialogInterface.OnClickListener {

	final MeldelixDownloadDialogActivity activity;
	final String downloadUrl;
	final String savePath;

	DownloadConfirmListener(MeldelixDownloadDialogActivity activity, String downloadUrl, String savePath){
		this.activity = activity;
		this.downloadUrl = downloadUrl;
		this.savePath = savePath;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Null and empty count as missing for both values, so a listener built with nulls always
		// takes the exit path.
		if(downloadUrl!=null && !("").equals(downloadUrl) && savePath!=null && !("").equals(savePath)){
			activity.startDownload(downloadUrl,savePath);
		}else{
			DownloadUtils.clearDownloadCache(activity.getApplicationContext());
			activity.exitApp();
		}
	}

}
