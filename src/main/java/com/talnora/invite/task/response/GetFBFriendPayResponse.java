/*
 * Holds one response: a status code, a countdown as both text and a number, start and end times, a
 * message, a previous-cycle flag and a list of friend pay records, each stored and returned
 * through plain accessors with no parsing, range checks or defaults beyond the flag.
 */
package com.talnora.invite.task.response;

import com.talnora.invite.entity.FriendPayInfo;

import java.util.List;

public class GetFBFriendPayResponse {
	private String code;
	/**
	 * Kept as text alongside the int countDown; the two are stored independently and nothing here
	 * keeps them consistent.
	 */
	private String countDownDay;
	private int countDown;
	private int promotionSurvey;
	private String startTime;
	private String endTime;
	private String message;
	/**
	 * Starts false, so a response that never sets it reads as not from a previous cycle; its
	 * accessors use the getIs and setIs names rather than the usual is prefix.
	 */
	private boolean isPreviousCycle = false;
	/**
	 * Stays null until set, and the getter returns the stored list itself, so a caller that
	 * changes the returned list changes this response's list.
	 */
	private List<FriendPayInfo> friendPayInfos;

	public boolean getIsPreviousCycle() {
		return isPreviousCycle;
	}
	public void setIsPreviousCycle(boolean isPreviousCycle) {
		this.isPreviousCycle = isPreviousCycle;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getCountDownDay() {
		return countDownDay;
	}
	public void setCountDownDay(String countDownDay) {
		this.countDownDay = countDownDay;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public int getCountDown() {
		return countDown;
	}
	public void setCountDown(int countDown) {
		this.countDown = countDown;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public int getPromotionSurvey() {
		return promotionSurvey;
	}
	public void setPromotionSurvey(int promotionSurvey) {
		this.promotionSurvey = promotionSurvey;
	}
	public List<FriendPayInfo> getFriendPayInfos() {
		return friendPayInfos;
	}
	public void setFriendPayInfos(List<FriendPayInfo> friendPayInfos) {
		this.friendPayInfos = friendPayInfos;
	}
	
	
}
