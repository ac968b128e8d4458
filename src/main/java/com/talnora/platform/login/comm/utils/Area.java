package com.talnora.platform.login.comm.utils;

/**
 * Areas the accounts belong to, each with the form its account names take.
 */
public enum Area {
	/** 港台: a letter, then 5 to 17 letters, digits or underscores. */
	HK_TW("^[a-zA-Z]\\w{5,17}$");

	/**
	 * String.matches needs the whole account to match, so HK_TW takes 6 to 18 characters in all.
	 */
	final String accountPattern;

	Area(String accountPattern) {
		this.accountPattern = accountPattern;
	}
}
