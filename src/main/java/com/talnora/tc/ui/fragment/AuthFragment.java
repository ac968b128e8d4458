/*
 * Runs the real-name verification page. On start it sends an asynchronous bind-check command when
 * a stored account is found. The callback decides from the response whether to show a dialog with
 * masked, already-verified contact details or to fill the form directly. The back button leaves
 * the page, the auth button asks for a verification code, and the confirm button submits the code
 * through the shared SdkManager. Because BaseFragment calls initViews first, mAuthView is already
 * set when initDatas and initListeners run. The callbacks still check it for null because they
 * fire later.
 */
package com.talnora.tc.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.EfunCommandExecute;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.platform.login.comm.execute.EfunBindCheckMessageCmd;
import com.talnora.tc.control.SdkManager;
import com.talnora.tc.ui.view.AuthView;
import com.talnora.tc.ui.view.DialogwithPhoneAndEmail;
import com.talnora.tc.ui.view.DialogwithPhoneOrEmail;
import com.talnora.tc.util.res.drawable.EfunCiphertext;
import com.talnora.tc.util.res.drawable.EfunDynamicHelper;
import com.talnora.tc.util.res.drawable.EfunUiHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名制的界面
 *
 */
public class AuthFragment extends BaseFragment {
	private AuthView mAuthView;

	@Override
	protected View getContentView() {
		return new AuthView(mContext);
	}

	@Override
	protected void initViews() {
		mAuthView = (AuthView) mView;
	}

	/**
	 * @description 初始化数据
	 */
	@Override
	protected void initDatas() {
		// The check runs only when the first two entries are both non-empty. Otherwise no command
		// is sent and the form is never filled from stored data.
		final String[] accountInfo = EfunUiHelper.getAccountInfo(mContext);
		if (!TextUtils.isEmpty(accountInfo[0])
				&& !TextUtils.isEmpty(accountInfo[1])) {
			String isbindcancel = "0";
			EfunBindCheckMessageCmd messageCmd = new EfunBindCheckMessageCmd(
					mContext, accountInfo[0], accountInfo[1], "", isbindcancel);
			messageCmd
					.setCommandMsg(mContext.getString(EfunResourceUtil
							.findStringIdByName(mContext, "progress_msg")));
			messageCmd.setPreferredUrl(EfunDynamicHelper
					.getEfunLoginPreferredUrl(mContext));
			messageCmd.setSparedUrl(EfunDynamicHelper
					.getEfunLoginSpareUrl(mContext));
			messageCmd.setCallback(new EfunCommandCallBack() {

				@Override
				public void cmdCallBack(EfunCommand paramEfunCommand) {
					String response = paramEfunCommand.getResponse();
					EfunLogUtil.logI(response);
					// Every field starts as an empty string. An empty or unparsable response
					// therefore leaves code as "" and falls to the error branch, which still fills
					// the form.
					String code = "";
					String message = "";
					String isAuthPhone = "";
					String phone = "";
					String isAuthEmail = "";
					String email = "";
					if (!TextUtils.isEmpty(response)) {
						try {
							JSONObject jsonObject = new JSONObject(response);
							code = jsonObject.optString("code", "");
							message = jsonObject.optString("message", "");
							isAuthPhone = jsonObject
									.optString("isAuthPhone", "");
							jsonObject.optString("phone_count", "");
							phone = jsonObject.optString("phone", "");
							isAuthEmail = jsonObject
									.optString("isAuthEmail", "");
							jsonObject.optString("email_count", "");
							email = jsonObject.optString("email", "");
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					// Only code "1000" counts as success. For example, isAuthPhone "1" with
					// isAuthEmail "0" masks the phone and opens the single-item dialog with type
					// "phone".
					if ("1000".equals(code)) {
						if ("1".equals(isAuthPhone)
								&& "1".equals(isAuthEmail)) {
							// Both values are masked by EfunCiphertext before any dialog displays
							// them.
							phone = EfunCiphertext.cipherPhone(phone);
							email = EfunCiphertext.cipherEmail(email);
							hadBindPhoneAndEmail(accountInfo, phone, email);
						} else {
							if ("1".equals(isAuthPhone)) {
								phone = EfunCiphertext.cipherPhone(phone);
								hadBindPhoneOrEmail(accountInfo, "phone",
										phone);
							} else if ("1".equals(isAuthEmail)) {
								email = EfunCiphertext.cipherEmail(email);
								hadBindPhoneOrEmail(accountInfo, "email",
										email);
							} else if (mAuthView != null) {
								mAuthView.setContent(accountInfo);
							}
						}
					} else {
						EfunLogUtil
								.logE("EfunBindCheckMessageCmd -->code:"
										+ code + "  message:" + message);
						if (mAuthView != null) {
							mAuthView.setContent(accountInfo);
						}
					}

				}
			});
			// The call returns at once and cmdCallBack runs later, which may be after the view has
			// gone.
			EfunCommandExecute.getInstance().asynExecute(mContext, messageCmd);
		}
	}

	/**
	 * 已经绑定了手机和邮箱
	 */
	private void hadBindPhoneAndEmail(final String[] accountInfo,
			String phoneNumber, String email) {
		// Both phone and email are already verified. The left button and cancelling the dialog
		// both leave the page. The right button only closes the dialog, leaving the page with its
		// form unfilled.
		final Dialog mDialog = new Dialog(mContext);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The dialog gets no title bar and a transparent window background, so only the custom
		// view is drawn.
		mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		final DialogwithPhoneAndEmail mDialogView = new DialogwithPhoneAndEmail(
				mContext, phoneNumber, email);
		// 对左边的按钮设置监听
		mDialogView.getLeftBtn().setOnClickListener(
				new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mDialog.dismiss();
						finishFragment();
					}
				});
		// 对右边的按钮进行监听
		mDialogView.getRightBtn().setOnClickListener(
				new android.view.View.OnClickListener() {

					@Override
					public void onClick(View v) {
						mDialog.dismiss();
					}

				});
		mDialog.setContentView(mDialogView);
		// Cancelling, for example with the back key, ends the page just as the left button does.
		mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				finishFragment();
			}

		});
		mDialog.show();
	}

	/**
	 * 已经绑定了手机或者邮箱
	 */
	private void hadBindPhoneOrEmail(final String[] accountInfo, 
			final String type, String detail) {

		// Exactly one channel is verified; type is "phone" or "email". Both the button and
		// cancelling fill the form and preselect the radio option that matches type.
		final Dialog mDialog = new Dialog(mContext);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		final DialogwithPhoneOrEmail mDialogView = new DialogwithPhoneOrEmail(
				mContext, type, detail);
		// 设置监听
		mDialogView.getButton().setOnClickListener(
				new android.view.View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (mAuthView != null){
							mAuthView.setContent(accountInfo);
							mAuthView.setRadioGroupCheck(type);
						}
						mDialog.dismiss();
					}
				});
		mDialog.setContentView(mDialogView);
		// Mirrors the button handler. The dialog is already closing on cancel, so dismiss is not
		// needed here.
		mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				if (mAuthView != null) {
					mAuthView.setContent(accountInfo);
					mAuthView.setRadioGroupCheck(type);
				}
			}
		});
		mDialog.show();

	}

	@Override
	protected void initListeners() {
		if (mAuthView != null) {
			if (mAuthView.getBackIV() != null) {
				mAuthView.getBackIV().setOnClickListener(this);
			}
			if (mAuthView.getConfirmBtn() != null) {
				mAuthView.getConfirmBtn().setOnClickListener(this);
			}
			if (mAuthView.getAuthBtn() != null) {
				mAuthView.getAuthBtn().setOnClickListener(this);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == mAuthView.getBackIV()) { // 返回的按钮

			finishFragment();

		} else if (v == mAuthView.getConfirmBtn()) { // 确认的按钮
			// The values array has six entries: account, password, phone, email, code and a
			// channel flag at index 5. Confirm needs the first two, at least one of phone and
			// email, and a code. For example, an empty phone with a filled email passes the
			// contact check.
			String[] values = mAuthView.getTextContent();
			if (TextUtils.isEmpty(values[0])) {
				toast("toast_empty_account");
			} else if (TextUtils.isEmpty(values[1])) {
				toast("toast_empty_password");
			} else if (TextUtils.isEmpty(values[2])
					&& TextUtils.isEmpty(values[3])) {
				toast("toast_empty_phone_email");
			} else if (TextUtils.isEmpty(values[4])) {
				// 手机或邮箱不为空,but验证码为空的时提示
				toast("toast_empty_auth_code");
			} else {
				// 发起请求
				final String flag = values[5];
				SdkManager.Request request = new SdkManager.Request();
				// Both flags map to REQUEST_AUTH. The flag stays inside the values array sent with
				// the request.
				if (flag.equals("FLAG_PHONE")) {
					EfunLogUtil.logI("使用手机及验证码验证");
					request.setRequestType(SdkManager.Request.REQUEST_AUTH);
				} else if (flag.equals("FLAG_EMAIL")) {
					EfunLogUtil.logI("使用邮箱验证");
					request.setRequestType(SdkManager.Request.REQUEST_AUTH);// 邮箱和手机一样
				}

				request.setContentValues(values);
				mManager.sdkRequest(mContext, request);

			}

		} else if (v == mAuthView.getAuthBtn()) { // 实名认证按钮
			// Unlike confirm, this path does not require a code at index 4, because it is the step
			// that requests one.
			String[] values = mAuthView.getTextContent();
			if (TextUtils.isEmpty(values[0])) {
				toast("toast_empty_account");
			} else if (TextUtils.isEmpty(values[1])) {
				toast("toast_empty_password");
			} else if (TextUtils.isEmpty(values[2])
					&& TextUtils.isEmpty(values[3])) {
				toast("toast_empty_phone_email");
			} else {
				EfunLogUtil.logI("completephoneNumber--->" + values[2]);
				// 发起请求
				SdkManager.Request request = new SdkManager.Request();
				// Any flag other than "FLAG_PHONE", null included, requests an email code.
				if ("FLAG_PHONE".equals(values[5])) {
					request.setRequestType(SdkManager.Request.REQUEST_GET_AUTHCODE);
				} else {
					request.setRequestType(SdkManager.Request.REQUEST_GET_EMAIL_AUTH);
				}
				request.setContentValues(values);
				mManager.sdkRequest(mContext, request);
			}
		}
	}

	/**
	 * Exposes the current form view, which is null until initViews has run.
	 */
	public AuthView getmAuthView() {
		return mAuthView;
	}
}
