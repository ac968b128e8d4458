/*
 * Builds and runs an in-game account dialog. initClick puts an AccountManagerInGameView inside a
 * transparent dialog and wires its buttons: three open a web page, one opens a bind form, and one
 * clears the stored login and reports a logout. The bind form's input is kept in the static values
 * array, so the Facebook result, which arrives later through onActivityResultInGame, can reuse it.
 * A Google bind keeps its EfunGoogleSignIn in a static field. onActivityResultInGame forwards
 * activity results to that object and onDestroy releases it, so the host activity has to call both
 * from its own callbacks.
 */
package com.talnora.tc.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.platform.login.comm.utils.Area;
import com.talnora.platform.login.comm.utils.EfunLoginHelper;
import com.talnora.tc.constant.Constant;
import com.talnora.tc.bean.EfunFunctionBean;
import com.talnora.tc.control.SdkListener;
import com.talnora.tc.control.SdkManager;
import com.talnora.tc.control.ThirdPlatformControl;
import com.talnora.tc.google.EfunGoogleSignIn;
import com.talnora.tc.ui.FacebookActivity;
import com.talnora.tc.ui.view.cb.GoogleLoginListener;
import com.talnora.tc.ui.view.cb.OnLogoutListener;
import com.talnora.tc.util.res.drawable.EfunUiHelper;
import com.facebook.efun.EfunFacebookProxy;

/**
 * 遊戲中的玩家管理
 */
public class AccountManagerInGame {
	/**
	 * Bind-form input shared between the confirm handler and onActivityResultInGame. Slots 0 to 2
	 * are checked as account, password and confirmation, and slot 4 is copied into every bind
	 * request. It stays null until confirm is first pressed.
	 */
	static String[] values;
	/**
	 * Google sign in
	 */
	static EfunGoogleSignIn googleSignIn;
	
	/**
	 * 初始化按钮点击
	 * @param context
	 * @param mLogoutListener
	 */
	public static void initClick(final Context context, final OnLogoutListener mLogoutListener){
		// Outer menu dialog, which the logout handler dismisses. The bind handler creates a
		// separate dialog that shadows this name.
		final Dialog dialog = new Dialog(context, EfunResourceUtil.findStyleIdByName(context, "efun_transparentDialog"));
		AccountManagerInGameView accountView = new AccountManagerInGameView(context);
        dialog.setContentView(accountView);
        
        accountView.getGuanWang().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The URL comes from the bean's remark. If the bean is missing or the remark is
				// empty, the guanwang_url string resource with the game code appended is used
				// instead.
				EfunFunctionBean officialWebsiteBean = ThirdPlatformControl.instance().getOfficialWebsiteBean();
				String url = "";
				if(officialWebsiteBean != null){
					url = officialWebsiteBean.getRemark();
				}
				if(TextUtils.isEmpty(url)){
					url = EfunResourceUtil.findStringByName(context, "guanwang_url") + EfunResConfiguration.getGameCode(context);
				}
				EfunLogUtil.logD("efun ingame official url", url);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                EfunLogUtil.logD("efun ingame official uri", ""+content_url);
                intent.setData(content_url);
                // startActivity throws when no app handles the VIEW intent. The exception is
                // caught and printed, so the click does nothing visible.
                try{
                	context.startActivity(intent);
                }catch (Exception e) {
                	e.printStackTrace();
                }
			}
		});
        
        accountView.getBaha().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same lookup as the official-site button, but the fallback is the baha_url
				// resource plus the game code.
				EfunFunctionBean bahaWebsiteBean = ThirdPlatformControl.instance().getBahaWebsiteBean();
				String url = "";
				if(bahaWebsiteBean != null){
					url = bahaWebsiteBean.getRemark();
				}
				if(TextUtils.isEmpty(url)){
					url = EfunResourceUtil.findStringByName(context, "baha_url") + EfunResConfiguration.getGameCode(context);
				}
				EfunLogUtil.logD("efun ingame baha url", url);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                try{
                	context.startActivity(intent);
                }catch (Exception e) {
                	e.printStackTrace();
                }
			}
		});
        
        accountView.getFacebook().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				EfunFunctionBean fbWebsiteBean = ThirdPlatformControl.instance().getFbWebsiteBean();
				String url = "";
				if(fbWebsiteBean != null){
					url = fbWebsiteBean.getRemark();
				}
				if(TextUtils.isEmpty(url)){
					// Unlike the other two links, this fallback has no game code appended.
					url = EfunResourceUtil.findStringByName(context, "fb_url");
				}
				EfunLogUtil.logD("efun ingame fb url", url);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                try{
                	context.startActivity(intent);
                }catch (Exception e) {
                	e.printStackTrace();
                }
			}
		});
        
        accountView.getBindAccount().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// efun accounts cannot be bound again
				boolean canBind = !EfunUiHelper.getLoginType(context).equals("efun");
				
				// Login types other than efun get a fullscreen translucent bind form stacked over
				// the menu dialog. Back closes only the form.
				if(canBind){
					final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
					final BindView bv = new BindView(context, true);
					dialog.setContentView(bv);
					dialog.show();
					
					bv.getBackIV().setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
					
					bv.getConfirmBtn().setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// Each confirm press replaces the shared array, so a Facebook result
							// that arrives later uses whatever was entered last.
							values = bv.getTextContent();
							
							if(TextUtils.isEmpty(values[0])){
								Toast.makeText(context, EfunResourceUtil.findStringIdByName(context, "toast_empty_account"), Toast.LENGTH_LONG).show();
								return;
							}
							// The account must be a letter followed by 5 to 17 word characters, 6
							// to 18 in total. For example, "a12345" passes, while "1abcde" and
							// "abc" fail.
							if(!values[0].matches("^[a-zA-Z]\\w{5,17}$")){
								Toast.makeText(context, EfunResourceUtil.findStringIdByName(context, "toast_length_not_match_account"), Toast.LENGTH_LONG).show();
								return;
							}
							// The checks run in order and each one stops at its own toast, so only
							// the first problem is reported.
							if(!EfunLoginHelper.verifyAccount(values[0], Area.HK_TW)){
								Toast.makeText(context, EfunResourceUtil.findStringIdByName(context, "toast_login_format_error"), Toast.LENGTH_LONG).show();
								return;
							}
							
							if(TextUtils.isEmpty(values[1])){
								Toast.makeText(context, EfunResourceUtil.findStringIdByName(context, "toast_empty_password"), Toast.LENGTH_LONG).show();
								return;
							}
							// Password length must be between 6 and 18 inclusive. For example, 5
							// characters is rejected and 18 is accepted.
							if(values[1].length() < 6
									|| values[1].length() > 18){
								Toast.makeText(context, EfunResourceUtil.findStringIdByName(context, "toast_length_not_match_password"), Toast.LENGTH_LONG).show();
								return;
							}
							if(TextUtils.isEmpty(values[2])){
								Toast.makeText(context, EfunResourceUtil.findStringIdByName(context, "toast_empty_confirm_password"), Toast.LENGTH_LONG).show();
								return;
							}
							if(!values[1].equals(values[2])){
								Toast.makeText(context, EfunResourceUtil.findStringIdByName(context, "toast_frond_behind_password_different"), Toast.LENGTH_LONG).show();
								return;
							}
							
							// The stored login type picks the bind path. baha and mac send the
							// form values straight away. fb and google first need the third-party
							// id, so their request is sent later. Any other type sends nothing.
							final SdkManager mManager = new SdkListener();
							final SdkManager.Request request = new SdkManager.Request();
							String loginType = EfunUiHelper.getLoginType(context);
							EfunLogUtil.logI("bind type---> " + loginType);
							if(loginType.equals("baha")){
								request.setRequestType(SdkManager.Request.REQUEST_BIND_BAHA);
								request.setContentValues(values);
								mManager.sdkRequest(context, request);
							}else if(loginType.equals("fb")){
								// The host activity's onActivityResult must pass this result on to
								// onActivityResultInGame, which sends the Facebook bind. The cast
								// requires the context to be an Activity.
								Intent it = new Intent(context, FacebookActivity.class);
								it.putExtra("bind", true);
								((Activity)context).startActivityForResult(it, 4034);
							}else if(loginType.equals("google")){
								// Replaces any earlier instance in the static field, so later
								// activity results reach only this newest sign-in.
								googleSignIn = new EfunGoogleSignIn(context);
								googleSignIn.setGoogleLoginListener(new GoogleLoginListener() {
									@Override
									public void onLoginCompleted(String googleId) {
										request.setRequestType(SdkManager.Request.REQUEST_BIND_GOOGLE);
										// values is read when the id arrives, so a later confirm
										// press that replaces values changes what is sent.
										request.setContentValues(new String[]{values[0], values[1], values[2], googleId, values[4]});
										mManager.sdkRequest(context, request);
									}
								});
								if(googleSignIn != null)
									googleSignIn.bindSignIn(values);
							}else if(loginType.equals("mac")){
								request.setRequestType(SdkManager.Request.REQUEST_BIND_MAC);
								request.setContentValues(values);
								mManager.sdkRequest(context, request);
							}
						}
					});
				} else{
					Toast.makeText(context, EfunResourceUtil.findStringIdByName(context, "hint_bind"), Toast.LENGTH_LONG).show();
				}
				
			}
		});
        
        accountView.getLogout().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the stored login type and account, then signs out of Facebook; the
				// context must be an Activity for that cast. Only afterwards is the listener told
				// with 0 and the menu closed.
				EfunUiHelper.saveLoginType(context, "");
				
				EfunUiHelper.saveAccountInfo(context, "", "");
				
				EfunFacebookProxy fbProxy = new EfunFacebookProxy(context);
				fbProxy.fbLogout((Activity) context);
				
				EfunLogUtil.logI("遊戲登出");
				
				mLogoutListener.onFunctionClick(0);
				dialog.dismiss();
			}
		});
        
        accountView.getBackIV().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
        
        dialog.show();
	}
	
	/**
	 * 当activity执行了 onActivityResult的时候的回调
	 * @param context
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public static void onActivityResultInGame(Context context, int requestCode, int resultCode, Intent data) {
		// Only this result code starts a Facebook bind. The id is read from the "data" extra, and
		// a null or empty id sends nothing. This path reads values, so a bind confirm must have
		// run first.
		if(resultCode == Constant.ActivityResult.BIND_FACEBOOK_LOGIN){
			String facebookId = data.getStringExtra("data");
			if(facebookId != null && !"".equals(facebookId)){
				// Uses the same five-slot layout as the Google bind: form slots 0, 1, 2 and 4,
				// with the third-party id in slot 3.
				String[] bindValues = new String[5];
				bindValues[0] = values[0];
				bindValues[1] = values[1];
				bindValues[2] = values[2];
				bindValues[3] = facebookId;
				bindValues[4] = values[4];
				SdkManager mManager = new SdkListener();
				SdkManager.Request request = new SdkManager.Request();
				request.setRequestType(SdkManager.Request.REQUEST_BIND_FACEBOOK);
				request.setContentValues(bindValues);
				mManager.sdkRequest(context, request);
			}
		}
		// Every result is forwarded here, whether or not the Facebook branch ran, so the sign-in
		// can react to its own request code.
		if (googleSignIn != null) {
			googleSignIn.handleActivityResult(context, requestCode, resultCode, data);
		}
	}
	
	/**
	 * 释放Google登录相关资源
	 * @param context
	 */
	public static void onDestroy(Context context){
		// Nulling the field stops later results from being forwarded to a released sign-in.
		if (googleSignIn != null) {
			googleSignIn.handleActivityDestroy(context);
			googleSignIn = null;
		}
	}
}
