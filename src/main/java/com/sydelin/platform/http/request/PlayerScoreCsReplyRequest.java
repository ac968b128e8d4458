/*
 * Pairs a tcspid with a score, both kept as Strings, together with the token and the fixed
 * language and crossdomain values.
 */
package com.sydelin.platform.http.request;

public class PlayerScoreCsReplyRequest extends BaseRequest {
    private String token;
    private boolean crossdomain;
    private String language;
    private String tcspid;
    private String score;

    public PlayerScoreCsReplyRequest(String token, String tcspid, String score) {
        this.token = token;
        this.crossdomain = false;
        this.language = "zh_HK";
        this.tcspid = tcspid;
        this.score = score;
    }
}
