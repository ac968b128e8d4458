/*
 * Parses a JSON reply string once into a result code, a description and a data object, and keeps
 * the raw text too. The constructor throws JSONException when the text is not a JSON object; a
 * missing result becomes 0.
 */
package com.meldelix.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponse {
  private String json;

  private int result;

  private String description;

  private JSONObject data;

  public ApiResponse(String json) throws JSONException {
    JSONObject jsonObject = new JSONObject(json);
    this.json = json;
    this.result = jsonObject.optInt("result");
    this.description = jsonObject.optString("description");

    this.data = jsonObject.optJSONObject("data");
  }

  public int getResult() {
    return result;
  }

  public String getDescription() {
    return description;
  }

  public JSONObject getData() {
    // A missing or non-object data field yields a fresh empty object, so callers never get null.
    return data != null ? data : new JSONObject();
  }

  public String getJson() {
    return json;
  }
}
