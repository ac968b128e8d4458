/*
 * Options for opening the login page: the notice flag starts true and the auto-login flag starts
 * false.
 */
package com.talnora.sdk.entrance.entity;

/**
 * 登录页面打开需要的参数#
 */
public final class EfunLoginEntity extends EfunEntity {
	/**
	 * 序列化ID#
	 */
	private static final long serialVersionUID = 1L;

	/*
	 * 登录时是否显示公告，默认为true#
	 */
	private boolean isShowNotice = true;

	public boolean getShowNotice() {
		return isShowNotice;
	}

	public void setShowNotice(boolean showNotice) {
		this.isShowNotice = showNotice;
	}

	/**
	 * Declared among the methods, but it is still set to false before any constructor body runs.
	 */
	private boolean isAutoLogin = false;

	public boolean getAutoLogin() {
		return isAutoLogin;
	}

	/**
	 * @param isAutoLogin 是否自动登录，默认为false
	 */
	public void setAutoLogin(boolean isAutoLogin) {
		this.isAutoLogin = isAutoLogin;
	}

}
