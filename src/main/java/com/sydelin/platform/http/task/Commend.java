package com.sydelin.platform.http.task;

import com.sydelin.platform.http.ResponseProxy;

/**
 * A request run in the background; its callback reads the response it produced.
 */
public abstract class Commend {
	/**
	 * Null until execute has set it, and it stays null if execute throws.
	 */
	protected ResponseProxy mResponse;

	public abstract void execute();

	public ResponseProxy getResponse() {
		return mResponse;
	}
}
