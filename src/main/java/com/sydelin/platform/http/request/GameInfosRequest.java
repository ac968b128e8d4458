package com.sydelin.platform.http.request;

/**
 * The game, server and roles of the player, for the customer-service question form.
 */
public class GameInfosRequest extends BaseRequest {
    /**
     * These field names are the form parameter names through BaseRequest, so renaming one changes
     * the request.
     */
    private String uid;
    private String gameCode;
    private String serverCode;
    private String language;

    public GameInfosRequest(String uid, String gameCode, String serverCode) {
        this.uid = uid;
        this.gameCode = gameCode;
        this.serverCode = serverCode;
        // The language is fixed here, not taken from the device.
        this.language = "zh_HK";
    }
}
