/*
 * Collects thirteen caller-supplied strings, among them game code, version code, role level, user
 * id, language, sign and timestamp, and stores each one unchanged. Unlike most requests here it
 * sets no defaults, so language and every other value are whatever the caller passes.
 */
package com.sydelin.platform.http.request;

import android.content.Context;

public class FloatingRequest extends BaseRequest {
    private String gameVersion;

    private String gameCode;

    private String flag;

    private String versionCode;

    private String plateFormOnline;

    private String payFrom;

    private String roleLevel;

    private String netFlag;

    private String isNew;

    private String userId;

    private String packageVersion;

    private String language;

    private String sign;

    private String timestamp;

    /**
     * Each argument after context maps one-to-one onto the field of the same name. They are all
     * Strings, so argument order is the only guard against mixing them up, and the caller must
     * compute sign and timestamp before construction.
     */
    public FloatingRequest(Context context,
                           String gameCode,
                           String flag,
                           String versionCode,
                           String plateFormOnline,
                           String payFrom,
                           String roleLevel,
                           String netFlag,
                           String isNew,
                           String userId,
                           String packageVersion,
                           String language,
                           String sign,
                           String timestamp) {
        this.gameCode = gameCode;
        this.flag = flag;
        this.versionCode = versionCode;
        this.plateFormOnline = plateFormOnline;
        this.payFrom = payFrom;
        this.roleLevel = roleLevel;
        this.netFlag = netFlag;
        this.isNew = isNew;
        this.userId = userId;
        this.packageVersion = packageVersion;
        this.language = language;
        this.sign = sign;
        this.timestamp = timestamp;
    }
}
