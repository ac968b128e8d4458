/*
 * Reads the required boolean "alert" and, if the shared ares activity exists, queues askQuit
 * (alert true) or directQuit (false) on its UI thread.
 */
package com.telnovo.ares;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolQuitGame implements BasePlatformToolActionListener {
    @Override
    public String run(JSONObject action) throws JSONException {
        // Read before posting so that a missing key throws here, on the caller's thread.
        final boolean alert = action.getBoolean("alert");
        if (ares.getSharedAres() != null) {
            ares.getSharedAres().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (alert)
                        ares.getSharedAres().askQuit();
                    else
                        ares.getSharedAres().directQuit();
                }
            });
        }
        return "";
    }
}
