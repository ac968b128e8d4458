/*
 * Has the same fields as GetGiftAfterBindRequest, but its constructor expects category and
 * goodsType before gameCode, so a call copied between the two would assign the strings to the
 * wrong fields without a compile error.
 */
package com.sydelin.platform.http.request;

public class GetGiftSerialRequest extends BaseRequest {
    private String token;
    private boolean crossdomain;
    private String language;

    private String category;
    private String goodsType;
    private String gameCode;

    public GetGiftSerialRequest(String token, String category, String goodsType, String gameCode) {
        this.token = token;
        this.crossdomain = false;
        this.language = "zh_HK";
        this.category = category;
        this.goodsType = goodsType;
        this.gameCode = gameCode;
    }
}
