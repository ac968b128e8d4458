/*
 * Has no constructor or token; both fields take fixed values at declaration, so every instance is
 * identical.
 */
package com.sydelin.platform.http.request;

public class GiftNewStatusRequest extends BaseRequest {
    private String language = "zh_HK";
    private String platform = "tw";
}
