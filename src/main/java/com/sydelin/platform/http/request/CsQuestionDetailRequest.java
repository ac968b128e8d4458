/*
 * Names a single customer-service question by tgppid, alongside the token and the fixed language
 * and crossdomain values.
 */
package com.sydelin.platform.http.request;

public class CsQuestionDetailRequest extends BaseRequest {
    private String token;
    private boolean crossdomain;
    private String language;
    private String tgppid;

    public CsQuestionDetailRequest(String token, String tgppid) {
        this.token = token;
        this.crossdomain = false;
        this.language = "zh_HK";
        this.tgppid = tgppid;
    }
}
