/*
 * Reward-list answer; rewardList begins as an empty instance rather than null, until a setter
 * replaces it.
 */
package com.talnora.invite.task.response;

import com.talnora.invite.entity.RewardList;

/** The invite rewards, gifts and invited count. */
public class GetRewardListResponse extends InviteResponse {
	/**
	 * The value getCode() returns when the request succeeded.
	 */
	public static final String RESPONSE_GETREWARDLIST_CODE_SUCCESS = "1000";
	private RewardList rewardList = new RewardList();

	public RewardList getRewardList() { return rewardList; }
	public void setRewardList(RewardList rewardList) { this.rewardList = rewardList; }
}
