/*
 * Adds one page's reply items to the paging data of PageResult; the list is null until
 * setCsReplyItemBeans is called.
 */
package com.sydelin.platform.support.cs.bean;

import com.sydelin.platform.bean.PageResult;
import java.util.ArrayList;

/**
 * A page of questions with replies.
 */
public class CsReplyListResult extends PageResult {
	private ArrayList<CsReplyItemBean> csReplyItemBeans;

	public void setCsReplyItemBeans(ArrayList<CsReplyItemBean> csReplyItemBeans) { this.csReplyItemBeans = csReplyItemBeans; }
	public ArrayList<CsReplyItemBean> getCsReplyItemBeans() { return csReplyItemBeans; }
}
