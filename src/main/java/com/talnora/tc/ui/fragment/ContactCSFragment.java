/*
 * Shows a customer-service contact page whose only wired control is the back arrow, which returns
 * to the previous page in the container's stack.
 */
package com.talnora.tc.ui.fragment;

import android.view.View;

import com.talnora.tc.ui.view.ContactCSView;

/**
 * 联系客服的fragment
 * 
*/
public class ContactCSFragment extends BaseFragment {

	private ContactCSView mContactCSView;

	@Override
	protected View getContentView() {
		return new ContactCSView(mContext);
	}

	@Override
	protected void initViews() {
		mContactCSView = (ContactCSView) mView;
	}

	@Override
	protected void initDatas() {

	}

	@Override
	protected void initListeners() {
		mContactCSView.getBackIV().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The back arrow is the only view registered, so other clicks do nothing.
		if (v == mContactCSView.getBackIV()) {
			finishFragment();
		}
	}

}
