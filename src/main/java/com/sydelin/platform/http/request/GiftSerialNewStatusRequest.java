/*
 * Here crossdomain is the String "false" rather than a boolean, while token and handleType come
 * from the caller.
 */
package com.sydelin.platform.http.request;

public class GiftSerialNewStatusRequest extends BaseRequest {
    private String language = "zh_HK";
    private String crossdomain = "false";
    private String token;
    private String handleType;

    public GiftSerialNewStatusRequest(String token, String handleType) {
        this.token = token;
        this.handleType = handleType;
    }
}
