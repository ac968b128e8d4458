/*
 * Holds one reward set of the friends-pay promotion; it is filled field by field through setters,
 * so a new instance has zeros and nulls until then.
 */
package com.talnora.invite.entity;

/** One reward set of the friends-pay promotion. */
public class FriendPayInfo {
	private int defaultReward, quantityCount;
	private String remarkInfo, rewardName;

	public void setDefaultReward(int defaultReward) { this.defaultReward = defaultReward; }
	public void setQuantityCount(int quantityCount) { this.quantityCount = quantityCount; }
	public void setRemarkInfo(String remarkInfo) { this.remarkInfo = remarkInfo; }
	public void setRewardName(String rewardName) { this.rewardName = rewardName; }
}
