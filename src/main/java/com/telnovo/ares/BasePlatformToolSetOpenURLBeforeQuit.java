/*
 * Reads the required "url" and sets the shared ares activity's openUrlbeforeQuit field on the UI
 * thread. The method may return before that write takes place.
 */
package com.telnovo.ares;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolSetOpenURLBeforeQuit implements BasePlatformToolActionListener {
    @Override
    public String run(JSONObject action) throws JSONException {
        final String url = action.getString("url");

        ares.getSharedAres().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ares.getSharedAres().openUrlbeforeQuit = url;
            }
        });

        return "";
    }
}
