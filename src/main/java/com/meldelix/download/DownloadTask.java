/*
 * Background half of a download start. prepare runs off the main thread. On the main thread the
 * sizes are then copied into the manager, the listener gets the total size, and the worker is
 * started. This order means ProgressHandler adds new bytes onto the saved progress.
 */
package com.meldelix.download;

import android.os.AsyncTask;

import com.meldelix.utils.MeldelixLog;

class DownloadTask extends AsyncTask<Void, Void, Void> {

	final DownloadManager manager;

	DownloadTask(DownloadManager manager) {
		this.manager = manager;
	}

	protected Void runDownload(Void[] paramArrayOfVoid) {
		this.manager.worker.prepare();
		return null;
	}

	@Override
	protected Void doInBackground(Void[] paramArrayOfVoid) {
		return runDownload(paramArrayOfVoid);
	}

	protected void finishDownload(Void paramVoid) {
		// AsyncTask's own onPostExecute does nothing, so this call has no effect.
		super.onPostExecute(paramVoid);
		MeldelixLog.d("DownLoadUtil onPostExecute");
		this.manager.totalSize = this.manager.worker.getTotalSize();
		// Resets the manager's count to the worker's saved progress, so a resumed download does
		// not count from zero.
		this.manager.downloadedSize = this.manager.worker.getDownloadedSize();//已完成的下载量
		if (this.manager.listener != null){
			this.manager.listener.onFileSize(this.manager.totalSize);
		}
		this.manager.worker.start();
	}

	@Override
	protected void onPostExecute(Void result) {
		finishDownload(result);
	}

	
}
