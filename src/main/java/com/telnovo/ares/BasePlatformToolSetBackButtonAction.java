/*
 * Copies the required "button_action" string into the shared ares activity's backButtonAction
 * field on the calling thread and returns an empty string.
 */
package com.telnovo.ares;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolSetBackButtonAction implements BasePlatformToolActionListener {
    @Override
    public String run(JSONObject action) throws JSONException {
        String button_action = action.getString("button_action");
        ares.getSharedAres().backButtonAction = button_action;
        return "";
    }
}
