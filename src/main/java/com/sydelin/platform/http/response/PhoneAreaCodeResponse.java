/*
 * Parses the raw text of a GET into the list of area code strings, in file order. A JSON problem
 * is rethrown as IllegalArgumentException, which BaseResponse.pares turns into ERROR.
 */
package com.sydelin.platform.http.response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The phone area codes, a text file: {"areas": ["886", ...]}.
 */
public class PhoneAreaCodeResponse extends BaseResponse<ArrayList<String>> {
	private ArrayList<String> mResponse;

	@Override
	public void setValues(Object object) {
		try {
			// getJSONArray throws when "areas" is missing or is not an array, so a malformed file
			// fails instead of giving an empty list.
			JSONArray areas = new JSONObject((String) object).getJSONArray("areas");
			mResponse = new ArrayList<String>();
			for (int i = 0; i < areas.length(); i++) {
				mResponse.add(areas.getString(i));
			}
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	@Override
	public ArrayList<String> getData() {
		return mResponse;
	}
}
