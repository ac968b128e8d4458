package com.talnora.core.cipher;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding, Base64 text, with the 16-byte key MD5(UTF-8 bytes of the key string).
 */
public class AESCipher {

	/** The plain text, or null when cipherText can't be decrypted with key. */
	public static String decrypt(String cipherText, String key) {
		try {
			// A null or malformed cipherText, a wrong key and bad padding all throw, and all end
			// as null.
			byte[] plain = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(cipherText, Base64.DEFAULT));
			return new String(plain, "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	static Cipher cipher(int mode, String key) throws Exception {
		// MD5 always gives 16 bytes, so the key is AES-128 whatever the string's length.
		byte[] raw = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(raw, "AES"));
		return cipher;
	}
}
