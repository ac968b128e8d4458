package com.talnora.tc.ui.view.cb;

/**
 * Callback fired once a Google sign-in for binding finishes; the argument carries the Google id.
 */
public interface GoogleLoginListener {
	public void onLoginCompleted(String googleId);
}
