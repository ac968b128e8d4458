package com.talnora.core.task.command.abstracts;

import com.talnora.core.task.EfunCommandCallBack;

import java.io.Serializable;

/**
 * A unit of background work run by EfunCommandExecute.
 */
public abstract class EfunCommand implements Serializable {

	private static final long serialVersionUID = 1L;

	private String commandMsg;
	/**
	 * transient: after deserialization the callback is null.
	 */
	private transient EfunCommandCallBack callback;

	/** Runs off the main thread. */
	public abstract void execute() throws Exception;

	/**
	 * EfunDynamicUrl keeps this text when it is not null.
	 */
	public abstract String getResponse();

	/** When not empty, a progress dialog with this message is shown while the command runs. */
	public void setCommandMsg(String msg) {
		this.commandMsg = msg;
	}

	public String getCommandMsg() {
		return commandMsg;
	}

	public void setCallback(EfunCommandCallBack callback) {
		this.callback = callback;
	}

	public EfunCommandCallBack getCallback() {
		return callback;
	}
}
