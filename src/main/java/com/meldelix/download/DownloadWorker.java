/*
 * Splits an HTTP download into per-thread byte ranges and saves them through DownloadDbHelper so
 * the download can resume. prepare must run before start. It loads saved segments for the URL; if
 * there are none, or the target file is gone, it reads the length and ETag from the server,
 * preallocates the file and stores new segments. start launches one DownloadThread per segment
 * unless a download is already running. pause and clearRecords close the database helper.
 */
package com.meldelix.download;

import android.content.Context;
import android.os.Handler;

import com.meldelix.utils.MeldelixLog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class DownloadWorker {
	DownloadDbHelper dao;
	Context context;
	Handler handler;
	String savePath;
	private int totalSize;
	private int downloadedSize = 0;
	private int threadCount;
	private String url;
	private List<DownloadInfo> segments;
	/**
	 * Static, so the name set by the latest fetch is shared by all instances and returned by
	 * getApkFileName.
	 */
	private static String apkFileName;
	DownloadState state = DownloadState.Ready;

	public static String getApkFileName() {
		return apkFileName;
	}

	public DownloadWorker(int threadCount, String url, String savePath,
			Context context, Handler handler) {
		this.threadCount = threadCount;// 定义线程数
		this.url = url;// 定义路径
		this.savePath = savePath;// 定义文件保存的磁盘路径
		this.context = context;// 定义上下文
		this.handler = handler;// 定义handler
		this.dao = new DownloadDbHelper(this.context);// 定义数据库处理类，线程的数据保存在数据库中
	}

	private void fetchFileInfo() {
		MeldelixLog.d("DownLoadHttpTool  initFirst");

		HttpURLConnection conn;
		try {
			conn = (HttpURLConnection) new URL(this.url).openConnection();
			conn.setConnectTimeout(5 * 1000);
			conn.setRequestMethod("GET");

			// getContentLength returns -1 when the response has no length header.
			this.totalSize = conn.getContentLength();

			String etag = conn.getHeaderField("ETag");

			// The file name is the ETag with quotes removed plus .apk, so an ETag of "abc123"
			// gives abc123.apk.
			String fileName = etag.replace("\"", "") + ".apk";
			// Rejects a name whose canonical path falls outside savePath, such as one with ../
			// segments, before anything is written.
			if (!isInsideDir(new File(this.savePath), new File(this.savePath, fileName))) {
				throw new IOException("Invalid download file name: " + fileName);
			}
			this.apkFileName = fileName;
			// Saved so DownLoadService and later prepare calls can find the same file.
			DownloadPrefs.getInstance(context).put("downloadFileName", this.apkFileName);

			MeldelixLog.i("DownLoadHttpTool initFirst fileSize:"
					+ this.totalSize + "fileName:" + this.apkFileName);
			// 在本地创建文件

			File fileParent = new File(this.savePath);
			if (!fileParent.exists()) {
				fileParent.mkdir();
			}

			File file = new File(fileParent, this.apkFileName);
			if (!file.exists()) {
				file.createNewFile();
			}

			RandomAccessFile raf = new RandomAccessFile(file, "rwd");
			// Preallocating the full length lets each thread write its own range at its own
			// offset.
			raf.setLength(this.totalSize);
			raf.close();
			conn.disconnect();

		} catch (Exception e) {
			e.printStackTrace();
			// A null segments list makes start do nothing.
			this.segments = null;
			return;
		}

		// 分割文件，每条线程开始下载的位置
		int range = this.totalSize / this.threadCount;
		this.segments = new ArrayList<DownloadInfo>();

		// Integer division: 1000 bytes and 3 threads give a range of 333, so the segments are
		// 0-332 and 333-665. The last segment, 666-999, ends at totalSize - 1 and takes the
		// remainder.
		for (int threadId = 0; threadId < this.threadCount - 1; threadId++) {
			DownloadInfo info = new DownloadInfo(threadId,
					threadId * range, (threadId + 1) * range - 1, 0, this.url);
			this.segments.add(info);
		}
		DownloadInfo info = new DownloadInfo(this.threadCount - 1,
				(this.threadCount - 1) * range, this.totalSize - 1, 0, this.url);
		this.segments.add(info);
		this.dao.insertAll(this.segments);
	}

	private static boolean isInsideDir(File base, File file) throws IOException {
		String basePath = base.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return filePath.startsWith(prefix);
	}

	 public void prepare(){//准备
		 try{
			 MeldelixLog.d("DownLoadHttpTool  ready");

			 // Reset before summing, so repeated prepare calls do not add up twice.
			 this.downloadedSize = 0;
			 this.segments = this.dao.queryByUrl(url);


			 if(this.segments.size()==0){//数据为空，首次下载
				 this.fetchFileInfo();
			 }else{
				 apkFileName = DownloadPrefs.getInstance(context).prefs.getString("downloadFileName", "");
				 String _path = this.savePath + "/" + apkFileName;

				 File downloadFile = new File(_path);

				 // If the file has been removed, its stale rows are dropped and a fresh fetch
				 // starts from zero.
				 if(!downloadFile.exists()){//下载的文件不存在，即被删除或者处理
					 this.dao.deleteByUrl(this.url);
					 this.fetchFileInfo();
				 }else{//不是首次下载，表中已经记录了下载信息
					 // Segments ending at 999 with 300, 200 and 0 bytes done give a total of 1000
					 // and 500 downloaded.
					 this.totalSize = this.segments.get(this.segments.size()-1).getEndPos() + 1;
					 for(DownloadInfo info : this.segments){
						 this.downloadedSize += info.getCompleteSize();
					 }
				 }
			 }

		 }catch(IllegalArgumentException ex){
			 ex.printStackTrace();
			 MeldelixLog.e("不合法的参数");
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
	 }


	public void start() {//开始下载
		MeldelixLog.d("DownLoadHttpTool  start");

		// A null segment list or a running download makes this a no-op. The Ready and Pause states
		// both allow a start.
		if(this.segments != null && this.state != DownloadState.Downloading){
			this.state = DownloadState.Downloading;
			// Each thread gets its range and the completed size saved for it.
			for (DownloadInfo info:this.segments) {//开始线程进行下载
				MeldelixLog.d("DownLoadHttpTool  startThread");
				new DownloadThread(this, info.getThreadId(),
						info.getStartPos(),info.getEndPos(), info.getCompleteSize(),
						info.getUrl()).start();
			}
		}
	}

	public void pause() {
		this.state = DownloadState.Pause;
		this.dao.close();
	}

	public void deleteDownloadedFile(){

		// Records are cleared before the file is deleted, so the next prepare does a fresh fetch.
		this.clearRecords();

		File file = new File(this.savePath + "/" + this.apkFileName);
		file.delete();
	}

	public void clearRecords() {
		dao.deleteByUrl(this.url);
		dao.close();
	}

	public int getTotalSize() {
		return totalSize;
	}

	public int getDownloadedSize() {
		return downloadedSize;
	}
}
