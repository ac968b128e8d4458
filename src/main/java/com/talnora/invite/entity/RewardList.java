/*
 * Collects a player's rewards in six lists by source, together with invite counters.
 * sortDefaultRewardlist reorders defaultRewardlist in place by reward count.
 */
package com.talnora.invite.entity;

import java.util.ArrayList;
import java.util.List;

public class RewardList {
	
	private int inviteCount = 0;
	private String inviteFbIds  = "N/A";
	/**
	 * Starts at -1 (unset), while inviteCount starts at 0 and inviteFbIds at "N/A".
	 */
	private int cycleTimes = -1;
	
	/**
	 * Every list starts empty and non-null. Only the pay and send lists have setters, so the other
	 * four are filled through the live lists their getters return.
	 */
	private List<Reward> defaultRewardlist = new ArrayList<Reward>();
	
	private List<Reward> inviteRewardlist = new ArrayList<Reward>();
	
	private List<Reward> receiveGiftList = new ArrayList<Reward>();

	private List<Reward>  shareRewardList = new ArrayList<Reward>();
	
	private List<Reward> sendRewardList = new ArrayList<Reward>();
	
	private List<Reward> payRewardList = new ArrayList<Reward>();
	
	
	public void setPayRewardList(List<Reward> payRewardList) {
		this.payRewardList = payRewardList;
	}
	public List<Reward> getPayRewardList() {
		return payRewardList;
	}
	public void setSendRewardList(List<Reward> sendRewardList) {
		this.sendRewardList = sendRewardList;
	}
	public List<Reward> getSendRewardList() {
		return sendRewardList;
	}
	public List<Reward> getShareRewardList() {
		return shareRewardList;
	}
	public List<Reward> getDefaultRewardlist() {
		return defaultRewardlist;
	}
	public List<Reward> getInviteRewardlist() {
		return inviteRewardlist;
	}
	public List<Reward> getReceiveGiftList() {
		return receiveGiftList;
	}
	public int getInviteCount() {
		return inviteCount;
	}
	public String getInviteFbIds() {
		return inviteFbIds;
	}
	public int getCycleTimes() {
		return cycleTimes;
	}
	public void setInviteCount(int inviteCount) {
		this.inviteCount = inviteCount;
	}
	public void setInviteFbIds(String inviteFbIds) {
		this.inviteFbIds = inviteFbIds;
	}
	public void setCycleTimes(int cycleTimes) {
		this.cycleTimes = cycleTimes;
	}
	
	/**按礼物数量从小到大排序*/
	public void sortDefaultRewardlist(){
		// Exchange sort, O(n²): position i is swapped with each later j whose count is smaller.
		// For counts [5,2,9], i=0 swaps 5 and 2 to give [2,5,9], and no later comparison swaps.
		// Equal counts never swap directly, but their order can still change: [3a,3b,1] becomes
		// [1,3b,3a].
		for(int i=0;i<defaultRewardlist.size();i++){
			for(int j=i+1;j<defaultRewardlist.size();j++){
				if(defaultRewardlist.get(i).getRewardCount()>defaultRewardlist.get(j).getRewardCount()){
					Reward rewardtemp = defaultRewardlist.get(i);
					defaultRewardlist.set(i, defaultRewardlist.get(j));
					defaultRewardlist.set(j, rewardtemp);
				}
					
			}
		}
		
	}
	
	
}
