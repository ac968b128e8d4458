/*
 * Reads the required "url" field, so a missing one throws JSONException before anything runs, then
 * starts an ACTION_VIEW activity for it on the UI thread and returns "" at once.
 */
package com.telnovo.ares;

import android.content.Intent;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens "url" outside the game (browser or the app that handles it).
 */
public class BasePlatformToolOpenURL implements BasePlatformToolActionListener {
    @Override
    public String run(JSONObject action) throws JSONException {
        final String url = action.getString("url");
        ares.getSharedAres().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ares.getSharedAres().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
        return "";
    }
}
