/*
 * Relays download events to the dialog activity. The file-size event makes the progress bar
 * determinate and records the start time. Each progress report is posted as message 0 to the
 * activity's handler. Completion posts message 1 and records the download as done in
 * DownloadPrefs. Sizes go from bytes to kilobytes by integer division, so 1535 bytes become 1.
 */
package com.meldelix.widgets;

import android.os.Message;

import com.meldelix.download.DownloadListener;
import com.meldelix.download.DownloadPrefs;
import com.meldelix.utils.MeldelixLog;

class DownloadProgressCallback implements DownloadListener {

	final MeldelixDownloadDialogActivity dialogActivity;

	DownloadProgressCallback(MeldelixDownloadDialogActivity activity){
		this.dialogActivity = activity;
	}

	@Override
	public void onComplete() {
		dialogActivity.lastUpdateTime = System.currentTimeMillis();
		// The minutes figure is whole elapsed minutes, and the seconds figure is the full elapsed
		// count, not the remainder: 90000 ms logs 1 and 90.
		MeldelixLog.i("下载时间："+String.valueOf((dialogActivity.lastUpdateTime - dialogActivity.startTime)/1000/60)+"分"+
					String.valueOf((dialogActivity.lastUpdateTime - dialogActivity.startTime)/1000)+"秒");
		dialogActivity.handler.sendEmptyMessage(1);

		//此时更新下载已完成
		DownloadPrefs.getInstance(dialogActivity.context).put("isDownload", true);


	}

	@Override
	public void onFileSize(int fileSize) {
		dialogActivity.progressBar.setIndeterminate(false);
		MeldelixLog.i("MeldelixDialogActivity  callbackDownload fileSize:"+fileSize);

		dialogActivity.startTime = System.currentTimeMillis();
		dialogActivity.totalSize = fileSize/1024;
	}

	@Override
	public void onProgress(int downloadedSize) {
		Message message = new Message();
		message.what = 0;
		message.getData().putInt("downloadedSize", downloadedSize/1024);
		dialogActivity.handler.sendMessage(message);
	}

}
