/*
 * Holds one reward entry for the invite screens: its source type, claim status, the sending friend
 * and display text. Each field is a plain property with a getter and setter. Text fields start as
 * "N/A" or "", and the int fields start at -1 to mean "not set yet".
 */
package com.talnora.invite.entity;

public class Reward {

	/**该奖励的类型*/
	public static int REWARDTYPE_GIFT_FROM_FRIEND = 1;//好友赠送奖励
	public static int REWARDTYPE_REWARD_INVITE = 2;//邀请成功后的奖励
	public static int REWARDTYPE_REWARD_DEFAULT = 3;//达到邀请人数的奖励帖群王


	/**是否被领取  0:未领取(状态：有礼待领取) 1:领取(状态：已领取)**/
	private String drawStatus;
	
	
	/**送好友礼物的好友FbId**/
	private String friendFbId;
	
	/**
	 * No default and no doc comment, so this stays null until setFriendUserId is called; it is
	 * only read back through getFriendUserId.
	 */
	private String friendUserId;
	/**礼物发送的时间*/
	private String createTime = "";
	
	
	/**备注内容*/
	private String remarkContent;
	/**标题**/
	private String rewardTilte;
	
	/**邀请好友奖励包序号**/
	private String seria = "";
	
	/**
	 * 奖励类型
	 * */
	private int rewardType = -1;
	
	/**
	 * 今天是否领取
	 * */
	private boolean receiveState = false;
	
	
	/**
	 * 奖励码
	 * */
	
	private String rewardCode = "N/A";
	
	/**
	 * 礼物数量
	 * */
	private int rewardCount = -1;
	
	
	/**
	 * 礼物领取条件
	 * */
	private String rewardCondition = "N/A";
	
	/**
	 * 礼物的内容简介
	 * */
	private String rewardContent = "N/A";
	
	/**
	 * 奖励名称
	 * */
	private String rewardName = "N/A";
	
	/**送好友礼物的faceBookInfo**/
	private FacebookFriend fromFriend;
	
	
	/**
	 * The draw status is kept as text, so callers must compare against the strings "0" and "1"
	 * rather than numbers. It is null until set.
	 */
	public String getDrawStatus() {
		return drawStatus;
	}
	public void setDrawStatus(String drawStatus) {
		this.drawStatus = drawStatus;
	}
	
	public String getFriendFbId() {
		return friendFbId;
	}
	public void setFriendFbId(String friendFbId) {
		this.friendFbId = friendFbId;
	}
	
	public String getFriendUserId() {
		return friendUserId;
	}
	public void setFriendUserId(String friendUserId) {
		this.friendUserId = friendUserId;
	}
	
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	
	
	public String getRemarkContent() {
		return remarkContent;
	}
	public void setRemarkContent(String remarkContent) {
		this.remarkContent = remarkContent;
	}
	
	public String getRewardTilte() {
		return rewardTilte;
	}
	public void setRewardTilte(String rewardTilte) {
		this.rewardTilte = rewardTilte;
	}
	
	public String getSeria() {
		return seria;
	}
	public void setSeria(String seria) {
		this.seria = seria;
	}
	/**
	 * Returns -1 until set, which matches none of the three REWARDTYPE constants (1, 2, 3), so a
	 * type check against those constants fails for an unfilled reward.
	 */
	public int getRewardType() {
		return rewardType;
	}
	public void setRewardType(int rewardType) {
		this.rewardType = rewardType;
	}
	public boolean isReceiveState() {
		return receiveState;
	}
	public void setReceiveState(boolean receiveState) {
		this.receiveState = receiveState;
	}
	public String getRewardCode() {
		return rewardCode;
	}
	public void setRewardCode(String rewardCode) {
		this.rewardCode = rewardCode;
	}
	/**
	 * Returns -1 until set. RewardList.sortDefaultRewardlist orders by this value, so a reward
	 * whose count was never set sorts ahead of any reward with count 0 or more.
	 */
	public int getRewardCount() {
		return rewardCount;
	}
	public void setRewardCount(int rewardCount) {
		this.rewardCount = rewardCount;
	}
	public String getRewardCondition() {
		return rewardCondition;
	}
	public void setRewardCondition(String rewardCondition) {
		this.rewardCondition = rewardCondition;
	}
	public String getRewardContent() {
		return rewardContent;
	}
	public void setRewardContent(String rewardContent) {
		this.rewardContent = rewardContent;
	}
	public String getRewardName() {
		return rewardName;
	}
	public void setRewardName(String rewardName) {
		this.rewardName = rewardName;
	}
	/**
	 * Null until set; nothing here fills it in from friendFbId or friendUserId.
	 */
	public FacebookFriend getFromFriend() {
		return fromFriend;
	}
	public void setFromFriend(FacebookFriend fromFriend) {
		this.fromFriend = fromFriend;
	}

	
}
