/*
 * Runs the account login and register screen. It builds a LoginView whose login pager and register
 * pager may each be null, and wires listeners only to the controls that exist. Each click is
 * checked against the local rules and then becomes an SdkManager request sent through mManager, a
 * fragment switch, a permission prompt, a Facebook activity or a Google sign-in. The Facebook
 * result comes back through onActivityResult and is forwarded as a login request.
 * onLoginWaysResponse re-runs the listener wiring when the available login options change.
 */
package com.talnora.tc.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.PermissionUtil;
import com.talnora.platform.login.comm.utils.Area;
import com.talnora.platform.login.comm.utils.EfunLoginHelper;
import com.talnora.tc.constant.Constant;
import com.talnora.tc.constant.PermissionConstant;
import com.talnora.tc.control.SdkManager;
import com.talnora.tc.control.ThirdPlatformControl;
import com.talnora.tc.google.EfunGoogleSignIn;
import com.talnora.tc.ui.FacebookActivity;
import com.talnora.tc.ui.PageContainer;
import com.talnora.tc.ui.view.ClauseView;
import com.talnora.tc.ui.view.LoginPager;
import com.talnora.tc.ui.view.LoginView;
import com.talnora.tc.ui.view.RegisterPager;
import com.talnora.tc.util.res.drawable.EfunUiHelper;

public class LoginFragment extends BaseFragment{
    
    
    /**
     * Typed handle on the root view, assigned in initViews and read by every handler; the pagers
     * and buttons are reached through it on each use rather than cached.
     */
    private LoginView mLoginView;

    @Override
    protected View getContentView() {
        EfunLogUtil.logI("LoginFragment getContentView");
        // A fresh LoginView is built on every call, so any state held by an earlier view is not
        // carried over.
        return new LoginView(getActivity());
    }

    @Override
    protected void initViews() {
        // The cast assumes mView holds the LoginView built by getContentView; any other view type
        // throws ClassCastException here.
        mLoginView = (LoginView)mView;
    }

    @Override
    protected void initDatas() {
    	// The stored account info array is handed straight to the login pager to prefill its
    	// fields.
    	String [] accountInfo = EfunUiHelper.getAccountInfo(mContext);
    	mLoginView.getLoginPager().setContent(accountInfo);
    }

    @Override
    protected void initListeners() {
    		// The settings button gets its listener with no null check, so getSetBtn must return a
    		// view here.
    		mLoginView.getSetBtn().setOnClickListener(this);
    	
    	
        mLoginView.getBackIV().setOnClickListener(this);
        // Either pager can be null depending on which pages the view shows, so every control below
        // is checked before a listener is set.
        LoginPager loginPager = mLoginView.getLoginPager();
        RegisterPager registerPager = mLoginView.getRegisterPager();
        //null可能,登录界面
        if(null!=loginPager&&null!=loginPager.getRetrieve()){
        	loginPager.getRetrieve().setOnClickListener(this);
        }
        
		if (null != loginPager&&null!=loginPager.getLoginConfirm()) {
			loginPager.getLoginConfirm().setOnClickListener(this);
		}
        
        if(null!=registerPager&&null!=registerPager.getRegisterConfirm()){
        	registerPager.getRegisterConfirm().setOnClickListener(this);
        }
        
        if(null!=registerPager&&null!=registerPager.getProtocal()){
        	registerPager.getProtocal().setOnClickListener(this);
        }
        
        if(null!=registerPager&&null!=registerPager.getCheckNumBtn()){
        	registerPager.getCheckNumBtn().setOnClickListener(this);
        }
        
        // Third-party buttons are wired only when their visibility flag is 0. Because
        // setOnClickListener replaces rather than clears, a button wired on an earlier pass keeps
        // its listener even if its flag changes later.
        if(ThirdPlatformControl.instance().getIsMacBtnVisible()==0){
        	if (null != loginPager&&null!=loginPager.getFree()) {
        		loginPager.getFree().setOnClickListener(this);
        	}
        }
        if(ThirdPlatformControl.instance().getIsFacebookBtnVisible()==0){
        	if (null != loginPager&&null!=loginPager.getFb()) {
        		loginPager.getFb().setOnClickListener(this);
        		
        	}
        }
        
        if(ThirdPlatformControl.instance().getIsGoogleBtnVisible()==0){
        	if(null != loginPager&&null!=loginPager.getGoogle()){
        		loginPager.getGoogle().setOnClickListener(this);
        	}
        }  
        if(ThirdPlatformControl.instance().getIsBahaBtnVisible()==0){
        	if(null != loginPager&&null!=loginPager.getBaha()){
        		loginPager.getBaha().setOnClickListener(this);
        	}
        }
        // One-shot flag: it is cleared before navigating, so a later pass through initListeners,
        // such as from onLoginWaysResponse, does not open the account manager again.
        if(EfunDatabase.getSimpleBoolean(mContext, "Efun.db", "IS_AUTOLOGIN_CHANGEPASSWORD")){
        	EfunDatabase.saveSimpleInfo(mContext, "Efun.db", "IS_AUTOLOGIN_CHANGEPASSWORD", false);
        	startFragment(new AccountManagerFragment(), "MANAGER");
        }

        
    }

    @Override
    public void onClick(View v) {
    	// Set before dispatch on every click, whichever control was hit.
    	isLoginFragmentClick = true;
        // Controls are matched by identity in an else-if chain, so the first match wins; each
        // getter is null-checked so that an absent control can never match.
        if(mLoginView.getLoginPager()!=null&&mLoginView.getLoginPager().getLoginConfirm()!=null&&v==mLoginView.getLoginPager().getLoginConfirm()){
        	// values[0] is the account and values[1] the password; the whole array goes into the
        	// request once both are non-empty.
        	String []values = mLoginView.getLoginPager().getContent();
			EfunLogUtil.logI("登陆账号 --》 "+values[0]);
			if(TextUtils.isEmpty(values[0])){
				toast("toast_empty_account");
			}else {
				if (TextUtils.isEmpty(values[1])) {
					toast("toast_empty_password");
				}else {
					SdkManager.Request request = new SdkManager.Request();
					request.setRequestType(SdkManager.Request.REQUEST_LOGIN_EFUN);
					request.setContentValues(values);
					mManager.sdkRequest(mContext, request);
				}
			}
        }else if(mLoginView.getBackIV()==v){
			finishFragment();
		}else if(mLoginView.getLoginPager()!=null&&mLoginView.getLoginPager().getFb()!=null&&v==mLoginView.getLoginPager().getFb()){
			// If the phone and storage permissions are not yet granted, the pending function is
			// recorded in PageContainer and the click ends without opening FacebookActivity.
			if(!PermissionUtil.requestPermissions_PHONE_STORAGE((Activity) mContext, PermissionConstant.REQUEST_PERMISSIONS_STATE_REQUEST_CODE)){
				PageContainer.request_permission_function = PermissionConstant.REQUEST_PERMISSION_FUNCTION_EFUN_FB_LOGIN;
				return;
			}
			Intent intent = new Intent(mContext, FacebookActivity.class);
			// onActivityResult here dispatches on resultCode only, so this request code is not
			// checked there.
			startActivityForResult(intent, 4031);
		}else if(mLoginView.getLoginPager()!=null&&mLoginView.getLoginPager().getFree()!=null&&v==mLoginView.getLoginPager().getFree()){
			SdkManager.Request request = new SdkManager.Request();
			request.setRequestType(SdkManager.Request.REQUEST_LOGIN_MAC);
			mManager.sdkRequest(mContext, request);
		}else if(v==mLoginView.getSetBtn()){
			startFragment(new AccountManagerFragment(),"MANAGER");
		}else if(mLoginView.getLoginPager()!=null&&mLoginView.getLoginPager().getBaha()!=null&&v==mLoginView.getLoginPager().getBaha()){
			SdkManager.Request request = new SdkManager.Request();
			request.setRequestType(SdkManager.Request.REQUEST_LOGIN_BAHA);
			mManager.sdkRequest(mContext, request);
		}else if(mLoginView.getLoginPager()!=null&&mLoginView.getLoginPager().getGoogle()!=null&&v==mLoginView.getLoginPager().getGoogle()){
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
		}else if(mLoginView.getLoginPager()!=null&&mLoginView.getLoginPager().getRetrieve()!=null&&v==mLoginView.getLoginPager().getRetrieve()){
			startFragment(new RetrievePasswordFragment(), "FORGET_PASSWORD");
		}else if(mLoginView.getRegisterPager()!=null&&mLoginView.getRegisterPager().getRegisterConfirm()!=null&&v==mLoginView.getRegisterPager().getRegisterConfirm()){
			// values[0] is the account, values[1] the password and values[2] the phone number;
			// only the first failing check below shows a toast.
			String []values = mLoginView.getRegisterPager().getContent();
			CheckBox checkBox = mLoginView.getRegisterPager().getCheckBox();
			if(TextUtils.isEmpty(values[0])){
				toast("toast_empty_account");
			}else if(!values[0].matches("^[a-zA-Z]\\w{5,17}$")){
				toast("toast_match_account");
			}else if (!EfunLoginHelper.verifyAccount(values[0], Area.HK_TW)) {
				toast("toast_login_format_error");
			}
			else if(TextUtils.isEmpty(values[1])){
				toast("toast_empty_password");
			}
			else if(values[1].length()<6 || values[1].length()>18){
				toast("toast_match_password");
			}
			else if(!checkBox.isChecked()){
				toast("toast_empty_clause");
			}

			else{
				SdkManager.Request request = new SdkManager.Request();
				request.setRequestType(SdkManager.Request.REQUEST_REGISTER);
				request.setContentValues(values);
				mManager.sdkRequest(mContext, request);
			}
		}else if(mLoginView.getRegisterPager()!=null&&mLoginView.getRegisterPager().getProtocal()!=null&&v==mLoginView.getRegisterPager().getProtocal()){
			// The clause text is shown in a full-screen translucent dialog whose own back icon
			// dismisses it.
			final  Dialog dialog = new Dialog(getActivity(),   
	                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			ClauseView clauseView = new ClauseView(getActivity());
			clauseView.getBackIV().setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(dialog.isShowing()){
						dialog.dismiss();
					}
				}
			});
			dialog.setContentView(clauseView);
			dialog.show();
		}else if(mLoginView.getRegisterPager()!=null&&mLoginView.getRegisterPager().getCheckNumBtn()!=null&&v==mLoginView.getRegisterPager().getCheckNumBtn()){
			String []values = mLoginView.getRegisterPager().getContent();
			if(TextUtils.isEmpty(values[2])){
				toast("toast_empty_phone");
			}else{
				EfunLogUtil.logI("completephoneNumber--->"+values[2]);
				// Only the phone number is sent, wrapped in a one-element array.
				String[] s = {values[2]};
				SdkManager.Request request = new SdkManager.Request();
				request.setRequestType(SdkManager.Request.REQUEST_GET_AUTHCODE_REGISTER);
				request.setContentValues(s);
				mManager.sdkRequest(mContext, request);
				// The 60 countdown starts as soon as the request is dispatched, whatever its
				// outcome.
				mLoginView.getRegisterPager().showCDT(60);
			}
		}
    }
    
    
    
    
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
    	String tempData = "";
    	// Only the Facebook and Yahoo result codes are handled; a null or empty "data" extra is
    	// dropped without sending any request.
    	if (resultCode == Constant.ActivityResult.COMMON_FACEBOOK_LOGIN) {
			tempData = data.getStringExtra("data");
			if(null!=tempData && !"".equals(tempData)){
				String []values = {tempData};
				SdkManager.Request request = new SdkManager.Request();
				request.setRequestType(SdkManager.Request.REQUEST_LOGIN_FACEBOOK);
				request.setContentValues(values);
				mManager.sdkRequest(mContext, request);
			}
		}else if (resultCode == Constant.ActivityResult.COMMON_YAHOO_LOGIN) {//yahoo
			tempData = data.getStringExtra("data");
			if(null!=tempData && !"".equals(tempData)){
				String []values = {tempData};
				SdkManager.Request request = new SdkManager.Request();
				request.setRequestType(SdkManager.Request.REQUEST_LOGIN_YAHOO);
				request.setContentValues(values);
				mManager.sdkRequest(mContext, request);
			}
		}

	}
	
	@Override
	public void onLoginWaysResponse() {
		// Re-wiring picks up buttons that the new login options made visible, and then the pager
		// and view are redrawn.
		initListeners();
		mLoginView.getLoginPager().refreshLogin();
		mLoginView.invalidate();
	}
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	mLoginView.getRegisterPager();
    }

}
