/*
 * Game-facing wrapper that turns plain parameters into SDK entity objects and passes them to
 * EfunSDK.getInstance(). Login, payment, sharing, the floating platform view, customer service and
 * account settings each build one entity and make one SDK call. The payment and floating-view
 * overloads all lead into one full-parameter method, which fills missing values with null or empty
 * strings. The static Google leaderboard and achievement methods first check the channel from
 * EfunHelper and do nothing unless it is empty or the Efun_Google channel.
 */
package com.talnora.tc.entrance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talnora.callback.FbFeedCallback;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.gameshare.impl.EfunGameShareImpl;
import com.talnora.googlepay.callback.EfunWalletListener;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;
import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.constant.EfunChannelType;
import com.talnora.sdk.entrance.entity.EfunCustomerServiceEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunSettingEntity;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import com.talnora.tc.identification.ChannelType;
import com.talnora.tc.ui.view.cb.OnLogoutListener;
import com.talnora.tc.util.EfunHelper;

/**
 * Keeps no state beyond the single instance; all work is done by the SDK.
 */
public class EfunPlatform {

    private static EfunPlatform instance = null;

    private EfunPlatform() {
    }

    /**
     * Creates the instance on first call and returns the same one afterwards.
     */
    public static EfunPlatform getInstance() {
        if (null == instance) {
            instance = new EfunPlatform();
        }
        return instance;
    }

    /**
     * 登录方法
     * 
     * @param context
     * @param isShowAnnouncement true 显示公告
     *        false 不显示公告
     * @param onEfunLoginListener
     */
    public void efunLogin(final Context context,
            final boolean isShowAnnouncement,
            OnEfunLoginListener onEfunLoginListener) {
        // The announcement flag and callback go into a login entity, and the SDK handles the rest
        // of the login.
        EfunLoginEntity entity = new EfunLoginEntity();
        entity.setShowNotice(isShowAnnouncement);
        entity.setEfunCallBack(onEfunLoginListener);
        EfunSDK.getInstance().efunLogin(context, entity);
    }

    public void efunGooglePay(final Context context, String mUserId,
            String mCreditId, String mServerCode, String mRoleLevel,
            String mRoleName, String mRemark, String mRoleId) {
        // Goes through the nine-argument overload with a null goods id, which in turn fills an
        // empty product id and no wallet listener.
        efunGooglePay(context, mUserId, mCreditId, mServerCode, mRoleLevel,
                mRoleName, mRemark, mRoleId, null);
    }

    public void efunGooglePay(final Context context, String mUserId,
            String mCreditId, String mServerCode, String mRoleLevel,
            String mRoleName, String mRemark, String mRoleId, String mGoodsId) {
        // Product id defaults to an empty string and the wallet listener to null.
        efunGooglePay(context, mUserId, mCreditId, mServerCode, mRoleLevel,
                mRoleName, mRemark, mRoleId, mGoodsId, "", null);
    }

    /**
     * @param mGoodsId 商品id或者waresid
     * @param mRoleName
     * @param mRoleRemark
     */
    @Deprecated
    public void efunGooglePlay(final Context mContext, String mUserId,
            String mCreditId, String mServerCode, String mRoleName,
            String mRoleLevel, String mRoleRemark, String mRoleId,
            String mGoodsId) {
        // The deprecated signature takes role name before role level; this call swaps them into
        // the level-then-name order the other overloads use.
        efunGooglePay(mContext, mUserId, mCreditId, mServerCode, mRoleLevel,
                mRoleName, mRoleRemark, mRoleId, mGoodsId, "", null);
    }

    public void efunGooglePay(final Context mContext, String mUserId,
            String mCreditId, String mServerCode, String mRoleLevel,
            String mRoleName, String mRemark, String mRoleId, String mGoodsId,
            String gameProductId) {
        // Same as the full method but with no wallet listener.
        efunGooglePay(mContext, mUserId, mCreditId, mServerCode, mRoleLevel,
                mRoleName, mRemark, mRoleId, mGoodsId, gameProductId, null);
    }

    public void efunGooglePay(final Context mContext, String mUserId,
            String mCreditId, String mServerCode, String mRoleLevel,
            String mRoleName, String mRemark, String mRoleId, String mGoodsId,
            EfunWalletListener mWalletListeners) {

        // Keeps the listener but uses an empty product id.
        efunGooglePay(mContext, mUserId, mCreditId, mServerCode, mRoleLevel,
                mRoleName, mRemark, mRoleId, mGoodsId, "", mWalletListeners);
    }

    /**
     * @param mContext activity
     * @param mUserId 当前玩家id
     * @param mCreditId 平台货币数量
     * @param mServerCode 游戏服务器id
     * @param mRoleLevel 游戏角色等级
     * @param mRoleName 游戏角色名称
     * @param mRemark 透传参数, 回调会返回
     * @param mRoleId 游戏角色Id
     * @param mGoodsId 商品id或者waresid
     */
    public void efunGooglePay(final Context mContext, String mUserId,
            String mCreditId, String mServerCode, String mRoleLevel,
            String mRoleName, String mRemark, String mRoleId, String mGoodsId,
            String gameProductId, EfunWalletListener mWalletListeners) {
        // Logs the goods id at debug level before the entity is built.
        EfunLogUtil.logD("cardData--->" + mGoodsId);
        EfunPayEntity entity = new EfunPayEntity();
        entity.setUserId(mUserId);
        entity.setCreditId(mCreditId);
        entity.setServerCode(mServerCode);
        entity.setRoleLevel(mRoleLevel);
        entity.setRoleName(mRoleName);
        entity.setRemark(mRemark);
        entity.setRoleId(mRoleId);
        // The goods id is stored as the pay card data, and gameProductId is stored separately as
        // the product id.
        entity.setPayCardData(mGoodsId);
        entity.setProductId(gameProductId);
        entity.setEfunCallBack(mWalletListeners);
        // Every payment overload ends here, so checks or defaults added here apply to all of them.
        EfunSDK.getInstance().efunPay(mContext, entity);
    }

    /**
     * 广告显示
     * 
     * @param act
     */
    public void efunAds(Activity act) {
        // Passes the activity straight to the SDK ad display.
        EfunSDK.getInstance().efunAds(act);
    }

    /**
     * fb分享
     * 
     * @param act
     * @param mShareLinkUrl
     * @param mSharePictureUrl
     * @param mServerName
     * @param mShareCaption
     * @param mShareDescription
     * @param fbFeedListener
     */
    public void efunFBShare(Activity act, String mShareLinkUrl,
            String mSharePictureUrl, String mServerName, String mShareCaption,
            String mShareDescription, FbFeedCallback.FbFeedListener fbFeedListener) {
        // Each share parameter is copied into a share entity with the feed listener as its
        // callback.
        EfunShareEntity entity = new EfunShareEntity();
        entity.setShareLinkUrl(mShareLinkUrl);
        entity.setSharePictureUrl(mSharePictureUrl);
        entity.setServerName(mServerName);
        entity.setShareCaption(mShareCaption);
        entity.setShareDescrition(mShareDescription);
        entity.setEfunCallBack(fbFeedListener);
        EfunSDK.getInstance().efunShare(act, entity);
    }

    public void efunCreateFloatView(Context context, String mUserId,
            String mServerCode, String mRoleId, String mRoleLevel) {
        // A missing role name becomes an empty string.
        efunCreateFloatView(context, mUserId, mServerCode, mRoleId, mRoleLevel,
                "");
    }

    public void efunCreateFloatView(Context context, String mUserId,
            String mServerCode, String mRoleId, String mRoleLevel,
            String mRoleName) {
        // A missing remark becomes an empty string.
        efunCreateFloatView(context, mUserId, mServerCode, mRoleId, mRoleLevel,
                mRoleName, "");
    }

    public void efunCreateFloatView(Context context, String mUserId,
            String mServerCode, String mRoleId, String mRoleLevel,
            String mRoleName, String mRemark) {
        // All float-view overloads end here, building a platform entity for the SDK to show.
        EfunPlatformEntity entity = new EfunPlatformEntity();
        entity.setUserId(mUserId);
        entity.setServerCode(mServerCode);
        entity.setRoleId(mRoleId);
        entity.setRoleLevel(mRoleLevel);
        entity.setRoleName(mRoleName);
        entity.setRemark(mRemark);
        EfunSDK.getInstance().efunShowPlatform(context, entity);
    }

    /**
     * Hide, resume and destroy each forward only the context, so they act on whatever view the SDK
     * created in efunShowPlatform.
     */
    public void efunPauseAndStopFloatView(Context context) {
        EfunSDK.getInstance().efunHiddenPlatform(context);
    }

    public void efunResumeFloatView(Context context) {
        EfunSDK.getInstance().efunResumePlatform(context);
    }

    public void efunDestroyFloatView(Context context) {
        EfunSDK.getInstance().efunDestoryPlatform(context);
    }

    /**
     * 設置渠道標識
     * 
     * @param context
     * @param ct
     */
    public void efunSetIdentification(Context context, ChannelType ct) {
        // ct is dereferenced here and in every comparison below, so it must not be null.
        Log.i("efun", "ChannelType: " + ct.toString());
        // Any channel other than the three matched below falls back to CHANNEL_GOOGLE. Example:
        // EFUN_EFD_FETNET maps to CHANNEL_EFD_FETNET, while Efun_Google keeps the default.
        EfunChannelType type = EfunChannelType.CHANNEL_GOOGLE;
        // Channels are compared by their toString text, not by identity.
        if (ChannelType.Efun_Efun.toString().equals(ct.toString())) {
            type = EfunChannelType.CHANNEL_EFUN;
        } else if (ChannelType.EFUN_EFD_ASUS.toString().equals(ct.toString())) {
            type = EfunChannelType.CHANNEL_EFD_ASUS;
        } else if (ChannelType.EFUN_EFD_FETNET.toString()
                .equals(ct.toString())) {
            type = EfunChannelType.CHANNEL_EFD_FETNET;
        }
        EfunSDK.getInstance().efunChannelType(context, type);
    }
    
    /**
     * 提交谷歌成績----------------------------------------
     */

    public static void submitScore(Activity act,
            String leaderboaderId, long score){
    	// Submits only when the channel is empty or equals the Efun_Google text; on any other
    	// channel the call is silently skipped.
    	String type=EfunHelper.getChannel(act);
    	if (type.equals("")||type.equals(ChannelType.Efun_Google.toString()))
    	EfunSDK.getInstance().submitGoogleGameScore(act, leaderboaderId, score);
    }
    
    /**
     * 顯示排行榜--------------------------------------------
     */
    public static void showLeaderboader(Activity act,String leaderboaderId){
    	// Same channel check as submitScore.
    	String type=EfunHelper.getChannel(act);
    	if (type.equals("")||type.equals(ChannelType.Efun_Google.toString()))
    	EfunSDK.getInstance().showGoogleGameLeaderboader(act, leaderboaderId);
    }
    
    public static void showAllLeaderboaders(Activity act){
    	// Same channel check, then shows every leaderboard.
    	String type=EfunHelper.getChannel(act);
    	if (type.equals("")||type.equals(ChannelType.Efun_Google.toString()))
    	EfunSDK.getInstance().showGoogleGameAllLeaderboaders(act);
    }
    
    /**
     * 顯示成就榜------------------------------------------
     */
    public static void showAchievement(Activity act){
    	// Same channel check before showing achievements.
    	String type=EfunHelper.getChannel(act);
    	if (type.equals("")||type.equals(ChannelType.Efun_Google.toString()))
    	EfunSDK.getInstance().showGoogleGameAchievement(act);
    }
    
    public static void unlockAchievementYesStep(Activity act,String achievmentId){
    	// Same channel check; the SDK unlocks the achievement in its YesStep form.
    	String type=EfunHelper.getChannel(act);
    	if (type.equals("")||type.equals(ChannelType.Efun_Google.toString()))
    	EfunSDK.getInstance().unlockGoogleGameAchievementYesStep(act, achievmentId);
    }
    
    public static void unlockAchievementNoStep(Activity act,String achievmentId){
    	// Same channel check; the SDK unlocks the achievement in its NoStep form.
    	String type=EfunHelper.getChannel(act);
    	if (type.equals("")||type.equals(ChannelType.Efun_Google.toString()))
    	EfunSDK.getInstance().unlockGoogleGameAchievementNoStep(act, achievmentId);
    }
    
    
    
    /**
     * 客服界面
     * @param activity
     * @param efunUserId
     * @param efunServerCode
     * @param efunRoleId
     * @param efunRoleName
     * @param efunViplvl
     */
    public void efunCustomerService(Activity activity, String efunUserId,  String efunServerCode,
            String efunRoleId, String efunRoleName, String efunViplvl) {
        // The five parameters are copied into a customer-service entity for the SDK to open its
        // screen.
        EfunCustomerServiceEntity customerServiceEntity = new EfunCustomerServiceEntity();
        customerServiceEntity.setUserId(efunUserId);
        customerServiceEntity.setRoleId(efunRoleId);
        customerServiceEntity.setRoleName(efunRoleName);
        customerServiceEntity.setServerCode(efunServerCode);
        customerServiceEntity.setVipLevel(efunViplvl);
        EfunSDK.getInstance().efunCustomerService(activity,
                customerServiceEntity);
    }
    @Deprecated
    public void efunCustomerService(Activity activity, String efunUserId, String efunRoleId,
            String efunRoleName, String efunServiceCode, String efunServiceName,
            String efunViplvl, String remark) {
        // The deprecated overload drops efunServiceName and remark, and passes efunServiceCode as
        // the server code.
        efunCustomerService(activity, efunUserId, efunServiceCode, efunRoleId, efunRoleName, efunViplvl);
    }

    public void efunLineShare(Context context, String strMessage, String url) {
        // Shares to LINE through the game-share implementation instead of EfunSDK.
        EfunGameShareImpl gameShareImpl = new EfunGameShareImpl();
        // Message and url are joined with no separator, so "hi" and "x" are sent as "hix".
        gameShareImpl.shareLine(context, strMessage + url);
    }
    
    /**
     * 转发onActivityResult
     * @param context
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    public void onActivityResult(Context context,int requestCode, int resultCode, Intent intent){
    	// The context is cast to Activity, so passing any other Context throws ClassCastException.
    	EfunSDK.getInstance().onActivityResult((Activity)context, requestCode, resultCode, intent);
    }
    
    /**
     * 账号管理
     * @param context
     * @param mLogoutListener
     */
    public void startAccountManager(Context context,OnLogoutListener mLogoutListener) {
    	// The logout listener becomes the setting entity's callback before the SDK opens its
    	// settings screen.
    	EfunSettingEntity entity = new EfunSettingEntity();
    	entity.setEfunCallBack(mLogoutListener);
        EfunSDK.getInstance().efunSystemSetting(context,entity);
    }
}
