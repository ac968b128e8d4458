/*
 * Holds the integer request codes for permission requests: one general state code and eight
 * per-function codes.
 */
package com.talnora.tc.constant;

public class PermissionConstant {
    /**
     * The values are 21 and then 30 to 37 with no repeats, so a response can be matched back to
     * exactly one request.
     */
    public static final int REQUEST_PERMISSIONS_STATE_REQUEST_CODE = 21;
    public static final int REQUEST_PERMISSION_FUNCTION_EFUN_MAC_LOGIN=30;
    public static final int REQUEST_PERMISSION_FUNCTION_EFUN_MAC_BIND=31;
    public static final int REQUEST_PERMISSION_FUNCTION_EFUN_FB_LOGIN=32;
    public static final int REQUEST_PERMISSION_FUNCTION_EFUN_YAHOO_LOGIN=33;
    public static final int REQUEST_PERMISSION_FUNCTION_EFUN_GOOGLE_LOGIN=34;
    public static final int REQUEST_PERMISSION_FUNCTION_EFUN_BIND_FB=35;
    public static final int REQUEST_PERMISSION_FUNCTION_EFUN_BIND_YAHOO=36;
    public static final int REQUEST_PERMISSION_FUNCTION_EFUN_BIND_GOOGLE=37;
}
