package com.telnovo.ares;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lets Lua add an action: later requests for action "name" call the Lua global function
 * "callback" (on the GL thread) with the request's JSON.
 */
public class BasePlatformToolAddActionListener implements BasePlatformToolActionListener {
    @Override
    public String run(JSONObject action) throws JSONException {
        // Both keys are required; getString throws JSONException if either is missing.
        final String callback = action.getString("callback");
        BasePlatformTool.addActionListener(action.getString("name"), new BasePlatformToolActionListener() {
            @Override
            public String run(final JSONObject request) throws JSONException {
                // Lua runs on the GL thread, so the call is posted there and this request returns
                // before Lua sees it.
                ares.getSharedAres().runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        ares.nativeExecuteGlobalFunctionWithString(callback, request.toString());
                    }
                });
                // Always empty; any answer from Lua comes later and by other means.
                return "";
            }
        });
        return "";
    }
}
