/*
 * Calls switchToBackground on the shared ares activity on the calling thread, ignores the request
 * and returns an empty string.
 */
package com.telnovo.ares;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolSwitchToBackground implements BasePlatformToolActionListener {
    @Override
    public String run(JSONObject action) throws JSONException {
        ares.getSharedAres().switchToBackground();
        return "";
    }
}
