package com.talnora.sdk.entrance.entity;

import com.talnora.core.callback.EfunCallBack;

import java.io.Serializable;

/**
 * Parameters of an SDK call: the caller's callback (the listener type that the call expects) and
 * the language.
 */
public class EfunEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * An entity serializes only if the callback set here is Serializable too, or null.
	 */
	private EfunCallBack efunCallBack;

	private String language;

	public EfunCallBack getEfunCallBack() {
		return efunCallBack;
	}

	public void setEfunCallBack(EfunCallBack efunCallBack) {
		this.efunCallBack = efunCallBack;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}
}
