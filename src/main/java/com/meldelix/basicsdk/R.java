package com.meldelix.basicsdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class color {
        public static final int mst_bule=0x7f0800b7;
        public static final int mst_gray=0x7f0800b9;
        public static final int mst_lightgray=0x7f0800b8;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060085;
        public static final int activity_vertical_margin=0x7f060086;
    }
    public static final class drawable {
        public static final int mst_exit=0x7f020223;
        public static final int mst_webview_back=0x7f020225;
        public static final int mst_webview_back_press=0x7f020226;
        public static final int mst_webview_back_selector=0x7f020227;
        public static final int mst_webview_boder=0x7f020228;
        public static final int mst_webview_forwart=0x7f020229;
        public static final int mst_webview_forwart_press=0x7f02022a;
        public static final int mst_webview_forwart_selector=0x7f02022b;
        public static final int mst_webview_night_back_bar_selector=0x7f02022c;
        public static final int mst_webview_refresh=0x7f02022d;
        public static final int mst_webview_refresh_press=0x7f02022e;
        public static final int mst_webview_refresh_selector=0x7f02022f;
        public static final int pushicon=0x7f020232;
    }
    public static final class id {
        public static final int mst_back_linearlayout=0x7f09014c;
        public static final int mst_game_back=0x7f09014d;
        public static final int mst_webview=0x7f090151;
        public static final int mst_webview_back=0x7f090153;
        public static final int mst_webview_forward=0x7f090154;
        public static final int mst_webview_linearlayout_00=0x7f090150;
        public static final int mst_webview_linearlayout_01=0x7f09014b;
        public static final int mst_webview_linearlayout_02=0x7f090152;
        public static final int mst_webview_refresh=0x7f090155;
        public static final int mst_webview_title=0x7f09014e;
        public static final int mst_webview_title_01=0x7f09014f;
    }
    public static final class layout {
        public static final int mst_webview_act_main=0x7f03007f;
    }
    public static final class string {
        public static final int app_name=0x7f0702f8;
        public static final int mst_back=0x7f0703c2;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0b0000;
        public static final int AppTheme=0x7f0b001c;
    }
}
