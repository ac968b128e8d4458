/*
 * Pairs the token with an awardType string chosen by the caller, plus the fixed language and
 * crossdomain values used across these requests.
 */
package com.sydelin.platform.http.request;

public class GetSigninRewardRequest extends BaseRequest {
    private String token;
    private String awardType;
    private boolean crossdomain;
    private String language;

    public GetSigninRewardRequest(String token, String awardType) {
        this.token = token;
        this.awardType = awardType;
        this.crossdomain = false;
        this.language = "zh_HK";
    }
}
