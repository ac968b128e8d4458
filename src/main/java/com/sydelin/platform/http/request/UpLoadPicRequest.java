/*
 * Sends the caller's icon string alongside the token; its content is stored as given, with no
 * check.
 */
package com.sydelin.platform.http.request;

public class UpLoadPicRequest extends BaseRequest {
    private String token;
    private boolean crossdomain;
    private String icon;
    private String language;

    public UpLoadPicRequest(String token, String icon) {
        this.token = token;
        this.crossdomain = false;
        this.icon = icon;
        this.language = "zh_HK";
    }
}
