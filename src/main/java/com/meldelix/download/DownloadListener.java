/*
 * Progress callbacks: onFileSize with the total after preparation, onProgress with cumulative
 * bytes, onComplete when the total is reached.
 */
package com.meldelix.download;

public abstract interface DownloadListener {
	public abstract void onFileSize(int size);

	public abstract void onProgress(int storedSize);

	public abstract void onComplete();
}
