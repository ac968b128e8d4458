/*
 * Leaderboard answer; the list starts as an empty ArrayList rather than null, so callers can
 * iterate it even when the server sent none.
 */
package com.talnora.invite.task.response;

import com.talnora.invite.entity.FacebookFriend;

import java.util.ArrayList;
import java.util.List;

/** The friends' leaderboard, with how many friends can get a gift and how many gifts wait. */
public class GetLeaderBoardResponse extends InviteResponse {
	/**
	 * sendCount and drawCount are public and have no accessors; they are read and written directly
	 * and default to 0.
	 */
	public int sendCount;
	public int drawCount;
	/**
	 * Only remark can be read back; context, limit and jointMessAge have setters alone.
	 */
	private String context, limit, jointMessAge, remark;
	private List<FacebookFriend> leaderboardList = new ArrayList<FacebookFriend>();

	public void setContext(String context) { this.context = context; }
	public void setLimit(String limit) { this.limit = limit; }
	public void setJointMessAge(String jointMessAge) { this.jointMessAge = jointMessAge; }
	public String getRemark() { return remark; }
	public void setRemark(String remark) { this.remark = remark; }
	public List<FacebookFriend> getLeaderboardList() { return leaderboardList; }
	public void setLeaderboardList(List<FacebookFriend> leaderboardList) { this.leaderboardList = leaderboardList; }
}
