/*
 * Copies the required "callback" string into the shared ares activity's
 * luaCallbackOnClickBackButton field on the calling thread and returns an empty string.
 */
package com.telnovo.ares;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolSetBackButtonCallback implements BasePlatformToolActionListener {
    @Override
    public String run(JSONObject action) throws JSONException {
        String luaCallbackFunctionName = action.getString("callback");
        ares.getSharedAres().luaCallbackOnClickBackButton = luaCallbackFunctionName;
        return "";
    }
}
