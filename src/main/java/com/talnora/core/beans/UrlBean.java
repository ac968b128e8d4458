/*
 * Wraps a parsed URL config object and reads each address by its field name at every call, so the
 * bean follows any later change to the same object. Each getter uses optString, which gives "" for
 * an absent key, so callers test for an empty string rather than null.
 */
package com.talnora.core.beans;

import org.json.JSONObject;

/**
 * The game's server addresses, from the URL config (field names in EfunDynamicUrl).
 */
public class UrlBean {

	private final JSONObject json;

	public UrlBean(JSONObject json) {
		this.json = json;
	}

	public String getEfunAdsPreferredUrl() {
		return json.optString("efunAdsPreferredUrl");
	}

	public String getEfunAdsSpareUrl() {
		return json.optString("efunAdsSpareUrl");
	}

	public String getEfunFbPreferredUrl() {
		return json.optString("efunFbPreferredUrl");
	}

	public String getEfunFbSpareUrl() {
		return json.optString("efunFbSpareUrl");
	}

	public String getEfunGamePreferredUrl() {
		return json.optString("efunGamePreferredUrl");
	}

	public String getEfunGameSpareUrl() {
		return json.optString("efunGameSpareUrl");
	}

	public String getEfunLoginPreferredUrl() {
		return json.optString("efunLoginPreferredUrl");
	}

	public String getEfunLoginSpareUrl() {
		return json.optString("efunLoginSpareUrl");
	}

	public String getEfunPayPreferredUrl() {
		return json.optString("efunPayPreferredUrl");
	}

	public String getEfunPaySpareUrl() {
		return json.optString("efunPaySpareUrl");
	}

	public String getEfunPlatformPreferredUrl() {
		return json.optString("efunPlatformPreferredUrl");
	}

	public String getEfunQuestionPreferredUrl() {
		return json.optString("efunQuestionPreferredUrl");
	}

	/** The pre-registration activation switch. */
	public boolean isQxdlSwitch() {
		// optBoolean gives false when the key is absent, or when its value is neither a boolean
		// nor the text "true".
		return json.optBoolean("qxdlSwitch");
	}

	@Override
	public String toString() {
		// The concatenation appends the object's JSON text, e.g. UrlBean{"qxdlSwitch":true}.
		return "UrlBean" + json;
	}
}
