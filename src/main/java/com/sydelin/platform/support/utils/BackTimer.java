/*
 * A TimerTask that turns back navigation on again by calling setCanOnBack(true) on the activity it
 * was given; Transfer schedules it after first turning back navigation off.
 */
package com.sydelin.platform.support.utils;

import android.app.Activity;

import com.sydelin.platform.support.cs.csFragmentActivity;

import java.util.TimerTask;

public class BackTimer extends TimerTask {

	/**
	 * Cast to csFragmentActivity when run, so it must be one or run throws ClassCastException.
	 */
	private Activity mActivity;

	public BackTimer(Activity activity) {
		mActivity = activity;
	}

	@Override
	public void run() {
		((csFragmentActivity) mActivity).setCanOnBack(true);
	}
}
