/*
 * Holds the shared contract for the download provider: the authority, the path constants and the
 * content URIs built from them, the column names of the download table, and the ordering the
 * provider's query uses when none is given. Callers use these constants and the two builder
 * methods to form URIs that the provider's UriMatcher sorts into whole-table or single-row
 * requests.
 */
package com.talnora.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public class EfunDownLoad {

    /**
     * ContentProvider Authorities
     *
     */
    public static final String AUTHORITY = "com.talnora.provider";

    public static final String DOWNLOAD_PATH = "/EfunDownLoads";

    public static final String DOWNLOAD_PATH_ID = "/EfunDownLoads/";


    public static final String SCHEME = "content://";

    /**
     * content://com.talnora.provider/EfunDownLoads
     */
    public static final Uri Efun_DOWNLOAD_PATH_URI =
            Uri.parse(SCHEME + AUTHORITY + DOWNLOAD_PATH);

    /**
     * content://com.talnora.provider/EfunDownLoads/
     */
    public static final Uri Efun_DOWNLOAD_PATH_ID_URI =
            Uri.parse(SCHEME + AUTHORITY + DOWNLOAD_PATH_ID);


    /**
     * The default sort order for this table.
     */
    public static final String DEFAULT_SORT_ORDER = DownLoadColumn.COLUMNS_DOWNLOAD_THREAD_ID
            + " DESC";




    /**
     * Upper-cases the table name before appending it, so "efunload" gives the path /EFUNLOAD under
     * the authority.
     */
    public static Uri obtainContentUri(String tableName) {
        return Uri.parse(SCHEME + AUTHORITY + "/" + tableName.toUpperCase());
    }

    /**
     * Appends the path to the item prefix, so "5" gives EfunDownLoads/5, which the provider
     * matches as a single-row URI.
     */
    public static Uri obtainUri(String path) {
        return Uri.parse(SCHEME + AUTHORITY + DOWNLOAD_PATH_ID + path);
    }




    /**
     * BaseColumns adds the _ID column, which the provider's table uses as its autoincrement
     * primary key.
     */
    public static final class DownLoadColumn implements BaseColumns {

        public static final String COLUMNS_DOWNLOAD_FILE_NAME = "fileName";
        public static final String COLUMNS_DOWNLOAD_URL = "downloadUrl";
        public static final String COLUMNS_DOWNLOAD_FILE_SIZE = "fileSize";
        public static final String COLUMNS_DOWNLOAD_THREAD_ID = "threadId";
        public static final String COLUMNS_DOWNLOAD_LOCALPATH = "localpath";
        public static final String COLUMNS_DOWNLOAD_LENGTH = "downlength";

    }


}
