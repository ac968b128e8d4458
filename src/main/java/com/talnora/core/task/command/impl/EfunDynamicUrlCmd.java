/*
 * Command that downloads the URL config from its preferred address. It falls back to the spare
 * address when the first reply is missing, not 2xx or not a JSON object. It keeps both the JSON
 * text and a UrlBean built from it for the callback.
 */
package com.talnora.core.task.command.impl;

import com.talnora.core.beans.UrlBean;
import com.talnora.core.http.HttpRequest;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunJSONUtil;

import org.json.JSONObject;

/**
 * Fetches the URL config from url, else spareUrl (see EfunDynamicUrl).
 */
public class EfunDynamicUrlCmd extends EfunCommand {

	private static final long serialVersionUID = 1L;

	private final String url;
	private final String spareUrl;
	private String response;
	/**
	 * The field is transient, so a serialized command keeps only the text, and after
	 * deserialization this is null.
	 */
	private transient UrlBean result;

	public EfunDynamicUrlCmd(String url, String spareUrl) {
		this.url = url;
		this.spareUrl = spareUrl;
	}

	@Override
	public void execute() throws Exception {
		response = EfunJSONUtil.efunTransformToJSONStr(HttpRequest.get(url));
		if (response == null) {
			response = EfunJSONUtil.efunTransformToJSONStr(HttpRequest.get(spareUrl));
		}
		result = response == null ? null : new UrlBean(new JSONObject(response));
	}

	/** The config's JSON text, null when neither address answered with one. */
	@Override
	public String getResponse() {
		return response;
	}

	public UrlBean getResult() {
		return result;
	}
}
