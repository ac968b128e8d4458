package com.sydelin.platform.support.person.bean;

import java.io.Serializable;

/**
 * A news check: the time of the newest gift, or the count of new serials.
 */
public class GiftNewStatusResult implements Serializable {
	private String code, message;
	/**
	 * This one value is a time or a count depending on which check was asked, so the reader must
	 * know which.
	 */
	private long result;

	public void setCode(String code) { this.code = code; }
	public String getCode() { return code; }
	public void setMessage(String message) { this.message = message; }
	public String getMessage() { return message; }
	public void setResult(long result) { this.result = result; }
	public long getResult() { return result; }
}
