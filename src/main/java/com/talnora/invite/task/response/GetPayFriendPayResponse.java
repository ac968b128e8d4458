/*
 * Reward-record answer whose RewardList starts as an empty instance, not null, until setRewardList
 * replaces it.
 */
package com.talnora.invite.task.response;

import com.talnora.invite.entity.RewardList;

/** Reward records. */
public class GetPayFriendPayResponse extends InviteResponse {
	private RewardList rewardList = new RewardList();

	public RewardList getRewardList() { return rewardList; }
	public void setRewardList(RewardList rewardList) { this.rewardList = rewardList; }
}
