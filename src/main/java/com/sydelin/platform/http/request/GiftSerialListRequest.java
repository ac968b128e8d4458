/*
 * Requests one page of gift serials for the token; currentPage and pageSize are stored as given,
 * with no range check on zero or negative values.
 */
package com.sydelin.platform.http.request;

public class GiftSerialListRequest extends BaseRequest {
    private String token;
    private boolean crossdomain;
    private String language;
    private int currentPage;
    private int pageSize;

    public GiftSerialListRequest(String token, int currentPage, int pageSize) {
        this.token = token;
        this.crossdomain = false;
        this.language = "zh_HK";
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }
}
