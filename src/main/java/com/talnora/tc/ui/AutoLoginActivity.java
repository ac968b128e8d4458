/*
 * Shows an auto-login screen with a five-second countdown, then signs in again with the stored
 * login type unless the user has already chosen to change account. The countdown starts only once
 * the phone and storage permission request is settled: at once when the permissions are already
 * held, or later from the permission callback. Both buttons and the back key route to
 * startEfunLogin, which sets changeFlag, records flags in "Efun.db" and opens PageContainer. When
 * the automatic request returns, the activity either simply closes on success or falls back to
 * that same login page.
 */
package com.talnora.tc.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.PermissionUtil;
import com.talnora.tc.control.SdkListener;
import com.talnora.tc.control.SdkManager;
import com.talnora.tc.ui.view.AutoLoginView;
import com.talnora.tc.util.res.drawable.EfunUiHelper;
import com.facebook.efun.EfunFacebookProxy;

/**自动登陆的activity
 *
 */

public class AutoLoginActivity extends Activity implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback {
	private AutoLoginView autoLoginView;
	/**
	 * Set once the user leaves for the regular login page; it is read when the countdown ends, to
	 * skip the automatic request.
	 */
	private boolean changeFlag = false;
	CountDownTimer mTimer;
	protected SdkManager mManager;//通讯管理
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							// 全屏
					| View.SYSTEM_UI_FLAG_FULLSCREEN
							// 隐藏导航栏
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
		autoLoginView = new AutoLoginView(this);
		setContentView(autoLoginView);
		init();
		// Returns true when the permissions are already held; otherwise the answer arrives in
		// onRequestPermissionsResult under the same code, 1000001.
		if(PermissionUtil.requestPermissions_PHONE_STORAGE(this, 1000001)) {
			EfunLogUtil.logI("efun autologin", "有权限，自动登陆");
			startAutoLogin();
		}else{
			EfunLogUtil.logI("efun autologin", "没有权限，需要请求");
		}
	}

	private void startAutoLogin(){
		// Account info and login type are read once, before the countdown starts, and the timer
		// callbacks capture them.
		final String[] accountInfo = EfunUiHelper.getAccountInfo(AutoLoginActivity.this);
		final String loginTpye = EfunUiHelper.getLoginType(AutoLoginActivity.this);
		mManager = new SdkListener();
		// Counts 5000 ms in 1000 ms ticks, and onTick shows the whole seconds left. For example,
		// 3,999 ms remaining gives 3999/1000 = 3 and the hint "(3秒)".
		mTimer = new CountDownTimer(5000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				int count=(int) (millisUntilFinished/ 1000);
				autoLoginView.setHintText("("+count+"秒)");
			}

			@Override
			public void onFinish() {
				autoLoginView.setHintText("");
				EfunLogUtil.logI("changeFlag--- > "+changeFlag);
				if(!changeFlag){
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							SdkManager.Request request=new SdkManager.Request();
							// Only the "efun" type carries the stored account info; an
							// unrecognised type leaves the request type unset.
							if("efun".equals(loginTpye)){
								request.setRequestType(SdkManager.Request.AUTO_LOGIN_EFUN);
								request.setContentValues(accountInfo);
							}else if("fb".equals(loginTpye)){
								request.setRequestType(SdkManager.Request.AUTO_LOGIN_FB);
							}else if("google".equals(loginTpye)){
								request.setRequestType(SdkManager.Request.AUTO_LOGIN_GOOGLE);
							} else if ("baha".equals(loginTpye)) {
								request.setRequestType(SdkManager.Request.AUTO_LOGIN_BAHA);
							} else if ("eapp".equals(loginTpye)) {
								request.setRequestType(SdkManager.Request.AUTO_LOGIN_PLATFORM_APP);
							}
							request.setRequestLinstener(new SdkManager.Request.RequestLinstener() {
								@Override
								public void onRequestResult(boolean isSuccess) {
									// On success only this screen closes; on failure the user is
									// sent to the manual login page.
									if(isSuccess){
										EfunLogUtil.logI("efun autologin", "自动登陆成功，关闭自动登陆页面");
										finish();
									}else{
										EfunLogUtil.logI("efun autologin", "自动登陆失败，进入一般登陆页面");
										startEfunLogin(true);
									}
								}
							});
							mManager.sdkRequest(AutoLoginActivity.this, request);
						}
					});
				}
			}
		};
		mTimer.start();
	}
	
	private void init() {
		Button change = autoLoginView.getChangeBtn();
		if(change!=null){
			change.setOnClickListener(this);
		}
		Button changePass = autoLoginView.getChangePassBtn();
		if(changePass!=null){
			changePass.setOnClickListener(this);
		}
	}
	
	@Override
	public void onBackPressed() {
		startEfunLogin(true);
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		if(v == autoLoginView.getChangeBtn()){
			startEfunLogin(true);
		}else if(v == autoLoginView.getChangePassBtn()){
			// Marks the change-password path in the database, then opens the same login page as
			// the change button.
			EfunDatabase.saveSimpleInfo(this, "Efun.db", "IS_AUTOLOGIN_CHANGEPASSWORD", true);
			startEfunLogin(true);
		}
	}
	
	private void startEfunLogin(boolean isAutoLogin){
		// Logs out of Facebook first, so the login page starts without a Facebook session.
		new EfunFacebookProxy(AutoLoginActivity.this).fbLogout(AutoLoginActivity.this);
		// Keeps a countdown that ends before this activity is destroyed from sending the automatic
		// request.
		changeFlag = true;
		Intent intent = new Intent(AutoLoginActivity.this, PageContainer.class);
		if(isAutoLogin){
			EfunDatabase.saveSimpleInfo(AutoLoginActivity.this, "Efun.db", "IS_AUTOLOGIN", true);
		}
		startActivity(intent);
		finish();
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		EfunLogUtil.logI("efun autologin requestCode --> ", + requestCode+"");
		// Auto login starts on this request code whatever grantResults holds.
		if(requestCode==1000001){
			startAutoLogin();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops onFinish from firing after the activity is gone; the timer is still
		// null if startAutoLogin never ran.
		if (mTimer != null) {
			mTimer.cancel();
			EfunLogUtil.logI("CountDownTimer cancel");
		}
	}
}
