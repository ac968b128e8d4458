package com.sydelin.platform.http.request;

/**
 * A picture sent as Base64 text; the answer names the URL it is kept under.
 */
public class PicUploadToServerRequest extends BaseRequest {
    /**
     * Field names become form parameter names through BaseRequest, so renaming one changes what is
     * sent.
     */
    private String token;
    private String fileName;
    private String fileData;

    public PicUploadToServerRequest(String token, String fileName, String fileData) {
        this.token = token;
        this.fileName = fileName;
        this.fileData = fileData;
    }
}
