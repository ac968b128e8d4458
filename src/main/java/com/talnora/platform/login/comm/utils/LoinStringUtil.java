package com.talnora.platform.login.comm.utils;

public class LoinStringUtil {

	public static boolean isEmpty(String s) {
		// Whitespace alone counts as empty, e.g. "  ".
		return s == null || s.trim().length() == 0;
	}

	/** True when every one of the strings is empty. */
	public static boolean isAllEmpty(String... strings) {
		// No strings at all gives true.
		for (String s : strings) {
			if (!isEmpty(s)) {
				return false;
			}
		}
		return true;
	}
}
