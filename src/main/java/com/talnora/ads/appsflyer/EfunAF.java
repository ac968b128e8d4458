/*
 * Sends analytics events through AppsFlyerLib, with every send passing through
 * sendTrackingWithEvent and an empty event value. One shared instance comes from getInstance.
 * Registration and next-day-login events are de-duplicated by flags persisted through AFUtil, so
 * each account type reports registration once and next-day login reports once, after a stored
 * first time passes AFUtil's time check. Game events are forwarded only when non-empty.
 */
package com.talnora.ads.appsflyer;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;

/**
 * AppsFlyer 广告追踪
 */
public class EfunAF
{
    // 自定义的一般事件
    public static final String EVENT_REGISTRATION = "registration";
    /**
     * Per-platform registration names; addRegisterEvent here always sends EVENT_REGISTRATION and
     * uses the account type only as the de-duplication key.
     */
    public static final String AF_GOOGLE_REGISTER = "af_google_register";
    public static final String AF_FB_REGISTER = "af_fb_register";
    public static final String AF_TWITTER_REGISTER = "af_twitter_register";
    public static final String AF_VK_REGISTER = "af_vk_register";
    public static final String AF_MC_REGISTER = "af_mc_register";
    public static final String AF_EFUN_REGISTER = "af_efun_register";
    public static final String EVENT_NEXTDAYLOGIN = "next_day_login";
    public static final String EVENT_FINISH_GUIDE = "newRole_finishguide";

    private final static String TAG = "efunAFLog";

    /**
     * Created lazily in getInstance, which is synchronized so two threads cannot each create an
     * instance.
     */
    private static EfunAF mInstance;
    
    public synchronized static EfunAF getInstance() {
        if(mInstance == null){
            mInstance = new EfunAF();
        }
        return mInstance;
    }
    /**
     * 注册事件:每种注册类型只上报一次
     * 
     * @param mContext
     */
    public void addRegisterEvent( Context mContext, String accountType )
    {
        // An empty or null account type does nothing.
        if( !TextUtils.isEmpty(accountType) ){
            // Flag stored per account type; e.g. a first call with "google" sends and sets it, a
            // second "google" call only logs, while a different type still sends once.
            boolean flag = AFUtil.getAddRegState( mContext, accountType );
            if( !flag ){
                sendTrackingWithEvent(mContext, EVENT_REGISTRATION,"");
                AFUtil.setAddRegState( mContext, accountType, true );
                Log.i(TAG, "addRegisterEvent:add success--"+accountType);
            }else{
                Log.i(TAG, "addRegisterEvent:has been added--"+accountType);
            }
        }
    }
    /**
     * 次日登录事件：第一次调用保存时间，之后时间满足条件时上报一次
     * @param mContext
     */
    public void addNextDayLoginEvent(Context mContext){
        boolean flag = AFUtil.getNextDayLoginState( mContext );
        if( !flag ){
            long time = AFUtil.getNextDayLoginTime( mContext );
            // Zero means no start time is stored yet, so the first call only records the current
            // time and never reports.
            if( time == 0 ){
                //第一次进入保存时间
                AFUtil.setNextDayLoginTime( mContext, System.currentTimeMillis() );
                Log.i(TAG, "addNextDayLoginEvent:first save time success");
            }else{
                Log.i(TAG, "addNextDayLoginEvent:time="+time);
                // Once the time check passes, the state flag set below blocks every later report.
                if( AFUtil.isTimeSatisfy( mContext, time ) ){
                    sendTrackingWithEvent(mContext, EVENT_NEXTDAYLOGIN,"");
                    AFUtil.setNextDayLoginState( mContext, true );
                    Log.i(TAG, "addNextDayLoginEvent:add success");
                }else{
                    Log.i(TAG, "addNextDayLoginEvent:time not satisfy");
                }
            }
        }else{
            Log.i(TAG, "addNextDayLoginEvent:has been added");
        }
    }
    /**
     * 游戏自定义的埋点跟踪
     * @param mContext
     * @param event
     */
    public void addGameTrackingEvent(Context mContext,String event){
        // Null or empty events are only logged as an error and never sent.
        if(!TextUtils.isEmpty( event )){
            sendTrackingWithEvent( mContext, event,"");
        }else{
            try
            {
                throw new NullPointerException();
            }
            catch ( Exception e )
            {
                Log.e( TAG, "event value is null" );
            }
        }
    }
    /**
     * 发送自定义事件
     * 
     * @param mContext
     * @param eventName
     * @param eventValue
     */
    private void sendTrackingWithEvent( Context mContext, String eventName,
            String eventValue )
    {
        // eventValue is passed on unchanged; every caller in this class passes "".
        AppsFlyerLib.sendTrackingWithEvent( mContext, eventName, eventValue );
        Log.i(TAG, "sendTrackingWithEvent:has been complete");
    }
}
