/*
 * Holds only the caller's token, plus the fixed language and crossdomain values that the
 * token-based requests here share.
 */
package com.sydelin.platform.http.request;

public class CheckUnReadMsgRequest extends BaseRequest {
    private String token;
    private boolean crossdomain;
    private String language;

    public CheckUnReadMsgRequest(String token) {
        this.token = token;
        this.crossdomain = false;
        this.language = "zh_HK";
    }
}
