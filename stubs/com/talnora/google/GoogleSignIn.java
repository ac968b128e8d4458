/*
 * Stand-in for the Google sign-in wrapper. No Google service is reached: the account that signs
 * in is GoogleSignIn.signedInId, set by a test or the launcher (null: the sign-in fails).
 */
package com.talnora.google;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

public class GoogleSignIn {

	/** The Google account id that signs in; null: the sign-in fails. */
	public static String signedInId;

	public GoogleSignIn(FragmentActivity activity) {
	}

	public void startSignIn(final GoogleSignInCallBack callBack) {
		final String id = signedInId;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (id == null) {
					callBack.failure();
				} else {
					callBack.success(id, "google_" + id, id + "@gmail.example");
				}
			}
		});
	}

	public void handleActivityResult(Context context, int requestCode, int resultCode, Intent data) {
	}

	public void handleActivityDestroy(Context context) {
	}

	public interface GoogleSignInCallBack {
		void success(String id, String name, String email);

		void failure();
	}
}
