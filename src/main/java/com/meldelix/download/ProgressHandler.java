/*
 * Totals per-thread progress messages into the manager's byte count and reports completion once
 * the count reaches the total.
 */
package com.meldelix.download;

import android.os.Handler;
import android.os.Message;

import com.meldelix.utils.MeldelixLog;

class ProgressHandler extends Handler {

	final DownloadManager manager;

	ProgressHandler(DownloadManager manager) {
		this.manager = manager;
	}

	/**
	 * 多线程下载过程控制。到达下载总量，完成下载。
	 */
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Each message adds its increment, e.g. 4096 + 8192 raises the total by 12288.
		int i = msg.arg1;// 获取子线程已下载的大小
		MeldelixLog.d("DownLoadUtil handleMessage");
		synchronized (this) {
			this.manager.downloadedSize += i;// 总下载=+单个线程下载
		}
		if (this.manager.listener != null)
			this.manager.listener.onProgress(this.manager.downloadedSize);
		// At-least rather than equal, so an overshoot still completes. Each later message repeats
		// clearRecords and onComplete.
		if (this.manager.downloadedSize >= this.manager.totalSize) {
			this.manager.worker.clearRecords();
			if (this.manager.listener != null)
				this.manager.listener.onComplete();
		}
	}
}
