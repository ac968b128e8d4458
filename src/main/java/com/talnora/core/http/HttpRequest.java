package com.talnora.core.http;

import com.talnora.core.tools.EfunLogUtil;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Blocking HTTP calls for background threads. They return the body of a 2xx reply, or null when
 * the request fails or the status is not 2xx.
 */
public class HttpRequest {

	/** Form POST (application/x-www-form-urlencoded); a null value is sent as "". */
	public static String post(String url, Map<String, String> params) {
		// Pairs go out in the map's iteration order.
		StringBuilder body = new StringBuilder();
		if (params != null) {
			for (Map.Entry<String, String> e : params.entrySet()) {
				field(body, e.getKey(), e.getValue());
			}
		}
		return send(url, "application/x-www-form-urlencoded", body.toString());
	}

	public static String get(String url) {
		return send(url, null, null);
	}

	/** POSTs json.toString() as application/json. */
	public static String postJsonObject(String url, JSONObject json) {
		// A null json is sent as the text "null".
		return send(url, "application/json;charset=utf-8", String.valueOf(json));
	}

	static void field(StringBuilder body, String name, String value) {
		try {
			// The first pair gets no "&" and a null name is sent as "null"; spaces encode as "+",
			// e.g. "a b" gives "a+b".
			body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(String.valueOf(name), "UTF-8"))
					.append('=').append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this is not expected to run.
			throw new IllegalStateException(e);
		}
	}

	/** GET when type is null, else POST of body with that content type. */
	static String send(String url, String type, String body) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			// Connecting may take up to 15 s and each read up to 30 s; a timeout ends in null.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			if (type != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", type);
				OutputStream out = conn.getOutputStream();
				// body must not be null whenever type is set, or this throws and the call gives
				// null.
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			int status = conn.getResponseCode();
			// Any status outside 200 to 299 gives null, including a redirect that was not
			// followed.
			if (status < 200 || status > 299) {
				EfunLogUtil.logW("HTTP " + status + " from " + url);
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// read gives -1 at the end of the stream, which stops the loop.
			for (int n; (n = in.read(buf)) > 0;) {
				bytes.write(buf, 0, n);
			}
			in.close();
			return bytes.toString("UTF-8");
		} catch (Exception e) {
			EfunLogUtil.logW("request to " + url + " failed: " + e);
			return null;
		} finally {
			if (conn != null) {
				// Runs on every path, including the early return for a bad status.
				conn.disconnect();
			}
		}
	}
}
