/*
 * Holds the record of one download: its URL, file name, target path, total size and bytes written
 * so far. The download task saves it after each chunk and reads it back to resume.
 */
package com.talnora.download;

/**
 * 下载记录：一个下载地址对应的本地文件与已下载长度（单位字节）
 */
public class DownloadInfo {
	private int threadId;
	private int fileSize;
	/**
	 * The resume point in bytes; as an int it cannot exceed Integer.MAX_VALUE, about 2 GB.
	 */
	private int downloadSize;
	private String fileName;
	private String downUrl;
	private String saveFilePath;

	public int getThreadId() {
		return threadId;
	}

	public void setThreadId(int threadId) {
		this.threadId = threadId;
	}

	public int getFileSize() {
		return fileSize;
	}

	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}

	public int getDownloadSize() {
		return downloadSize;
	}

	public void setDownloadSize(int downloadSize) {
		this.downloadSize = downloadSize;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getDownUrl() {
		return downUrl;
	}

	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}

	public String getSaveFilePath() {
		return saveFilePath;
	}

	public void setSaveFilePath(String saveFilePath) {
		this.saveFilePath = saveFilePath;
	}
}
