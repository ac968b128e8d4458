/*
 * Subclasses EfunSDK so that each SDK entry point first runs the parent behaviour and then, while
 * the shared isOpen flag is true, reports the call and its entity to SDKDataManager. Lifecycle
 * callbacks report a Lifecycle entity carrying the callback name. The platform-status call maps a
 * numeric status to a constant method pair. isOpen starts false. It is decided by the action-key
 * flow that efunAds starts, so events raised before the user confirms that flow's dialog are not
 * reported.
 */
package com.talnora.sdkdata.entrance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.entity.EfunInvitationEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;
import com.talnora.sdk.entrance.entity.EfunWebPageEntity;
import com.talnora.sdkdata.constants.Constant;
import com.talnora.sdkdata.entity.Lifecycle;

public class EfunSDKData extends EfunSDK {

    /**
     * Process-wide switch written by SDKDataManager. It becomes true only when the action-key
     * dialog is confirmed, and becomes false when no role package is installed, the fetched key is
     * empty, or the dialog is cancelled.
     */
    public static boolean isOpen = false;

    /**
     * All entity reports pass through this gate and go to the manager singleton with their
     * arguments unchanged; when isOpen is false the call is simply dropped, with nothing kept for
     * later.
     */
    private void submit(Context context, Object entity, String[] method, String type, boolean hasTAGSUCCESS , String msgOther) {
        if (isOpen)
            SDKDataManager.getInstance().submit(context, entity, method, type, hasTAGSUCCESS,msgOther);
    }

    /**
     * Wraps the callback name in a Lifecycle entity so every lifecycle report shares the
     * Constant.LIFECYCLE method pair, the "other" type, a false success flag and the same fixed
     * message.
     */
    private void submitLifecycle(Context context, String method) {
        if (isOpen) {
            Lifecycle entity = new Lifecycle();
            entity.setName(method);
            SDKDataManager.getInstance().submit(context, entity, Constant.LIFECYCLE,"other",false,"已接入");
        }
    }

    @Override
    public void efunAds(Activity context) {
        super.efunAds(context);
        // Only override that reports nothing itself; it starts the role check and asynchronous key
        // fetch that set isOpen, so reporting cannot begin before this has run and the dialog is
        // confirmed.
        SDKDataManager.getInstance().getActionKey(context);
    }

    @Override
    public void efunLogin(Context context, EfunLoginEntity efunLoginEntity) {
        super.efunLogin(context, efunLoginEntity);
        submit(context,efunLoginEntity,Constant.LOGIN,"main",false,"已接入");
    }

    @Override
    public void efunShare(Context context, EfunShareEntity efunShareEntity) {
        super.efunShare(context, efunShareEntity);
        submit(context,efunShareEntity,Constant.SHARE,"main",false,"已接入");
    }

    @Override
    public void efunInvitation(Context context, EfunInvitationEntity efunInvitationEntity) {
        super.efunInvitation(context, efunInvitationEntity);
        // Differs from the login and share reports only in passing true for hasTAGSUCCESS.
        submit(context,efunInvitationEntity,Constant.INVITATION,"main",true,"已接入");
    }

    @Override
    public void efunPlatformByStatu(Context context, EfunPlatformEntity efunPlatformEntity) {
        super.efunPlatformByStatu(context, efunPlatformEntity);
        // This array is used only when the status matches no branch; every matched branch replaces
        // it with a constant pair.
        String[] method = new String[2];
        int platformStatu = efunPlatformEntity.getPlatformStatu();
        boolean hasTAGSUCCESS = false;

        // Comparing String.valueOf(status) with "1" matches exactly when the int equals 1, and
        // likewise for the other digits; only statuses 1, 7 and 8 set hasTAGSUCCESS true.
        if (String.valueOf(platformStatu).equalsIgnoreCase("1")) {
            method = Constant.PLATFORMLOGINSUCCESS;
            hasTAGSUCCESS = true;
        } else if (String.valueOf(platformStatu).equalsIgnoreCase("2")) {
            method = Constant.PLATFORMLOGOUTCHANGESERVER;
        } else if (String.valueOf(platformStatu).equalsIgnoreCase("3")) {
            method = Constant.PLATFORMLOGOUTCHANGEROLE;
        } else if (String.valueOf(platformStatu).equalsIgnoreCase("4")) {
            method = Constant.PLATFORMTOBACKGROUNDBYHOME;
        } else if (String.valueOf(platformStatu).equalsIgnoreCase("5")) {
            method = Constant.PLATFORMTOGAMEFROMBACKGROUND;
        } else if (String.valueOf(platformStatu).equalsIgnoreCase("6")) {
            method = Constant.PLATFORMEXITGAMEAPP;
        } else if (String.valueOf(platformStatu).equalsIgnoreCase("7")) {
            method = Constant.PLATFORMLOGINSUCCESSCHANGESERVER;
            hasTAGSUCCESS = true;
        } else if (String.valueOf(platformStatu).equalsIgnoreCase("8")) {
            method = Constant.PLATFORMLOGINSUCCESSCHANGEROLE;
            hasTAGSUCCESS = true;
        } else {
            // Unknown statuses are still reported. For status 9 the pair becomes
            // {"platformLoginSuccess", "PlatformStatu:9"} with the flag false, and the manager's
            // submit uses method[0] to pick how the entity is parsed.
            method[0] = "platformLoginSuccess";
            method[1] = "PlatformStatu:" + platformStatu;
        }
        submit(context,efunPlatformEntity,method,"main",hasTAGSUCCESS,"已接入");
    }

    @Override
    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(context, requestCode, resultCode, data);
        // Only the callback name is reported; requestCode, resultCode and the Intent are not sent.
        submitLifecycle(context,"onActivityResult");
    }

    //生命周期
    /* ******************************* lifecycle ***************************** */
    @Override
    public void onStart(Activity context) {
        // Every lifecycle override runs the parent callback first and reports afterwards, so the
        // report reflects a callback the SDK has already handled.
        super.onStart(context);
        submitLifecycle(context,"onStart");
    }
    @Override
    public void onRestart(Activity context) {
        super.onRestart(context);
        submitLifecycle(context,"onRestart");
    }
    @Override
    public void onResume(Activity context) {
        super.onResume(context);
        submitLifecycle(context,"onResume");
    }
    @Override
    public void onPause(Activity context){
        super.onPause(context);
        submitLifecycle(context,"onPause");
    }
    @Override
    public void onStop(Activity context) {
        super.onStop(context);
        submitLifecycle(context,"onStop");
    }
    @Override
    public void onDestroy(Activity context) {
        super.onDestroy(context);
        submitLifecycle(context,"onDestroy");
    }
    /* ******************************* lifecycle ***************************** */

    @Override
    public void efunOpenWebPage(Context mContext, EfunWebPageEntity efunWebPageEntity) {
        super.efunOpenWebPage(mContext, efunWebPageEntity);
        // Reported with type "other", as lifecycle events are, while login, share and tracking
        // events use "main".
        submit(mContext,efunWebPageEntity,Constant.OPEN_WEB_PAGE,"other",false,"已接入");
    }

    @Override
    public void efunTrackingEvent(Context context, EfunTrackingEventEntity efunTrackingEventEntity) {
        super.efunTrackingEvent(context, efunTrackingEventEntity);
        submit(context,efunTrackingEventEntity,Constant.TRACKING_EVENT,"main",false,"已接入");
    }

}
