/*
 * Gathers the request parameter names as interface fields, which are implicitly public, static and
 * final, and each value matches its field name exactly.
 */
package com.talnora.tc.constant;

public interface ParamsConstant {
    String userid = "userid";
    String roleid = "roleid";
    String timestamp = "timestamp";
    String signature = "signature";
    String gameCode = "gameCode";
    String serverCode = "serverCode";
    String equipmentCode = "equipmentCode";
    /**
     * The value keeps the mixed case "activaTion", so a lookup must use exactly this spelling.
     */
    String activaTion = "activaTion";
    String rewardCode = "rewardCode";
    String activityCode = "activityCode";
    String mac = "mac";
    String accessToken = "accessToken";
    String friendfbids = "friendfbids";
    String invitefbid = "invitefbid";
    String language = "language";
    String uniqueCode = "uniqueCode";
    String imei = "imei";
}
