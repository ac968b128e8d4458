/*
 * Stand-in for the push client's message: title and text of one notification.
 */
package com.talnora.push.client.bean;

public class NotificationMessage {
	public String title, content;
	public boolean showMessageContent;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setShowMessageContent(boolean show) {
		this.showMessageContent = show;
	}
}
