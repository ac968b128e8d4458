/*
 * Static UI entry points for the login flow, customer service and account management. efunLogin
 * binds the platform service, stores the login callback in SdkManager, then sends an activation
 * request, sends an announcement request, or opens the login screen directly, in that order of
 * priority. bindConnection and unBindConnection share one static connection. efunLogout clears the
 * saved login type and account and logs out of Facebook.
 */
package com.talnora.tc.entrance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;
import com.talnora.tc.bean.EfunCustomerServiceBean;
import com.talnora.tc.control.SdkListener;
import com.talnora.tc.control.SdkManager;
import com.talnora.tc.service.EfunCustomerService;
import com.talnora.tc.ui.view.AccountManagerInGame;
import com.talnora.tc.ui.view.cb.OnLogoutListener;
import com.talnora.tc.util.res.drawable.EfunUiHelper;
import com.talnora.tc.util.res.drawable.StartGameConnection;
import com.talnora.tc.widget.EfunServiceDialog;
import com.facebook.efun.EfunFacebookProxy;

public class EfunUIFunction {
    /**
     * 显示客服管理界面(activity)
     * @param context
     * @param efunCustomerServiceBean
     */
    public static void startCustomerService(Context context, EfunCustomerServiceBean efunCustomerServiceBean){
        // Defaults to showing customer service as an activity.
        startCustomerService(context, efunCustomerServiceBean, true);
    }
    /**
     * 显示客服管理界面
     * @param context
     * @param efunCustomerServiceBean
     * @param isActivity 是否在activity中显示
     *                    true -- activity
     *                    false -- dialog
     */
    public static void startCustomerService(Context context, EfunCustomerServiceBean efunCustomerServiceBean, boolean isActivity){
        // A null bean or a null context is only logged; nothing is shown.
        if(efunCustomerServiceBean == null){
            EfunLogUtil.logE("EfunCustomerServiceBean is null");
        }else{
            if(context == null){
                EfunLogUtil.logE("Activity which CustomerServiceDialog attached is null");
            }else{
                if(isActivity){
                    Intent intent = new Intent(context, EfunCustomerService.class);
                    // The bean travels as an extra under this key, so the receiving screen must
                    // read the same key; it must be Serializable or Parcelable for putExtra to
                    // accept it.
                    intent.putExtra("EfunCustomerServiceBean", efunCustomerServiceBean);
                    context.startActivity(intent);
                }else{
                    // Uses the platform's translucent, fullscreen, no-title theme so the dialog
                    // covers the screen.
                    EfunServiceDialog efunServiceDialog = new EfunServiceDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, efunCustomerServiceBean);
                    efunServiceDialog.show();
                }
            }
        }
    }
    
    /**
     * 启动账号管理 编辑
     * @param context
     * @param mLogoutListener
     */
    public static void startAccountManager(Context context,OnLogoutListener mLogoutListener) {
    	// Delegates entirely to AccountManagerInGame with the caller's logout listener.
    	AccountManagerInGame.initClick(context,mLogoutListener);
    }
    
    /**
     * 账号管理的onActivityResult处理
     * @param context
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    public static void  onLoginActivityResult(Context context,int requestCode, int resultCode, Intent intent){
    	// Must be forwarded from the host's onActivityResult so the account manager can handle its
    	// results.
    	AccountManagerInGame.onActivityResultInGame(context, requestCode, resultCode, intent);
    }
    

	/**
	 * 调用login方法
	 * @param context
	 * @param mIsShow
	 * @param efunLoginCallBackListener
	 */
	public static void efunLogin(final Context context, boolean mIsShow,OnEfunLoginListener efunLoginCallBackListener) {

		// The service is bound on every call, before any screen is chosen.
		bindConnection(context);
		// Stored statically so it can be read back later through SdkManager.getEfunLoginListener.
		SdkManager.setEfunLoginListener(efunLoginCallBackListener);
		SdkManager mSListener = new SdkListener();
		// The activation check comes first; while unverified, mIsShow is ignored and only the
		// activation request is sent.
		if (EfunUiHelper.getActivationCode(context) == EfunUiHelper.YURE_UNVERIFIED) {
			SdkManager.Request request = new SdkManager.Request();
			request.setRequestType(SdkManager.Request.REQUEST_ACTIVATION);
			mSListener.sdkRequest(context, request);
		} else {
			boolean isShowAnnounce = mIsShow;
			EfunLogUtil.logW("isShowAnnounce:" + isShowAnnounce);
			if (isShowAnnounce) {
				SdkManager.Request request = new SdkManager.Request();
				request.setRequestType(SdkManager.Request.REQUEST_ANNOUNCEMENT);
				mSListener.sdkRequest(context, request);
			} else {
				// With no announcement requested, the login screen is chosen and opened directly.
				EfunUiHelper.selectLoginActivity(context);
			}
		}
	}

	/**
	 * 调用关于注销的方法
	 * @param context
	 */
	public static void efunLogout(final Context context) {

		// Empty strings overwrite the saved login type and the account fields.
		EfunUiHelper.saveLoginType(context, "");
		EfunUiHelper.saveAccountInfo(context, "", "");
		EfunFacebookProxy fbProxy = new EfunFacebookProxy(context);
		// The context is cast to Activity for the Facebook logout, so a non-Activity context
		// throws ClassCastException.
		fbProxy.fbLogout((Activity) context);
	}

	/**
	 * Holds only the most recent connection; each bindConnection call replaces it, and
	 * unBindConnection acts on this one.
	 */
	private static StartGameConnection connection;

	/**
	 * 初始化连接平台service
	 * 
	 */
	public static void bindConnection(Context context) {
		EfunLogUtil.logI("綁定平台service");
		// The package is set explicitly because Android 5.0 and later reject implicit intents for
		// bindService.
		Intent intent = new Intent(
				"com.talnora.platform.aidl.startgameservice");
		intent.setPackage("com.talnora.game.tw");
		connection = new StartGameConnection(context);
		if (connection != null) {
			try {
				// The boolean result is not checked, so a service that cannot be found leaves
				// nothing bound and logs nothing; thrown exceptions are only printed.
				context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			EfunLogUtil.logI("綁定平台service為null");
		}
	}

	/**
	 * 解除平台service
	 * 
	 */
	public static void unBindConnection(Context context) {
		EfunLogUtil.logI("解綁平台service");
		if (connection != null) {
			try {
				// unbindService throws if this connection is not currently bound, as after a
				// failed bind or a second unbind; the catch only prints the stack trace.
				context.unbindService(connection);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			EfunLogUtil.logI("解綁平台service為null");
		}
	}
}
