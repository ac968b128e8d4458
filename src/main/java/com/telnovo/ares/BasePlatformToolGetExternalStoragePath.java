/*
 * Returns the external storage directory's absolute path when it exists and is a directory.
 * Otherwise it returns an empty string, which callers see as unavailable.
 */
package com.telnovo.ares;

import android.os.Environment;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolGetExternalStoragePath implements BasePlatformToolActionListener {
    @Override
    public String run(JSONObject action) throws JSONException {
        File extStore = Environment.getExternalStorageDirectory();
        if ( extStore != null && extStore.exists() && extStore.isDirectory() && extStore.exists())
            return extStore.getAbsolutePath();

        return "";
    }
}
