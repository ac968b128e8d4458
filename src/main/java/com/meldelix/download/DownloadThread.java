/*
 * Downloads one byte range of the worker's file and writes it into place, so several threads can
 * share one file. The thread asks the server for the bytes from startPos+completeSize through
 * endPos and writes them at the same offset in the file named by the "downloadFileName"
 * preference. After each chunk it saves the new completeSize through the worker's dao and sends
 * the chunk length to the worker's handler. It stops at the end of its range, at the end of the
 * stream, or as soon as the worker leaves the Downloading state.
 */
package com.meldelix.download;

import android.os.Message;

import com.meldelix.utils.MeldelixLog;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one segment (startPos..endPos) of the worker's file from where it stopped, recording
 * its progress; stops when the worker is no longer downloading.
 */
class DownloadThread extends Thread {
	final DownloadWorker worker;
	final int threadId;
	final int startPos;
	final int endPos;
	/**
	 * The bytes of this range already written; it starts from the saved count, so a download can
	 * resume.
	 */
	int completeSize;
	final String url;

	DownloadThread(DownloadWorker worker, int threadId, int startPos, int endPos, int completeSize, String url) {
		this.worker = worker;
		this.threadId = threadId;
		this.startPos = startPos;
		this.endPos = endPos;
		this.completeSize = completeSize;
		this.url = url;
	}

	@Override
	public void run() {
		// A range whose saved progress already passes endPos is finished, so no request is made.
		if (startPos + completeSize > endPos) {
			return;
		}
		HttpURLConnection conn = null;
		RandomAccessFile raf = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(5 * 1000);
			// The range end is inclusive. For example, with startPos 0, endPos 9999 and
			// completeSize 9000, the header asks for bytes=9000-9999.
			conn.setRequestProperty("Range", "bytes=" + (startPos + completeSize) + "-" + endPos);
			String name = DownloadPrefs.getInstance(worker.context).prefs.getString("downloadFileName", "");
			// Mode "rwd" writes each change of the file content to storage at once, so the saved
			// progress does not run ahead of the file.
			raf = new RandomAccessFile(new File(worker.savePath, name), "rwd");
			raf.seek(startPos + completeSize);
			InputStream in = conn.getInputStream();
			byte[] buffer = new byte[4096];
			int len;
			// Each read is capped at the bytes left in the range. In the example above it reads
			// min(4096, 1000) = 1000, so the thread never writes past endPos.
			while (worker.state == DownloadState.Downloading && startPos + completeSize <= endPos
					&& (len = in.read(buffer, 0, Math.min(buffer.length, endPos - startPos - completeSize + 1))) != -1) {
				raf.write(buffer, 0, len);
				completeSize += len;
				// Progress is saved after every chunk, so an interrupted run can resume from the
				// last chunk written.
				worker.dao.updateCompleteSize(threadId, completeSize, url);
				Message msg = Message.obtain();
				// arg1 carries only this chunk's length.
				msg.arg1 = len;
				worker.handler.sendMessage(msg);
			}
		} catch (Exception e) {
			// Any failure ends this thread after logging; the progress saved so far stays for a
			// later resume.
			MeldelixLog.e("DownloadThread " + threadId + ": " + e);
		} finally {
			try {
				if (raf != null) {
					raf.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
