/*
 * Names a gift by category, goodsType and gameCode for the current token; the constructor takes
 * gameCode second, unlike GetGiftSerialRequest, which takes it last.
 */
package com.sydelin.platform.http.request;

public class GetGiftAfterBindRequest extends BaseRequest {
    private String token;
    private boolean crossdomain;
    private String language;

    private String category;
    private String goodsType;
    private String gameCode;

    public GetGiftAfterBindRequest(String token, String gameCode, String category, String goodsType) {
        this.token = token;
        this.crossdomain = false;
        this.language = "zh_HK";
        this.category = category;
        this.goodsType = goodsType;
        this.gameCode = gameCode;
    }
}
