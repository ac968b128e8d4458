/*
 * Turns message codes posted to this handler into calls on the download dialog activity it was
 * built with. Code 0 forwards the progress message, 1 reports success, 2 asks the user to confirm
 * downloading without WiFi, and 3 prompts about a missing connection. Any other code is ignored.
 */
package com.meldelix.widgets;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.meldelix.android.R;
import com.meldelix.utils.MeldelixLog;

class ActivityMessageHandler extends Handler {

	final MeldelixDownloadDialogActivity dialogActivity;

	ActivityMessageHandler(MeldelixDownloadDialogActivity act){
		dialogActivity = act;
	}


	@SuppressLint("ResourceAsColor")
	@Override
	public void handleMessage(Message msg) {


		switch (msg.what) {

		case 0://更新下载进度
			dialogActivity.updateProgress(msg);
			break;
		case 1:

			dialogActivity.onDownloadSuccess();

			break;

		case 2:
			//非wifi连接下提示用户

			MeldelixLog.d("非WiFi下");

			// Code 2 passes the activity's current source path and download directory with true,
			// while code 3 passes nulls and false.
			dialogActivity.showDialog(R.string.mst_network_gps_message,R.string.mst_download,dialogActivity.sourcePath,dialogActivity.downloadDir,true);

			break;

		case 3://网络未连接状态下提示用户
			MeldelixLog.d("网络未连接状态下");
			dialogActivity.showDialog(R.string.mst_network_prompt_message,R.string.mst_network_set,null,null,false);
			break;

		default:
			break;
		}

	}

}
