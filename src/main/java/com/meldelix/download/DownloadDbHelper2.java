/*
 * SQLiteOpenHelper for mst_download.db at version 1. onCreate builds download_info with an
 * autoincrement id, thread id, start and end positions, completed size and URL. onUpgrade does
 * nothing, so a version change alters nothing.
 */
package com.meldelix.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DownloadDbHelper2 extends SQLiteOpenHelper {
	private static final String DB_NAME = "mst_download.db";
	private static final int DB_VERSION = 1;

	public DownloadDbHelper2(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql = "create table download_info" +
				"(_id integer PRIMARY KEY AUTOINCREMENT, " +
				"thread_id integer, " +
				"start_pos integer, " +
				"end_pos integer, " +
				"compelete_size integer," +
				"url char)";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
