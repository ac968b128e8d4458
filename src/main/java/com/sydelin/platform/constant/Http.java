/*
 * Constants for network requests: integer connection states, a server result code string, and
 * fixed strings used as request parameters. All values are compile-time constants, so changing one
 * changes every place that compares or sends it.
 */
package com.sydelin.platform.constant;

/**
 * 网络请求相关
 */
public class Http {
    /**
     * 网络连接常量为0：超时
     */
    public static final int TIMEOUNT = 0;
    /**
     * 网络连接常量为1：成功
     */
    public static final int SUCCESS = 1;
    /**
     * 网络连接常量为-1：失败
     */
    public static final int ERROR = -1;
    /**
     * 网络连接常量为2：未连接网络
     */
    public static final int NETWORK_UNCONNECTED = 2;

    /**
     * Result holds result codes as strings, so they are compared with equals rather than as
     * numbers; "1000" is the same value that PlatformControlApi checks on the member-info
     * response.
     */
    public static class Result{
        public static final String RESULT_1000 = "1000";
    }

    /**
     * Params values are sent as literal strings, and their casing, such as "compInfo" or
     * "floatAndro", must match exactly.
     */
    public static class Params{
        /*平台参数*/
        public final static String PLATFORMNOTICE = "Platform";
        public final static String SYSTEMNOTICE = "systemnotice";
        public final static String ANDROID = "android";
        public final static String PHONE = "phone";
        public final static String AREA = "area";
        public final static String PLAYER = "player";
        public final static String APP = "app";
        public final static String SDK = "sdk";
        public final static String SMALL = "small";
        public final static String LARGE= "large";
        public final static String COMPINFO ="compInfo";
        public final static String NOTICE ="notice";
        public final static String PLATFORMBUTTON ="platformButton";
        public final static String FLOATANDRO ="floatAndro";
        public final static String GAMETYPE = "gameType";
        public final static String PROFESSION = "profession";
        public final static String CHECK = "check";
        public final static String REWARD_GIFT = "reward_gift";
        public final static String ISNEW = "1";

    }

}
