package com.talnora.core.http;

import org.apache.http.NameValuePair;

import java.util.List;

public class EfunHttpUtil {

	/** Form POST of the pairs, in order; the body, or null on failure (see HttpRequest). */
	public static String efunExecutePostRequest(String url, List<NameValuePair> params) {
		// Duplicate names are all sent, in list order; a null list posts an empty body.
		StringBuilder body = new StringBuilder();
		if (params != null) {
			for (NameValuePair pair : params) {
				HttpRequest.field(body, pair.getName(), pair.getValue());
			}
		}
		return HttpRequest.send(url, "application/x-www-form-urlencoded", body.toString());
	}
}
