/*
 * Runs the account binding page. It checks the account and password, then uses the selected bind
 * type to send a bind request through SdkManager or to start a Facebook or Google sign-in first.
 * isInGame picks the BindView variant and is saved in the instance state, so a fragment recreated
 * through the empty constructor keeps it. values keeps the last form content, and onActivityResult
 * reuses it to build the Facebook bind request.
 */
package com.talnora.tc.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.PermissionUtil;
import com.talnora.platform.login.comm.utils.Area;
import com.talnora.platform.login.comm.utils.EfunLoginHelper;
import com.talnora.tc.constant.Constant;
import com.talnora.tc.constant.PermissionConstant;
import com.talnora.tc.control.SdkManager;
import com.talnora.tc.google.EfunGoogleSignIn;
import com.talnora.tc.ui.FacebookActivity;
import com.talnora.tc.ui.PageContainer;
import com.talnora.tc.ui.view.BindView;

/**
 * 绑定帐号对应的Fragment
 */
public class BindFragment extends BaseFragment {

	private BindView mBindView;
	/**
	 * Set on each confirm tap and read again in onActivityResult after the Facebook activity
	 * returns.
	 */
	private String[] values;
	private boolean isInGame = false;

	public BindFragment(boolean isInGame) {
		this.isInGame = isInGame;
	}

	public BindFragment() {
		this(false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A fragment that the system recreates through the empty constructor keeps its mode.
		if (savedInstanceState != null) {
			isInGame = savedInstanceState.getBoolean("isInGame");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("isInGame", isInGame);
	}

	@Override
	protected View getContentView() {
		return new BindView(mContext,isInGame);
	}

	@Override
	protected void initViews() {
		mBindView = (BindView) mView;
	}

	@Override
	protected void initDatas() {

	}

	@Override
	protected void initListeners() {
		if (mBindView != null) {
			if (mBindView.getBackIV() != null) {
				mBindView.getBackIV().setOnClickListener(this);
			}
			if (mBindView.getConfirmBtn() != null) {
				mBindView.getConfirmBtn().setOnClickListener(this);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (mBindView.getBackIV() == v) {
			finishFragment();
		} else if (mBindView.getConfirmBtn() == v) {
			values = mBindView.getTextContent();
			if (TextUtils.isEmpty(values[0])) {
				toast("toast_empty_account");
			} else if (!values[0].matches("^[a-zA-Z]\\w{5,17}$")) {
				toast("toast_length_not_match_account");
			}else if(!EfunLoginHelper.verifyAccount(values[0], Area.HK_TW)){
				toast("toast_login_format_error");
			}else if (TextUtils.isEmpty(values[1])) {
				toast("toast_empty_password");
			} else if (values[1].length() < 6 || values[1].length() > 18) {
				toast("toast_length_not_match_password");
			} else {

				SdkManager.Request request = new SdkManager.Request();
				// Index 3 holds the selected option as integer text, where -1 means nothing is
				// chosen. Non-numeric text would make parseInt throw NumberFormatException.
				int type = Integer.parseInt(values[3]);
				EfunLogUtil.logI("bind type---> " + type);
				switch (type) {
				case -1:
					toast("toast_select_bind_type");
					break;
				case BindView.RB_FB:
					// When the permissions are not yet granted, the pending function is recorded
					// in PageContainer's static field and nothing else happens. Otherwise
					// FacebookActivity starts in bind mode with request code 4033.
					if (!PermissionUtil.requestPermissions_PHONE_STORAGE(
							(Activity) mContext, PermissionConstant.REQUEST_PERMISSIONS_STATE_REQUEST_CODE)) {
						PageContainer.request_permission_function = PermissionConstant.REQUEST_PERMISSION_FUNCTION_EFUN_BIND_FB;
					} else {
						Intent it = new Intent(mContext, FacebookActivity.class);
						it.putExtra("bind", true);
						startActivityForResult(it, 4033);
					}
					break;
				case BindView.RB_BAHA:

					request.setRequestType(SdkManager.Request.REQUEST_BIND_BAHA);
					request.setContentValues(values);
					mManager.sdkRequest(mContext, request);

					break;
				case BindView.RB_FREE:
					request.setRequestType(SdkManager.Request.REQUEST_BIND_MAC); // 手机绑定
					request.setContentValues(values);
					mManager.sdkRequest(mContext, request);
					break;
				case BindView.RB_GOOGLE:
					// The values are stored before the permission check, so they are already set
					// on the path that stops to wait for permission.
					PageContainer.googleBindValues = values;
					if(!PermissionUtil.requestPermissions_PHONE_STORAGE_CONTACTS((Activity)mContext, PermissionConstant.REQUEST_PERMISSIONS_STATE_REQUEST_CODE)) {
						PageContainer.request_permission_function = PermissionConstant.REQUEST_PERMISSION_FUNCTION_EFUN_BIND_GOOGLE;
                        break;
                    }
					// mContext is the host activity, reused here as a PageContainer. If it has no
					// sign-in helper, nothing happens.
					EfunGoogleSignIn googleSignIn = ((PageContainer) mContext).getGoogleSignIn();
					if (googleSignIn != null) {
						googleSignIn.bindSignIn(values);
					}
					break;
				default:
					break;
				}
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is tested. An empty or null Facebook id ends without a request.
		if (resultCode == Constant.ActivityResult.BIND_FACEBOOK_LOGIN) {
			String facebookId = data.getStringExtra("data");
			if (facebookId == null || "".equals(facebookId)) {
				return;
			}
			// Index 3, the bind type in values, is replaced by the Facebook id; the other four
			// entries are copied as they were.
			String[] bindValues = { values[0], values[1], values[2], facebookId,
					values[4] };

			SdkManager.Request request = new SdkManager.Request();
			request.setRequestType(SdkManager.Request.REQUEST_BIND_FACEBOOK);
			request.setContentValues(bindValues);
			mManager.sdkRequest(mContext, request);
		}
	}
}
