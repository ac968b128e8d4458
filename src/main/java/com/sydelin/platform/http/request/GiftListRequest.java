/*
 * Pages through gifts with currentPage and pageSize and carries isUnique as an int flag; platform
 * is fixed to "tw" and language to "zh_HK" whatever the caller passes.
 */
package com.sydelin.platform.http.request;

public class GiftListRequest extends BaseRequest {
    private String token;
    private boolean crossdomain;
    private String language;
    private String platform;
    private int currentPage;
    private int pageSize;
    private int isUnique;

    public GiftListRequest(String token, int currentPage, int pageSize, String gameCode, int isUnique) {
        this.token = token;
        this.crossdomain = false;
        this.language = "zh_HK";
        this.platform = "tw";
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.isUnique = isUnique;
    }
}
