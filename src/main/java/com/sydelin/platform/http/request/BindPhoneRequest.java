/*
 * Carries a token, phone number, telecom operator and verification code for a phone-binding call;
 * the constructor sets language to zh_HK and crossdomain to false.
 */
package com.sydelin.platform.http.request;

public class BindPhoneRequest extends BaseRequest {
    private String token;
    private boolean crossdomain;
    private String language;
    private String phone;
    private String telecomOperator;
    private String vcode;

    public BindPhoneRequest(String token, String phone, String telecomOperator, String vcode) {
        this.token = token;
        this.crossdomain = false;
        this.language = "zh_HK";
        this.phone = phone;
        this.telecomOperator = telecomOperator;
        this.vcode = vcode;
    }
}
