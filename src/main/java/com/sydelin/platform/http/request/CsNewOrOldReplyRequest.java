/*
 * Asks for one page of customer-service replies, using currentPage and pageSize as the paging
 * window; isOld is an int flag that is passed through unchanged.
 */
package com.sydelin.platform.http.request;

public class CsNewOrOldReplyRequest extends BaseRequest {
    private String token;
    private boolean crossdomain;
    private String language;
    private int currentPage;
    private int pageSize;
    private int isOld;

    public CsNewOrOldReplyRequest(String token, int currentPage, int pageSize, int isOld) {
        this.token = token;
        this.crossdomain = false;
        this.language = "zh_HK";
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.isOld = isOld;
    }
}
