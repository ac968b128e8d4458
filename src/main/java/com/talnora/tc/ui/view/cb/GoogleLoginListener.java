package com.talnora.tc.ui.view.cb;

/**
 * Callback fired once a login finishes; the argument carries the login type string.
 */
public interface GoogleLoginListener {
	public void onLoginCompleted(String logType);
}
