package com.sydelin.platform.floate.window.listener;

/** Called when the floating button is shown again. */
public interface EfunFloatCallBackListener {
	/**
	 * Implementations run on the thread that shows the button.
	 */
	void callBack();
}
