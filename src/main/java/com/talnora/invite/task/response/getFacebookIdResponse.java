package com.talnora.invite.task.response;

/** The friend who helps with the friends-pay promotion. */
public class getFacebookIdResponse extends InviteResponse {
	/**
	 * The helping friend's Facebook id, null until setFacebookid is called.
	 */
	private String facebookid;

	public void setFacebookid(String facebookid) { this.facebookid = facebookid; }
}
