/*
 * Sends the proxy's request through a new RequestDao built with the proxy's context. It keeps the
 * returned ResponseProxy in mResponse, which the callback reads through getResponse once
 * CommendExecute has run execute.
 */
package com.sydelin.platform.http.task;

import com.sydelin.platform.http.RequestProxy;
import com.sydelin.platform.http.dao.RequestDao;

/**
 * Sends the proxy's request through a RequestDao and keeps the response.
 */
public class CommendImpl extends Commend {
	private final RequestProxy mProxy;
	private CommendCallBack mCallback;

	public CommendImpl(RequestProxy proxy) {
		mProxy = proxy;
	}

	public void setCallback(CommendCallBack callback) {
		mCallback = callback;
	}

	public CommendCallBack getCallback() {
		return mCallback;
	}

	@Override
	public void execute() {
		mResponse = new RequestDao(mProxy.getContext()).request(mProxy);
	}
}
