/*
 * Plain holder for one download thread's byte range, its progress within that range and the URL it
 * belongs to.
 */
package com.meldelix.download;

public class DownloadInfo {

	private int threadId;// 下载器id
	private int startPos;// 开始点
	private int endPos;// 结束点
	/**
	 * Bytes this thread has already written within startPos..endPos.
	 */
	private int completeSize;// 完成度
	private String url;// 下载器网络标识

	public DownloadInfo() {
	}

	/**
	 * The fourth argument sets completeSize.
	 */
	public DownloadInfo(int threadId, int startPos, int endPos, int compeleteSize, String url) {
		this.threadId = threadId;
		this.startPos = startPos;
		this.endPos = endPos;
		this.completeSize = compeleteSize;
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public void setThreadId(int threadId) {
		this.threadId = threadId;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getThreadId() {
		return threadId;
	}

	public void setStartPos(int startPos) {
		this.startPos = startPos;
	}

	public int getStartPos() {
		return startPos;
	}

	public void setEndPos(int endPos) {
		this.endPos = endPos;
	}

	public int getEndPos() {
		return endPos;
	}

	public void setCompleteSize(int completeSize) {
		this.completeSize = completeSize;
	}

	public int getCompleteSize() {
		return completeSize;
	}

	@Override
	public String toString() {
		// url is left out of the string, so log lines identify a record only by its thread and
		// range.
		return "DownloadInfo [threadId=" + threadId + ", startPos=" + startPos + ", endPos=" + endPos + ", compeleteSize=" + completeSize + "]";
	}

}
