package com.sydelin.platform.http.response;

/** Code and message (see CommonStatusResponse). */
public class PicUploadToServerResponse extends CommonStatusResponse {
}
