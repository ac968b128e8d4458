/*
 * Wraps a reply-detail response as a code, a message and a list of ReplyDetail entries. The
 * two-argument constructor leaves message null. Java serialization of an instance succeeds only if
 * every list element is itself Serializable.
 */
package com.sydelin.platform.support.cs.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ReplyDetailResult implements Serializable {
	private String code;
	private String message;
	private ArrayList<ReplyDetail> mDetails;

	public ReplyDetailResult() {}

	public ReplyDetailResult(String code, ArrayList<ReplyDetail> mDetails) {
		super();
		this.code = code;
		this.mDetails = mDetails;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public ArrayList<ReplyDetail> getmDetails() {
		return mDetails;
	}

	public void setmDetails(ArrayList<ReplyDetail> mDetails) {
		this.mDetails = mDetails;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
