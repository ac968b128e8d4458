/*
 * Reads the code as text and the counts of unread events, guides and notices as ints into a
 * Status, which getData returns. The Status is null until setValues has run.
 */
package com.sydelin.platform.http.response;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * Counts of unread system messages: events, guides and notices.
 */
public class SysInfoNewStatusResponse extends BaseResponse<SysInfoNewStatusResponse.Status> {
	private Status mResponse;

	@Override
	public void setValues(Object object) {
		JSONObject json = (JSONObject) object;
		mResponse = new Status();
		mResponse.code = json.optString("code");
		// optInt gives 0 when a key is missing or not numeric, so an absent count reads as nothing
		// unread; a numeric string such as "3" becomes 3.
		mResponse.event = json.optInt("event");
		mResponse.guide = json.optInt("guide");
		mResponse.notice = json.optInt("notice");
	}

	@Override
	public Status getData() {
		return mResponse;
	}

	public static class Status implements Serializable {
		private String code;
		private int event, guide, notice;

		public String getCode() { return code; }
		public int getEvent() { return event; }
		public int getGuide() { return guide; }
		public int getNotice() { return notice; }
	}
}
