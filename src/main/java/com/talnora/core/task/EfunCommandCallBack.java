package com.talnora.core.task;

import com.talnora.core.task.command.abstracts.EfunCommand;

/**
 * Listener for finished commands; cast the command to read its typed result.
 */
public interface EfunCommandCallBack {

	/** Called on the main thread with the command that has run. */
	void cmdCallBack(EfunCommand command);
}
