/*
 * Derives fingerprints of the first signing certificate. sha1 reads the package's signatures and
 * hashes the first one, and the two public methods format that digest as colon-separated hex or as
 * Base64.
 */
package com.talnora.core.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;

/**
 * Fingerprints of the package's signing certificate, for logging; "" when they can't be read.
 */
public class SignatureUtil {

	/** SHA-1 as "AA:BB:...". */
	public static String getSignatureSHA1WithColon(Context c, String packageName) {
		byte[] sha1 = sha1(c, packageName);
		if (sha1 == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (byte b : sha1) {
			// Each byte is masked to 0..255 and printed as two upper-case hex digits, e.g. -1
			// becomes FF.
			sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02X", b & 0xff));
		}
		return sb.toString();
	}

	/** Facebook key hash: Base64 of the SHA-1. */
	public static String getHashKey(Context c, String packageName) {
		byte[] sha1 = sha1(c, packageName);
		// The 20-byte digest becomes 28 Base64 characters, and NO_WRAP keeps them on one line.
		return sha1 == null ? "" : Base64.encodeToString(sha1, Base64.NO_WRAP);
	}

	private static byte[] sha1(Context c, String packageName) {
		try {
			Signature[] signatures = c.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
			// Only the first signature is used. An unknown package or an empty array ends in the
			// catch.
			return MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray());
		} catch (Exception e) {
			EfunLogUtil.logW("no signature for " + packageName + ": " + e);
			return null;
		}
	}
}
