package com.talnora.invite.listener;

import android.content.Context;

/** Holds the invite screen's feed listener and the game's share callback. */
public class FbInviteFeedCallback {
	/**
	 * One shared holder, so the invite screen and the game set and read the same listener and
	 * callback through getInstance().
	 */
	private static final FbInviteFeedCallback INSTANCE = new FbInviteFeedCallback();
	private FbInviteFeedListener listener;
	private EfunFBCallBack efunFBCallBack;

	public static FbInviteFeedCallback getInstance() {
		return INSTANCE;
	}

	public interface FbInviteFeedListener {
		void onSuccess(Context context);

		void onFail(Context context);
	}

	/** The game's callback: the result of a Facebook share made from the invite screen. */
	public interface EfunFBCallBack {
		void onSuccess();

		void onFail();
	}

	/**
	 * Replaces any earlier listener, because only one is kept.
	 */
	public void setListener(FbInviteFeedListener listener) { this.listener = listener; }
	public EfunFBCallBack getEfunFBCallBack() { return efunFBCallBack; }
	public void setEfunFBCallBack(EfunFBCallBack efunFBCallBack) { this.efunFBCallBack = efunFBCallBack; }
}
