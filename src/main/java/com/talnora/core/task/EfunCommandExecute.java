package com.talnora.core.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunStringUtil;

/**
 * Runs commands on a thread pool, several at once, and calls each command's callback on the main
 * thread with the command itself.
 */
public class EfunCommandExecute {

	private static final EfunCommandExecute INSTANCE = new EfunCommandExecute();

	private EfunCommandExecute() {
	}

	public static EfunCommandExecute getInstance() {
		return INSTANCE;
	}

	/**
	 * Call on the main thread. While the command runs, a progress dialog shows its message if it has
	 * one and ctx is an Activity. Exceptions from execute() are logged; the callback still runs.
	 */
	public void asynExecute(Context ctx, final EfunCommand cmd) {
		final ProgressDialog dialog;
		// A finishing activity gets no dialog, as its window may already be going away.
		if (EfunStringUtil.isNotEmpty(cmd.getCommandMsg()) && ctx instanceof Activity && !((Activity) ctx).isFinishing()) {
			dialog = new ProgressDialog(ctx);
			dialog.setMessage(cmd.getCommandMsg());
			// Not cancelable, so it stays until the command has run.
			dialog.setCancelable(false);
			dialog.show();
		} else {
			dialog = null;
		}
		final Handler main = new Handler(Looper.getMainLooper());
		// Commands run in parallel on the shared pool, so callbacks may arrive in any order.
		AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				try {
					cmd.execute();
				} catch (Exception e) {
					// Only Exception is caught; an Error thrown by execute() means neither the
					// callback nor the dismiss ever runs.
					EfunLogUtil.logE(cmd.getClass().getName() + " failed: " + e);
				}
				main.post(new Runnable() {
					@Override
					public void run() {
						// isShowing covers a dialog already closed along with its activity.
						if (dialog != null && dialog.isShowing()) {
							dialog.dismiss();
						}
						if (cmd.getCallback() != null) {
							cmd.getCallback().cmdCallBack(cmd);
						}
					}
				});
			}
		});
	}
}
