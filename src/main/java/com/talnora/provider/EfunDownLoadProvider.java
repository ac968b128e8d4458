/*
 * Stores download records in one SQLite table and exposes them through a ContentProvider. onCreate
 * only builds the open helper, and the database file and table are created when an operation first
 * asks for a readable or writable database. A static UriMatcher sorts incoming URIs into the
 * whole-table form and the form ending in a numeric id, and each operation branches on that
 * result. Writes notify the content resolver, and cursors returned by query watch their own URI so
 * they can refresh.
 */
package com.talnora.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

public class EfunDownLoadProvider extends ContentProvider {

    public static final int DATABASE_VERSION = 1;

    public static final String DATABASE_NAME = "efundownload.db";

    public static final String TABLE_NAME = "efunload";

    /**
     * IF NOT EXISTS lets the statement run safely again after onUpgrade has dropped the table.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
            + EfunDownLoad.DownLoadColumn._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + EfunDownLoad.DownLoadColumn.COLUMNS_DOWNLOAD_FILE_NAME + " VARCHAR(50),"
            + EfunDownLoad.DownLoadColumn.COLUMNS_DOWNLOAD_URL + " VARCHAR(100),"
            + EfunDownLoad.DownLoadColumn.COLUMNS_DOWNLOAD_FILE_SIZE + " INTEGER,"
            + EfunDownLoad.DownLoadColumn.COLUMNS_DOWNLOAD_THREAD_ID + " INTEGER,"
            + EfunDownLoad.DownLoadColumn.COLUMNS_DOWNLOAD_LOCALPATH + " VARCHAR(100),"
            + EfunDownLoad.DownLoadColumn.COLUMNS_DOWNLOAD_LENGTH + " INTEGER)";

    private static final String TAG = "efun";
    private static final int EFUN_DOWNLOAD = 1;
    private static final int EFUN_DOWNLOAD_ID = 2;

    private DatabaseHelper databaseHelper;
    /**
     * Unknown URIs match as NO_MATCH (-1), which query treats like the whole-table form.
     */
    private static UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);


    static {
        sUriMatcher.addURI(EfunDownLoad.AUTHORITY, "EfunDownLoads", EFUN_DOWNLOAD);
        sUriMatcher.addURI(EfunDownLoad.AUTHORITY, "EfunDownLoads/#", EFUN_DOWNLOAD_ID);
    }


    @Override
    public boolean onCreate() {
        databaseHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        int type = sUriMatcher.match(uri);
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_NAME);
        switch (type) {

            case EFUN_DOWNLOAD_ID:
                // Segment 0 is EfunDownLoads and segment 1 is the id that the # wildcard
                // guarantees is numeric, so EfunDownLoads/7 adds _id=7, which the builder ANDs
                // with any caller selection.
                qb.appendWhere("_id=" + uri.getPathSegments().get(1));
                List<String> list = uri.getPathSegments();
                for (String string : list) {
                    Log.d(TAG, "string:" + string);
                }
                break;
            case EFUN_DOWNLOAD:
            default:
                break;
        }
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        String orderBy;
        // A null or empty sortOrder falls back to threadId DESC, so the newest thread ids come
        // first.
        if (TextUtils.isEmpty(sortOrder)) {
            orderBy = EfunDownLoad.DEFAULT_SORT_ORDER;
        } else {
            orderBy = sortOrder;
        }
        Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, orderBy);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // SQLiteDatabase.insert returns -1 on failure, which leaves _uri null and sends no
        // notification.
        long rowId = db.insert(TABLE_NAME, null, values);
        Uri _uri = null;
        if (rowId > 0) {
            // The new row's URI is the collection URI plus its id, for example id 3 gives
            // EfunDownLoads/3, the same shape the matcher reads as a single row.
            _uri = ContentUris.withAppendedId(EfunDownLoad.Efun_DOWNLOAD_PATH_URI, rowId);
            getContext().getContentResolver().notifyChange(_uri, null);
        }
        return _uri;

    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = -1;
        // Only the whole-table URI is handled, so rows must be chosen through selection; a null
        // selection removes every row, while id or unmatched URIs change nothing and return -1.
        if (EFUN_DOWNLOAD == sUriMatcher.match(uri)) {
            SQLiteDatabase db = databaseHelper.getWritableDatabase();
            count = db.delete(TABLE_NAME, selection, selectionArgs);
            Log.d(TAG, "delete");
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = -1;
        // Like delete, only the whole-table URI reaches the database, and id or unmatched URIs
        // return -1 without updating anything.
        if (EFUN_DOWNLOAD == sUriMatcher.match(uri)) {
            SQLiteDatabase db = databaseHelper.getWritableDatabase();
            count = db.update(TABLE_NAME, values, selection, selectionArgs);
            Log.d(TAG, "update");
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            // Raising DATABASE_VERSION above the stored version makes the helper call onUpgrade on
            // next open.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_TABLE_SQL);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Upgrading drops the table and every stored download record, then rebuilds the empty
            // schema.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            onCreate(db);
        }
    }
}
