/*
 * Handles the S2SListener callbacks that start ad reporting and push services, each one gated by a
 * channel test and an EfunHelper switch. s2sRunEvery runs the Appflyer and AdWords steps when the
 * channel is empty or matches either Google constant. In the same callback, for every channel, it
 * configures and starts EfunPushManager and EfunGoogleProxy push and schedules the alarm push from
 * string resources. s2sResultRunOnlyOne runs only the Facebook step, under the same channel test.
 */
package com.talnora.tc.ads;

import android.content.Context;
import android.content.Intent;

import com.talnora.ads.callback.S2SListener;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.google.EfunGoogleProxy;
import com.talnora.pushnotification.task.EfunPushManager;
import com.talnora.sdk.entrance.constant.EfunChannelType;
import com.talnora.tc.identification.ChannelType;
import com.talnora.tc.util.EfunHelper;
import com.talnora.tc.util.res.drawable.EfunDynamicHelper;

public class S2SAdvert implements S2SListener {

    @Override
    public void s2sRunEvery(Context context, Intent intent, int startId) {
        // Runs before the push setup below, which reads its preferred and spare URLs from
        // EfunDynamicHelper.
        EfunDynamicHelper.checkDynamicUrl(context);
        String channel = EfunHelper.getChannel(context);
        // An empty channel counts the same as either Google constant. Each constant is compared
        // through its toString value.
        if (channel.equals("") || channel.equals(ChannelType.Efun_Google.toString()) || channel.equals(EfunChannelType.CHANNEL_GOOGLE.toString())) {
            //谷歌广告数据上报
            if (EfunHelper.addAppflyer(context)) {
                AdvertUtil.AdsAppflyer.appFlyer(context);
            }
            if (EfunHelper.addAdWords(context)) {
                AdvertUtil.adsAdWords(context);
            }
        }

        // This block and the alarm block are outside the channel test, so they run for every
        // channel whose EfunHelper switch is on.
        if (EfunHelper.addEfunPush(context)) {

            EfunPushManager.getInstance().setNotifitionIcon(context, "efun_pushnotification");//通知栏icon设置
            // The setters chain, each one taking the context. startPush is called last, after the
            // game code, both URLs, the push config and the platform have been set.
            EfunPushManager.getInstance()
                    .setGameCode(context, EfunResConfiguration.getGameCode(context))//设置游戏代码
                    .setPreUrl(context, EfunDynamicHelper.getEfunGamePreferredUrl(context))//设置push动态地址
                    .setSpareUrl(context, EfunDynamicHelper.getEfunGameSpareUrl(context))//设置push备用地址
                    .setPushConfig(context, "push.service.example", "")//设置push连接地址
                    .setAppPlatform(context, EfunResConfiguration.getAppPlatform(context))//设置平台

                    .startPush(context);

            EfunGoogleProxy.setMessageIcon(context, "efun_pushnotification");
            EfunGoogleProxy.initPush(context);

        }

        if (EfunHelper.addEfunAlarmPush(context)) {
            // Both values are read as strings from resources and parsed to int. A null or
            // non-numeric value makes parseInt throw NumberFormatException out of this callback,
            // and the alarm is not set.
            int munite = Integer.parseInt(EfunResourceUtil.findStringByName(context, "EFUN_ALARMPUSH_BROADCAST_START"));
            int cycle = Integer.parseInt(EfunResourceUtil.findStringByName(context, "EFUN_ALARMPUSH_BROADCAST_CYCLE"));
            EfunLogUtil.logI("定時推送广播开始分鐘 --> " + munite);
            EfunLogUtil.logI("定時推送广播周期 --> " + cycle);
            // The start minute and the cycle are passed to EfunHelper.setAlarmPush as parsed,
            // without conversion.
            EfunHelper.setAlarmPush(context, munite, cycle);
        }
    }

    @Override
    public void s2sonDestroy(Context context) {
        String channel = EfunHelper.getChannel(context);
        if (!channel.equals("") && !channel.equals(ChannelType.Efun_Google.toString()) && channel.equals(EfunChannelType.CHANNEL_GOOGLE.toString())) {
        }
    }


    @Override
    public void s2sonStopServic(Context context, Intent intent) {
        String channel = EfunHelper.getChannel(context);
        if (!channel.equals("") && !channel.equals(ChannelType.Efun_Google.toString()) && channel.equals(EfunChannelType.CHANNEL_GOOGLE.toString())) {
        }
    }

    @Override
    public void s2sResultRunOnlyOne(Context context) {
        String channel = EfunHelper.getChannel(context);
        // Same channel test as in s2sRunEvery. Here only the Facebook ad step runs, and only when
        // EfunHelper.addFacebook allows it.
        if (channel.equals("") || channel.equals(ChannelType.Efun_Google.toString()) || channel.equals(EfunChannelType.CHANNEL_GOOGLE.toString())) {
            EfunLogUtil.logI("start ads main");
            //添加Facebook广告SDK
            if (EfunHelper.addFacebook(context)) {
                AdvertUtil.AdsFacebook.facebook(context);
            }
        }
    }

    @Override
    public void onlyOnceForADS(Context context, Intent intent, int startId) {
    }


}
