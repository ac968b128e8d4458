package com.sydelin.platform.support.cs.bean;

import java.io.Serializable;

/**
 * One message of a question's thread, from the player or from customer service (replyRole
 * "player" / "cs"); a cs reply's score is 0 until the player grades it.
 */
public class ReplyDetail implements Serializable {
	/**
	 * img has a setter but no getter here.
	 */
	private String content, id, img, replyRole, replyTime, icon;
	/**
	 * Zero for a player message and for a cs reply the player has not yet graded.
	 */
	private int score;

	public void setContent(String content) { this.content = content; }
	public String getContent() { return content; }
	public void setId(String id) { this.id = id; }
	public String getId() { return id; }
	public void setImg(String img) { this.img = img; }
	public void setReplyRole(String replyRole) { this.replyRole = replyRole; }
	public String getReplyRole() { return replyRole; }
	public void setReplyTime(String replyTime) { this.replyTime = replyTime; }
	public String getReplyTime() { return replyTime; }
	public void setScore(int score) { this.score = score; }
	public int getScore() { return score; }
	public void setIcon(String icon) { this.icon = icon; }
	public String getIcon() { return icon; }
}
