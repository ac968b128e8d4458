/*
 * Front end for a multi-threaded download. It owns the worker and the handler that totals
 * progress, and it forwards events to an optional listener. startDownload prepares the worker off
 * the main thread and then starts it.
 */
package com.meldelix.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

public class DownloadManager {

	/**
	 * Running byte total, seeded from the worker's saved progress and increased by
	 * ProgressHandler.
	 */
	int downloadedSize;
	int totalSize;
	@SuppressLint({ "HandlerLeak" })
	private Handler progressHandler;
	DownloadWorker worker;
	DownloadListener listener;

	public DownloadManager(int threadCount, String savePath, String url, Context context) {
		// Created first because the worker is handed this handler to report progress.
		this.progressHandler = new ProgressHandler(this);
		this.downloadedSize = 0;

		this.worker = new DownloadWorker(threadCount, url, savePath, context,
				progressHandler);
	}

	public void startDownload() {
		try {
			// The AsyncTask must be started from the main thread. Exceptions such as a rejected
			// execute are only printed.
			new DownloadTask(this).execute(new Void[0]);
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	public void setListener(DownloadListener listener) {
		this.listener = listener;
	}

	public void pause()
    {
		this.worker.pause();
    }

    public void cancel()
    {
    	// Only removes the file; a running worker is not paused here.
    	this.worker.deleteDownloadedFile();
    }

    public void restart()
    {
    	this.worker.deleteDownloadedFile();
    	// Deletes first so the new task prepares from an empty file.
    	startDownload();
    }
}
