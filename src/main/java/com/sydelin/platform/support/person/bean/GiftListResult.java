/*
 * Adds one page's gift items to the paging data of PageResult; the list stays null until
 * setGiftItemBeans is called.
 */
package com.sydelin.platform.support.person.bean;

import com.sydelin.platform.bean.PageResult;
import java.util.ArrayList;

/**
 * A page of the gift centre.
 */
public class GiftListResult extends PageResult {
	private ArrayList<GiftItemBean> giftItemBeans;

	public void setGiftItemBeans(ArrayList<GiftItemBean> giftItemBeans) { this.giftItemBeans = giftItemBeans; }
	public ArrayList<GiftItemBean> getGiftItemBeans() { return giftItemBeans; }
}
