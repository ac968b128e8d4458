/*
 * Groups the SDK's fixed values as nested holders of static constants: result and request codes,
 * platform and partner tokens, keys for saved values and manifest metadata, fragment tags, request
 * path suffixes, UI operation codes, and text sizes, colours, selector names and size ratios for
 * views. Nothing here holds state or runs logic. The one link between holders is that the private
 * ViewScreen values are read by ViewSize when its static arrays are built. The outer class and
 * each holder are plain classes rather than interfaces.
 */
package com.talnora.tc.constant;

public class Constant {
    /**
     * The only top-level constant; every other value sits in a nested class and is reached as
     * Constant.Holder.NAME.
     */
    public static final String PLAT_FORM = "android";

    /**
     * 活动状态码
     */
    public static class ActivityResult {
        /**
         * All eight codes are distinct and run from 1000 to 1007, but 1004 is declared last, so a
         * new code must avoid the whole range, not just follow the last line.
         */
        public static final int PROTOCOL_FALSE = 1000;
        public static final int PROTOCOL_TRUE = 1001;
        //进入一般的第三包登录
        public static final int COMMON_FACEBOOK_LOGIN = 1002;
        //进入绑定Fb
        public static final int BIND_FACEBOOK_LOGIN = 1003;
        //进入一般的行各自登录
        public static final int COMMON_YAHOO_LOGIN = 1005;
        //进入绑定Yahoo
        public static final int BIND_YAHOO_LOGIN = 1006;

        /**
         * 进入登录的请求码
         */
        public static final int EFUNAUTH_LOGIN_REQUEST_CODE = 1007;
        /**
         * 是否通过eventer登录成功
         */
        public static final int LOGIN_BY_EVENTER = 1004;
    }

    /**
     * efun平台对应值
     */
    public static class Platform {
        /**
         * The tokens are short lowercase strings compared by exact value. EVATAR holds the same
         * "evatar" string as Partner.EVATAR.
         */
        public static final String FB = "fb";
        public static final String EFUN = "efun";
        public static final String MAC = "mac";
        public static final String PLATFORM_APP = "eapp";
        public static final String BAHA = "baha";
        public static final String GOOGLE = "google";
        public static final String YAHOO = "yahoo";
        public static final String EVATAR = "evatar";
    }

    /**
     * 合作方
     */
    public static class Partner {
        /**
         * This is a separate constant from Platform.EVATAR that happens to share its value, so
         * editing one leaves the other unchanged.
         */
        public static final String EVATAR = "evatar";
    }

    /**
     * 保存变量名
     */
    public static class DatabaseValue {
        /**
         * Under the heading these name saved values, so the string, not the Java name, identifies
         * each entry. Several differ from their names: the EUFN_ prefix is spelled that way in
         * both the names and the values here.
         */
        public static final String EUFN_LOGIN_TIMESTAMP = "EUFN_LOGIN_TIMESTAMP";
        public static final String EUFN_LOGIN_SIGN = "EUFN_LOGIN_SIGN";
        public static final String LOGIN_USERNAME = "LOGIN_USERNAME";
        public static final String LOGIN_PASSWORD = "LOGIN_PASSWORD";
        public static final String IS_AUTOLOGIN = "IS_AUTOLOGIN";
        public static final String MAC_LOGIN_COUNT = "MAC_LOGIN_COUNT";
        public static final String OPERATIONTYPE = "OPERATIONTYPE";
        public static final String EUFN_LOGIN_TYPE = "EUFN_LOGIN_TYPE";
        /**
         * Unlike its neighbours this value is lowercase and shares no text with its constant name,
         * so it cannot be found by searching for the name.
         */
        public static final String EUFN_LOGIN_FACEBOOK_ACCESSTOKEN = "efunfbaccesstoken";
        public static final String ACTIVATION_CODE = "ACTIVATION_CODE";
        public static final String BIND_ACCOUNT_USERNAME = "BIND_ACCOUNT_USERNAME";
        /**
         * The name carries an EFUN_ prefix, but the stored string is just "CHANNEL_KEY".
         */
        public static final String EFUN_CHANNEL_KEY = "CHANNEL_KEY";
        public static final String IS_AUTOLOGIN_CHANGEPASSWORD = "IS_AUTOLOGIN_CHANGEPASSWORD";
        public static final String EUFN_BIND_START_TYPE = "EUFN_BIND_START_TYPE";
        //通过公共登录的时候用来辨识用户的类型
        public static final String EUFN_USER_NAME = "EUFN_USER_NAME";

        /**
         * The name says YURE_OPEN, but the stored string is "EUFN_YURE".
         */
        public static final String IS_YURE_OPEN = "EUFN_YURE";

        public static final String THIRD_PLATFORM_EVATAR_NAME = "THIRD_PLATFORM_EVATAR_NAME";
        public static final String THIRD_PLATFORM_EVATAR_PASSWORD = "THIRD_PLATFORM_EVATAR_PASSWORD";
    }

    public static class MetaData {
        /**
         * These are lowercase metadata keys matched by exact string. GAME_KEY_META maps to
         * "appkey", not to "gamekey".
         */
        public static final String GAME_CODE_META = "gamecode";
        public static final String GAME_KEY_META = "appkey";
        public static final String SDK_LISTENER = "sdklistener";
    }

    public static class FragmentTags {
        /**
         * Each value is its name in uppercase. The exception is Announcement, whose constant is
         * mixed-case while its value is "ANNOUNCEMENT". All seventeen values are distinct, so no
         * two tags collide.
         */
        public static final String LOGIN = "LOGIN";
        public static final String RESET_PASSWORD = "RESET_PASSWORD";
        public static final String REGISTER = "REGISTER";
        public static final String AUTH = "AUTH";
        public static final String FORGET_PASSWORD = "FORGET_PASSWORD";
        public static final String BIND = "BIND";
        public static final String BIND_FB = "BIND_FB";
        public static final String MANAGER = "MANAGER";
        public static final String Announcement = "ANNOUNCEMENT";
        public static final String BIND_BAHA = "BIND_BAHA";
        public static final String CLAUSE = "CLAUSE";
        public static final String STACKLOGIN = "STACKLOGIN";
        public static final String STACK = "STACK";
        public static final String BIND_YAHOO = "BIND_YAHOO";
        public static final String BIND_GOOGLE = "BIND_GOOGLE";
        public static final String BIGPLAYER = "BIGPLAYER";
        public static final String CONTACT_CS = "CONTACT_CS";
    }

    public static class EfunTcUiDomainSuffix {
        /**
         * Each value is a bare file name ending in .shtml, with no host and no leading slash. It
         * only forms a full address once it is joined to a base.
         */
        public static final String CHECK_ACTIVATION_BOUND = "standard_checkIsBound.shtml";
        public static final String LAUNCH_STATISTIC = "pf_statgame.shtml";
        public static final String LOAD_CODE = "assist_loadCode.shtml";
        public static final String ACHIEVE_ACTIVATION_OPEN = "standard_preheatUsers.shtml";
        public static final String CHECK_ANNOUNCEMENT_OPEN = "fb_checkActivityisOpen.shtml";
        public static final String CHECK_THIRD_LOGIN = "gamePackage_findloginWays.shtml";
        public static final String CHECK_PHONE_AREA = "utils_getSelectData.shtml";
    }

    public static class EfunUiOperationCode {
        /**
         * The codes run 0 through 21 with no gaps or repeats, so the next free value is 22. The
         * CODE_BACK_FROM_ entries take 10–20 and do not sit at a fixed offset from their forward
         * codes; for example CODE_BIND_FACEBOOK is 4 and CODE_BACK_FROM_BIND_FACEBOOK is 13.
         * CODE_BIND_BIGPLAYER is 21, one after its back code.
         */
        public static final int CODE_SETTING = 0;
        public static final int CODE_PROTOCAL = 1;
        public static final int CODE_RETRIEVE_PASSWORD = 2;
        public static final int CODE_RESET_PASSWORD = 3;
        public static final int CODE_BIND_FACEBOOK = 4;
        public static final int CODE_BIND_MAC = 5;
        public static final int CODE_BIND_YAHOO = 6;
        public static final int CODE_BIND_GOOGLE = 7;
        public static final int CODE_BIND_BAHA = 8;
        public static final int CODE_REGISTER = 9;
        public static final int CODE_BACK_FROM_RETRIEVE_PASSWORD = 10;
        public static final int CODE_BACK_FROM_REGISTER = 11;
        public static final int CODE_BACK_FROM_SETTING = 12;
        public static final int CODE_BACK_FROM_BIND_FACEBOOK = 13;
        public static final int CODE_BACK_FROM_BIND_MAC = 14;
        public static final int CODE_BACK_FROM_BIND_YAHOO = 15;
        public static final int CODE_BACK_FROM_BIND_GOOGLE = 16;
        public static final int CODE_BACK_FROM_BIND_BAHA = 17;
        public static final int CODE_BACK_FROM_PROTOCAL = 18;
        public static final int CODE_BACK_FROM_RESET_PASSWORD = 19;
        public static final int CODE_BACK_FROM_BIGPLAYER = 20;
        public static final int CODE_BIND_BIGPLAYER = 21;
    }

    public static class EfunUiTextSize {
        /**
         * The pad size is 3 larger than the phone size.
         */
        public static final int TEXT_SIZE_PHONE = 15;
        public static final int TEXT_SIZE_PAD = 18;
    }

    public static class ButtonKey {
        /**
         * These are camel-case string keys, distinct from one another, matched by exact value.
         */
        public static final String OFFICIAL_WEBSITE = "officialWebsite";
        public static final String FB_WEBSITE = "fbWebsite";
        public static final String BAHA_WEBSITE = "bahaWebsite";
    }

    public static class ViewColor {
        /**
         * TEXT_COLOR and HINT_COLOR are packed Android ARGB ints with a fully opaque 0xFF alpha
         * byte. The int[] entries below instead hold three separate components, each between 0 and
         * 255, and have no alpha slot.
         */
        public static final int TEXT_COLOR = 0xFF888888;
        public static final int[] COLORS_BACKGROUND = new int[]{62, 181, 252};
        public static final int[] COLORS_COMMON_BUTTON = new int[]{41, 88, 142};
        public static final int[] COLORS_UNLINE_TEXT = new int[]{27, 102, 159};
        public static final int[] COLORS_INVITE_BACKGROUND = new int[]{234, 237, 244};
        public static final int HINT_COLOR = 0xFFCCCCCC;
    }

    public static class ViewSelecter {
        /**
         * These are lowercase resource-style names. The Java names do not always match the values:
         * EFUN_BAKC_SELECTER holds "efun_ui_back_btn" and EFUN_SET_SELECTER holds
         * "efun_ui_set_btn".
         */
        public static final String EFUN_COMMON_BTN_SELECTER = "efun_common_btn_selecter";
        public static final String EFUN_THIRD_BTN_SELECTER = "efun_third_btn_selecter";
        public static final String EFUN_BAKC_SELECTER = "efun_ui_back_btn";
        public static final String EFUN_SET_SELECTER = "efun_ui_set_btn";
    }

    /**
     * Being private, this holder can be read only inside Constant, and ViewSize reads it to build
     * its first four arrays. Each quantity comes as a landscape value and a portrait value. The
     * two title widths are both 4.04.
     */
    private static class ViewScreen {
        public static final double LANDSCAPE_TITLE_ANNOUNCEMENT_WIDTH = 4.04;
        public static final double PORTRAIT_TITLE_ANNOUNCEMENT_WIDTH = 4.04;
        public static final double LANDSCAPE_ANNOUNCEMENT_HEIGHT = 0.1;
        public static final double PORTRAIT_ANNOUNCEMENT_HEIGHT = 0.07;
        public static final double LANDSCAPE_ANNOUNCEMENT_IMAGE_HEIGHT = 0.08;
        public static final double PORTRAIT_ANNOUNCEMENT_IMAGE_HEIGHT = 0.045;
        public static final double LANDSCAPE_ANNOUNCEMENT_BUTTON_HEIGHT = 0.1;
        public static final double PORTRAIT_ANNOUNCEMENT_BUTTON_HEIGHT = 0.07;
    }

    public static class ViewSize {
        /**
         * The scalar sizes have a single value with no per-orientation choice. Some are below 1
         * and others well above it, for example 0.65 against 3.35, so not all share one scale.
         */
        public static final double BASE_EDITTEXT_WIDTH = 0.65;
        public static final double EFUN_AUTO_CHANGE_BTN_WIDTH = 3.35;
        public static final double BASE_TEXTVIEW_WIDTH = 0.25;
        public static final double ACTIVITION_TITLE_WIDTH = 3.14;
        public static final double EFUN_LOGIN_CONFIRM_BTN_HEIGHT = 0.18;
        public static final double EFUN_LOGIN_RADIOGROUP_WIDTH = 8.54;
        public static final double EFUN_MANAGER_BTN_HEIGHT = 0.147;
        public static final double EFUN_REGISTER_BTN_HEIGHT = 0.178;
        public static final double WIPERSWITCH_HEIGHT = 0.46;
        public static final double BITMAP_SERVICE_HEIGHT = 0.41;
        public static final double ACTIVITION_GET_BTN_HEIGHT = 0.25;
        /**
         * For these four arrays the ViewScreen names fix index 0 as landscape and index 1 as
         * portrait. For example, TITLE_ANNOUNCEMENT_HEIGHT is {0.1, 0.07} and
         * ANNOUNCEMENT_BUTTON_HEIGHT is {0.1, 0.07}. They are filled once when ViewSize
         * initialises, after ViewScreen's compile-time constants are already set.
         */
        public static final double[] TITLE_ANNOUNCEMENT_HEIGHT = new double[]{ViewScreen.LANDSCAPE_ANNOUNCEMENT_HEIGHT, ViewScreen.PORTRAIT_ANNOUNCEMENT_HEIGHT};
        public static final double[] TITLE_ANNOUNCEMENT_WIDTH = new double[]{ViewScreen.LANDSCAPE_TITLE_ANNOUNCEMENT_WIDTH, ViewScreen.PORTRAIT_TITLE_ANNOUNCEMENT_WIDTH};
        public static final double[] TITLE_ANNOUNCEMENT_IMAGE_HEIGHT = new double[]{ViewScreen.LANDSCAPE_ANNOUNCEMENT_IMAGE_HEIGHT, ViewScreen.PORTRAIT_ANNOUNCEMENT_IMAGE_HEIGHT};
        public static final double[] ANNOUNCEMENT_BUTTON_HEIGHT = new double[]{ViewScreen.LANDSCAPE_ANNOUNCEMENT_BUTTON_HEIGHT, ViewScreen.PORTRAIT_ANNOUNCEMENT_BUTTON_HEIGHT};
        /**
         * Every array in ViewSize has exactly two elements, so an index of 0 or 1 is always in
         * range. Several arrays repeat one value in both slots, for example
         * CONFIRM_COMMON_CONFIRM_BTN_HEIGHT is {0.177, 0.177}, and the slot then makes no
         * difference.
         */
        public static final double[] EFUN_COMMON_INPUT_LAYOUT_WIDTH = new double[]{0.5, 0.9};
        public static final double[] EFUN_COMMON_CONFIRM_BTN_WIDTH = new double[]{0.4, 0.6};
        public static final double[] CONFIRM_COMMON_CONFIRM_BTN_HEIGHT = new double[]{0.177, 0.177};
        public static final double[] WIPERSWITCH_WIDTH = new double[]{0.08, 0.13};
        public static final double[] INUPT_HEIGHT = new double[]{0.1, 0.1};
        public static final double[] TITLE_SET_HEIGHT = new double[]{0.07, 0.045};
        public static final double[] TITLE_BACK_HEIGHT = new double[]{0.06, 0.035};
        public static final double[] TITLE_NAME_HEIGHT = new double[]{0.07, 0.03};
        public static final double[] TITLE_HEIGHT = new double[]{0.15, 0.075};
        public static final double[] EFUN_LOGIN_WIDTH = new double[]{2.0, 2.0};
        public static final double[] EFUN_LOGO_HEIGHT = new double[]{0.15, 0.15};
        public static final double[] EFUN_LOGIN_RADIOGROUP_HEIGHT = new double[]{0.09, 0.05};
        public static final double[] EFUN_INPUT_LOGIN_HEIGHT = new double[]{0.25, 0.35};
        public static final double[] EFUN_THIRD_LOGO_WIDTH = new double[]{0.15, 0.15};
        public static final double[] THIRD_LOGIN_BUTTON_GOOGLE_WIDTH = new double[]{2.36, 2.36};
        public static final double[] EFUN_INPUT_REGISTER_HEIGHT = new double[]{0.12, 0.16};
        public static final double[] EFUN_CHECKBOX_HEIGHT = new double[]{0.04, 0.02};
        public static final double[] EFUN_MANAGER_BTN_WIDTH = new double[]{0.6, 0.9};
        /**
         * The int literal 4 is widened to 4.0 when it is stored in this double[].
         */
        public static final double[] TITLE_ACCOUNT_MANAGER_WIDTH = new double[]{4, 4};
        public static final double[] TITLE_RESETPASSWORD_WIDTH = new double[]{4, 4};
        public static final double[] TITLE_AUTH_WIDTH = new double[]{11.3, 11.3};
        public static final double[] ACTIVITION_GET_BTN_WIDTH = new double[]{0.3, 0.3};
        public static final double[] TITLE_RETRIEVEPASSWORD_WIDTH = new double[]{4, 4};
        public static final double[] BITMAP_SERVICE_WIDTH = new double[]{0.07, 0.12};
        public static final double[] BIND_CHECKBOX_HEIGHT = new double[]{0.06, 0.03};
        public static final double[] TITLE_BIND_WIDTH = new double[]{4.05, 4.05};
        public static final double[] TITLE_BIND_INGAME_WIDTH = new double[]{5.92, 5.5};
        public static final double[] EFUN_MANAGER_INGAME_BTN_WIDTH = new double[]{0.6, 0.6};
        public static final double[] EFUN_MANAGER_INGAME_BTN_HEIGHT = new double[]{0.12, 0.12};
        public static final double[] EFUN_MANAGER_DIALOG_HEIGHT = new double[]{0.7, 0.5};
        public static final double[] EFUN_MANAGER_DIALOG_WIDTH = new double[]{0.5, 0.7};
        public static final double[] TITLE_MANAGER_HEIGHT = new double[]{0.05, 0.03};
        public static final double[] TITLE_MANAGER_BACK_HEIGHT = new double[]{0.05, 0.04};
        public static final double[] EFUN_AUTO_CHANGE_BTN_HEIGHT = new double[]{0.1, 0.07};
        public static final double[] EFUN_AUTO_PB_HEIGHT = new double[]{0.037, 0.025};
        public static final double[] TITLE_CLAUSE_WIDTH = new double[]{9.01, 9.01};
        public static final double[] COMMON_BUTTON_CLAUSE_SURE_WIDTH = new double[]{2.73, 2.73};
        /**
         * These pairs halve or nearly halve from the first slot to the second: 0.15 to 0.075, as
         * in TITLE_HEIGHT, and 0.1 to 0.06.
         */
        public static final double[] COMMON_BUTTON_HEIGHT = new double[]{0.15,0.075};
        public static final double[] SERVICE_TITLE_HEIGHT = new double[]{0.1,0.06};


    }
}
