/*
 * Builds a member-info payload from caller values and from the device. The caller supplies uid,
 * sign, timestamp, game and server codes, roleId, loginType, screenHV and channel. The constructor
 * adds the app's version name, a client time string and three device-derived values, all computed
 * at construction.
 */
package com.sydelin.platform.http.request;

import android.content.Context;

import com.talnora.core.tools.EfunLocalUtil;
import com.sydelin.platform.support.utils.AppUtils;
import com.sydelin.platform.utils.TimeFormatUtil;

public class MemberInfoRequest extends BaseRequest {
    private String uid;
    private boolean crossdomain;
    private String language;
    private String platform;
    private String sign;
    private String timestamp;
    private String gameCode;
    private String serverCode;
    private String roleId;
    private String gamePackageVersion;
    private String appPackageVersion;
    private String loginType;
    private String deviceType;
    private String fromType;
    private String ltClient;
    private String deviceinfo;
    private String uniqueid1;
    private String uniqueid2;
    private String uniqueid3;
    private String screenHV;
    private String channel;

    public MemberInfoRequest(Context context, String uid,
                             String sign,
                             String timestamp,
                             String gameCode,
                             String serverCode,
                             String roleId,
                             String loginType,
                             String fromType,
                             String screenHV,
                             String channel) {
        this.uid = uid;
        this.crossdomain = false;
        this.language = "zh_HK";
        this.platform = "tw";
        this.sign = sign;
        this.timestamp = timestamp;
        this.gameCode = gameCode;
        this.serverCode = serverCode;
        this.roleId = roleId;
        // gamePackageVersion is read from the host app through AppUtils, while appPackageVersion
        // is a constant, so the two can differ.
        gamePackageVersion = AppUtils.getAppVersionName(context);
        appPackageVersion = "3.0.0.2";
        this.loginType = loginType;
        this.deviceType = "android";
        this.fromType = "sdk";
        // ltClient records the time of construction, formatted by TimeFormatUtil.LongFormatDate3,
        // so it can differ from the caller's timestamp argument.
        this.ltClient = TimeFormatUtil.LongFormatDate3(System.currentTimeMillis());
        this.deviceinfo = EfunLocalUtil.getDeviceType();
        // The three uniqueid fields take, in order, the results of getLocalMacAddress,
        // getLocalImeiAddress and getLocalAndroidId, each called with the same context.
        this.uniqueid1 = EfunLocalUtil.getLocalMacAddress(context);
        this.uniqueid2 = EfunLocalUtil.getLocalImeiAddress(context);
        this.uniqueid3 = EfunLocalUtil.getLocalAndroidId(context);
        this.screenHV = screenHV;
        this.channel = channel;
    }
}
