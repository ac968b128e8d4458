package com.meldelix.utils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

/**
 * Static helpers for HTTP requests, reading streams and splitting URL query strings. Most request
 * methods return an empty string on failure instead of throwing.
 */
public class NetUtils {
	/**
	 * Reads the text from the reader, line by line, and returns the string
	 * composed of that text.
	 * 
	 * @param reader
	 *            the reader to read the text from
	 * @return the string representing the text
	 */
	public static String readLines(final BufferedReader reader)
			throws IOException {
		// Every line, including the last, gets "\r\n" appended, so LF and CRLF input both come out
		// as CRLF. An empty reader gives "".
		final StringBuffer result = new StringBuffer();
		for (;;) {
			final String line = reader.readLine();
			if (line == null) {
				break;
			}
			result.append(line);
			result.append("\r\n");
		}
		return result.toString();
	}

	/**
	 * Reads the given input stream into a string, using the given encoding.
	 * 
	 * @param stream
	 *            the input stream to read from.
	 * @param encoding
	 *            the encoding to decode the data in the input stream into a
	 *            string.
	 * @return the text data in the input stream as a string
	 * @throws IOException
	 *             in case of problems reading from the input stream
	 */
	public static String readString(InputStream stream, String encoding)
			throws IOException {
		// The whole stream is buffered before decoding, so a multi-byte character is never split
		// across reads. An unknown encoding name throws UnsupportedEncodingException, which is an
		// IOException.
		return new String(readBytes(stream), encoding);
	}

	/**
	 * Sends a GET request and returns the response body, or an empty string
	 * if the request fails.
	 * 
	 * @param urlStr
	 *            the url to request
	 * @return the response body
	 */
	public static String httpGet(String urlStr) {
		// Any failure, including a malformed URL, yields "". If reading breaks midway, the lines
		// read so far are returned.
		HttpURLConnection conn = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
		String result = "";
		try {
			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setDoOutput(false);
			conn.setDoInput(true);
			int responseCode = conn.getResponseCode();

			// Only exactly 200 counts as success; other 2xx codes also return "".
			if (responseCode == 200) {
				try {
					isr = new InputStreamReader(conn.getInputStream(), "UTF-8");
					br = new BufferedReader(isr);

					String str = "";

					while ((str = br.readLine()) != null) {
						// Each line gets "\r\n" appended, as in readLines.
						result = result + str + "\r\n";
					}
					isr.close();
					conn.disconnect();
				} catch (IOException e1) {
				}
			} else {
				result = "";
			}

		} catch (Exception e) {
		}

		return result;
	}

	/**
	 * Sends the request body with POST and returns the response body, or an
	 * empty string if the request fails.
	 * 
	 * @param request
	 *            the request body
	 * @param urlStr
	 *            the url to post to
	 * @return the response body
	 */
	public static String httpPost(String request, String urlStr) {
		MeldelixLog.d("request is " + request + " urlStr is" + urlStr);
		InputStreamReader isr = null;
		Writer osw = null;
		StringBuffer result = new StringBuffer();
		try {
			URL url = new URL(urlStr);
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			connection.setRequestMethod("POST");
			// A read that stalls longer than 5000 ms throws SocketTimeoutException. That is caught
			// below and returns whatever was read so far.
			connection.setReadTimeout(5000);
			connection.setDoInput(true);
			connection.setDoOutput(true);

			// A null or empty request sends no body at all.
			if (request != null && !"".equals(request)) {
				osw = new OutputStreamWriter(connection.getOutputStream(),
						"UTF-8");
				osw.write(request);
				osw.close();
			}
			// This sends the request. The code is not checked here, but getInputStream throws for
			// 4xx and 5xx statuses, so those return "".
			connection.getResponseCode();
			isr = new InputStreamReader(connection.getInputStream(), "UTF-8");
			// Reads in 1024-char blocks, so line breaks arrive unchanged, unlike httpGet.
			char[] tmp = new char[1024];
			int len = 0;
			while ((len = isr.read(tmp)) != -1) {
				result.append(tmp, 0, len);
			}
			isr.close();
			connection.disconnect();
		} catch (MalformedURLException e) {
		} catch (UnsupportedEncodingException e) {
		} catch (IOException e) {
		}
		return result.toString();
	}

	/**
	 * Sends params with the given method and returns the body with line breaks removed, or "" on
	 * failure. writeBytes keeps only the low 8 bits of each char, so params must already be
	 * URL-encoded ASCII. The response is decoded with the platform default charset.
	 */
	public static String httpRequest(String urlStr, String methord, String params) {

		URL myURL = null;
		HttpURLConnection httpConn = null;
		BufferedReader reader = null;
		StringBuffer response = null;

		try {
			myURL = new URL(urlStr);
		} catch (MalformedURLException e1) {
		}

		// A malformed URL leaves myURL null and skips the request.
		if (myURL != null) {
			try {

				httpConn = (HttpURLConnection) myURL.openConnection();

				httpConn.setDoOutput(true);
				httpConn.setDoInput(true);

				// 设定请求方法是 POST 和GET 请求方式
				httpConn.setRequestMethod(methord);
				httpConn.setUseCaches(false);

				httpConn.setInstanceFollowRedirects(true);

				httpConn.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded");

				httpConn.connect();

				// 发送请求
				DataOutputStream out = new DataOutputStream(
						httpConn.getOutputStream());
				out.writeBytes(params);
				out.flush();
				out.close();

				// 读响应
				String line;
				reader = new BufferedReader(new InputStreamReader(
						httpConn.getInputStream()));
				response = new StringBuffer();

				while ((line = reader.readLine()) != null) {
					response.append(line);
				}

			} catch (IOException e) {

				e.printStackTrace();

			} finally {

				// 断开连接
				httpConn.disconnect();
			}
		}

		// response is created only after the request was sent, so earlier failures give "".
		return response != null ? response.toString() : "";
	}

	/**
	 * Unlike the other request methods, this one passes IOException to the caller. Form values are
	 * encoded as UTF-8. Connect and socket timeouts are 5000 ms each. Any status other than 200
	 * returns "".
	 */
	public static String postForm(List<NameValuePair> params, String URL)
			throws IOException {
		String result = "";
		UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params, "UTF-8");
		HttpPost post = new HttpPost(URL);
		post.setEntity(entity);

		HttpClient httpClient = new DefaultHttpClient();
		httpClient.getParams().setParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
		httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT,
				5000);
		HttpResponse response = httpClient.execute(post);
		if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
			result = EntityUtils.toString(response.getEntity(), "UTF-8");
		}
		return result;
	}

	/**
	 * Writes the data in chunks, flushing after each chunk.
	 * 
	 * @param os
	 *            output stream to where data should be written
	 * @param data
	 *            data should be written
	 * @param chunkSize
	 *            chunk size to be written
	 * @throws IOException
	 */
	public static void writeInChunks(final OutputStream os, final byte[] data,
			final int chunkSize) throws IOException {
		// toWrite holds the bytes still unwritten, so the last chunk may be shorter. For example,
		// 10 bytes with chunkSize 4 are written as 4, 4 and 2 with three flushes. chunkSize must
		// be positive. Empty data writes and flushes nothing.
		int toWrite = data.length;
		int startPos = 0;
		while (startPos < data.length) {
			if (chunkSize >= toWrite) {
				os.write(data, startPos, toWrite);
				startPos += toWrite;
			} else {
				os.write(data, startPos, chunkSize);
				startPos += chunkSize;
				toWrite -= chunkSize;
			}
			os.flush();
		}

	}

	/**
	 * Parses a query param and adds it to the map
	 * 
	 * @param pair
	 *            pair to parse name and value should be splitted by '='
	 * @param map
	 *            map to add the pair to
	 */
	public static void parseQueryParam(final String pair,
			final Map map) {

		// Null or empty pairs are ignored. Values are not URL-decoded, and a repeated key replaces
		// the earlier value.
		if (pair != null && !"".equals(pair)) {
			// here we use indexOf instead of split for the case if
			// no value was setted. for ex. param without value - param=
			int idx = pair.indexOf("=");

			// Splitting at the first '=' keeps later ones in the value: "a=b=c" gives key "a" and
			// value "b=c".
			if (-1 != idx) {
				String key = pair.substring(0, idx);
				String value = pair.substring(idx + 1, pair.length());

				// A pair with an empty key such as "=x" is dropped.
				if (key != null && !"".equals(key)) {
					map.put(key, value);
				}
			} else {
				// probably is a key without '=' sign in url, use key and empty
				// value
				map.put(pair, "");
			}
		}
	}

	/**
	 * Reads the given input stream into a byte array.
	 * 
	 * @param stream
	 *            the input stream to read.
	 * @return a byte array with the input stream data
	 * @throws IOException
	 *             if reading from the input stream fails
	 */
	public static byte[] readBytes(final InputStream stream) throws IOException {
		// Reads until end of stream; the stream is left open for the caller. An empty stream gives
		// a zero-length array.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		while (true) {
			final int count = stream.read(buffer, 0, buffer.length);
			if (count == -1) {
				break;
			}
			out.write(buffer, 0, count);
		}
		byte[] byteArray = out.toByteArray();
		out.close();
		return byteArray;
	}

	/**
	 * Opens an HTTP connection to the given url.
	 * 
	 * @param urlStr
	 *            the url to connect to
	 * @return the connection
	 * @throws IOException
	 */
	public static HttpURLConnection openConnection2(String urlStr)
			throws IOException {
		// The connection is returned unconnected, so the caller can still set the method and
		// headers. A non-HTTP scheme makes the cast throw ClassCastException.
		URL url = new URL(urlStr);
		return (HttpURLConnection) url.openConnection();
	}

	/**
	 * Opens an HTTPS connection to the given url.
	 * 
	 * @param urlStr
	 *            the url to connect to
	 * @return the connection
	 * @throws IOException
	 */
	public static HttpsURLConnection openHttpsConnection(String urlStr)
			throws IOException {
		// An "http:" URL yields a plain HttpURLConnection, so the cast throws ClassCastException.
		URL url = new URL(urlStr);
		return (HttpsURLConnection) url.openConnection();
	}

	/**
	 * Strips off any query part from the given url.
	 * 
	 * @param url
	 *            the url to be stripped.
	 * @return the stripped url.
	 */
	public static String stripQuery(String url) {
		if (url != null) {
			// Cuts at the first '?'. Null is returned as null, and a URL without '?' comes back
			// unchanged.
			int idx = url.indexOf("?");
			if (-1 != idx) {
				url = url.substring(0, idx);
			}
		}
		return url;
	}

	/**
	 * Extracts the query part from the given url.
	 * 
	 * @param url
	 *            the url to extract query from.
	 * @return the query.
	 */
	public static String extractQuery(String url) {
		if (url != null) {
			// Returns "" when there is no '?' and null for null. A fragment stays in the result:
			// "x?a=1#f" gives "a=1#f".
			int idx = url.indexOf("?");
			if (-1 != idx) {
				url = url.substring(idx + 1, url.length());
			} else {
				url = "";
			}
		}
		return url;
	}

	/**
	 * Makes a char array out of the given string.
	 * 
	 * @param str
	 *            the string to represent as a char array. May be
	 *            <code>null</code>.
	 * @return the char array representing the given string. If
	 *         <code>null</code> has been specified, <code>null</code> will be
	 *         returned.
	 */
	public static char[] toCharArray(String str) {
		char[] chars = null;
		if (str != null) {
			chars = str.toCharArray();
		}
		return chars;
	};
}
