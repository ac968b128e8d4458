package com.talnora.platform.login.comm.dao.impl;

import com.talnora.core.exception.EfunException;
import com.talnora.core.http.HttpRequest;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.utils.LoinStringUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Base of the login requests: holds the request's parameters and the login addresses, and posts a
 * built request to the preferred address, else to the spare one.
 */
public abstract class EfunBaseLoginDao {

	protected LoginParameters parameters;
	private String preferredUrl;
	private String spareUrl;
	/** Extra fields sent with the request as they are (the command's listener parameters). */
	private Map<String, String> extraParameters;

	public void setParameters(LoginParameters parameters) {
		this.parameters = parameters;
	}

	public void setPreferredUrl(String preferredUrl) {
		this.preferredUrl = preferredUrl;
	}

	public void setSpareUrl(String spareUrl) {
		this.spareUrl = spareUrl;
	}

	public void setExtraParameters(Map<String, String> extraParameters) {
		this.extraParameters = extraParameters;
	}

	/** Sends the request and returns the server's JSON answer; here: fails when no address is set. */
	public String efunRequestServer() throws EfunException {
		// Fails only when both addresses are empty, since either one is enough.
		if (LoinStringUtil.isAllEmpty(preferredUrl, spareUrl)) {
			throw new EfunException("no login url");
		}
		return null;
	}

	protected String doRequest(String endpoint, Map<String, String> params) {
		if (extraParameters != null) {
			// Extra fields go in last, so they replace request fields of the same name. params
			// must therefore be mutable.
			params.putAll(extraParameters);
		}
		// An empty preferred address goes straight to the spare one.
		String result = LoinStringUtil.isEmpty(preferredUrl) ? null : HttpRequest.post(url(preferredUrl, endpoint), params);
		// The spare is tried only when the preferred post gave an empty or null answer, and null
		// is returned when both give nothing.
		if (LoinStringUtil.isEmpty(result) && !LoinStringUtil.isEmpty(spareUrl)) {
			result = HttpRequest.post(url(spareUrl, endpoint), params);
		}
		return result;
	}

	private static String url(String base, String endpoint) {
		// Adds exactly one slash between the parts, so "a/" + "b" and "a" + "b" both give "a/b".
		return base.endsWith("/") ? base + endpoint : base + "/" + endpoint;
	}

	/** The error answer when the account or the password is empty, else null. */
	protected String checkUserAndPwd(LoginParameters params) {
		return LoinStringUtil.isEmpty(params.getUserName()) || LoinStringUtil.isEmpty(params.getPassword()) ? emptyReturn() : null;
	}

	/** The error answer when there is no Efun user id, else null. */
	protected String checkEfunUserId(LoginParameters params) {
		// A null, zero or negative id counts as missing.
		return params.getUserId() == null || params.getUserId() <= 0 ? emptyReturn() : null;
	}

	/** The answer to a request whose required fields are empty; it is not sent. */
	protected String emptyReturn() {
		try {
			// Code 1100 is the answer for empty required fields.
			return new JSONObject().put("code", "1100").put("message", "帳號或資料不能為空").toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
