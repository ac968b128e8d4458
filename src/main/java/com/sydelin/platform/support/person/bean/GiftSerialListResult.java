/*
 * One page of gift serial records, on top of the paging fields PageResult supplies.
 */
package com.sydelin.platform.support.person.bean;

import com.sydelin.platform.bean.PageResult;
import java.util.ArrayList;

/**
 * A page of the member's gift serials.
 */
public class GiftSerialListResult extends PageResult {
	/**
	 * Stays null until set. The getter returns this same list, not a copy.
	 */
	private ArrayList<GiftSerialItemBean> giftSerialItemBeans;

	public void setGiftSerialItemBeans(ArrayList<GiftSerialItemBean> giftSerialItemBeans) { this.giftSerialItemBeans = giftSerialItemBeans; }
	public ArrayList<GiftSerialItemBean> getGiftSerialItemBeans() { return giftSerialItemBeans; }
}
