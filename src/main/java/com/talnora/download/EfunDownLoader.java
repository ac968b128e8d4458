/*
 * Runs one file download at a time through a DownLoaderTask, an AsyncTask built from the URL, save
 * directory and listener held here. Set these before startDownLoad. It launches a task, replaces a
 * finished one, or tells the listener a download is already under way. pauseDownLoad only sets a
 * pause flag on the current task.
 */
package com.talnora.download;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.talnora.download.listener.EfunDownLoadListener;
import com.talnora.service.FileService;

/**
 * 任务下载
 * */

public class EfunDownLoader {
	private String downUrl;
	private String saveDirectoryPath;
	private DownLoaderTask downLoaderTask;
	private EfunDownLoadListener downLoadListener;
	

	/**
	 * An AsyncTask instance can execute only once, so a FINISHED task is replaced by a new one
	 * rather than run again. A RUNNING task falls through to the last branch.
	 */
	public void startDownLoad(Context context) {
		// An empty or null directory falls back to FileService's default, and that path is kept
		// for later calls.
		if (TextUtils.isEmpty(saveDirectoryPath)) {
			saveDirectoryPath = FileService.getDefaultSaveDirectory(context);
		}
		
		if(downLoaderTask == null){
			downLoaderTask = new DownLoaderTask(context, downUrl,
					saveDirectoryPath);
			downLoaderTask.setListener(downLoadListener);
			downLoaderTask.execute("");
		}else if(downLoaderTask != null && downLoaderTask.getStatus() == AsyncTask.Status.PENDING){
			downLoaderTask.setListener(downLoadListener);
			downLoaderTask.execute("");
		}else if(downLoaderTask != null && downLoaderTask.getStatus() == AsyncTask.Status.FINISHED){
			downLoaderTask = new DownLoaderTask(context, downUrl,
					saveDirectoryPath);
			downLoaderTask.setListener(downLoadListener);
			downLoaderTask.execute("");
		}else{
			if(downLoadListener != null){
				downLoadListener.fileInDownloading();
			}			
		}
		
		
	}

	public void pauseDownLoad(Context context) {
		if (downLoaderTask != null) {
			downLoaderTask.setPause(true);
		}
	}

	public String getDownUrl() {
		return downUrl;
	}

	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}

	public String getSaveDirectoryPath() {
		return saveDirectoryPath;
	}

	public void setSaveDirectoryPath(String saveDirectoryPath) {
		this.saveDirectoryPath = saveDirectoryPath;
	}

	public EfunDownLoadListener getDownLoadListener() {
		return downLoadListener;
	}

	public void setDownLoadListener(EfunDownLoadListener downLoadListener) {
		this.downLoadListener = downLoadListener;
	}

}
