/*
 * Carries token, phone, module and gameCode from the caller. fromType is fixed to "app" here,
 * whereas MemberInfoRequest and LimitedActivityRequest fix it to "sdk"; platform is "tw".
 */
package com.sydelin.platform.http.request;

public class SendVcodeByPhoneRequest extends BaseRequest {
    private String token;
    private boolean crossdomain;
    private String language;
    private String phone;
    private String fromType;
    private String module;
    private String platform;
    private String gameCode;

    public SendVcodeByPhoneRequest(String token, String phone, String module, String gameCode) {
        this.token = token;
        this.crossdomain = false;
        this.language = "zh_HK";
        this.phone = phone;
        this.fromType = "app";
        this.module = module;
        this.platform = "tw";
        this.gameCode = gameCode;
    }
}
