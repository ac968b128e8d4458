/*
 * Downloads one URL on a background thread into a temporary file, resuming from the byte count in
 * a stored DownloadInfo record, and renames the file to its final name when the stream ends.
 * Progress codes and the result string become listener calls on the main thread. A pause, a lack
 * of space or an error returns early and keeps the record, so a later task for the same URL
 * resumes from it, while a 404 deletes the record.
 */
package com.talnora.download;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.talnora.download.listener.EfunDownLoadListener;
import com.talnora.service.FileService;
import com.talnora.utils.DownloadConfig;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载任务：先写入 .tmp 文件，按本地记录的长度续传，完成后改名并删除记录。
 * 监听回调都在主线程。
 */
public class DownLoaderTask extends AsyncTask<String, Integer, String> {

	/**
	 * First value of each progress update: REACH_FILE carries the total size, and UPDATE carries
	 * the total and the bytes written.
	 */
	private static final int REACH_FILE = 0;
	private static final int UPDATE = 1;
	private static final String FINISH = "finish";
	private static final String UN_FINISH = "unFinish";
	private static final String NOT_FIND = "remoteFileNotFind";
	private static final String LACK_SPACE = "lackStorageSpace";

	private Context context;
	private String downUrl;
	private String saveDirectoryPath;
	private EfunDownLoadListener listener;
	/**
	 * Volatile because setPause runs on another thread while the loop reads the flag after each
	 * chunk.
	 */
	private volatile boolean pause;
	private String saveFilePath;

	public DownLoaderTask(Context context, String downUrl, String saveDirectoryPath) {
		this.context = context.getApplicationContext();
		this.downUrl = downUrl;
		this.saveDirectoryPath = saveDirectoryPath;
	}

	public void setListener(EfunDownLoadListener listener) {
		this.listener = listener;
	}

	public void setPause(boolean pause) {
		this.pause = pause;
	}

	@Override
	protected String doInBackground(String... params) {
		File dir = new File(saveDirectoryPath);
		dir.mkdirs();
		File tmpFile = new File(dir, FileService.getFileNameTmp(downUrl));
		saveFilePath = new File(dir, FileService.getFileName(downUrl)).getAbsolutePath();
		DownloadInfo info = FileService.getLocalData(context, downUrl);
		// A record is reused only if the temporary file exists and holds at least the recorded
		// bytes. With a record of 5000 bytes and a 3000-byte file, the download restarts from
		// zero.
		if (info == null || !tmpFile.exists() || tmpFile.length() < info.getDownloadSize()) {
			// 没有可续传的记录：重新开始
			if (info != null) {
				FileService.delete(context, info);
			}
			info = new DownloadInfo();
			info.setDownUrl(downUrl);
			info.setFileName(FileService.getFileName(downUrl));
			info.setSaveFilePath(saveFilePath);
			FileService.insertDownloadInfo(context, info);
		}
		int start = info.getDownloadSize();
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(downUrl).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			if (start > 0) {
				conn.setRequestProperty("Range", "bytes=" + start + "-");
			}
			int code = conn.getResponseCode();
			if (code == HttpURLConnection.HTTP_NOT_FOUND) {
				FileService.delete(context, info);
				return NOT_FIND;
			}
			// Any code but 206, such as 200, means the body starts at byte zero, so the resume
			// point is dropped.
			if (code != HttpURLConnection.HTTP_PARTIAL) {
				// 服务器不支持续传时从头下载
				start = 0;
			}
			// A 206 resuming at 5000 with a Content-Length of 15000 gives a total of 20000.
			int fileSize = start + conn.getContentLength();
			info.setFileSize(fileSize);
			DownloadConfig.saveConfig(context, downUrl, fileSize);
			publishProgress(REACH_FILE, fileSize);
			// Only the bytes still to fetch must fit.
			if (dir.getUsableSpace() < fileSize - start) {
				return LACK_SPACE;
			}
			InputStream in = conn.getInputStream();
			RandomAccessFile out = new RandomAccessFile(tmpFile, "rw");
			try {
				// Truncating to start drops bytes past the resume point, and empties the file when
				// the server ignored the range.
				out.setLength(start);
				out.seek(start);
				byte[] buffer = new byte[8192];
				int downloaded = start;
				for (int n; (n = in.read(buffer)) != -1;) {
					out.write(buffer, 0, n);
					downloaded += n;
					// The record is saved after every chunk, so its size never runs ahead of the
					// bytes written.
					info.setDownloadSize(downloaded);
					FileService.update(context, info);
					publishProgress(UPDATE, fileSize, downloaded);
					if (pause) {
						return UN_FINISH;
					}
				}
			} finally {
				out.close();
				in.close();
			}
			// If the rename fails, the record stays and the result is unFinish.
			if (!tmpFile.renameTo(new File(saveFilePath))) {
				return UN_FINISH;
			}
			FileService.delete(context, info);
			return FINISH;
		} catch (Exception e) {
			Log.e("efun", "download failed: " + e);
			return UN_FINISH;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		if (listener == null) {
			return;
		}
		if (values[0] == REACH_FILE) {
			listener.reachFile(values[1]);
		} else {
			listener.update(values[1], values[2]);
		}
	}

	@Override
	protected void onPostExecute(String result) {
		if (listener == null) {
			return;
		}
		if (FINISH.equals(result)) {
			listener.finish(downUrl, saveFilePath);
		} else if (NOT_FIND.equals(result)) {
			listener.remoteFileNotFind();
		} else if (LACK_SPACE.equals(result)) {
			listener.lackStorageSpace();
		} else {
			listener.unFinish();
		}
	}
}
