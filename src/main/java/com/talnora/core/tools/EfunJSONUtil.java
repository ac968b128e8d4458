package com.talnora.core.tools;

import org.json.JSONException;
import org.json.JSONObject;

public class EfunJSONUtil {

	/**
	 * The server's reply as JSON object text (trimmed), or null when it is empty or not a JSON
	 * object; the readers of the result parse it with new JSONObject and check for null first.
	 */
	public static String efunTransformToJSONStr(String serverResponse) {
		if (EfunStringUtil.isEmpty(serverResponse)) {
			return null;
		}
		String text = serverResponse.trim();
		try {
			// Parsed only as a check; an array such as [1,2] gives null.
			new JSONObject(text);
			return text;
		} catch (JSONException e) {
			// The whole reply text is written to the log.
			EfunLogUtil.logW("not a JSON object: " + text);
			return null;
		}
	}
}
