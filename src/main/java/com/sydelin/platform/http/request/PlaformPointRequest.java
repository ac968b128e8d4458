/*
 * Stores userId, sign, timestamp and crossdomain exactly as passed; crossdomain is a String chosen
 * by the caller rather than a fixed false.
 */
package com.sydelin.platform.http.request;

public class PlaformPointRequest extends BaseRequest {
    private String userId;
    private String crossdomain;
    private String sign;
    private String timestamp;

    public PlaformPointRequest(String userId, String crossdomain, String sign, String timestamp){
        this.userId = userId;
        this.crossdomain = crossdomain;
        this.sign = sign;
        this.timestamp = timestamp;
    };
}
