/*
 * Holds one limited-time activity: its code, name, page URL, game, open flag, start and end times,
 * and a pay flag. Only the name and the URL can be read back through this class.
 */
package com.sydelin.platform.support.summary.bean;

import java.io.Serializable;

/**
 * A limited-time activity and the page that shows it.
 */
public class LimitedItemBean implements Serializable {
	/**
	 * Start and end times and isOpen are kept as raw strings; nothing here parses them.
	 */
	private String activityCode, activityName, activityUrl, endTime, gameCode, isOpen, startTime;
	/**
	 * Unlike isOpen, this flag is an int; it defaults to 0 when unset.
	 */
	private int isPayactivity;

	public void setActivityCode(String activityCode) { this.activityCode = activityCode; }
	public void setActivityName(String activityName) { this.activityName = activityName; }
	public String getActivityName() { return activityName; }
	public void setActivityUrl(String activityUrl) { this.activityUrl = activityUrl; }
	public String getActivityUrl() { return activityUrl; }
	public void setEndTime(String endTime) { this.endTime = endTime; }
	public void setGameCode(String gameCode) { this.gameCode = gameCode; }
	public void setIsOpen(String isOpen) { this.isOpen = isOpen; }
	public void setStartTime(String startTime) { this.startTime = startTime; }
	public void setIsPayactivity(int isPayactivity) { this.isPayactivity = isPayactivity; }
}
