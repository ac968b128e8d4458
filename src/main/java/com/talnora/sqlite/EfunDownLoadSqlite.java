/*
 * Points the application's ContentResolver at the single URI EfunDownLoad.Efun_DOWNLOAD_PATH_URI.
 * Query, insert, update and delete therefore all reach the same provider, with the caller's
 * projection, selection and values passed through unchanged.
 */
package com.talnora.sqlite;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.talnora.provider.EfunDownLoad;

/**
 * 下载记录的访问类：经由 EfunDownLoadProvider 读写 efunload 表，写入时通知观察者
 */
public class EfunDownLoadSqlite {

	private ContentResolver resolver;

	public EfunDownLoadSqlite(Context context) {
		// Keeps the resolver of the application context, so this object holds no reference to the
		// caller's activity.
		resolver = context.getApplicationContext().getContentResolver();
	}

	public Cursor query(String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Returns whatever the resolver gives, which may be null; the caller must close any cursor
		// it gets back.
		return resolver.query(EfunDownLoad.Efun_DOWNLOAD_PATH_URI, projection, selection, selectionArgs, sortOrder);
	}

	public long insert(ContentValues values) {
		Uri uri = resolver.insert(EfunDownLoad.Efun_DOWNLOAD_PATH_URI, values);
		// parseId reads the trailing id segment of the returned URI as the new row id. A null URI
		// is turned into -1 rather than passed to parseId.
		return uri == null ? -1 : ContentUris.parseId(uri);
	}

	public int update(ContentValues values, String selection, String[] selectionArgs) {
		// Returns the number of rows the provider reports as changed.
		return resolver.update(EfunDownLoad.Efun_DOWNLOAD_PATH_URI, values, selection, selectionArgs);
	}

	public int delete(String selection, String[] selectionArgs) {
		return resolver.delete(EfunDownLoad.Efun_DOWNLOAD_PATH_URI, selection, selectionArgs);
	}
}
