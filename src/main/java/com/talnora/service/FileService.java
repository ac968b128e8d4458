/*
 * Keeps one download record per download URL in a shared EfunDownLoadSqlite, and adds helpers for
 * file names, deleting files and the default save directory. Every database method first calls
 * checkSqlite, so the Context of the first database call builds the shared helper. Rows are
 * matched only by downloadUrl. insertDownloadInfo writes all columns, update rewrites only
 * downlength, getLocalData reads a row back into a DownloadInfo, and delete removes the row. The
 * constructor does nothing, and the callers use the static methods.
 */
package com.talnora.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.util.Log;

import com.talnora.download.DownloadInfo;
import com.talnora.sqlite.EfunDownLoadSqlite;

import java.io.File;

/**
 * 业务Bean方法类： 文件访问（本地数据库）、删除 文件、获取文件信息
 *
 */
public class FileService {

    /**
     * Static and shared by all callers; stays null until checkSqlite first creates it.
     */
    private static EfunDownLoadSqlite sqlite;

    /**
     * 文件服务类的构造函数
     *
     * @param context 上下文对象
     */
    public FileService(Context context) {
    }

    /**
     * 获取下载路径对应的本地下载记录
     *
     * @param downUrl 下载路径
     * @return 下载记录，不存在时返回 null
     */
    public static DownloadInfo getLocalData(Context context, String downUrl) {
        checkSqlite(context);
        Cursor cursor = sqlite.query(null,
                "downloadUrl=?", new String[]{downUrl},
                null);
        DownloadInfo downloadInfo = null;
        // 判断是否存在数据
        if (cursor != null && cursor.getCount() == 1) {
            try {
                cursor.moveToFirst();
                downloadInfo = new DownloadInfo();
                // Each column is looked up by name. If any read throws, the catch keeps the
                // DownloadInfo already created, so the caller gets an object whose later setters
                // never ran instead of null.
                int threadId = cursor.getInt(cursor.getColumnIndex("threadId"));
                int fileSize = cursor.getInt(cursor.getColumnIndex("fileSize"));
                int downLength = cursor.getInt(cursor.getColumnIndex("downlength"));
                String fileName = cursor.getString(cursor.getColumnIndex("fileName"));
                String downLoadPath = cursor.getString(cursor.getColumnIndex("downloadUrl"));
                String saveLocalPath = cursor.getString(cursor.getColumnIndex("localpath"));
                downloadInfo.setDownloadSize(downLength);
                downloadInfo.setDownUrl(downLoadPath);
                downloadInfo.setFileName(fileName);
                downloadInfo.setFileSize(fileSize);
                downloadInfo.setSaveFilePath(saveLocalPath);
                downloadInfo.setThreadId(threadId);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closing in finally frees the cursor whether or not a read failed.
                cursor.close();
            }
        }
        return downloadInfo;

    }

    /**
     * 保存下载的实体
     *
     * @param context
     * @param downloadInfo 下载实体
     * @return 插入结果，实体为 null 时返回 -2
     */
    public static long insertDownloadInfo(Context context,
                                          DownloadInfo downloadInfo) {
        long status;
        // A null entity returns -2 without touching the database.
        if (downloadInfo != null) {
            checkSqlite(context);
            ContentValues values = new ContentValues();
            values.put("threadId", downloadInfo.getThreadId());
            values.put("fileName", downloadInfo.getFileName());
            values.put("fileSize", downloadInfo.getFileSize());
            values.put("downlength",
                    downloadInfo.getDownloadSize());
            values.put("localpath",
                    downloadInfo.getSaveFilePath());
            values.put("downloadUrl", downloadInfo.getDownUrl());
            status = sqlite.insert(values);
        } else {
            status = -2;
        }
        return status;

    }

    /**
     * 更新数据库中的已下载长度
     *
     * @param downloadInfo 下载实体
     */
    public synchronized static void update(Context context,
                                           DownloadInfo downloadInfo) {
        // The method is static synchronized, so it locks FileService.class and progress writes
        // from several threads run one at a time; insert, query and delete do not take that lock.
        ContentValues values = new ContentValues();
        checkSqlite(context);
        // Only the downloaded length changes, and it changes on every row with this downloadUrl;
        // the other columns keep their inserted values.
        values.put("downlength",
                downloadInfo.getDownloadSize());
        sqlite.update(values,
                "downloadUrl=?", new String[]{downloadInfo.getDownUrl()});
    }

    /**
     * Removes the database rows for mInfo's URL only; the file on disk is handled separately by
     * deleteFile.
     */
    public static void delete(Context context, DownloadInfo mInfo) {
        checkSqlite(context);
        sqlite.delete("downloadUrl=?",
                new String[]{mInfo.getDownUrl()});
    }

    /**
     * 获取下载的文件名
     *
     * @param downLoadPath 文件路径
     * @return
     */
    public static String getFileName(String downLoadPath) {
        // Keeps the text after the last '/', for example a/b/game.apk gives game.apk. With no
        // slash, lastIndexOf gives -1, so the whole string is kept.
        String fileName = downLoadPath.substring(downLoadPath.lastIndexOf('/') + 1);
        return fileName.trim();
    }

    public static String getFileNameTmp(String downLoadPath) {

        String mFileName = getFileName(downLoadPath);
        // Keeps the name up to and including the last dot and appends tmp, so game.apk gives
        // game.tmp. A name with no dot gives just tmp, because the prefix is substring(0, 0).
        String tmpFileName = mFileName.substring(0, mFileName.lastIndexOf(".") + 1) + "tmp";
        Log.d("efun", "tmp file name:" + tmpFileName);
        return tmpFileName;
    }

    /**
     * Recursive, depth first: a directory's children are deleted before the directory itself, so
     * the directory is empty when its own delete runs.
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isFile()) {
            Log.d("efun", "删除文件");
            file.delete();
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteFile(files[i]);
            }
        }
        // Reached for both files and directories; for a directory, this is the call that removes
        // it after its contents are gone.
        file.delete();
    }

    private static void checkSqlite(Context context) {
        if (sqlite == null)
            sqlite = new EfunDownLoadSqlite(context);

    }

    /**
     * @param context
     * @return 外部存储下的 /edown/package name 目录
     */
    public static String getDefaultSaveDirectory(Context context) {
        // Builds <external storage root>/edown/<package name>, for example
        // /storage/emulated/0/edown/com.example.game. This method does not create the directory.
        String directory = Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                + File.separator
                + "edown"
                + File.separator
                + context.getPackageName();
        return directory;
    }

}
