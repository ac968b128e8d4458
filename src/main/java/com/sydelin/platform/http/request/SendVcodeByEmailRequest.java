/*
 * Holds the token and the target email for an email code request, with language and crossdomain
 * fixed as in the other token requests.
 */
package com.sydelin.platform.http.request;

public class SendVcodeByEmailRequest extends BaseRequest {

    private String token;
    private boolean crossdomain;
    private String language;
    private String email;

    public SendVcodeByEmailRequest(String token, String email) {
        this.token = token;
        this.crossdomain = false;
        this.language = "zh_HK";
        this.email = email;
    }
}
