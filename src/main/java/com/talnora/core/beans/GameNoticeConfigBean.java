package com.talnora.core.beans;

import org.json.JSONObject;

/**
 * The game notice config (field names in EfunDynamicUrl).
 */
public class GameNoticeConfigBean {

	private final JSONObject json;

	public GameNoticeConfigBean(JSONObject json) {
		// The JSON is held as given, and every getter reads it on demand.
		this.json = json;
	}

	public boolean isOpen(String appPlatform, String versionName, String packageName, String userName) {
		return isOpen(json, appPlatform, versionName, packageName, userName);
	}

	public String getGameUrl() {
		// optString gives "" when the field is missing.
		return json.optString("gameUrl");
	}

	public String getNoticeUrl() {
		return json.optString("noticeUrl");
	}

	/**
	 * "open" is true and each of the comma lists "platforms", "versions", "packages", "users" is
	 * empty or names the given value.
	 */
	static boolean isOpen(JSONObject json, String appPlatform, String version, String packageName, String userName) {
		// A missing "open" reads as false, so the notice is off unless the config turns it on.
		return json.optBoolean("open") && allows(json, "platforms", appPlatform) && allows(json, "versions", version)
				&& allows(json, "packages", packageName) && allows(json, "users", userName);
	}

	private static boolean allows(JSONObject json, String field, String value) {
		// Spaces are removed from the list, so "a, b" matches b. The value itself is not stripped.
		String list = json.optString(field).replace(" ", "");
		// The commas on both ends match whole entries only: the list "1.0,1.2" passes "1.2" but
		// not "1".
		return list.isEmpty() || ("," + list + ",").contains("," + value + ",");
	}
}
