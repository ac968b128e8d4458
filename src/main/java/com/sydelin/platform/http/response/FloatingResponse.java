/*
 * Builds the floating menu's Data from a JSON answer. Code and message are read as text, then one
 * FloatItemBean is made for each entry of the buttons array, kept in the array's order. getData
 * returns null until setValues has run.
 */
package com.sydelin.platform.http.response;

import com.sydelin.platform.floate.window.bean.FloatItemBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The floating menu: code ("1" is success), message and buttons [{type, name}].
 */
public class FloatingResponse extends BaseResponse<FloatingResponse.Data> {
	private Data mResponse;

	@Override
	public void setValues(Object object) {
		JSONObject json = (JSONObject) object;
		mResponse = new Data();
		mResponse.code = json.optString("code");
		mResponse.message = json.optString("message");
		// A missing or non-array buttons key gives null, and the loop's null test then leaves the
		// list empty instead of failing.
		JSONArray buttons = json.optJSONArray("buttons");
		for (int i = 0; buttons != null && i < buttons.length(); i++) {
			FloatItemBean bean = new FloatItemBean();
			// optJSONObject gives null for an entry that is not an object, so such an entry throws
			// here; BaseResponse.pares catches it and marks the whole answer ERROR.
			bean.setItemType(buttons.optJSONObject(i).optString("type"));
			bean.setItemName(buttons.optJSONObject(i).optString("name"));
			mResponse.buttons.add(bean);
		}
	}

	@Override
	public Data getData() {
		return mResponse;
	}

	public static class Data implements Serializable {
		private String code, message;
		/**
		 * Starts empty, so getButtons never returns null, even when the answer has no buttons.
		 */
		private ArrayList<FloatItemBean> buttons = new ArrayList<FloatItemBean>();

		public String getCode() { return code; }
		public String getMessage() { return message; }
		public ArrayList<FloatItemBean> getButtons() { return buttons; }
	}
}
