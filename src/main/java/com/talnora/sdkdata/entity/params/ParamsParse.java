package com.talnora.sdkdata.entity.params;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the answer to a test-mode report: the server's verdict on the reported parameters
 * (its "message"; a reply that is not JSON is shown as it is).
 */
public class ParamsParse {

	/** The text to show the tester; "" shows nothing. */
	public static String parseResponse(String response) {
		if (response == null) {
			return "上报失败";
		}
		try {
			// A JSON reply with no "message" gives "", so the tester sees nothing.
			return new JSONObject(response).optString("message");
		} catch (JSONException e) {
			return response;
		}
	}
}
