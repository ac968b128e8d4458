/*
 * A single shared instance takes a CommendImpl and runs its execute on AsyncTask's thread pool. It
 * then posts the command's callback to the main looper, so the callback can touch views.
 */
package com.sydelin.platform.http.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.talnora.core.tools.EfunLogUtil;

/**
 * Runs commands on a thread pool and calls each one's callback on the main thread.
 */
public class CommendExecute {
	private static final CommendExecute INSTANCE = new CommendExecute();

	public static CommendExecute getInstance() {
		return INSTANCE;
	}

	public void asynExecute(final CommendImpl cmd) {
		final Handler main = new Handler(Looper.getMainLooper());
		AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				try {
					// An exception is only logged. The callback still runs, and the command's
					// response stays whatever execute set, possibly null.
					cmd.execute();
				} catch (Exception e) {
					EfunLogUtil.logE("platform request failed: " + e);
				}
				main.post(new Runnable() {
					@Override
					public void run() {
						// The callback is read when the posted task runs, and a null callback is
						// skipped.
						if (cmd.getCallback() != null) {
							cmd.getCallback().cmdCallBack(cmd);
						}
					}
				});
			}
		});
	}
}
