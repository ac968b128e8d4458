/*
 * Holds one person in the invite screens, whether a friend, the player or a leaderboard entry, as
 * plain fields with getters and setters. It does not override equals or hashCode, so list lookups
 * such as contains and remove match only the same instance, while the leaderboard compares fbid
 * strings.
 */
package com.talnora.invite.entity;

/**
 * A Facebook friend, the player itself, or a leaderboard entry: Facebook id (or invite token for
 * an invitable friend), name, picture, the game role and the gift states the leaderboard reports.
 */
public class FacebookFriend {
	/**
	 * fbid is what the leaderboard sort compares against the player's own entry to leave the
	 * player out.
	 */
	private String fbid, name, invitecode, imageuri, roleid, rolename, serverid, serverName, efunuid, gamecode, serial;
	/**
	 * selected sets the invite button's drawable and is flipped on each tap in the invitable list.
	 */
	private boolean invitable, selected;
	/**
	 * score orders the leaderboard, highest first; ties keep the order the server sent.
	 */
	private int score, score1, score2, score3, score4, drawStatus, presenterStatus, rebateStatus;

	public String getFbid() { return fbid; }
	public void setFbid(String fbid) { this.fbid = fbid; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getInvitecode() { return invitecode; }
	public void setInvitecode(String invitecode) { this.invitecode = invitecode; }
	public String getImageuri() { return imageuri; }
	public void setImageuri(String imageuri) { this.imageuri = imageuri; }
	public String getRoleid() { return roleid; }
	public void setRoleid(String roleid) { this.roleid = roleid; }
	public String getRolename() { return rolename; }
	public void setRolename(String rolename) { this.rolename = rolename; }
	public String getServerid() { return serverid; }
	public void setServerid(String serverid) { this.serverid = serverid; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public String getEfunuid() { return efunuid; }
	public void setEfunuid(String efunuid) { this.efunuid = efunuid; }
	public void setGamecode(String gamecode) { this.gamecode = gamecode; }
	public String getSerial() { return serial; }
	public void setSerial(String serial) { this.serial = serial; }
	public void setInvitable(boolean invitable) { this.invitable = invitable; }
	public boolean isSelected() { return selected; }
	/**
	 * Changing the flag alone does not update the invite list; the adapter syncs both.
	 */
	public void setSelected(boolean selected) { this.selected = selected; }
	public int getScore() { return score; }
	public void setScore(int score) { this.score = score; }
	public void setScore1(int score1) { this.score1 = score1; }
	public void setScore2(int score2) { this.score2 = score2; }
	public void setScore3(int score3) { this.score3 = score3; }
	public void setScore4(int score4) { this.score4 = score4; }
	public int getDrawStatus() { return drawStatus; }
	public void setDrawStatus(int drawStatus) { this.drawStatus = drawStatus; }
	public void setPresenterStatus(int presenterStatus) { this.presenterStatus = presenterStatus; }
	public int getRebateStatus() { return rebateStatus; }
	public void setRebateStatus(int rebateStatus) { this.rebateStatus = rebateStatus; }

	@Override
	public String toString() {
		// Lists ids, name, score and the three statuses for logs, leaving out the picture, role
		// name, server name, game code, serial, flags and score1 to score4.
		return "FacebookFriend[fbid=" + fbid + ", name=" + name + ", invitecode=" + invitecode + ", roleid=" + roleid
				+ ", serverid=" + serverid + ", efunuid=" + efunuid + ", score=" + score + ", drawStatus=" + drawStatus
				+ ", presenterStatus=" + presenterStatus + ", rebateStatus=" + rebateStatus + "]";
	}
}
