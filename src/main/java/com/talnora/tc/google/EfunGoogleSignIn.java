/*
 * Wraps Google sign-in for two flows. A plain login sends the Google id to the SDK manager as a
 * login request. An account bind either hands the id to a registered listener or sends a bind
 * request built from earlier values. Both flows set the shared isBind flag before sign-in starts,
 * and the async callback reads it, so the most recent call decides the flow. The hosting activity
 * must forward its result and destroy events.
 */
package com.talnora.tc.google;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.google.GoogleSignIn;
import com.talnora.tc.control.SdkManager;
import com.talnora.tc.ui.PageContainer;
import com.talnora.tc.ui.view.cb.GoogleLoginListener;

/**
 * 谷歌登录类,主要处理登录调用
 */
public class EfunGoogleSignIn {
	private Context context;
	private boolean isBind = false;
	private GoogleSignIn googleSignIn;
	private String[] values;

	private GoogleLoginListener loginListener;

	public EfunGoogleSignIn(Context context) {
		this.context = context;
		// The context must be a FragmentActivity, and later a PageContainer for request dispatch,
		// or the casts throw ClassCastException.
		this.googleSignIn = new GoogleSignIn((FragmentActivity) context);
	}

	/***
	 * 开始谷歌登录
	 */
	public void startSignIn() {
		isBind = false;
		EfunLogUtil.logI("Start Google SignIn");
		getGoogleId(context);
	}

	public void bindSignIn(String[] values) {
		isBind = true;
		EfunLogUtil.logI("Start Google Bind SignIn");
		this.values = values;
		getGoogleId(context);
	}

	private void getGoogleId(final Context context) {
		if (googleSignIn != null) {
			googleSignIn.startSignIn(new GoogleSignIn.GoogleSignInCallBack() {

				/**
				 * 谷歌登陆成功
				 */
				@Override
				public void success(String google_id, String google_name, String google_email) {
					// An empty id ends the callback with no request and no listener call.
					if (!TextUtils.isEmpty(google_id)) {
						SdkManager.Request request = new SdkManager.Request();
						if (isBind) {
							if (loginListener != null) {
								loginListener.onLoginCompleted(google_id);
								return;
							} else {
								// values needs at least five entries; index 3 is replaced by the
								// Google id, while 0, 1, 2 and 4 pass through.
								String str[] = new String[] { values[0], values[1], values[2], google_id, values[4] };
								request.setContentValues(str);
								// 绑定谷歌账号请求
								request.setRequestType(SdkManager.Request.REQUEST_BIND_GOOGLE);
							}

						} else {
							String str[] = new String[] { google_id };
							request.setContentValues(str);
							// 谷歌登录请求
							request.setRequestType(SdkManager.Request.REQUEST_LOGIN_GOOGLE);
						}
						((PageContainer) (context)).getSdkManager().sdkRequest(context, request);
					}
				}

				/**
				 * 谷歌登陆失败回调
				 */
				@Override
				public void failure() {
				}

			});
		}
	}

	public void handleActivityResult(final Context context, int requestCode, int resultCode, Intent data) {
		if (googleSignIn != null) {
			googleSignIn.handleActivityResult(context, requestCode, resultCode, data);
		}
	}

	public void handleActivityDestroy(Context context) {
		if (googleSignIn != null) {
			googleSignIn.handleActivityDestroy(context);
		}
	}

	/***
	 * 获取Google登陆的回调对象
	 * 
	 * @return 登陆回调对象
	 */
	public GoogleLoginListener getGoogleLoginListener() {
		return loginListener;
	}

	/***
	 * Google登陆的回调,给cp使用
	 * 
	 * @param listener
	 *            登陆回调对象
	 */
	public void setGoogleLoginListener(GoogleLoginListener listener) {
		this.loginListener = listener;
	}

}
