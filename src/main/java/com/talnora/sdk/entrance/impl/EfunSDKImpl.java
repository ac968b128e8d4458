/*
 * Connects the game-facing EfunSDK entry points to concrete login, payment, customer-service, ads,
 * floating-platform, Facebook-share and analytics modules. Lifecycle callbacks from the host
 * activity first run the superclass version, then show, hide or destroy the floating platform
 * through the PlatformManager singleton. Payment, ads and platform display branch on the channel
 * string read from EfunHelper.getChannel, and an empty string is treated like the Google channel.
 * The only instance state is the Facebook proxy: efunShare creates it lazily, and onActivityResult
 * and onDestroy forward to it only after that has happened.
 */
package com.talnora.sdk.entrance.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.talnora.ads.call.EfunAdsPlatform;
import com.talnora.ads.event.AppCrash;
import com.talnora.callback.FbFeedCallback;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.SignatureUtil;
import com.talnora.google.EfunGoogleProxy;
import com.talnora.googlepay.EfunGooglePay;
import com.talnora.googlepay.callback.EfunWalletListener;
import com.talnora.googlepay.callback.EfunWalletService;
import com.talnora.invite.entry.EfunFaceBookInviteEntry;
import com.talnora.phone.EfunSDKBindPhone;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;
import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.constant.EfunChannelType;
import com.talnora.sdk.entrance.entity.EfunCustomerServiceEntity;
import com.talnora.sdk.entrance.entity.EfunFormEntity;
import com.talnora.sdk.entrance.entity.EfunInvitationEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunLogoutEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunProtocolEntity;
import com.talnora.sdk.entrance.entity.EfunRankingEntity;
import com.talnora.sdk.entrance.entity.EfunSettingEntity;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;
import com.talnora.sdk.entrance.entity.EfunUser;
import com.talnora.sdkdata.entrance.SDKDataManager;
import com.talnora.tc.bean.EfunCustomerServiceBean;
import com.talnora.tc.entrance.EfunUIFunction;
import com.talnora.tc.google.BillingActivity;
import com.talnora.tc.google.EfunWebGoogleActivity;
import com.talnora.tc.identification.ChannelType;
import com.talnora.tc.ui.view.AccountManagerInGame;
import com.talnora.tc.ui.view.cb.OnLogoutListener;
import com.talnora.tc.util.EfunHelper;
import com.talnora.tc.util.RedPersonHelper;
import com.talnora.tc.util.res.drawable.EfunUiHelper;
import com.sydelin.platform.entrance.PlatformManager;
import com.sydelin.platform.entrance.impl.OnEfunBindPhoneCallBack;
import com.sydelin.platform.entrance.impl.OnEfunFloatBtnItemClickLinstener;
import com.facebook.efun.EfunFacebookProxy;

import java.util.HashMap;

/**
 * Each override calls the superclass method before doing its own work, except efunChannelType and
 * getEfunUser, which do not call super.
 */
public class EfunSDKImpl extends EfunSDK {

	/**
	 * Stays null until the first efunShare call and is reused after that, so every lifecycle
	 * forward must check it for null.
	 */
	private EfunFacebookProxy efunFacebookProxy;
	
	public EfunSDKImpl() {
		Log.d("EfunSDK", "EfunSDKImpl constructor");
	}

	@Override
	public void onCreate(Activity activity, Bundle savedInstanceState) {
		super.onCreate(activity, savedInstanceState);
	}
	
	@Override
	public void onStart(Activity activity) {
		super.onStart(activity);
	}
	
	@Override
	public void onRestart(Activity activity) {
		super.onRestart(activity);
	}
	
	@Override
	public void onResume(Activity activity) {
		super.onResume(activity);
		// Shows the floating platform again on every resume, undoing the hide done in onPause and
		// onStop.
		efunResumePlatform(activity);
	}
	
	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		super.onActivityResult(activity, requestCode, resultCode, data);
		
		EfunLogUtil.logE("requestCode, " + requestCode + "resultCode, " + resultCode);
		// The in-game account manager sees every result first, whatever the request code, and the
		// Facebook proxy then sees the same result if it exists.
		AccountManagerInGame.onActivityResultInGame(activity, requestCode, resultCode, data);
		
		if(efunFacebookProxy != null)
			efunFacebookProxy.onActivityResult(activity, requestCode, resultCode, data);
	}

	@Override
	public void onPause(Activity activity) {
		super.onPause(activity);
		
		// Hiding runs on both pause and stop, so PlatformManager.pauseAndStop is normally called
		// twice when the activity goes to the background.
		efunHiddenPlatform(activity);
	}
	
	@Override
	public void onStop(Activity activity) {
		super.onStop(activity);
		
		efunHiddenPlatform(activity);
	}
	
	@Override
	public void onDestroy(Activity activity) {
		super.onDestroy(activity);
		
		// The Facebook proxy is released before the floating platform is destroyed.
		if(efunFacebookProxy != null)
			efunFacebookProxy.onDestroy(activity);
		
		efunDestoryPlatform(activity);
	}

	@Override
	public void efunLogin(Context context, EfunLoginEntity efunLoginEntity) {
		super.efunLogin(context, efunLoginEntity);
		// The entity's callback is cast to OnEfunLoginListener, so a callback of any other type
		// throws ClassCastException here.
		EfunUIFunction.efunLogin(context, efunLoginEntity.getShowNotice(), (OnEfunLoginListener)efunLoginEntity.getEfunCallBack());
	}

	@Override
	public void efunLogout(Context context, EfunLogoutEntity efunLogoutEntity) {
		super.efunLogout(context, efunLogoutEntity);
		EfunUIFunction.efunLogout(context);
	}

	@Override
	public void efunPay(Context context, EfunPayEntity efunPayEntity) {
		super.efunPay(context, efunPayEntity);
		
		// Registers the listener with the shared EfunWalletService before the payment screen
		// opens, so the screen's results can reach it; a null callback skips registration.
		if(null != efunPayEntity.getEfunCallBack()) {
			EfunWalletListener listener = (EfunWalletListener)efunPayEntity.getEfunCallBack();
			EfunWalletService.getInstance().addWalletListeners(listener);
		}
		String type = EfunHelper.getChannel(context);
		Intent intent = new Intent();
		Bundle b = new Bundle();
		// Picks the payment activity by channel. Empty or Google goes to BillingActivity when
		// native billing is on; otherwise it goes to EfunWebGoogleActivity with levelType "0".
		// EFUN and DA_GE_DA use the web activity with levelType "1". The two EFD channels use the
		// web activity with no levelType. For example, a saved CHANNEL_DA_GE_DA string takes the
		// second branch.
		if (type.equals("") || 
				type.equals(EfunChannelType.CHANNEL_GOOGLE.toString()) || type.equals(com.talnora.tc.identification.ChannelType.Efun_Google.toString())) {
			if(EfunHelper.isNativeBilling(context)){
				intent.setClass(context, BillingActivity.class);	
			}
			else{
				b.putString("levelType","0");
				intent.setClass(context, EfunWebGoogleActivity.class);
			}
		} else if (type.equals(EfunChannelType.CHANNEL_EFUN.toString()) || type.equals(EfunChannelType.CHANNEL_DA_GE_DA.toString())||
				type.equals(com.talnora.tc.identification.ChannelType.Efun_Efun.toString())) {
			intent.setClass(context, EfunWebGoogleActivity.class);
			b.putString("levelType","1");
		} 
		else if(type.equals(EfunChannelType.CHANNEL_EFD_ASUS.toString()) || type.equals(EfunChannelType.CHANNEL_EFD_FETNET.toString())
				|| type.equals(ChannelType.EFUN_EFD_FETNET.toString()) || type.equals(ChannelType.EFUN_EFD_ASUS.toString())){
			intent.setClass(context, EfunWebGoogleActivity.class);
		}
		
		// These extras are added whichever branch ran. Card data, remark and product id become ""
		// when null so the receiver always gets a string; the other fields are passed as they are,
		// nulls included.
		b.putString("userId", efunPayEntity.getUserId());
		b.putString("creditId", efunPayEntity.getCreditId());
		b.putString("serverCode", efunPayEntity.getServerCode());
		b.putString("roleId", efunPayEntity.getRoleId());
		b.putString("efunLevel", efunPayEntity.getRoleLevel());
		b.putString("efunRole", efunPayEntity.getRoleName());
		b.putString("cardData", efunPayEntity.getPayCardData() == null ? "" : efunPayEntity.getPayCardData());
		b.putString("remark", efunPayEntity.getRemark() == null ? "" : efunPayEntity.getRemark());
		b.putString("paramSku", efunPayEntity.getProductId() == null ? "" : efunPayEntity.getProductId());//商品ID
		
		intent.putExtras(b);
		// This is a plain startActivity with no added flags, so the context passed in should be an
		// Activity; Android requires FLAG_ACTIVITY_NEW_TASK when starting from a non-Activity
		// context.
		context.startActivity(intent);
		
	}

	@Override
	public void efunCustomerService(Context context,
			EfunCustomerServiceEntity efunCustomerServiceEntity) {
		super.efunCustomerService(context, efunCustomerServiceEntity);
		
		// Copies the entity's role, user, server, role name and VIP level one-to-one into the bean
		// that the customer-service UI expects.
		EfunCustomerServiceBean efunCustomerServiceBean = new EfunCustomerServiceBean();
		efunCustomerServiceBean.setEfunRoleId(efunCustomerServiceEntity.getRoleId());
		efunCustomerServiceBean.setEfunUserId(efunCustomerServiceEntity.getUserId());
		efunCustomerServiceBean.setEfunServerCode(efunCustomerServiceEntity.getServerCode());
		efunCustomerServiceBean.setEfunRoleName(efunCustomerServiceEntity.getRoleName());
		efunCustomerServiceBean.setEfunViplvl(efunCustomerServiceEntity.getVipLevel());
		
		EfunUIFunction.startCustomerService(context, efunCustomerServiceBean);
	}

	@Override
	public void efunAds(Activity activity) {
		super.efunAds(activity);
		// The manifest check and the optional permission request both run before any ads
		// initialization.
		SDKDataManager.getInstance().checkAndroidManifest(activity);
		
		if(EfunHelper.isReqPermission_Ads(activity)) {
			efunRequestPermission(activity);
		}

        Log.d("efun", "packageName:"+activity.getPackageName());
		// The signing SHA-1 and hash key of the running package are logged at debug level on every
		// call.
		Log.d("efun", "sha1:"+SignatureUtil.getSignatureSHA1WithColon(activity,activity.getPackageName()));
		Log.d("efun", "hashkey:"+SignatureUtil.getHashKey(activity,activity.getPackageName()));
		
		String type = EfunHelper.getChannel(activity);
		// Any non-empty, non-Google channel uses partner ads with an id built as prefix plus game
		// code plus suffix. For example, game code "abc" on the EFUN channel gives
		// "gw$$gw_abc_tw_2_apk". A non-empty channel that matches none of the inner branches
		// initializes no ads at all, while the empty or Google channel uses S2S initialization.
		if (!"".equals(type)
				&& !type.equals(EfunChannelType.CHANNEL_GOOGLE.toString()) 
				&& !type.equals(com.talnora.tc.identification.ChannelType.Efun_Google.toString())) {
			 if(type.equals(EfunChannelType.CHANNEL_EFUN.toString()) ||
					type.equals(com.talnora.tc.identification.ChannelType.Efun_Efun.toString())){
				/*efunDTC*/
				 EfunAdsPlatform.initEfunAdsWithPartner(activity, "gw$$gw_"+EfunResConfiguration.getGameCode(activity)+"_tw_2_apk", "");
			 }else if(type.equals(EfunChannelType.CHANNEL_EFD_ASUS.toString()) ||
					 type.equals(com.talnora.tc.identification.ChannelType.EFUN_EFD_ASUS.toString())){
				/*e闪电-asus*/					
				 EfunAdsPlatform.initEfunAdsWithPartner(activity, "evatar$$evatar_"+EfunResConfiguration.getGameCode(activity)+"_tw_2_apk_asus", "");
			 }else if(type.equals(EfunChannelType.CHANNEL_EFD_FETNET.toString())||
					 type.equals(com.talnora.tc.identification.ChannelType.EFUN_EFD_FETNET.toString())){
				 /*e闪电-fetnet*/					
				 EfunAdsPlatform.initEfunAdsWithPartner(activity, "evatar$$evatar_"+EfunResConfiguration.getGameCode(activity)+"_tw_2_apk_fetnet", "");
				}else if(type.equals(EfunChannelType.CHANNEL_DA_GE_DA.toString())){
				/*大哥大快速登入*/					
				 EfunAdsPlatform.initEfunAdsWithPartner(activity, "dgd$$dgd_"+EfunResConfiguration.getGameCode(activity)+"_tw_2_apk", "");
			}

		}else{			
			EfunAdsPlatform.initEfunAdsS2S(activity);
		}
		
		// Crash capture is set up only when enabled, after ads initialization, and is keyed by the
		// game code.
		if(EfunHelper.isCrashCatch(activity)){
			AppCrash.init(activity, EfunResConfiguration.getGameCode(activity));
		}
	}

	@Override
	public void efunShowPlatform(Context context,
			EfunPlatformEntity efunPlatformEntity) {
		super.efunShowPlatform(context, efunPlatformEntity);

		final String uid = efunPlatformEntity.getUserId();
		// The user name, login type, timestamp and sign come from stored login state, not from the
		// entity, so a login must have completed for them to be meaningful.
		final String userName = EfunUiHelper.takeUserName(context);
		final String serverCode = efunPlatformEntity.getServerCode();
		final String roleId = efunPlatformEntity.getRoleId();
		String loginType = EfunUiHelper.getLoginType(context);
		String roleLevel = efunPlatformEntity.getRoleLevel();
		String loginTimeStamp = EfunUiHelper.getLoginTimeStamp(context);
		String loginSign = EfunUiHelper.getLoginSign(context);
		final String roleName = efunPlatformEntity.getRoleName();
		String remark = efunPlatformEntity.getRemark();
		
		EfunLogUtil.logI("setUpGooglePay---->uid:"+uid+" serverCode:"+serverCode+" roleId:"+roleId);
		// Google Pay is set up again each time the platform is shown, using the current role, with
		// an empty string passed in the second position.
		EfunGooglePay.setUpGooglePay(context,uid,"",serverCode,roleId,roleName,roleLevel);
	
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		// creditId is filled with the role id, not with a credit id from the entity.
		paramsMap.put("creditId", roleId);
		paramsMap.put("efunLevel", roleLevel);
		paramsMap.put("gameCode", EfunResConfiguration.getGameCode(context));
		paramsMap.put("payFrom", "efun");
		paramsMap.put("remark", remark);
		paramsMap.put("roleId", roleId);
		paramsMap.put("serverCode", serverCode);
		paramsMap.put("sign", loginSign);
		paramsMap.put("timestamp", loginTimeStamp);
		paramsMap.put("uid", uid);
		paramsMap.put("platformType", EfunResConfiguration.getAppPlatform(context));
		paramsMap.put("loginType", loginType);
		// The boolean is stored as the string "true" or "false".
		paramsMap.put("isNeedSetting", ""+EfunHelper.isFullScreen(context));
		// The floating platform receives its callbacks through the params map. The FB button opens
		// a Facebook invite with the uid, role and server values captured when the platform was
		// shown; they are final so the anonymous class can use them.
		paramsMap.put("fbButtonCallBack", new OnEfunFloatBtnItemClickLinstener() {
			@Override
			public void onClick(String type) {
				EfunLogUtil.logD("点击悬浮中FB按钮");
				EfunFaceBookInviteEntry.startFbInvite(context, uid, EfunResConfiguration.getLanguage(context), roleId, roleName, serverCode, userName);
			}
		});
		
		paramsMap.put("limitedActBindPhone",new OnEfunBindPhoneCallBack(){
			@Override
			public void callBack() {
				// Delegates to the callback currently held by the EfunSDKBindPhone singleton,
				// which is looked up at click time rather than when the platform is shown.
				EfunSDKBindPhone.getInstance().getBindPhoneCallBack().callBack();
				Log.e("bindPhone", "退出回调");
			}
			
		});
		
		
		EfunLogUtil.logI("in rl: "+roleLevel);
		String type = EfunHelper.getChannel(context);
		
		// The two EFD channels never start the floating platform.
		if(type.equals(EfunChannelType.CHANNEL_EFD_ASUS.toString()) || 
				type.equals(EfunChannelType.CHANNEL_EFD_FETNET.toString())
				|| type.equals(ChannelType.EFUN_EFD_ASUS.toString())
				|| type.equals(ChannelType.EFUN_EFD_FETNET.toString())){
			//在e闪电渠道的时候不启动悬浮平台
		}else{
			// Empty or Google channels start the platform only when EfunHelper.addEfunPlatform
			// allows it. EFUN and DA_GE_DA always start it, but with efunLevel overwritten to "".
			// Any other channel starts nothing.
			if ( (type.equals("") || type.equals(EfunChannelType.CHANNEL_GOOGLE.toString()) || type.equals(com.talnora.tc.identification.ChannelType.Efun_Google.toString())) && EfunHelper.addEfunPlatform(context)) {
				
				PlatformManager.getInstance().startPlatform(context, paramsMap);
				 
			} 
			else if( type.equals(EfunChannelType.CHANNEL_EFUN.toString()) || type.equals(EfunChannelType.CHANNEL_DA_GE_DA.toString())||
					type.equals(com.talnora.tc.identification.ChannelType.Efun_Efun.toString())){
				paramsMap.put("efunLevel", "");
				PlatformManager.getInstance().startPlatform(context, paramsMap);
			}
			
			EfunLogUtil.logI("out rl: "+roleLevel);
		}
	}

	@Override
	public void efunHiddenPlatform(Context context) {
		super.efunHiddenPlatform(context);
		
		PlatformManager.getInstance().pauseAndStop(context);
	}

	@Override
	public void efunResumePlatform(Context context) {
		super.efunResumePlatform(context);
		
		PlatformManager.getInstance().resume(context);
	}

	@Override
	public void efunDestoryPlatform(Context context) {
		super.efunDestoryPlatform(context);
		
		PlatformManager.getInstance().destory(context);
	}

	@Override
	public void efunShare(Context context, final EfunShareEntity efunShareEntity) {
		super.efunShare(context, efunShareEntity);

		// The callback may be null, because every use below checks it, but if it is present it
		// must be a FbFeedListener or the cast throws.
		final FbFeedCallback.FbFeedListener fbFeedListener = (FbFeedCallback.FbFeedListener)efunShareEntity.getEfunCallBack();
		EfunLogUtil.logI("efunShare Servername --> " +efunShareEntity.getServerName());
		EfunLogUtil.logI("efunShare ShareLinkname --> "+efunShareEntity.getShareLinkName());
		EfunLogUtil.logI("efunShare Descrition -->"+efunShareEntity.getShareDescrition());
		EfunLogUtil.logI("efunShare LinkUrl -->"+efunShareEntity.getShareLinkUrl());
		EfunLogUtil.logI("efunShare PictureUrl -->" +efunShareEntity.getSharePictureUrl());
		// The proxy is built with the context from the first share only, and later shares reuse
		// it.
		if(efunFacebookProxy==null)
			efunFacebookProxy = new EfunFacebookProxy(context);
		
		// When the link name is null or empty, the server name is used instead.
		String name =  efunShareEntity.getShareLinkName();
		if(TextUtils.isEmpty(name)) {
			name =  efunShareEntity.getServerName();
		}
		
		// The context is cast to Activity, so callers must pass an Activity. Error and cancel both
		// report onFail, so the listener cannot tell them apart.
		efunFacebookProxy.fbShare((Activity)context, new EfunFacebookProxy.EfunFbShareCallBack() {
			@Override
			public void onSuccess() {
				if(fbFeedListener!=null)
					fbFeedListener.onSuccess();
			}
			@Override
			public void onError(String msg) {
				Log.e("efun facebook error", msg+"");
				if(fbFeedListener!=null)
				fbFeedListener.onFail();
			}
			
			@Override
			public void onCancel() {
				if(fbFeedListener!=null)
				fbFeedListener.onFail();
			}
		}, name, efunShareEntity.getShareDescrition(), efunShareEntity.getShareLinkUrl(), efunShareEntity.getSharePictureUrl());
	}

	/**
	 * Invitation, ranking, forum and protocol add nothing here and only run the superclass
	 * behaviour.
	 */
	@Override
	public void efunInvitation(Context context,
			EfunInvitationEntity efunInvitationEntity) {
		super.efunInvitation(context, efunInvitationEntity);
	}

	@Override
	public void efunRanking(Context context,
			EfunRankingEntity efunRankingEntity) {
		super.efunRanking(context, efunRankingEntity);
	}

	@Override
	public void efunChannelType(Context context,
			EfunChannelType efunChannelType) {
		Log.i("efun", "channelType:"+efunChannelType.toString());
		// Saves the enum's string form. The channel branches in efunPay, efunAds and
		// efunShowPlatform compare EfunHelper.getChannel against these same toString values, so
		// this should run before those calls to select a channel other than the empty default.
		EfunHelper.saveChannel(context, efunChannelType.toString());
	}
	@Override
	public void efunForum(Context context, EfunFormEntity efunFormEntity) {
		super.efunForum(context, efunFormEntity);
	}
	@Override
	public void efunProtocol(Context context,
			EfunProtocolEntity efunProtocolEntity) {
		super.efunProtocol(context, efunProtocolEntity);
	}

	@Override
	public EfunUser getEfunUser(Context context) {
		// Returns a new, empty EfunUser on every call and fills in no login data.
		return new EfunUser();
	}

	@Override
	public void efunSystemSetting(Context context, EfunSettingEntity efunSettingEntity) {
		super.efunSystemSetting(context, efunSettingEntity);
		OnLogoutListener  onLogoutListener = (OnLogoutListener) efunSettingEntity.getEfunCallBack();
		EfunUIFunction.startAccountManager(context, onLogoutListener);

	}

	/**
	 * The Google game-services methods here only run the superclass behaviour.
	 */
	@Override
	public void showGoogleGameAchievement(Activity activity) {
		super.showGoogleGameAchievement(activity);
	}

	@Override
	public void showGoogleGameAllLeaderboaders(Activity activity) {
		super.showGoogleGameAllLeaderboaders(activity);
	}

	@Override
	public void showGoogleGameLeaderboader(Activity activity, String leaderboaderId) {
		super.showGoogleGameLeaderboader(activity, leaderboaderId);
	}

	@Override
	public void submitGoogleGameScore(Activity activity, String scoreName, long value) {
		super.submitGoogleGameScore(activity, scoreName, value);
	}

	@Override
	public void unlockGoogleGameAchievementNoStep(Activity activity, String achieveName) {
		super.unlockGoogleGameAchievementNoStep(activity, achieveName);
	}

	@Override
	public void unlockGoogleGameAchievementYesStep(Activity activity, String achieveName) {
		super.unlockGoogleGameAchievementYesStep(activity, achieveName);
	}
	
	@Override
	public void efunTrackingEvent(Context context, EfunTrackingEventEntity trackingEventEntity) {
		super.efunTrackingEvent(context, trackingEventEntity);
		EfunLogUtil.logI("EfunTrackingEventEntity--> "+trackingEventEntity.toString());
		
		String type = trackingEventEntity.getParentEvent();
		// A RedPeople_Event also syncs the role for that user and server. After that, every event,
		// this one included, is logged.
		if("RedPeople_Event".equals(type)){
			//巡查红包人物，之后上报服务器
			String userID = trackingEventEntity.getUserId();
			String serverCode =trackingEventEntity.getServerCode();
			RedPersonHelper.synchronizeRole(context,userID, serverCode);
		}
		//全盘接收
		Bundle b = trackingEventEntity.getBundle();
		// A missing bundle is replaced with an empty one, so the event is still logged under its
		// parent event name with no parameters.
		if(b==null)
			b = new Bundle();
		EfunGoogleProxy.EfunFirebaseAnalytics.logEvent(context, trackingEventEntity.getParentEvent(), b);
		
		
	}

	
}
