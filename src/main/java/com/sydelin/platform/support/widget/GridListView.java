package com.sydelin.platform.support.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The gift centre's paging list (see PagingListView).
 */
public class GridListView extends PagingListView {
	/**
	 * This only passes through to PagingListView, so paging behaves the same.
	 */
	public GridListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
