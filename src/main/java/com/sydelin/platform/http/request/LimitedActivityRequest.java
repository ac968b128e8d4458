/*
 * Takes five values from the caller: server and game codes, game version, platform and an
 * isPayactivity string. The constructor fills the other five fields with constants.
 */
package com.sydelin.platform.http.request;

public class LimitedActivityRequest extends BaseRequest {
    private String serverCode;
    private String isPayactivity;
    private String gameCode;
    private String gameVersion;
    private String platform;


    private String language;            //语言
    private String fromType;
    private String version;
    private String packageVersion;
    private String sdk;

    public LimitedActivityRequest(String serverCode,
                                  String isPayactivity,
                                  String gameCode,
                                  String gameVersion,
                                  String platform) {
        this.serverCode = serverCode;
        this.isPayactivity = isPayactivity;
        this.gameCode = gameCode;
        this.gameVersion = gameVersion;
        this.platform = platform;

        // fromType and sdk both become "sdk", version becomes "android", and packageVersion gets
        // the same fixed string that MemberInfoRequest uses for appPackageVersion.
        this.language = "zh_HK";
        this.fromType = "sdk";
        this.version = "android";
        this.packageVersion = "3.0.0.2";
        this.sdk = "sdk";
    }


}
