/*
 * Carries a uid, a username and password, and a thirdPlate value; unlike most of its siblings it
 * takes language as an argument, while platform stays "tw" and crossdomain false.
 */
package com.sydelin.platform.http.request;

public class MacBindEfunRequest extends BaseRequest {
    private String uid;
    private String username;
    private String password;
    private String platform;
    private String thirdPlate;
    private boolean crossdomain;
    private String language;

    public MacBindEfunRequest(String uid, String username, String password, String thirdPlate, String language) {
        this.uid = uid;
        this.username = username;
        this.password = password;
        this.platform = "tw";
        this.thirdPlate = thirdPlate;
        this.crossdomain = false;
        this.language = language;
    }
}
