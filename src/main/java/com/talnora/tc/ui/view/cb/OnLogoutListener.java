package com.talnora.tc.ui.view.cb;

import com.talnora.core.callback.EfunCallBack;

/**
 * The game's listener for the in-game account manager: code 0 = the user logged out.
 */
public interface OnLogoutListener extends EfunCallBack {
	/**
	 * Only code 0 is named here; others come from the caller.
	 */
	void onFunctionClick(int code);
}
