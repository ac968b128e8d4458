/*
 * Wraps the invite config JSON and reads each field on every call. Visibility uses the same rule
 * as GameNoticeConfigBean.isOpen. The getters return org.json's optString value, which is "" for a
 * missing key.
 */
package com.talnora.core.beans;

import org.json.JSONObject;

/**
 * The invite config (field names in EfunDynamicUrl).
 */
public class InviteConfigBean {

	private final JSONObject json;

	public InviteConfigBean(JSONObject json) {
		this.json = json;
	}

	/** Same rule as GameNoticeConfigBean.isOpen. */
	public boolean isOpen(String appPlatform, String versionCode, String packageName, String userName) {
		// Passes versionCode where GameNoticeConfigBean passes a version name; it is matched
		// against the same "versions" list.
		return GameNoticeConfigBean.isOpen(json, appPlatform, versionCode, packageName, userName);
	}

	public String getJumpUrl() {
		// This and the getters below read the JSON on each call and cache nothing.
		return json.optString("jumpUrl");
	}

	public String getFbShareContent() {
		return json.optString("fbShareContent");
	}

	public String getFbShareUrl() {
		return json.optString("fbShareUrl");
	}

	public String getFbLikeUrl() {
		return json.optString("fbLikeUrl");
	}

	public String getFbIconUrl() {
		return json.optString("fbIconUrl");
	}

	public String getFbInviteContent() {
		return json.optString("fbInviteContent");
	}
}
