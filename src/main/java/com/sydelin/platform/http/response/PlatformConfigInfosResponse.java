/*
 * Parses the raw text of a GET into ConfigInfoBean entries, each built from type, title and url. A
 * missing configs array or a non-object entry throws, and BaseResponse.pares then sets ERROR.
 */
package com.sydelin.platform.http.response;

import com.sydelin.platform.bean.ConfigInfoBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The platform's page list, a text file: {"configs": [{type, title, url}]}.
 */
public class PlatformConfigInfosResponse extends BaseResponse<ArrayList<ConfigInfoBean>> {
	private ArrayList<ConfigInfoBean> mResponse;

	@Override
	public void setValues(Object object) {
		try {
			JSONArray configs = new JSONObject((String) object).getJSONArray("configs");
			// The list is assigned before the loop, so an entry that throws midway leaves the
			// entries before it in getData even though the code is ERROR.
			mResponse = new ArrayList<ConfigInfoBean>();
			for (int i = 0; i < configs.length(); i++) {
				JSONObject c = configs.getJSONObject(i);
				// optString fills a missing type, title or url with "", so one absent key does not
				// reject the entry.
				mResponse.add(new ConfigInfoBean(c.optString("type"), c.optString("title"), c.optString("url")));
			}
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	@Override
	public ArrayList<ConfigInfoBean> getData() {
		return mResponse;
	}
}
