/*
 * Runs a Facebook login behind a progress dialog and returns the Facebook user id to the caller in
 * the "data" extra. When started with the "bind" extra set, it returns BIND_FACEBOOK_LOGIN
 * straight away. Otherwise it first fetches and stores the app business ids, then returns
 * COMMON_FACEBOOK_LOGIN. Error, cancel and a failed business-id request all finish without setting
 * a result, so the caller receives the default cancelled result.
 */
package com.talnora.tc.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.talnora.tc.constant.Constant;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunLogUtil;
import com.facebook.efun.EfunFacebookProxy;

/**
 * 以activity形式进行fb登陆
 *
 */

public class FacebookActivity extends Activity {
	private static final String Tag="efun fb login";
	private ProgressDialog dialog;
	private EfunFacebookProxy efp;
	private boolean isBindCome;//是否从绑定流程进入
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.isBindCome=getIntent().getBooleanExtra("bind", false);
		dialog=new ProgressDialog(this);
		dialog.setMessage("Loading...");
		dialog.show();
		efp = new EfunFacebookProxy(this);
		efp.fbLogin(FacebookActivity.this, 
				new EfunFacebookProxy.EfunFbLoginCallBack() {
				
				@Override
				public void onSuccess(EfunFacebookProxy.User user) {
					final String facebook_uid = user.getUserId();
					EfunLogUtil.logI(Tag, "facebook_uid --> "+facebook_uid);
					// The user id is saved in "Efun.db" on every successful login, before either
					// branch runs.
					EfunDatabase.saveSimpleInfo(FacebookActivity.this, "Efun.db","EFUN_FB_LOGIN_ID", facebook_uid);
					final Intent intent = new Intent();
					intent.putExtra("data", facebook_uid);
					if(isBindCome){
						setResult(Constant.ActivityResult.BIND_FACEBOOK_LOGIN,
								intent);
						finish();
					}else{
						// The business-id lookup must succeed before the normal-login result is
						// set; if it fails, the activity finishes without a result even though the
						// user id was already saved.
						efp.requestBusinessId(FacebookActivity.this, new EfunFacebookProxy.EfunFbBusinessIdCallBack() {
							@Override
							public void onSuccess(String appBusinessId) {
								EfunLogUtil.logD(Tag, "requestBusinessId --> "+appBusinessId);
								EfunDatabase.saveSimpleInfo(FacebookActivity.this, "Efun.db",
										"EFUN_APP_BUSINESS_IDS", appBusinessId);
								setResult(Constant.ActivityResult.COMMON_FACEBOOK_LOGIN,
										intent);
								finish();
							}
							
							@Override
							public void onError() {
								finish();
							}
						});
					}
				}
					
				@Override
				public void onError(String message) {
					EfunLogUtil.logE(Tag + "error message --> "+message);
					finish();
				}

				@Override
				public void onCancel() {
					EfunLogUtil.logI(Tag, "facebook login cancel");
					finish();
				}
			});

	}
	@Override
	protected void onResume() {
		super.onResume();
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
       super.onActivityResult(requestCode, resultCode, data);
       // The Facebook proxy needs the result of the login screen it started in order to complete
       // the callbacks above.
       efp.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps the progress dialog from outliving the activity's window.
		dialog.dismiss();
	}
}
