/*
 * A serializable holder for one share entry, filled by EfunJsonUtil.parseShareJson from one
 * element of a server "shares" array and handed in a list to MoreShareResponseCallback. Entries
 * can be sorted by orderid through compareTo; the other members are plain get/set pairs.
 */
package com.talnora.gameshare.entity;

import java.io.Serializable;

public class EfunShareEntity implements Serializable, Comparable<EfunShareEntity> {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Text to share, which the parser stores with the invite code already prefixed.
	 */
	private String shareContext;
	private String shareImageUrl;
	private String shareImageName;
	/**
	 * The parser sets -1 here when the JSON gives no mark.
	 */
	private int mark;
	/**
	 * Sort key for compareTo; the parser uses 0 when the JSON omits it.
	 */
	private int orderid;
	private String shareCode;
	/**
	 * The parser stores the shortener's output for statisticalUrl plus the request URL, not the
	 * raw value.
	 */
	private String statisticalUrl;
	private String resrtictionsServers;
	
	public String getShareContext() {
		return shareContext;
	}
	public void setShareContext(String shareContext) {
		this.shareContext = shareContext;
	}
	public String getShareImageUrl() {
		return shareImageUrl;
	}
	public void setShareImageUrl(String shareImageUrl) {
		this.shareImageUrl = shareImageUrl;
	}
	public String getShareImageName() {
		return shareImageName;
	}
	public void setShareImageName(String shareImageName) {
		this.shareImageName = shareImageName;
	}

	public int getMark() {
		return mark;
	}
	public void setMark(int mark) {
		this.mark = mark;
	}
	
	public String getShareCode() {
		return shareCode;
	}
	public void setShareCode(String shareCode) {
		this.shareCode = shareCode;
	}
	
	public String getResrtictionsServers() {
		return resrtictionsServers;
	}
	public void setResrtictionsServers(String resrtictionsServers) {
		this.resrtictionsServers = resrtictionsServers;
	}
	@Override
	public int compareTo(EfunShareEntity another) {
		// Sorts in ascending orderid order: orderids 2 and 5 give 2-5 = -3, so 2 comes first;
		// equal ids give 0.
		int anotherOrderid = another.getOrderid();
		return this.orderid-anotherOrderid;
		
	}
	public int getOrderid() {
		return orderid;
	}
	public void setOrderid(int orderid) {
		this.orderid = orderid;
	}
	public String getStatisticalUrl() {
		return statisticalUrl;
	}
	@Override
	public String toString() {
		return "EfunShareEntity [shareContext=" + shareContext
				+ ", shareImageUrl=" + shareImageUrl + ", shareImageName="
				+ shareImageName + ", mark=" + mark + ", orderid=" + orderid
				+ ", shareCode=" + shareCode + ", statisticalUrl="
				+ statisticalUrl + ", resrtictionsServers="
				+ resrtictionsServers + "]";
	}
	public void setStatisticalUrl(String statisticalUrl) {
		this.statisticalUrl = statisticalUrl;
	}
	
}
