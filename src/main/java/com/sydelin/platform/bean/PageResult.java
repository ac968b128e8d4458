package com.sydelin.platform.bean;

import java.io.Serializable;

/**
 * The paging part of a list answer; pageIndex counts from 1, so the last page has pageIndex ==
 * totalPage.
 */
public class PageResult implements Serializable {
	/**
	 * More pages remain while pageIndex < totalPage. For example, pageIndex 3 with totalPage 3 is
	 * the last page.
	 */
	private int pageIndex, pageSize, total, totalPage;

	public void setPageIndex(int pageIndex) { this.pageIndex = pageIndex; }
	public void setPageSize(int pageSize) { this.pageSize = pageSize; }
	public void setTotal(int total) { this.total = total; }
	public void setTotalPage(int totalPage) { this.totalPage = totalPage; }
	public int getPageIndex() { return pageIndex; }
	public int getTotalPage() { return totalPage; }
}
