/*
 * Names one gift by platform, gameCode, category and goodsType. Unlike the token-based requests,
 * it carries no token, and both crossdomain and platform are supplied by the caller; only language
 * is fixed.
 */
package com.sydelin.platform.http.request;

public class GiftSingleRequest extends BaseRequest {
    private String platform;
    private String gameCode;

    private String category;
    private boolean crossdomain;
    private String goodsType;
    private String language;

    public GiftSingleRequest(String platform, String gameCode, String category, boolean crossdomain, String goodsType) {
        this.platform = platform;
        this.gameCode = gameCode;
        this.category = category;
        this.crossdomain = crossdomain;
        this.goodsType = goodsType;
        this.language = "zh_HK";
    }
}
