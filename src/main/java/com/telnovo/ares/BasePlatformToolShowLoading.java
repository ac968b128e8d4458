/*
 * Reads the required integer "style" and queues a showProgress call with it on the shared ares
 * activity's UI thread. It returns an empty string without waiting.
 */
package com.telnovo.ares;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolShowLoading implements BasePlatformToolActionListener {
    @Override
    public String run(JSONObject action) throws JSONException {
        final int style = action.getInt("style");

        ares.getSharedAres().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ares.getSharedAres().showProgress(style);
            }
        });

        return "";
    }
}
