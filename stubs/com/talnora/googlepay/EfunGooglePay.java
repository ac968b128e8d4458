/*
 * Stand-in for the Google Play billing library: no store is reached and every purchase answers
 * unpaid, unless a test's own call sets EfunGooglePay.paid.
 */
package com.talnora.googlepay;

import android.content.Context;

public class EfunGooglePay {

	/** Whether the next purchases are paid; set only by a test's own call. */
	public static boolean paid;

	public static void setUpGooglePay(Context context, String userId, String creditId, String serverCode, String roleId,
			String roleName, String roleLevel) {
	}
}
