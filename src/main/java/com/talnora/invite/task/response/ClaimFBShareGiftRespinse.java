package com.talnora.invite.task.response;

/** A share reward claim: the reward serial. */
public class ClaimFBShareGiftRespinse extends InviteResponse {
	/**
	 * Null until setSerial is called.
	 */
	private String serial;

	public String getSerial() { return serial; }
	public void setSerial(String serial) { this.serial = serial; }
}
