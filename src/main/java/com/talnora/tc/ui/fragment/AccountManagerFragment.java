/*
 * Shows the account-management page and routes its buttons. The view is built in getContentView,
 * cast and kept in initViews, and has its buttons wired in initListeners. In onClick the back
 * arrow leaves the page, and each of the four other buttons adds its own page to the host
 * container under a fixed tag.
 */
package com.talnora.tc.ui.fragment;

import android.view.View;

import com.talnora.tc.ui.view.AccountManagerView;

/**
 * 帐号管理
 *
 */
public class AccountManagerFragment extends BaseFragment {

	private AccountManagerView mAccountManangerView;

	@Override
	protected View getContentView() {
		return new AccountManagerView(mContext);
	}

	@Override
	protected void initViews() {
		// mView is the object getContentView just returned, so this cast always holds.
		mAccountManangerView = (AccountManagerView) mView;
	}

	@Override
	protected void initDatas() {

	}

	@Override
	protected void initListeners() {

		mAccountManangerView.getBackIV().setOnClickListener(this);

		mAccountManangerView.getResetBtn().setOnClickListener(this);
		mAccountManangerView.getAuthBtn().setOnClickListener(this);
		mAccountManangerView.getBindBtn().setOnClickListener(this);
		mAccountManangerView.getRetrievePasswordBtn().setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Matches by reference against the same widgets registered in initListeners, so each tap
		// opens exactly one page.
		if (mAccountManangerView.getBackIV() == v) {
			finishFragment();
		} else if (mAccountManangerView.getResetBtn() == v) {
			startFragment(new ResetPasswordFragment(), "RESET_PASSWORD");
		} else if (mAccountManangerView.getAuthBtn() == v) {
			startFragment(new AuthFragment(), "AUTH");
		} else if (mAccountManangerView.getBindBtn() == v) {
			startFragment(new BindFragment(), "BIND");
		} else if (mAccountManangerView.getRetrievePasswordBtn() == v) {
			startFragment(new RetrievePasswordFragment(), "FORGET_PASSWORD");
		}
	}

}
