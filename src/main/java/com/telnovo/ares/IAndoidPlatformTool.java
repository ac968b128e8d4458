/*
 * Contract for a platform tool with init, charge and login operations. Each takes the parsed JSON
 * request and returns a reply string, and may throw JSONException.
 */
package com.telnovo.ares;

import org.json.JSONException;
import org.json.JSONObject;

public interface IAndoidPlatformTool {
    public String init(JSONObject action) throws JSONException;
    public String charge(JSONObject action) throws JSONException;
    public String login(JSONObject action) throws JSONException;
}
