package com.sydelin.platform.support.cs.bean;

import java.io.Serializable;

/**
 * How many questions have replies not yet read.
 */
public class NewReplyBean implements Serializable {
	private String code;
	/**
	 * Zero until set, which reads as no unread replies.
	 */
	private int count;

	public void setCode(String code) { this.code = code; }
	public String getCode() { return code; }
	public void setCount(int count) { this.count = count; }
	public int getCount() { return count; }
}
