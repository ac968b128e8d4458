/*
 * Callbacks a download reports through: completion, failure, byte progress, and specific error
 * conditions such as low storage.
 */
package com.talnora.download.listener;

/**
 * 外部与下载的交互
 * */

public interface EfunDownLoadListener {
	void finish(String resp,String path);
	
	void unFinish();
	
	void update(int total, int currentPosition);
	
	void reachFile(int total);	 

	void lackStorageSpace(); // 内存空间不足

	void fileInDownloading();//文件正在被下载

	void remoteFileNotFind();// 远程服务器文件未找到
	
}
