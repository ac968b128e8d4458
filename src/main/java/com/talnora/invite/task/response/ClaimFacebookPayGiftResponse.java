package com.talnora.invite.task.response;

/** A reward claim: the reward serial. */
public class ClaimFacebookPayGiftResponse extends InviteResponse {
	/**
	 * Null until setSerialCode is called.
	 */
	private String serialCode;

	public void setSerialCode(String serialCode) { this.serialCode = serialCode; }
}
