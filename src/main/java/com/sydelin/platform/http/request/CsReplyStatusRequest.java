/*
 * Has the same shape as CheckUnReadMsgRequest: a token, with language fixed to zh_HK and
 * crossdomain to false.
 */
package com.sydelin.platform.http.request;

public class CsReplyStatusRequest extends BaseRequest {
    private String token;
    private boolean crossdomain;
    private String language;

    public CsReplyStatusRequest(String token) {
        this.token = token;
        this.crossdomain = false;
        this.language = "zh_HK";
    }
}
