/*
 * Holds one customer-service question record as plain String fields. The adapters read
 * questionsTitle for row text and modifiedTime for dates and age labels. When a row is tapped, the
 * record is passed on in a Bundle as a Serializable. Times stay strings here and are only parsed
 * by TimeFormatUtil when a row is drawn, so an unparseable value affects only the display.
 */
package com.sydelin.platform.support.cs.bean;

import java.io.Serializable;

public class CsReplyItemBean implements Serializable {
	/**
	 * A fixed version id keeps Java serialization of bundled instances matched across builds, as
	 * long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String createTime;
	private String modifiedTime;
	private String questionsTitle;
	private String gameCode;
	private String gameName;
	private String hasNew;
	private String replyStatus;
	private String score;
	private String tgppid;
	private String theQuestions;

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getGameCode() {
		return gameCode;
	}

	public void setGameCode(String gameCode) {
		this.gameCode = gameCode;
	}

	public String getGameName() {
		return gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public String getHasNew() {
		return hasNew;
	}

	public void setHasNew(String hasNew) {
		this.hasNew = hasNew;
	}

	public String getModifiedTime() {
		return modifiedTime;
	}

	public void setModifiedTime(String modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	public String getQuestionsTitle() {
		return questionsTitle;
	}

	public void setQuestionsTitle(String questionsTitle) {
		this.questionsTitle = questionsTitle;
	}

	public String getReplyStatus() {
		return replyStatus;
	}

	public void setReplyStatus(String replyStatus) {
		this.replyStatus = replyStatus;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getTgppid() {
		return tgppid;
	}

	public void setTgppid(String tgppid) {
		this.tgppid = tgppid;
	}

	public String getTheQuestions() {
		return theQuestions;
	}

	public void setTheQuestions(String theQuestions) {
		this.theQuestions = theQuestions;
	}
}
