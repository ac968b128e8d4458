package com.talnora.invite.task;

import android.content.Context;

import com.talnora.core.task.EfunCommandExecute;
import com.talnora.core.task.command.abstracts.EfunCommand;

/** Runs a command off the main thread; its callback runs on the main thread. */
public class TaskExcuter {
	private final Context context;
	private final EfunCommand command;

	public TaskExcuter(Context context, EfunCommand command) {
		this.context = context;
		this.command = command;
	}

	/**
	 * Returns without waiting. The command's result reaches its callback later and never comes
	 * back through this method.
	 */
	public void asyncExcute() {
		EfunCommandExecute.getInstance().asynExecute(context, command);
	}
}
