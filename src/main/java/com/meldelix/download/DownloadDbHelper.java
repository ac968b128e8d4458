/*
 * Data access over the download_info table that DownloadDbHelper2 creates. Each row holds one
 * thread's byte range and completed size for a URL, so an interrupted download can resume. Rows
 * are inserted as a batch, updated per thread, and read or deleted by URL.
 */
package com.meldelix.download;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DownloadDbHelper {

	private DownloadDbHelper2 dbHelper;

	public DownloadDbHelper(Context context) {
		this.dbHelper = new DownloadDbHelper2(context);
	}

	public void insertAll(List<DownloadInfo> infos){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Each segment is inserted with its own statement, outside any transaction.
		for(DownloadInfo info:infos){
			db.execSQL("insert into download_info(thread_id,start_pos,end_pos,compelete_size,url) values (?,?,?,?,?)",
							new Object[]{info.getThreadId(),
										 info.getStartPos(),
										 info.getEndPos(), 
										 info.getCompleteSize(),
										 info.getUrl()});
			
		}
	}
	
	public void updateCompleteSize(int threadId, int pos, String url){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Stores the thread's completed byte count as an absolute value, replacing the old one
		// rather than adding to it; the row is matched by both thread id and URL.
		db.execSQL("update download_info set compelete_size=? where thread_id=? and url=?",
				new Object[]{pos, threadId, url});
		
	}
	
	public List<DownloadInfo> queryByUrl(String url){
		List<DownloadInfo> infos = new ArrayList<DownloadInfo>();
		// An empty list means nothing is recorded for this URL, which callers treat as a first
		// download.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor c = db.rawQuery("select thread_id, start_pos, end_pos,compelete_size,url from download_info where url=?", 
				new String[]{url});
		
		while(c.moveToNext()){
			DownloadInfo info = new DownloadInfo(c.getInt(0),c.getInt(1),c.getInt(2),c.getInt(3), c.getString(4));
			infos.add(info);
		}
		return infos;
	}
	
	public void deleteByUrl(String url){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.delete("download_info", "url=?", new String[]{url});
	}
	
	public void close(){
		dbHelper.close();
	}

}
