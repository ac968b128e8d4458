package com.talnora.core.cipher;

import android.util.Base64;

import javax.crypto.Cipher;

/**
 * Obfuscates the account data kept in Efun.db: AESCipher's scheme under a fixed key.
 */
public class EfunCipher {

	/**
	 * Changing this makes every value already kept in Efun.db read back as "".
	 */
	private static final String KEY = "efun.local.account.data";

	/** Base64 text, or null for null input. */
	public static String encryptEfunData(String plain) {
		if (plain == null) {
			return null;
		}
		try {
			// NO_WRAP keeps the stored text on a single line.
			return Base64.encodeToString(AESCipher.cipher(Cipher.ENCRYPT_MODE, KEY).doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			return null;
		}
	}

	/** The plain text, or "" when data is empty or not something encryptEfunData produced. */
	public static String decryptEfunData(String data) {
		String plain = AESCipher.decrypt(data, KEY);
		return plain == null ? "" : plain;
	}
}
