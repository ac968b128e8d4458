/*
 * Three download states, package-private so only this package can use them.
 */
package com.meldelix.download;

enum DownloadState {
	// 下载中，暂停，准备
	Downloading, Pause, Ready;
}
