package com.talnora.core.tools;

import java.security.MessageDigest;

public class EfunStringUtil {

	public static boolean isEmpty(CharSequence s) {
		return s == null || s.length() == 0;
	}

	public static boolean isNotEmpty(CharSequence s) {
		return !isEmpty(s);
	}

	/**
	 * 32-hex MD5 of the UTF-8 bytes: lower case, upper case when upperCase is true (only
	 * PlatformControlApi passes true, for a value it never sends). "" if hashing fails.
	 */
	public static String toMd5(String input, boolean upperCase) {
		try {
			// A null input throws and gives "".
			byte[] digest = MessageDigest.getInstance("MD5").digest(input.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder(32);
			for (byte b : digest) {
				// Two hex digits per byte, e.g. 0x0f gives "0f"; masking keeps negative bytes in
				// range.
				sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
			}
			return upperCase ? sb.toString().toUpperCase() : sb.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
