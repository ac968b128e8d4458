/*
 * Stand-in for the Facebook feed wrapper's callback holder: the listener that a game hands to a
 * feed share.
 */
package com.talnora.callback;

import com.talnora.core.callback.EfunCallBack;

public class FbFeedCallback {

	public interface FbFeedListener extends EfunCallBack {
		void onSuccess();

		void onFail();
	}
}
