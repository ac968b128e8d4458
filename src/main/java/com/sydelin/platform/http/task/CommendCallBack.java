/*
 * Called with the finished command; CommendExecute calls it on the main thread.
 */
package com.sydelin.platform.http.task;

public interface CommendCallBack {
	void cmdCallBack(Commend command);
}
