/*
 * Watches for content changes and, on each one, reads the stored progress for one download URL
 * through FileService. It then reports total and downloaded bytes to the listener. The work runs
 * on a background thread, and the thread and running fields are guarded by this observer's lock.
 */
package com.talnora.download;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.text.TextUtils;

import com.talnora.download.listener.EfunDownLoadListener;
import com.talnora.service.FileService;

public class EfunDownloadObserver extends ContentObserver {

	private boolean running = false;
	private Context context;
	private DownloadUpdateThread thread;
	private EfunDownLoadListener loadListener;
	private ContentResolver resolver;
	private String downUrl;

	public EfunDownloadObserver(Context context, ContentResolver resolver,String downUrl) {
		// The no-argument Handler binds change callbacks to the looper of the thread that
		// constructs the observer.
		super(new Handler());
		this.resolver = resolver;
		this.context = context;
		this.downUrl = downUrl;
	}

	public EfunDownLoadListener getLoadListener() {
		return loadListener;
	}

	public void setLoadListener(EfunDownLoadListener loadListener) {
		this.loadListener = loadListener;
	}

	@Override
	public void onChange(boolean selfChange) {
		startUpdate();
	}

	/**
	 * Starts a thread only when none exists; a change that arrives while one is alive does not set
	 * running again.
	 */
	public synchronized void startUpdate() {
		if (thread == null) {
			thread = new DownloadUpdateThread();
			running = true;
			thread.start();
		}
	}

	public class DownloadUpdateThread extends Thread {
		boolean started = false;

		public void run() {
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
			if (resolver == null) {
				return;
			}
			
			// Each pass clears running. A thread started with running true makes one update, then
			// sees false on the next pass, clears thread and exits, so startUpdate can create a
			// new one.
			while (true) {
				synchronized (EfunDownloadObserver.this) {
					if (!running) {
						thread = null;
						return;
					}
					running = false;
				}

				if (loadListener != null && context != null
						&& !TextUtils.isEmpty(downUrl)) {
					DownloadInfo downloadInfo = FileService.getLocalData(context, downUrl);
					int totalSize = downloadInfo.getFileSize();// 单位字节
					int currentSize = downloadInfo.getDownloadSize();// 单位字节
					loadListener.update(totalSize, currentSize);
				}
			}
		}
	}

}
