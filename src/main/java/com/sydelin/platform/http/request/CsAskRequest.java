/*
 * Bundles one new customer-service question: its type, title and body, phone and email, role name
 * and id, a file path, qq and wechat values, and game and server codes, together with the caller's
 * token. The constructor takes every value except language and crossdomain and stores each one
 * unchanged.
 */
package com.sydelin.platform.http.request;

public class CsAskRequest extends BaseRequest {
    private String token;

    private boolean crossdomain;
    private String language;

    private String questionType;
    private String questionTitle;
    private String theQuestions;
    private String phone;
    private String email;

    private String roleName;
    private String roleId;
    private String filePath;

    private String qq;
    private String wechat;
    private String gameCode;
    private String serverCode;

    /**
     * All thirteen arguments are Strings, so two swapped at a call site still compile; callers
     * must keep this exact order.
     */
    public CsAskRequest(String token, String questionType, String questionTitle, String theQuestions, String phone, String email, String roleName, String roleId,
                        String filePath, String qq, String wechat, String gameCode, String serverCode) {
        this.token = token;

        this.crossdomain = false;
        this.language = "zh_HK";

        this.questionType = questionType;
        this.questionTitle = questionTitle;
        this.theQuestions = theQuestions;
        this.phone = phone;
        this.email = email;

        this.roleName = roleName;
        this.roleId = roleId;
        this.filePath = filePath;

        this.qq = qq;
        this.wechat = wechat;
        this.gameCode = gameCode;
        this.serverCode = serverCode;
    }


}
