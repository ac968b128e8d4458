package com.sydelin.platform.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.sydelin.platform.support.callback.OnPagingListener;

/**
 * A list that asks for its next page when its last row comes into sight, while enabled and
 * not already loading one; completePaging() ends the loading.
 */
public class PagingListView extends ListView implements AbsListView.OnScrollListener {
	private OnPagingListener listener;
	/**
	 * enable starts true and loading false, so the first time the bottom is reached a page is
	 * asked for.
	 */
	private boolean enable = true, loading;

	public PagingListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The list listens to itself. A later setOnScrollListener call would replace this and stop
		// paging.
		setOnScrollListener(this);
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void setOnPagingListener(OnPagingListener listener) {
		this.listener = listener;
	}

	public void completePaging() {
		loading = false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Example: with 20 rows and rows 15 to 19 visible, 15 + 5 >= 20 asks for a page. An empty
		// list never pages, and while loading nothing more is asked until completePaging().
		if (enable && !loading && listener != null && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
			// This is set before the call, so a scroll event during onPaging can't ask a second
			// time.
			loading = true;
			listener.onPaging();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
