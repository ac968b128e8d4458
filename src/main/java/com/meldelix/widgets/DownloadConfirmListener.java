package com.meldelix.widgets;

import android.content.DialogInterface;

import com.meldelix.download.DownloadUtils;

/**
 * 在未连着wifi的情况下，用户选择了确定进行数据下载
 *
 */
class DownloadConfirmListener implements DialogInterface.OnClickListener {

	final MeldelixDownloadDialogActivity activity;
	final String savePath;
	final String downloadUrl;

	DownloadConfirmListener(MeldelixDownloadDialogActivity activity, String savePath, String downloadUrl){
		this.activity = activity;
		this.savePath = savePath;
		this.downloadUrl = downloadUrl;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// A download starts only when both the save path and the URL are non-empty; otherwise the
		// cache is cleared and the app exits.
		if(savePath!=null && !("").equals(savePath) && downloadUrl!=null && !("").equals(downloadUrl)){
			activity.startDownload(savePath,downloadUrl);
		}else{
			DownloadUtils.clearDownloadCache(activity.getApplicationContext());
			activity.exitApp();
		}
	}

}
