/*
 * Click listener for the network dialog whose construction flag picks between two paths. When
 * false, it clears the download cache and ends the whole process. When true, it starts
 * DownLoadService with the stored path and closes the dialog.
 */
package com.meldelix.widgets;

import android.content.Intent;
import android.view.View;

import com.meldelix.download.DownLoadService;
import com.meldelix.download.DownloadUtils;

class NetworkDialogButtonListener implements View.OnClickListener {

	final MeldelixNetworkDialogActivity activity;
	final boolean startDownload;
	final String path;

	NetworkDialogButtonListener(MeldelixNetworkDialogActivity activity, boolean startDownload, String path){
		this.activity = activity;
		this.startDownload = startDownload;
		this.path = path;
	}

	@Override
	public void onClick(View v) {

		if (!startDownload) {

			DownloadUtils.clearDownloadCache(activity.context);
			// Killing the process stops everything after this point, so the cache has to be
			// cleared before it.
			android.os.Process.killProcess(android.os.Process.myPid());

		} else {
			//继续下载，启动下载服务
			Intent intent = new Intent(activity.context, DownLoadService.class);
			intent.putExtra("path", path);
			intent.putExtra("isNetworkAtyLaunch", true);
			activity.context.startService(intent);

			// Finishing only after startService leaves the download running in the service once
			// the dialog is gone.
			activity.finish();
		}
	}

}
