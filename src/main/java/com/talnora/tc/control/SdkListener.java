/*
 * Routes account requests from the login UI to asynchronous server commands and reports the
 * results back. The requests cover login by account name, MAC address, Facebook, Google, baha or
 * eapp id, as well as registration, password change and recovery, account binding, verification
 * codes, activation codes and an announcement dialog. sdkRequest records the request and sets a
 * permission function for the two MAC flows. It starts the request at once for types exempt from
 * the phone and storage permission, and for other types only when that permission check returns
 * true. startSdkRequest refreshes screen facts, the cached advertiser and partner names and the
 * preferred and spare login URLs, then dispatches on the request type. Each helper builds a
 * command with those URLs and a progress message, runs it through EfunCommandExecute, and in its
 * callback parses the response into LoginParameters: a success code saves data and calls
 * sdkNotifyChange, any other code shows a toast.
 */
package com.talnora.tc.control;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.talnora.ads.appsflyer.EfunAF;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.EfunCommandExecute;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunScreenUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.core.tools.PermissionUtil;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.execute.EfunBindCmd;
import com.talnora.platform.login.comm.execute.EfunBindEmailPhoneCmd;
import com.talnora.platform.login.comm.execute.EfunChangePasswordCmd;
import com.talnora.platform.login.comm.execute.EfunForgetPasswordCmd;
import com.talnora.platform.login.comm.execute.EfunGetVerificationCodeCmd;
import com.talnora.platform.login.comm.execute.EfunThirdPlatLoginOrRegCmd2;
import com.talnora.platform.login.comm.execute.EfunUserLoginCmd;
import com.talnora.platform.login.comm.execute.EfunUserRegisterCmd;
import com.talnora.tc.constant.PermissionConstant;
import com.talnora.tc.command.EfunActivationCmd;
import com.talnora.tc.command.EfunLoadCodeCmd;
import com.talnora.tc.command.MacloginTimesLimit;
import com.talnora.tc.ui.PageContainer;
import com.talnora.tc.ui.fragment.BindFragment;
import com.talnora.tc.ui.view.ActivationCodeView;
import com.talnora.tc.ui.view.AnnouncementView;
import com.talnora.tc.util.res.drawable.EfunBahaLoginHelper;
import com.talnora.tc.util.res.drawable.EfunDynamicHelper;
import com.talnora.tc.util.res.drawable.EfunUiHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field here is per instance and is overwritten by each new request, while the command
 * callbacks run later. A callback from an older command therefore reads whatever listener and
 * login flag are current when it runs.
 */
public class SdkListener extends SdkManager {

    /**
     * Kept as a field so that a later REQUEST_ACTIVITY_DESTROY can dismiss the announcement. That
     * dismissal also fires the dialog's dismiss listener.
     */
    private Dialog        announceDialog;
    /**
     * Recomputed at the start of every startSdkRequest and again in createDialog, together with
     * isPortrait and isPhone below.
     */
    private EfunScreenUtil screenUtil;
    protected boolean      isPortrait;
    protected boolean      isPhone;
    /**
     * Read from the Efun.db simple store only while still empty. A stored value is kept for the
     * life of the object; an empty one is looked up again on every request.
     */
    private String advertisersName;
    private String partnerName;
    /**
     * Refreshed on every startSdkRequest and handed to each command built after that, as its
     * preferred and spare address.
     */
    private String preLoginUrl;
    private String spaLoginUrl;
    /**
     * Listener of the most recent request. autoLoginFeedback always reports to this field, so a
     * callback from an earlier command reaches whichever listener was stored last.
     */
    private Request.RequestLinstener requestLinstener;
    /**
     * Set only by REQUEST_ACTIVITY_DESTROY. Once it is true, a later announcement dialog is built
     * but not shown.
     */
    boolean isDestroy = false;
	/**
	 * Set to true by efunLogin and by both third-party login helpers when a success code arrives,
	 * and never set back to false in this class. After one successful login, every later
	 * autoLoginFeedback call on this instance reports true.
	 */
	private boolean isLoginSuccess = false;
	
    /**
     * Stores the context and request in the inherited temp fields first, so they are recorded even
     * when the permission check below does not start the request here.
     */
    @Override
    public void sdkRequest(Context context, Request request) {

    	tempContext = context;
    	tempRequest = request;
    	
        int requestType = request.getRequestType();
        // Only the MAC login and MAC bind types set a function on PageContainer's static field.
        // Every other type resets it to 0, so a value left by an earlier request never carries
        // over.
        switch (requestType) {
        case Request.REQUEST_LOGIN_MAC:
        	PageContainer.request_permission_function = PermissionConstant.REQUEST_PERMISSION_FUNCTION_EFUN_MAC_LOGIN;
			break;
        case Request.REQUEST_BIND_MAC:
        	PageContainer.request_permission_function = PermissionConstant.REQUEST_PERMISSION_FUNCTION_EFUN_MAC_BIND;
        	break;
        default:
        	PageContainer.request_permission_function = 0;
		}
        // 以下请求无需先申请电话与存储权限
        if(	requestType == Request.REQUEST_ACTIVATION ||		// 激活码
        	requestType == Request.REQUEST_ANNOUNCEMENT ||		// 打开公告
        	requestType == Request.REQUEST_ACTIVITY_DESTROY ||		// 公告框退出
        	requestType == Request.REQUEST_BACK ||		// 返回登录界面
        	requestType == Request.REQUEST_LOGIN_FACEBOOK ||		// facebook登录
        	requestType == Request.REQUEST_LOGIN_GOOGLE ||		// googleplus登录
        	requestType == Request.REQUEST_BIND_FACEBOOK ||
        	requestType == Request.REQUEST_BIND_GOOGLE ||
        	requestType == Request.AUTO_LOGIN_EFUN ||
        	requestType == Request.AUTO_LOGIN_BAHA ||
        	requestType == Request.AUTO_LOGIN_FB ||
        	requestType == Request.AUTO_LOGIN_GOOGLE ||
        	requestType == Request.AUTO_LOGIN_PLATFORM_APP ||
        	PermissionUtil.requestPermissions_PHONE_STORAGE((Activity)context, PermissionConstant.REQUEST_PERMISSIONS_STATE_REQUEST_CODE)
        ) {
        	// The OR chain short-circuits. A listed type starts at once without calling
        	// requestPermissions_PHONE_STORAGE. Any other type calls it, with context cast to
        	// Activity, and is started here only when it returns true; otherwise this method
        	// starts nothing.
        	startSdkRequest(context, request);
        }
    }
    
    
    /**
     * Refreshes shared state, then dispatches on the request type. Cases that index values need a
     * non-null array at least as long as the highest index they read: REQUEST_GET_AUTHCODE reads
     * index 6 and so needs seven entries. A null or shorter array throws before any command is
     * started.
     */
    @Override
    protected void startSdkRequest(final Context context, final Request request) {
        // context must be an Activity or these casts throw ClassCastException. Screen size is read
        // here because REQUEST_ANNOUNCEMENT sizes its dialog from screenUtil.
        screenUtil = EfunScreenUtil.getInStance((Activity) context);
        isPortrait = screenUtil.isPortrait((Activity) context);
        isPhone = screenUtil.isPhone(context);
        requestLinstener = request.getRequestLinstener();
        if(TextUtils.isEmpty(advertisersName)) {
        	advertisersName = EfunDatabase.getSimpleString(context, "Efun.db", "ADS_ADVERTISERS_NAME");
        }
        if(TextUtils.isEmpty(partnerName)) {
        	partnerName = EfunDatabase.getSimpleString(context, "Efun.db", "ADS_PARTNER_NAME");
        }
        // Both URLs are read again on each request, so a change in the values EfunDynamicHelper
        // returns applies from the next request on.
        preLoginUrl = EfunDynamicHelper.getEfunLoginPreferredUrl(context);
        spaLoginUrl = EfunDynamicHelper.getEfunLoginSpareUrl(context);
        // values is only logged when present. This check does not guard the cases below, which
        // index the array directly.
        final String[] values = request.getContentValues();
        if (values != null) {
            EfunLogUtil.logI("values count --> " + values.length);
        }

        switch (request.getRequestType()) {
        
        // 普通账号登录
        case Request.REQUEST_LOGIN_EFUN: {
            // values[0] and values[1] are the user name and password. If either is empty,
            // efunLogin reports feedback and returns without contacting the server.
            String username = values[0];
            String password = values[1];
            loginWithEfun(context, username, password);
            break;
        }

        // 自动登录（先mac登录）
        case Request.REQUEST_LOGIN_MAC: {
        	
        	// MacloginTimesLimit decides which callback runs. macLogin starts the MAC-address
        	// login, and macBind adds a BindFragment tagged "BIND", which needs context to be a
        	// PageContainer.
        	new MacloginTimesLimit(context, partnerName, new MacloginTimesLimit.MacLoginControl() {

        		@Override
        		public void macLogin() {
        			loginWithMac(context);
        		}

				@Override
				public void macBind() {
					((PageContainer) context).addFragment(new BindFragment(), "BIND");
				}
        	});
        	
            break;
        }

        // facebook登录
        case Request.REQUEST_LOGIN_FACEBOOK: {
            // Facebook login alone goes through efunThirdPlatformLoginOrReg2, which also requires
            // stored business ids before it sends anything.
            String id = values[0];
            loginWithFacebook(context, id);
            break;
        }

        // 注册
        case Request.REQUEST_REGISTER: {
            String username = values[0];
            String password = values[1];
            // Email is always empty for this registration path. values[2] is the phone and
            // values[3] is the code passed on as yzm.
            String email = "";
            String phone = values[2];
            String yzm = values[3];
            register(context, username, password, email, phone, yzm);
            break;
        }

        // 重置密码
        case Request.REQUEST_RESET_PASSWORD: {
            // The confirmation entry is read, but resetPassword forwards only the name, the old
            // password and the new password. This code never compares the confirmation with the
            // new password.
            String username = values[0];
            String oldPassword = values[1];
            String newPassword = values[2];
            String cofirmNewPassword = values[3];
            resetPassword(context, username, oldPassword, newPassword, cofirmNewPassword);
            break;
        }

        // 找回密码
        case Request.REQUEST_RETRIEVE_PASSWORD: {
            // The array holds name, phone, email, while retrievePassword takes name, email, phone.
            // The call below swaps the two into that order.
            String username = values[0];
            String phone = values[1];
            String email = values[2];
            retrievePassword(context, username, email, phone);
            break;
        }

        // 无账号绑定mac
        case Request.REQUEST_BIND_MAC: {
            // For a MAC bind the third-party id is the local MAC address. values[4] is the inGame
            // flag, which a successful bind stores through saveBindStartType.
            String username = values[0];
            String password = values[1];
            String cofirmPassword = values[2];
            String inGame = values[4];
            bindAccount(context, "mac", EfunLocalUtil.getLocalMacAddress(context), username, password, cofirmPassword, "", inGame);
            break;
        }

        // 无账号绑定facebook
        case Request.REQUEST_BIND_FACEBOOK: {
            // values[3] carries the Facebook id used as the third-party id. The bind type string
            // is "fb".
            String username = values[0];
            String password = values[1];
            String cofirmPassword = values[2];
            String id = values[3];
            String inGame = values[4];
            bindAccount(context, "fb", id, username, password, cofirmPassword, "", inGame);
            break;
        }

        // 返回登录界面
        case Request.REQUEST_BACK: {
            // back sends code "1101" to the login listener, or a toast if none is set.
            back(context);
            break;
        }

        // googleplus登录
        case Request.REQUEST_LOGIN_GOOGLE: {
            // values[0] is the Google id, sent with third-party type "google".
            String thirdId = values[0];
            loginWithGoogle(context, thirdId);
            break;
        }

        // 无账号绑定googleplus
        case Request.REQUEST_BIND_GOOGLE: {
            // Same layout as the Facebook bind: name, password, confirmation, Google id at index 3
            // and inGame at index 4.
            String username = values[0];
            String password = values[1];
            String cofirmPassword = values[2];
            String thirdId = values[3];
            String inGame = values[4];
            bindAccount(context, "google", thirdId, username, password, cofirmPassword, "", inGame);
            break;
        }

        // 公告
        case Request.REQUEST_ANNOUNCEMENT: {
        	// An empty notice URL skips the dialog and selects the login screen at once.
        	String url = EfunDynamicHelper.getNoticeUrl(context);
			if (!TextUtils.isEmpty(url)) {
				LinearLayout.LayoutParams dialogP = null;
				try {
					// The dialog size is a fraction of the screen. Landscape 1920x1080 gives
					// 1920*0.65=1248 wide by 1080*0.85=918 high, and portrait 1080x1920 gives
					// 1080*0.9=972 by 1920*0.65=1248. The compound assignments truncate each
					// result back to int.
					int mWidth = screenUtil.getPxWidth();
	            	int mHight = screenUtil.getPxHeight();
	            	
	            	if(mWidth > mHight) {
	            		mWidth *= 0.65;
	            		mHight *= 0.85;
	            	} else {
	            		mWidth *= 0.9;
	            		mHight *= 0.65;
	            	}
	            	announceDialog = new Dialog(context, EfunResourceUtil.findStyleIdByName(context, "efun_transparentDialog"));
	            	// Closing by an outside touch also counts as a dismissal, so it too reaches
	            	// the dismiss listener set below.
	            	announceDialog.setCanceledOnTouchOutside(true);
	            	announceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	            	announceDialog.getWindow().setBackgroundDrawableResource(EfunResourceUtil.findDrawableIdByName(context, "efun_ui_announce_shape"));
	            	dialogP = new LinearLayout.LayoutParams(mWidth, mHight);
	            	
	            	
					if (context != null && announceDialog != null) {
						final AnnouncementView v = new AnnouncementView(context, url);
						announceDialog.addContentView(v, dialogP);
						// When REQUEST_ACTIVITY_DESTROY has already set isDestroy, the dialog is
						// built but not shown. Its dismiss listener then never fires from this
						// request, and the login screen is not selected here.
						if(!isDestroy) {
							announceDialog.show();
						}
						
						v.getSureBtn().setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								announceDialog.dismiss();
							}
						});

						// Every way the dialog can close (sure button, outside touch or
						// REQUEST_ACTIVITY_DESTROY) goes through this listener, so the login
						// screen always follows a shown announcement.
						announceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

							@Override
							public void onDismiss(DialogInterface arg0) {
								EfunUiHelper.selectLoginActivity(context);
							}
						});
					}

				} catch (NullPointerException e) {
					// The exception is only logged. If it happens before the dismiss listener is
					// attached, the login screen is not selected by this request.
					EfunLogUtil.logE("NullPointerException");
				}

			} else {
				EfunLogUtil.logI("Notice Url is empty");
				EfunUiHelper.selectLoginActivity(context);
			}
			break;
        }

        // 公告框退出
        case Request.REQUEST_ACTIVITY_DESTROY: {
        	// The flag is set before the dismiss, so an announcement requested after this point is
        	// never shown.
        	isDestroy = true;
            if (announceDialog != null && announceDialog.isShowing()) {
                EfunLogUtil.logE("announceDialog.isShowing() : " + announceDialog.isShowing());
                // Dismissing here triggers the announcement's dismiss listener, which selects the
                // login screen.
                announceDialog.dismiss();
            }
            break;
        }
        
        case Request.REQUEST_AUTH:{
            String userName = values[0];
            String password = values[1];
            String phoneNumber = values[2];
            String email = values[3];
            // values[4] is the verification code sent with the phone and email in efunBindPhone.
            String authCode = values[4];
            efunBindPhone(context, userName, password, phoneNumber, email, authCode);
            break;
        }
    
        case Request.REQUEST_GET_AUTHCODE: {
        	
            // Indices 0 to 3, 5 and 6 are read while index 4 is not, so the array still needs
            // seven entries. forceCode is put into the command's listener parameters.
            String userName = values[0];
            String password = values[1];
            String phoneNumber = values[2];
            String email = values[3];
            String type = values[5];
            String forceCode = values[6];
        	efunGetAuthCode(context, userName, password, phoneNumber, email, type, forceCode);
        	break;
        }

        case Request.REQUEST_GET_EMAIL_AUTH: {
            // Same reads and the same call as REQUEST_GET_AUTHCODE. The two types differ only in
            // what the caller puts into the array.
            String userName = values[0];
            String password = values[1];
            String phoneNumber = values[2];
            String email = values[3];
            String type = values[5];
            String forceCode = values[6];
        	efunGetAuthCode(context, userName, password, phoneNumber, email, type, forceCode);
        	break;
        }

        // facebook登录 使用现有账号登录或注册
        case Request.AUTO_LOGIN_FB: {
            // The id comes from EfunUiHelper.takeUserName instead of values, so this auto-login
            // case does not need a values array. An empty id ends in feedback only.
            String id = EfunUiHelper.takeUserName(context);
            loginWithFacebook(context, id);
            break;
        }

        // googleplus登录 直接使用现有账号登录或注册
        case Request.AUTO_LOGIN_GOOGLE: {
            // Same as the Facebook auto-login, but it uses the generic third-party path, which
            // needs no business ids.
            String thirdId = EfunUiHelper.takeUserName(context);
            loginWithGoogle(context, thirdId);
            break;
        }

        // 巴哈登录后绑定账号
        case Request.REQUEST_BIND_BAHA: {
            EfunBahaLoginHelper bahaLoginHelper = new EfunBahaLoginHelper(context);
            // bindAccount runs only inside the callback, and only for a non-empty uid. An empty
            // uid ends the flow with no toast and no feedback. values is read when the callback
            // runs, from the captured final array.
            bahaLoginHelper.bahaLogin(EfunResourceUtil.findStringByName(context, "efunBahaConsumerKey"), new EfunBahaLoginHelper.BahaLoginCallback() {

                @Override
                public void onBahaLoginFinished(String baha_uid) {
                    if(!TextUtils.isEmpty(baha_uid)) {
                        String username = values[0];
                        String password = values[1];
                        String cofirmPassword = values[2];
                        String inGame = values[4];
                        bindAccount(context, "baha", baha_uid, username, password, cofirmPassword, "", inGame);
                    }
                }
            });
            break;
        }

        // 巴哈登录
        case Request.REQUEST_LOGIN_BAHA: {
            EfunBahaLoginHelper bahaLoginHelper = new EfunBahaLoginHelper(context);
            // An empty uid stops here without calling autoLoginFeedback. A non-empty one goes to
            // the generic third-party login with type "baha".
            bahaLoginHelper.bahaLogin(EfunResourceUtil.findStringByName(context, "efunBahaConsumerKey"), new EfunBahaLoginHelper.BahaLoginCallback() {

                @Override
                public void onBahaLoginFinished(String baha_uid) {
                    if(!TextUtils.isEmpty(baha_uid)) {
                        loginWithBaha(context, baha_uid);
                    }
                }
            });
            break;
        }

        // 巴哈自动登录
        case Request.AUTO_LOGIN_BAHA: {
            // A stored id that is empty makes efunThirdPlatformLoginOrReg call autoLoginFeedback
            // and return.
            String baha_uid = EfunUiHelper.takeUserName(context);
            loginWithBaha(context, baha_uid);
            break;
        }
        
        case Request.AUTO_LOGIN_PLATFORM_APP:{
        	// Uses the stored id like the other auto-logins, with the third-party type "eapp".
        	String thirdPlayId = EfunUiHelper.takeUserName(context);
        	loginWithPlatformApp(context, thirdPlayId);
        	break;
        }

        // 直接使用已绑定的eapp账号登录
        case Request.REQUEST_LOGIN_PLATFORM_APP:{
        	// values[0] is the eapp id. A failure code 1010 for this type gets a localized toast
        	// in efunThirdPlatformLoginOrReg.
        	String thirdId = values[0];
        	loginWithPlatformApp(context, thirdId);
        	break;
        }

        // 获取手机验证码
        case Request.REQUEST_GET_AUTHCODE_REGISTER: {
            // values[0] is the phone. The two-argument efunGetAuthCode builds an EfunLoadCodeCmd
            // rather than the verification command used above.
            String phone = values[0];
            efunGetAuthCode(context, phone);
            break;
        }

        case Request.AUTO_LOGIN_EFUN: {
            // Same path as REQUEST_LOGIN_EFUN, but this type is in the permission-exempt list in
            // sdkRequest, so it starts without the permission request.
            String username = values[0];
            String password = values[1];
            loginWithEfun(context, username, password);
            break;
        }
        
        case Request.REQUEST_ACTIVATION:{
        	// A full-screen translucent dialog. Outside touches and default back handling cannot
        	// close it; the key listener below supplies the back behaviour.
        	final Dialog activationDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			final ActivationCodeView activationCodeView = new ActivationCodeView(context);
			activationCodeView.getJihuo().setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					String activationCode = activationCodeView.getActivationEditText();
					// type stays "1" when the entry equals the view's local code from getJihuoma,
					// and becomes "0" for any other entry. Both values are sent to the server.
					String type = "1";
					if(!TextUtils.isEmpty(activationCode)){
						
						if(activationCode.equals(activationCodeView.getJihuoma())){
	                	 	EfunLogUtil.logI("local activation code");
	            		}else{
	            			EfunLogUtil.logI("real activation code");
	            			type = "0";
	            		}
	            		 // The command gets the same preferred and spare URLs as the login
	            		 // commands. It runs asynchronously, so the dialog stays up until the
	            		 // callback decides.
	            		 EfunActivationCmd activationCmd = new EfunActivationCmd(context, activationCode, type);
	                	 activationCmd.setCommandMsg("Loading...");
						 activationCmd.setPreferedUrl(preLoginUrl);
						 activationCmd.setSpareUrl(spaLoginUrl);
						 activationCmd.setCallback(new EfunCommandCallBack() {
								
								@Override
								public void cmdCallBack(EfunCommand paramEfunCommand) {
									
									if(paramEfunCommand != null){
										String response = paramEfunCommand.getResponse();
										
										if(!EfunStringUtil.isEmpty(response)){
											
											EfunLogUtil.logI("yure : " + response);
											
											try {
												
												JSONObject json = new JSONObject(response);
												String code = json.optString("code", "");
												EfunLogUtil.logW("code : " + code);
												
												// Codes 1000, 1006 and 2000 all store YURE_VERIFIED,
												// close the dialog and select the login screen. Any
												// other code only shows the server message and
												// leaves the dialog open for another try.
												if("1000".equals(code) || "1006".equals(code) || "2000".equals(code)){
													
													Toast.makeText(context, json.optString("message"), Toast.LENGTH_SHORT).show();
													EfunUiHelper.saveActivationCode(context, EfunUiHelper.YURE_VERIFIED);
													activationDialog.dismiss();
													EfunUiHelper.selectLoginActivity(context);
													//页面跳转
												}else {
													Toast.makeText(context, json.optString("message"), Toast.LENGTH_SHORT).show();
												}
												
											} catch (JSONException exception) {
												// A response that is not valid JSON is only printed,
												// and the dialog stays open.
												exception.printStackTrace();
											}
										}
									}
								}
							});
						EfunCommandExecute.getInstance().asynExecute(context, activationCmd);
					}else{
						// An empty entry sends nothing and shows nothing to the user; it is only
						// logged.
						EfunLogUtil.logE("et null or activationCode empty！！");
					}
				}
			});
			activationDialog.setContentView(activationCodeView);
			activationDialog.setCancelable(false);
			activationDialog.setCanceledOnTouchOutside(false);
			activationDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					
					// On a back key with repeat count 0, the dialog closes and back reports code
					// "1101". Returning false leaves the event unconsumed, and the default
					// handling does nothing because the dialog is not cancelable.
					if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
						activationDialog.dismiss();
						back(context);
					}
					return false;
				}
			});
			activationDialog.show();
        	break;
        }
        default:
            break;
        }
    }

    /**
     * <br >
     * 说明: 返回函数
     * 
     * @param context
     */
    private void back(Context context) {
        // The only field set is the code "1101"; the listener receives no user data.
        LoginParameters params = new LoginParameters();
        params.setCode("1101");
        // sdkNotifyChange runs before the listener is told, and it runs even when no listener is
        // set.
        sdkNotifyChange();
        if (getEfunLoginListener() != null) {
            getEfunLoginListener().onFinishLoginProcess(params);
        } else {
            // Without a login listener, the user sees only a generic error toast.
            Toast.makeText(context, "Login Error..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * <br >
     * 说明: 巴哈登录
     * 
     * @param context
     * @param baha_uid
     */
    private void loginWithBaha(Context context, String baha_uid) {
        // Uses the cached advertiser and partner names, the platform "android" and the third-party
        // type "baha".
        efunThirdPlatformLoginOrReg(context, baha_uid, advertisersName, partnerName, "android", "baha");
    }

    /**
     * <br >
     * 说明: 一般登录
     * 
     * @param context
     * @param username
     * @param password
     */
    private void loginWithEfun(Context context, String username, String password) {
        efunLogin(context, username, password, advertisersName, partnerName);
    }

    /**
     * <br >
     * 说明: mac登录
     * 
     * @param context
     */
    private void loginWithMac(Context context) {
        // The local MAC address serves as the third-party id. An empty address stops in
        // efunThirdPlatformLoginOrReg with feedback only.
        efunThirdPlatformLoginOrReg(context, EfunLocalUtil.getLocalMacAddress(context), advertisersName, partnerName, "android", "mac");
    }

    /**
     * <br >
     * 说明: 脸书登录
     * 
     * @param context
     * @param id
     */
    private void loginWithFacebook(Context context, String id) {
        // Only this login uses the variant that requires business ids and also sets fbId on the
        // result.
        efunThirdPlatformLoginOrReg2(context, id, advertisersName, partnerName, "android", "fb");
    }
    

    /**
	 * @Title: loginWithPlatformApp
	 * @Description: eapp登录
	 * @param context
	 * @param id
	 */
	private void loginWithPlatformApp(Context context, String id){
		efunThirdPlatformLoginOrReg(context, id, advertisersName, partnerName, "android", "eapp");
	}

    /**
     * <br >
     * 说明: 注册
     * 
     * @param context
     * @param username
     * @param password
     * @param email
     * @param phone
     * @param yzm
     */
    private void register(Context context, String username, String password, String email, String phone, String yzm) {
        // The platform is always "android", and the cached advertiser and partner names are added
        // here.
        efunRegister(context, username, password, email, phone, yzm, advertisersName, partnerName, "android");
    }

    /**
     * <br >
     * 说明: 重置密码
     * 
     * @param context
     * @param username
     * @param oldPassword
     * @param newPassword
     * @param cofirmNewPassword
     */
    private void resetPassword(Context context, String username, String oldPassword, String newPassword, String cofirmNewPassword) {
        // The confirmation password stops here and is not sent.
        efunResetPassword(context, username, oldPassword, newPassword);
    }

    /**
     * <br >
     * 说明: 忘记密码
     * 
     * @param context
     * @param username
     * @param email
     * @param phone
     */
    private void retrievePassword(Context context, String username, String email, String phone) {
        efunRetrievePassword(context, username, email, phone);
    }

    /**
     * <br >
     * 说明: 绑定账号
     * 
     * @param mContext
     * @param platform	绑定方式
     * @param thirdPlateId
     * @param username
     * @param password
     * @param cofirmPassword
     * @param email
     * @param inGame 	0:启动页 1：游戏中
     */
    private void bindAccount(Context mContext, String platform, String thirdPlateId, String username, String password, String cofirmPassword, String email, String inGame) {
        // Reorders arguments for efunBindMacOrAccount. Every caller in this class passes an empty
        // email, and the confirmation password is not forwarded.
        efunBindMacOrAccount(mContext, thirdPlateId, username, password, email, platform, "android", advertisersName, partnerName, inGame);
    }
    
    /**
     * <br>
     * 功能说明: google登录
     * 
     * @param context
     * @param thirdId
     */
    private void loginWithGoogle(Context context, String thirdId) {
        efunThirdPlatformLoginOrReg(context, thirdId, advertisersName, partnerName, "android", "google");
    }

    /**
     * <br>
     * 功能说明: 绑定用户账号
     * 
     * @param mContext
     * @param thirdPlateId
     * @param name		绑定的账号
     * @param password	绑定账号的密码
     * @param email
     * @param thirdPlate	绑定方式
     * @param platForm	
     * @param advertisersName
     * @param partnerName
     * @param inGame 0：启动页  1：游戏中
     */
    private void efunBindMacOrAccount(final Context mContext, String thirdPlateId, final String name, final String password, String email, String thirdPlate, String platForm, final String advertisersName,
                    final String partnerName, final String inGame) {
        // The command carries the third-party id, account, bind type and cached names. Its result
        // is handled in the callback below, on the path shared by every bind type.
        EfunBindCmd efunCommon = new EfunBindCmd(mContext, thirdPlateId, name, password, email, thirdPlate, platForm, advertisersName, partnerName);
        efunCommon.setCommandMsg(mContext.getString(EfunResourceUtil.findStringIdByName(mContext, "progress_msg")));
        efunCommon.setPreferredUrl(preLoginUrl);
		efunCommon.setSparedUrl(spaLoginUrl);
		
        efunCommon.setCallback(new EfunCommandCallBack() {

            @Override
            public void cmdCallBack(EfunCommand command) {
                try {
                    String response = command.getResponse();
                    LoginParameters loginParameters = EfunUiHelper.StrToLoginParameters(response);
                    // A null result or an empty code gives the generic timeout toast. A null code
                    // passes this check, matches no success code, and so has its message toasted.
                    if (loginParameters != null && !"".equals(loginParameters.getCode())) {
                        String resultCode = loginParameters.getCode();
                        String resultMessage = loginParameters.getMessage();
                        // On success the account is saved, the MAC login counter is reset to 0 and
                        // inGame is saved as the bind start type. No bind path calls
                        // autoLoginFeedback.
                        if ("1000".equals(resultCode)) {
                            EfunUiHelper.saveAccountInfo(mContext, name, password);
                            EfunUiHelper.setMacLoginTimes(mContext, 0);
                            EfunUiHelper.saveBindStartType(mContext, inGame);
                        	sdkNotifyChange();
                        } else {
                            Toast.makeText(mContext, resultMessage, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        showToastSysError(mContext);
                    }
                } catch (Exception e) {
                    // Any exception in the callback, including one from a toast, is only printed.
                    e.printStackTrace();
                }
            }
        });

        EfunCommandExecute.getInstance().asynExecute(mContext, efunCommon);
    }

    /**
     * <br >
     * 说明:重置账号密码
     * 
     * @param mContext
     * @param userName
     * @param password
     * @param newPassword
     */
    private void efunResetPassword(final Context mContext, final String userName, String password, final String newPassword) {
        // The old password goes only to the server. Only the new password is stored locally, on
        // success.
        EfunChangePasswordCmd efunCommon = new EfunChangePasswordCmd(mContext, userName, password, newPassword);
        efunCommon.setCommandMsg(mContext.getString(EfunResourceUtil.findStringIdByName(mContext, "progress_msg")));
        efunCommon.setPreferredUrl(preLoginUrl);
        efunCommon.setSparedUrl(spaLoginUrl);
        efunCommon.setCallback(new EfunCommandCallBack() {

            @Override
            public void cmdCallBack(EfunCommand command) {
                try {
                    String response = command.getResponse();
                    LoginParameters loginParameters = EfunUiHelper.StrToLoginParameters(response);
                    if (loginParameters != null && !"".equals(loginParameters.getCode())) {
                        String resultCode = loginParameters.getCode();
                        String resultMessage = loginParameters.getMessage();
                        if ("1000".equals(resultCode)) {
                        	EfunUiHelper.saveAccountInfo(mContext, userName, newPassword);
                            sdkNotifyChange();
                        }
                        // The server message is toasted on success and on failure alike; only code
                        // 1000 saves the new password first.
                        Toast.makeText(mContext, resultMessage, Toast.LENGTH_LONG).show();
                    } else {
                        showToastSysError(mContext);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        EfunCommandExecute.getInstance().asynExecute(mContext, efunCommon);
    }

    /**
     * <br >
     * 说明: efun账号登录
     * 
     * @param mContext
     * @param userName
     * @param password
     */
    private void efunLogin(final Context mContext, final String userName, final String password, final String advertisersName, final String partnerName) {
        // Empty credentials skip the server and report the current isLoginSuccess value. That
        // value is false unless an earlier login on this instance succeeded.
        if(TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)){
        	autoLoginFeedback();
        	return;
        }
        EfunUserLoginCmd efunCommon = new EfunUserLoginCmd(mContext, userName, password, advertisersName, partnerName);
        efunCommon.setCommandMsg(mContext.getString(EfunResourceUtil.findStringIdByName(mContext, "progress_msg")));
        efunCommon.setPreferredUrl(preLoginUrl);
        efunCommon.setSparedUrl(spaLoginUrl);
        efunCommon.setCallback(new EfunCommandCallBack() {

            @Override
            public void cmdCallBack(EfunCommand command) {
                try {
                    String response = command.getResponse();
                    LoginParameters loginParameters = EfunUiHelper.StrToLoginParameters(response);
                    // Unlike the bind and reset helpers, this check rejects a null code
                    // explicitly, so that case shows the timeout toast.
                    if (loginParameters != null && loginParameters.getCode() != null && !"".equals(loginParameters.getCode())) {
                        String resultCode = loginParameters.getCode();
                        String resultMessage = loginParameters.getMessage();
                        if ("1000".equals(resultCode)) {
                            // The flag is set before the work below, so the feedback at the end
                            // reports true. The user id becomes text through +"", and the login
                            // type saved is "efun".
                            isLoginSuccess = true;
                            EfunUiHelper.sendLaunchStatistic(mContext, loginParameters.getUserId()+"", userName, password);
                            EfunUiHelper.saveAccountInfo(mContext, userName, password);
                        	savePlatformInfo(mContext,userName,"efun" , loginParameters.getTimestamp()+"", loginParameters.getSign());
                        	EfunAF.getInstance().addNextDayLoginEvent(mContext);
                            // The login listener hears about the result before sdkNotifyChange
                            // runs.
                            getEfunLoginListener().onFinishLoginProcess(loginParameters);
                            sdkNotifyChange();
                        } else {
                            Toast.makeText(mContext, resultMessage, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        showToastSysError(mContext);
                    }
                    // Feedback runs once for every parsed outcome, success or not. It runs again
                    // from the catch if anything above throws.
                    autoLoginFeedback();
                } catch (Exception e) {
                	autoLoginFeedback();
                    e.printStackTrace();
                }
            }
        });

        EfunCommandExecute.getInstance().asynExecute(mContext, efunCommon);
    }

	/**
	 * <br >
	 * 说明: 第三方方式登陆逻辑处理
	 * @param mContext
	 * @param thirdPlateId
	 * @param advertisersName
	 * @param partnerName
	 * @param platForm		平台
	 * @param thirdPlate	绑定方式
	 */
	private void efunThirdPlatformLoginOrReg(final Context mContext, final String thirdPlateId, 
			final String advertisersName, final String partnerName, final String platForm, final String thirdPlate) {
		
		// An empty id sends nothing. The listener is still told the current login state so the
		// waiting caller gets an answer.
		if(TextUtils.isEmpty(thirdPlateId)) {
			autoLoginFeedback();
			return;
		}
		// No business ids are sent on this path; the last argument is an empty string.
		EfunThirdPlatLoginOrRegCmd2 efunCommon = new EfunThirdPlatLoginOrRegCmd2(mContext, thirdPlateId, advertisersName, partnerName, platForm, thirdPlate, "");
		efunCommon.setCommandMsg(mContext.getString(EfunResourceUtil.findStringIdByName(mContext, "progress_msg")));
		efunCommon.setPreferredUrl(preLoginUrl);
		efunCommon.setSparedUrl(spaLoginUrl);
		efunCommon.setCallback(new EfunCommandCallBack() {

			@Override
			public void cmdCallBack(EfunCommand command) {
				try {
					String response = command.getResponse();
					LoginParameters loginParameters = EfunUiHelper.StrToLoginParameters(response);
					if (loginParameters != null && loginParameters.getCode() != null && !"".equals(loginParameters.getCode())) {
						String resultCode = loginParameters.getCode();
						String resultMessage = loginParameters.getMessage();
						// Both 1000 and 1006 count as success here. The third-party id is saved as
						// the user name, and setThirdPlateId puts it on the result before the
						// listener sees it.
						if ("1000".equals(resultCode) || "1006".equals(resultCode)) {
							isLoginSuccess = true;
							EfunUiHelper.sendLaunchStatistic(mContext, loginParameters.getUserId()+"", "", "");
						    savePlatformInfo(mContext, thirdPlateId, thirdPlate ,loginParameters.getTimestamp()+"", loginParameters.getSign());
							loginParameters.setThirdPlateId(thirdPlateId);
							EfunAF.getInstance().addNextDayLoginEvent(mContext);
							getEfunLoginListener().onFinishLoginProcess(loginParameters);
							sdkNotifyChange();
						} else if("1010".equals(resultCode) && "eapp".equals(thirdPlate)){
							// Code 1010 gets a localized toast only for the "eapp" type. For any
							// other type, 1010 falls through to the server message.
							Toast.makeText(mContext, EfunResourceUtil.findStringIdByName(mContext, "toast_platform_app_login_error"), Toast.LENGTH_SHORT).show();
						}else {
							Toast.makeText(mContext, resultMessage, Toast.LENGTH_SHORT).show();
						}
					} else {
						showToastSysError(mContext);
					}
					autoLoginFeedback();
				} catch (Exception e) {
					autoLoginFeedback();
					e.printStackTrace();
				}
			}
		});

		EfunCommandExecute.getInstance().asynExecute(mContext, efunCommon);
	}

	/**
	 * <br >
	 * 说明:Facebook 第三方方式登陆逻辑处理
	 * @param mContext
	 * @param thirdPlateId
	 * @param advertisersName
	 * @param partnerName
	 * @param platForm		平台
	 * @param thirdPlate	绑定方式
	 */
	private void efunThirdPlatformLoginOrReg2(final Context mContext, final String thirdPlateId, 
			final String advertisersName, final String partnerName, final String platForm, final String thirdPlate) {
		// Business ids are read from the Efun.db store on every call. An empty value blocks the
		// login before a command is built.
		String business = EfunDatabase.getSimpleString(mContext, "Efun.db", "EFUN_APP_BUSINESS_IDS");
		EfunLogUtil.logD("bid from login cmd: " + business);
		
		// Both the Facebook id and the business ids must be non-empty, or only feedback is sent.
		if(TextUtils.isEmpty(thirdPlateId) || TextUtils.isEmpty(business)) {
			autoLoginFeedback();
			return;
		}
		EfunThirdPlatLoginOrRegCmd2 efunCommon = new EfunThirdPlatLoginOrRegCmd2(mContext, thirdPlateId, advertisersName, partnerName, platForm, thirdPlate, business);
		efunCommon.setCommandMsg(mContext.getString(EfunResourceUtil.findStringIdByName(mContext, "progress_msg")));
		efunCommon.setPreferredUrl(preLoginUrl);
		efunCommon.setSparedUrl(spaLoginUrl);
		efunCommon.setCallback(new EfunCommandCallBack() {

			@Override
			public void cmdCallBack(EfunCommand command) {
				try {
					String response = command.getResponse();
					LoginParameters loginParameters = EfunUiHelper.StrToLoginParameters(response);
					if (loginParameters != null && loginParameters.getCode() != null && !"".equals(loginParameters.getCode())) {
						String resultCode = loginParameters.getCode();
						String resultMessage = loginParameters.getMessage();
						if ("1000".equals(resultCode) || "1006".equals(resultCode)) {
							isLoginSuccess = true;
							// The Facebook id is copied into both thirdPlateId and fbId before the
							// result goes to the listener.
							loginParameters.setThirdPlateId(thirdPlateId);
							loginParameters.setFbId(thirdPlateId);
							savePlatformInfo(mContext, thirdPlateId, thirdPlate ,loginParameters.getTimestamp()+"", loginParameters.getSign());
							EfunUiHelper.sendLaunchStatistic(mContext, loginParameters.getUserId()+"", "", "");
							EfunAF.getInstance().addNextDayLoginEvent(mContext);
							getEfunLoginListener().onFinishLoginProcess(loginParameters);
							sdkNotifyChange();
						} else {
							Toast.makeText(mContext, resultMessage, Toast.LENGTH_SHORT).show();
						}
					} else {
						showToastSysError(mContext);
					}
					autoLoginFeedback();
				} catch (Exception e) {
					autoLoginFeedback();
					e.printStackTrace();
				}
			}
		});
		EfunCommandExecute.getInstance().asynExecute(mContext, efunCommon);
	}

    /**
     * <br >
     * 说明: 找回密码
     * 
     * @param mContext
     * @param userName
     * @param email
     * @param phone
     */
    private void efunRetrievePassword(final Context mContext, final String userName, String email, String phone) {
        // The name, email and phone go to the server as given; this code checks none of them for
        // emptiness.
        EfunForgetPasswordCmd efunCommon = new EfunForgetPasswordCmd(mContext, userName, email, phone);
        efunCommon.setCommandMsg(mContext.getString(EfunResourceUtil.findStringIdByName(mContext, "progress_msg")));
        efunCommon.setPreferredUrl(preLoginUrl);
		efunCommon.setSparedUrl(spaLoginUrl);
        efunCommon.setCallback(new EfunCommandCallBack() {
            
            @Override
            public void cmdCallBack(EfunCommand command) {
                try {
                    String response = command.getResponse();
                    LoginParameters loginParameters = EfunUiHelper.StrToLoginParameters(response);
                    if (loginParameters != null && !"".equals(loginParameters.getCode())) {
                        String resultCode = loginParameters.getCode();
                        String resultMessage = loginParameters.getMessage();
                        if ("1000".equals(resultCode)) {
                        	// A successful recovery clears the stored password by saving an empty
                        	// one for that user. The server message is toasted either way.
                        	EfunUiHelper.saveAccountInfo(mContext, userName, "");
                        	sdkNotifyChange();
                        }
                        Toast.makeText(mContext, resultMessage, Toast.LENGTH_SHORT).show();
                    } else {
                        showToastSysError(mContext);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        EfunCommandExecute.getInstance().asynExecute(mContext, efunCommon);
    }

    /**
     * <br >
     * 说明: 普通账号注册
     * 
     * @param mContext
     * @param userName
     * @param password
     * @param email
     * @param phone
     * @param yzm
     * @param advertisersName
     * @param partnerName
     * @param platForm
     */
    private void efunRegister(final Context mContext, final String userName, final String password, String email, String phone, String yzm,
                    final String advertisersName, final String partnerName, String platForm) {
        // Registration never calls autoLoginFeedback, so the request listener gets no result from
        // this path.
        EfunUserRegisterCmd efunCommon = new EfunUserRegisterCmd(mContext, userName, password, email, advertisersName, partnerName, platForm, phone, yzm);
        efunCommon.setCommandMsg(mContext.getString(EfunResourceUtil.findStringIdByName(mContext, "progress_msg")));
        efunCommon.setPreferredUrl(preLoginUrl);
        efunCommon.setSparedUrl(spaLoginUrl);
        efunCommon.setCallback(new EfunCommandCallBack() {

            @Override
            public void cmdCallBack(EfunCommand command) {
                try {
                    String response = command.getResponse();
                    LoginParameters loginParameters = EfunUiHelper.StrToLoginParameters(response);
                    if (loginParameters != null && !"".equals(loginParameters.getCode())) {
                        String resultCode = loginParameters.getCode();
                        String resultMessage = loginParameters.getMessage();
                        if ("1000".equals(resultCode)) {
                            EfunUiHelper.saveAccountInfo(mContext, userName, password);
                            savePlatformInfo(mContext, userName, "efun", loginParameters.getTimestamp()+"", loginParameters.getSign());
                            EfunLogUtil.logI("appflyer追踪efun注册 ：registration");
                            // The AppsFlyer "registration" event is sent only after a success
                            // code, before the login listener is called.
                            AppsFlyerLib.sendTrackingWithEvent(mContext, "registration", "");
                            getEfunLoginListener().onFinishLoginProcess(loginParameters);
                            sdkNotifyChange();
                        } else {
                            Toast.makeText(mContext, resultMessage, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        showToastSysError(mContext);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        EfunCommandExecute.getInstance().asynExecute(mContext, efunCommon);
    }
    
    
    /**
     * Binds a phone and an email using the code. Success only calls sdkNotifyChange, and the
     * server message is toasted in both outcomes.
     */
    private void efunBindPhone(final Context mContext, final String userName, final String password, String phoneNumber, String email, String authCode) {
    	EfunBindEmailPhoneCmd efunCommon = new EfunBindEmailPhoneCmd(mContext, userName, authCode, phoneNumber, email);
    	efunCommon.setCommandMsg(mContext.getString(EfunResourceUtil.findStringIdByName(mContext, "progress_msg")));
		efunCommon.setPreferredUrl(preLoginUrl);
		efunCommon.setSparedUrl(spaLoginUrl);
		
		efunCommon.setCallback(new EfunCommandCallBack() {
			
			@Override
			public void cmdCallBack(EfunCommand command) {
				try {
                    String response = command.getResponse();
                    LoginParameters loginParameters = EfunUiHelper.StrToLoginParameters(response);
                    if (loginParameters != null && !"".equals(loginParameters.getCode())) {
                        String resultCode = loginParameters.getCode();
                        String resultMessage = loginParameters.getMessage();
                        if ("1000".equals(resultCode)) {
                        	sdkNotifyChange();
                        }
                        Toast.makeText(mContext, resultMessage, Toast.LENGTH_LONG).show();
                    } else {
                        showToastSysError(mContext);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
			}
		});
		EfunCommandExecute.getInstance().asynExecute(mContext, efunCommon);
    }
    
    private void efunGetAuthCode(final Context mContext, String userName, String password, String phoneNumber, String email, String type, String forceCode){
    	EfunGetVerificationCodeCmd efunCommon = new EfunGetVerificationCodeCmd(mContext, userName, password, phoneNumber, email);
    	efunCommon.setCommandMsg(mContext.getString(EfunResourceUtil.findStringIdByName(mContext, "progress_msg")));
		efunCommon.setPreferredUrl(preLoginUrl);
		efunCommon.setSparedUrl(spaLoginUrl);
		
		// forceCode rides in the command's listener parameters map rather than in the constructor.
		efunCommon.getListenerParameters().put("forceCode", forceCode);
		
		efunCommon.setCallback(new EfunCommandCallBack() {

            @Override
            public void cmdCallBack(EfunCommand command) {
                try {
                    String response = command.getResponse();
                    LoginParameters loginParameters = EfunUiHelper.StrToLoginParameters(response);
                    if (loginParameters != null && !"".equals(loginParameters.getCode())) {
                        String resultCode = loginParameters.getCode();
                        String resultMessage = loginParameters.getMessage();
                        if ("1000".equals(resultCode)) {
                        	// On success the server message appears in a modal confirm dialog
                        	// instead of a toast, followed by sdkNotifyChange.
                        	createDialog(mContext, resultMessage);
                        	sdkNotifyChange();
                        } else {
                            Toast.makeText(mContext, resultMessage, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        showToastSysError(mContext);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
		EfunCommandExecute.getInstance().asynExecute(mContext, efunCommon);
    }
    
    private void efunGetAuthCode(final Context mContext, String phone){
    	// This command sets its URLs through setPreferedUrl and setSpareUrl, the same setters the
    	// activation command uses.
    	EfunLoadCodeCmd cmd = new EfunLoadCodeCmd(mContext, phone);
    	cmd.setPreferedUrl(preLoginUrl);
		cmd.setSpareUrl(spaLoginUrl);
		cmd.setCommandMsg(mContext.getString(EfunResourceUtil.findStringIdByName(mContext, "progress_msg")));
		cmd.setCallback(new EfunCommandCallBack() {

			@Override
			public void cmdCallBack(EfunCommand command) {
				try {
                    String response = command.getResponse();
                    LoginParameters loginParameters = EfunUiHelper.StrToLoginParameters(response);
                    if (loginParameters != null && !"".equals(loginParameters.getCode())) {
                        String resultCode = loginParameters.getCode();
                        String resultMessage = loginParameters.getMessage();
                        // Code and message are logged before branching, for success and failure
                        // alike.
                        EfunLogUtil.logI("efunGetAuthCode code --> ", resultCode);
                        EfunLogUtil.logI("efunGetAuthCode message--> ", resultMessage);
                        if ("1000".equals(resultCode)){
                        	// Success shows the same confirm dialog as the other code request.
                        	// Failure gets a short toast instead of a long one.
                        	createDialog(mContext, resultMessage);
                        	sdkNotifyChange();
                        } else{
                            Toast.makeText(mContext, resultMessage, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        showToastSysError(mContext);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
			}
		});
		EfunCommandExecute.getInstance().asynExecute(mContext, cmd);
    }

	/**
	 * Stores four values in order: the name, the login type, the timestamp and the sign. Account
	 * logins pass the account name with type "efun"; third-party logins pass the third-party id
	 * with its type.
	 */
	private void savePlatformInfo(Context mContext, String userName, String logintype, String timestamp,
			String sign) {
		EfunUiHelper.saveUserName(mContext, userName);		
		EfunUiHelper.saveLoginType(mContext, logintype);
		EfunUiHelper.saveLoginTimeStamp(mContext, timestamp);
		EfunUiHelper.saveLoginSign(mContext, sign);
	}
    
    private void showToastSysError(Context mContext) {
        // The resource id overload of makeText is used, so the text comes from the
        // "notify_internet_time_out" string resource.
        Toast.makeText(mContext, EfunResourceUtil.findStringIdByName(mContext, "notify_internet_time_out"), Toast.LENGTH_LONG).show();
    }

    @Override
    public String sdkClauseContent(Context context) {
        // The clause text is the "efun_protocol" string resource of the given context.
        return context.getString(EfunResourceUtil.findStringIdByName(context, "efun_protocol"));
    }
    
    private Dialog createDialog(final Context context, String msg) {
    	// Overwrites the shared screen fields before sizing. Callers run on command callbacks,
    	// where the values from startSdkRequest may belong to a later request.
    	screenUtil = EfunScreenUtil.getInStance((Activity) context);
    	isPortrait = screenUtil.isPortrait((Activity) context);
    	isPhone = screenUtil.isPhone(context);
    	
    	int mWidth, mHight;
    	// Size by orientation and device type. A portrait phone at 1080x1920 gives 864 by 384, and
    	// a landscape tablet at 2560x1600 gives 1024 by 320.
    	if(isPortrait) {
    		if(isPhone) {
    			mWidth = (int) (screenUtil.getPxWidth()*0.8);
    			mHight = (int) (screenUtil.getPxHeight()*0.2);
    		} else {
    			mWidth = (int) (screenUtil.getPxWidth()*0.5);
    			mHight = (int) (screenUtil.getPxHeight()*0.15);
    		}
    	} else {
    		if(isPhone) {
    			mWidth = (int) (screenUtil.getPxWidth()*0.5);
    			mHight = (int) (screenUtil.getPxHeight()*0.3);
    		} else {
    			mWidth = (int) (screenUtil.getPxWidth()*0.4);
    			mHight = (int) (screenUtil.getPxHeight()*0.2);
    		}
    	}
    	// 定义Dialog布局和参数    	
        final Dialog dialog = new Dialog(context);
        LinearLayout dialogView = new LinearLayout(context);
        dialogView.setOrientation(LinearLayout.VERTICAL);
        dialogView.setBackgroundColor(Color.WHITE);
        // The no-title feature must be requested before any content is added, which is why this
        // call precedes addContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        TextView message = new TextView(context);
        message.setText(msg);
        message.setTextColor(Color.BLACK);
        message.setTextSize(isPhone ? 16 : 20);
        message.setGravity(Gravity.CENTER);
        // The message takes 60 percent of the dialog height and the button 40 percent, with a
        // 1-pixel line between them. For a height of 384, that is 230 + 1 + 153 = 384 after
        // truncation.
        LinearLayout.LayoutParams  msgP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (mHight*0.6));
        
        View lineView = new View(context);
        lineView.setBackgroundColor(Color.DKGRAY);
        LinearLayout.LayoutParams lineP =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        
        Button confirm = new Button(context);
        confirm.setText(EfunResourceUtil.findStringByName(context, "hint_confirm"));
        confirm.setTextSize(20.0F);
        confirm.setTextColor(Color.BLUE);
        confirm.setBackgroundColor(Color.WHITE);
        confirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
        LinearLayout.LayoutParams conP =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (mHight*0.4));
        LinearLayout.LayoutParams dialogP =  new LinearLayout.LayoutParams(mWidth, mHight);
        conP.gravity = Gravity.CENTER_HORIZONTAL;
        
        dialogView.addView(message, msgP);
        dialogView.addView(lineView, lineP);
        dialogView.addView(confirm, conP);
        
        // The fixed width and height apply to the whole vertical layout. The dialog can be closed
        // by the button, the back key or an outside touch.
        dialog.addContentView(dialogView, dialogP);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }
    
    /**
     * Reports isLoginSuccess to the listener stored by the latest startSdkRequest. When no
     * listener is set, nothing is reported.
     */
    private void autoLoginFeedback() {
    	if (requestLinstener != null) {
    		requestLinstener.onRequestResult(isLoginSuccess);
		}
    }
}
