package com.talnora.invite.task.response;

/** An invite server answer: its code ("1000" = done) and message. */
public class InviteResponse {
	/**
	 * Both are null until set. Test with "1000".equals(code) so that a null code counts as not
	 * done.
	 */
	private String code, message;

	public String getCode() { return code; }
	public void setCode(String code) { this.code = code; }
	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
}
