/*
 * Sends a follow-up on an existing question: tgppid names the question, replyContent holds the
 * text and filePath a file reference, all alongside the token.
 */
package com.sydelin.platform.http.request;

public class CsReplyReAskRequest extends BaseRequest {
    private String token;
    private boolean crossdomain;
    private String language;
    private String tgppid;
    private String replyContent;
    private String filePath;

    public CsReplyReAskRequest(String token, String tgppid, String replyContent, String filePath) {
        this.token = token;
        this.crossdomain = false;
        this.language = "zh_HK";
        this.tgppid = tgppid;
        this.replyContent = replyContent;
        this.filePath = filePath;
    }
}
