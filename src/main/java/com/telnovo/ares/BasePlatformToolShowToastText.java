package com.telnovo.ares;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolShowToastText implements BasePlatformToolActionListener {
    @Override
    public String run(JSONObject action) throws JSONException {
        final String message = action.getString("message");
        // Defaults to 1, the long duration; only "short" gives 0.
        int ok = 1;
        if (action.has("duration")) {
            ok = action.getString("duration").equals("short") ? 0 : 1;
        }
        final int duration = ok;

        ares.getSharedAres().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ares.getSharedAres(), message, duration).show();
            }
        });

        return "";
    }
}
