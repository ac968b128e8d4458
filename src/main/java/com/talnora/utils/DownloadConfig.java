/*
 * Stores one integer per download URL as text in a private SharedPreferences file, keyed by the
 * URL, so a size saved earlier can be read back later.
 */
package com.talnora.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class DownloadConfig {

    private static final String DOWNLOAD_FILE = "DownloadConfig";

    public static void saveConfig(Context context, String downloadUrl,
                                  int fileSize) {
        SharedPreferences sf = context.getSharedPreferences(DOWNLOAD_FILE, Context.MODE_PRIVATE);
        sf.edit().putString(downloadUrl, fileSize + "").commit();
    }

    public static int getConfig(Context context, String downloadUrl) {
        SharedPreferences sf = context.getSharedPreferences(DOWNLOAD_FILE, Context.MODE_PRIVATE);
        String fileSize = sf.getString(downloadUrl, "");
        try {
            if (!TextUtils.isEmpty(fileSize))
                return Integer.parseInt(fileSize);
        } catch (NumberFormatException e) {
        }
        // Both a missing key (the empty default) and a stored value that cannot be parsed end up
        // returning -1.
        return -1;
    }
}
