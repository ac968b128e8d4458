/*
 * Shows the terms text supplied by SdkManager and returns to the previous page when the back
 * button is tapped.
 */
package com.talnora.tc.ui.fragment;

import android.view.View;

import com.talnora.tc.ui.view.ClauseView;

public class ClauseFragment extends BaseFragment {

	private ClauseView mClauseView;

	@Override
	protected View getContentView() {
		return new ClauseView(mContext);
	}

	@Override
	protected void initViews() {
		mClauseView = (ClauseView) mView;
	}

	@Override
	protected void initDatas() {
		if (mManager != null) {
			// Appending "" makes a String of any returned value; a null result would show as the
			// text "null".
			mClauseView.getClauseContentView().setText(mManager.sdkClauseContent(mContext) + "");
		}
	}

	@Override
	protected void initListeners() {
		// The back button is registered; a tap on it goes back from this page.
		mClauseView.getBackIV().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == mClauseView.getBackIV()) {
			finishFragment();
		}
	}

}
