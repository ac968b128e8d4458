/*
 * Handler for one action: run receives the parsed request and returns doAction's reply text.
 */
package com.telnovo.ares;

import org.json.JSONException;
import org.json.JSONObject;

public interface BasePlatformToolActionListener {
    public String run(JSONObject jsonObject) throws JSONException;
}
