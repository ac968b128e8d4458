/*
 * Reads a JSON answer's code, message and url into a Status, which getData returns. The Status is
 * null until setValues has run. optString gives "" for a missing key, so an answer without a url,
 * such as a bind or gift answer, leaves url empty rather than null.
 */
package com.sydelin.platform.http.response;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * An answer of code and message ("1000" is success); an upload's answer also names its url.
 */
public class CommonStatusResponse extends BaseResponse<CommonStatusResponse.Status> {
	private Status mResponse;

	@Override
	public void setValues(Object object) {
		JSONObject json = (JSONObject) object;
		mResponse = new Status();
		mResponse.code = json.optString("code");
		mResponse.message = json.optString("message");
		mResponse.url = json.optString("url");
	}

	@Override
	public Status getData() {
		return mResponse;
	}

	public static class Status implements Serializable {
		private String code, message, url;

		public String getCode() { return code; }
		public String getMessage() { return message; }
		public String getUrl() { return url; }
	}
}
