/*
 * Carries a token, an email address, a verification code and a second email value for an
 * email-binding call; the constructor fixes language and crossdomain rather than taking them as
 * arguments.
 */
package com.sydelin.platform.http.request;

public class BindEmailByVcodeRequest extends BaseRequest {
    private String token;
    private boolean crossdomain;
    private String language;
    private String email;
    private String vcode;
    private String validEmail;

    public BindEmailByVcodeRequest(String token, String email, String vcode, String validEmail) {
        this.token = token;
        this.crossdomain = false;
        this.language = "zh_HK";
        this.email = email;
        this.vcode = vcode;
        this.validEmail = validEmail;
    }
}
