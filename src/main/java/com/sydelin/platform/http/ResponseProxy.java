package com.sydelin.platform.http;

import com.sydelin.platform.http.response.BaseResponse;

import java.util.Observable;

/**
 * Holds a parsed response; setting a status tells the observers, with the status as argument.
 */
public class ResponseProxy extends Observable {
	private BaseResponse<?> mBean;

	public BaseResponse<?> getBaseResponseBean() {
		return mBean;
	}

	public void setBaseResponseBean(BaseResponse<?> bean) {
		mBean = bean;
	}

	public void setStatus(int status) {
		// setChanged must come first; without it notifyObservers does nothing. With it, every
		// status reaches the observers, even one equal to the last.
		setChanged();
		notifyObservers(status);
	}
}
