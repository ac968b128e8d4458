/*
 * Posts a parameter map to a preferred URL and falls back to a spare URL when the first reply is
 * empty.
 */
package com.talnora.tc.network;

import android.text.TextUtils;

import com.talnora.core.http.HttpRequest;

import java.util.Map;

public class EfunTcUiRequest {

	/**
	 * 先请求首选地址，返回为空时再请求备用地址
	 * 
	 * @param map
	 *            请求参数
	 * @param preferUrl
	 *            首选地址
	 * @param spareUrl
	 *            备用地址
	 * @return 请求结果，参数为空时返回null
	 */
	public static String doEfunTcUiRequest(Map<String, String> map, String preferUrl, String spareUrl) {
		String result = null;
		if (map != null && !map.isEmpty()) {
			result = HttpRequest.post(preferUrl, map);
			if (TextUtils.isEmpty(result)) {
				// A blank spare URL is skipped, so the empty reply is returned.
				if (!TextUtils.isEmpty(spareUrl)) {
					result = HttpRequest.post(spareUrl, map);
				}
			}
		} else {
			result = null;
		}

		return result;
	}
}
