/*
 * Holds a server answer listing limited-time activities, with a code and a message. Only the code
 * and the list can be read back.
 */
package com.sydelin.platform.support.summary.bean;

import java.util.ArrayList;
import java.io.Serializable;

/**
 * The limited-time activities open for the game.
 */
public class LimitedResultBean implements Serializable {
	private String code, message;
	/**
	 * Null until set. The getter returns this same list, not a copy.
	 */
	private ArrayList<LimitedItemBean> results;

	public void setCode(String code) { this.code = code; }
	public String getCode() { return code; }
	public void setMessage(String message) { this.message = message; }
	public void setResults(ArrayList<LimitedItemBean> results) { this.results = results; }
	public ArrayList<LimitedItemBean> getResults() { return results; }
}
