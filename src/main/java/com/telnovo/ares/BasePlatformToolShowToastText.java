/*
 * Shows the request's required "message" as a toast on the shared ares activity's UI thread and
 * returns an empty string at once.
 */
package com.telnovo.ares;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolShowToastText implements BasePlatformToolActionListener {
    @Override
    public String run(JSONObject action) throws JSONException {
        final String message = action.getString("message");
        // Defaults to the long duration; only "short" gives the short one.
        int toastDuration = Toast.LENGTH_LONG;
        if (action.has("duration")) {
            // The match is case-sensitive, so values such as "Short" fall back to the long
            // duration.
            toastDuration = action.getString("duration").equals("short") ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG;
        }
        // The Runnable can only capture effectively final locals, and toastDuration is reassigned,
        // so a final copy is taken.
        final int duration = toastDuration;

        ares.getSharedAres().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ares.getSharedAres(), message, duration).show();
            }
        });

        return "";
    }
}
