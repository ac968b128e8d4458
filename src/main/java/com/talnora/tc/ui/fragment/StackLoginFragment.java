/*
 * Entry login screen offering Google, free, platform, Facebook and Baha buttons. Each button is
 * wired only if the view supplies it. The platform button hands off to an external authorization
 * app when one answers the action, and otherwise opens LoginFragment. onActivityResult forwards a
 * Facebook result or a granted authorization as a login request, and falls back to LoginFragment
 * when authorization is cancelled.
 */
package com.talnora.tc.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.PermissionUtil;
import com.talnora.tc.constant.Constant;
import com.talnora.tc.constant.PermissionConstant;
import com.talnora.tc.control.SdkManager;
import com.talnora.tc.google.EfunGoogleSignIn;
import com.talnora.tc.ui.FacebookActivity;
import com.talnora.tc.ui.PageContainer;
import com.talnora.tc.ui.view.StackLoginView;
import com.talnora.tc.util.res.drawable.EfunUiHelper;

public class StackLoginFragment extends BaseFragment{
    /**
     * Log tag for this screen's messages.
     */
    private static final String TAG = "efun stackLoginFragment";
    private StackLoginView mstackLoginView;

    @Override
    protected View getContentView() {
        EfunLogUtil.logI("LoginFragment getContentView");
        return new StackLoginView(getActivity());
    }

    @Override
    protected void initViews() {
        mstackLoginView = (StackLoginView)mView;
    }

    @Override
    protected void initDatas() {
    	
    }

    @Override
    protected void initListeners() {
		if (null != mstackLoginView.getGoogleLoginBtn()) {
			// Each button may be null when the view does not show that login way.
			mstackLoginView.getGoogleLoginBtn().setOnClickListener(this);
		}
        if (null != mstackLoginView.getFreeLoginBtn()) {
			mstackLoginView.getFreeLoginBtn().setOnClickListener(this);
		}
        if(null != mstackLoginView.getEfunBtn()){
			mstackLoginView.getEfunBtn().setOnClickListener(this);
		}
        if (null != mstackLoginView.getFbBtn()) {
			mstackLoginView.getFbBtn().setOnClickListener(this);
		}
        if(null != mstackLoginView.getBahaBtn()){
			mstackLoginView.getBahaBtn().setOnClickListener(this);
		}
        // One-shot flag cleared before navigating, so re-running initListeners does not push
        // another LoginFragment.
        if(EfunDatabase.getSimpleBoolean(mContext, "Efun.db", "IS_AUTOLOGIN")){
        	EfunLogUtil.logI(TAG, "从自动登陆页进入，自动跳转efun登陆页");
        	EfunDatabase.saveSimpleInfo(mContext, "Efun.db", "IS_AUTOLOGIN", false);
        	startFragment(new LoginFragment(), "LOGIN");
        }
    }

    @Override
    public void onClick(View v) {
    	// Button checks below are separate if blocks, not an else-if chain; since v is a single
    	// view, at most one normally matches.
    	isLoginFragmentClick = true;
		if (null != mstackLoginView.getGoogleLoginBtn()&&v==mstackLoginView.getGoogleLoginBtn()) {
			if (!PermissionUtil.requestPermissions_PHONE_STORAGE_CONTACTS((Activity) mContext, PermissionConstant.REQUEST_PERMISSIONS_STATE_REQUEST_CODE)) {
				PageContainer.request_permission_function = PermissionConstant.REQUEST_PERMISSION_FUNCTION_EFUN_GOOGLE_LOGIN;
				return;
			} else {
				//Google
				EfunGoogleSignIn googleSignIn = ((PageContainer) mContext).getGoogleSignIn();
				if(null!=googleSignIn){
					googleSignIn.startSignIn();
				}
			}
		}
        if(null != mstackLoginView.getFreeLoginBtn() && v==mstackLoginView.getFreeLoginBtn()){
        	SdkManager.Request request = new SdkManager.Request();
        	request.setRequestType(SdkManager.Request.REQUEST_LOGIN_MAC);
        	mManager.sdkRequest(mContext, request);
        }
        if(null != mstackLoginView.getEfunBtn()&&v==mstackLoginView.getEfunBtn()){
        	// Uses the external authorization app when an activity answers this action, and
        	// otherwise falls back to the in-app account login.
        	if(EfunUiHelper.isIntentAvailable(mContext, "com.talnora.game.tw.authorizationgametoplatform")){
				efunAuthor();
        	}else{
            	startFragment(new com.talnora.tc.ui.fragment.LoginFragment(), "LOGIN");
        	}
		}
        if(null != mstackLoginView.getFbBtn() && v==mstackLoginView.getFbBtn()){
			if(!PermissionUtil.requestPermissions_PHONE_STORAGE((Activity) mContext, PermissionConstant.REQUEST_PERMISSIONS_STATE_REQUEST_CODE)){
				PageContainer.request_permission_function = PermissionConstant.REQUEST_PERMISSION_FUNCTION_EFUN_FB_LOGIN;
				return;
			}
			Intent intent = new Intent(mContext, FacebookActivity.class);
			startActivityForResult(intent, 4031);
        }
        if(null != mstackLoginView.getBahaBtn() && v==mstackLoginView.getBahaBtn()){
        	SdkManager.Request request = new SdkManager.Request();
        	request.setRequestType(SdkManager.Request.REQUEST_LOGIN_BAHA);
        	mManager.sdkRequest(mContext, request);
        }
    }
    
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
    	String tempData = "";
    	// The Facebook branch is chosen by resultCode alone, before the request code is looked at.
    	if (resultCode == Constant.ActivityResult.COMMON_FACEBOOK_LOGIN) {
			tempData = data.getStringExtra("data");
			if(null!=tempData && !"".equals(tempData)){
				String []values = {tempData};
				SdkManager.Request request = new SdkManager.Request();
				request.setRequestType(SdkManager.Request.REQUEST_LOGIN_FACEBOOK);
				request.setContentValues(values);
				mManager.sdkRequest(mContext, request);
			}
		}else if (requestCode == Constant.ActivityResult.EFUNAUTH_LOGIN_REQUEST_CODE && 63333==resultCode && data!=null) {
    		EfunLogUtil.logI("efun 平台登陆","用户允许授权");
			String USERUID = data.getStringExtra("USERUID");
        	String USERSIGN = data.getStringExtra("USERSIGN");
        	String USERNAME = data.getStringExtra("USERNAME");
        	String LOGINTYPE = data.getStringExtra("LOGINTYPE");
        	EfunLogUtil.logI("efun", "USERUID:"+USERUID+"\nUSERNAME:"+USERNAME+"\nLOGINTYPE:"+LOGINTYPE);
        	if ("efun".equals(LOGINTYPE)) {
        		//efun登录，把用户信息保存到缓存中
        		EfunDatabase.saveSimpleInfo(mContext, "Efun.db", USERSIGN, USERNAME);
			}
        	SdkManager.Request request = new SdkManager.Request();
            request.setContentValues(new String[]{USERSIGN});
        	request.setRequestType(SdkManager.Request.REQUEST_LOGIN_PLATFORM_APP);
            mManager.sdkRequest(mContext, request);

		}else if (requestCode == Constant.ActivityResult.EFUNAUTH_LOGIN_REQUEST_CODE&& 62222==resultCode) {
			EfunLogUtil.logI("efun 平台登陆","用户取消授权");
			startFragment(new LoginFragment(),"LOGIN");
		}
	}
    
	@Override
	public void onLoginWaysResponse() {
		// Re-wiring covers buttons that the new login options made visible before the view
		// refreshes.
		initListeners();
		mstackLoginView.refreshLogin();
		mstackLoginView.invalidate();
	}
	/**
	 * Builds the authorization intent with GAMECODE and the app label as GAMENAME inside a bundle
	 * under DATA_KEY. If the label lookup fails, GAMENAME is sent as an empty string. The host
	 * activity starts the request, so the result reaches the activity first with this request
	 * code.
	 */
	private void efunAuthor() {
		//向efun平台请求授权
		Intent intent = new Intent("com.talnora.game.tw.authorizationgametoplatform");
		Bundle mBundle = new Bundle();
		String applicationName = "";
		try {
			PackageManager packageManager = mContext.getApplicationContext().getPackageManager();
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(mContext.getPackageName(), 0);
			applicationName = packageManager.getApplicationLabel(applicationInfo).toString();
		} catch (PackageManager.NameNotFoundException e) {
		}
		mBundle.putString("GAMECODE",EfunResConfiguration.getGameCode(mContext));
    	mBundle.putString("GAMENAME",applicationName);
		intent.putExtra("DATA_KEY", mBundle);
		getActivity().startActivityForResult(intent, Constant.ActivityResult.EFUNAUTH_LOGIN_REQUEST_CODE);
	}
}
