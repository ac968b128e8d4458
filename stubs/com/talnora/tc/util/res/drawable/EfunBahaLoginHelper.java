/*
 * Stand-in for the Bahamut (Gamer) sign-in: no Baha service is reached; the user who signs in is
 * EfunBahaLoginHelper.signedInUid, set by a test or the launcher (null: the user cancels).
 */
package com.talnora.tc.util.res.drawable;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class EfunBahaLoginHelper {

	/** The Baha user id that signs in; null: the user cancels. */
	public static String signedInUid;

	public EfunBahaLoginHelper(Context context) {
	}

	public void bahaLogin(String consumerKey, final BahaLoginCallback callback) {
		final String uid = signedInUid;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onBahaLoginFinished(uid);
			}
		});
	}

	public interface BahaLoginCallback {
		void onBahaLoginFinished(String bahaUid);
	}
}
