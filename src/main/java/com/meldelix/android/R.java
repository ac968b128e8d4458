package com.meldelix.android;

public final class R {
    public static final class string {
        public static final int ADS_ADWORDS = 2131166078;
        public static final int ADS_ADWORDS_CONVERSIONID = 2131166079;
        public static final int ADS_ADWORDS_ISREPEATABLE = 2131166082;
        public static final int ADS_ADWORDS_LABEL = 2131166080;
        public static final int ADS_ADWORDS_VALUE = 2131166081;
        public static final int ADS_APPFLYER = 2131166076;
        public static final int ADS_APPFLYER_DEVKEY = 2131166077;
        public static final int ADS_FACEBOOK = 2131166075;
        public static final int EFUN_PUSH = 2131166122;
        public static final int Efun_Google_Platform = 2131166123;
        public static final int Efun_Native_Billing = 2131166124;
        public static final int Efun_Platform_Landscape = 2131166125;
        public static final int Efun_ReqPermission_Ads = 2131166127;
        public static final int Efun_Url_Scheme = 2131166083;
        public static final int GooglePlayGameServicesAppId = 2131166120;
        public static final int action_settings = 2131165946;
        public static final int app_misconfigured = 2131166143;
        public static final int app_name = 2131165944;
        public static final int baha_url = 2131165847;
        public static final int com_facebook_image_download_unknown_error = 2131165520;
        public static final int com_facebook_internet_permission_error_message = 2131165518;
        public static final int com_facebook_internet_permission_error_title = 2131165517;
        public static final int com_facebook_like_button_liked = 2131165508;
        public static final int com_facebook_like_button_not_liked = 2131165507;
        public static final int com_facebook_loading = 2131165516;
        public static final int com_facebook_loginview_cancel_action = 2131165515;
        public static final int com_facebook_loginview_log_in_button = 2131165510;
        public static final int com_facebook_loginview_log_in_button_long = 2131165511;
        public static final int com_facebook_loginview_log_out_action = 2131165514;
        public static final int com_facebook_loginview_log_out_button = 2131165509;
        public static final int com_facebook_loginview_logged_in_as = 2131165512;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131165513;
        public static final int com_facebook_send_button_text = 2131165522;
        public static final int com_facebook_share_button_text = 2131165521;
        public static final int com_facebook_tooltip_default = 2131165519;
        public static final int common_google_play_services_api_unavailable_text = 2131165747;
        public static final int common_google_play_services_enable_button = 2131165748;
        public static final int common_google_play_services_enable_text = 2131165749;
        public static final int common_google_play_services_enable_title = 2131165750;
        public static final int common_google_play_services_install_button = 2131165751;
        public static final int common_google_play_services_install_text_phone = 2131165752;
        public static final int common_google_play_services_install_text_tablet = 2131165753;
        public static final int common_google_play_services_install_title = 2131165754;
        public static final int common_google_play_services_invalid_account_text = 2131165755;
        public static final int common_google_play_services_invalid_account_title = 2131165756;
        public static final int common_google_play_services_network_error_text = 2131165757;
        public static final int common_google_play_services_network_error_title = 2131165758;
        public static final int common_google_play_services_notification_ticker = 2131165759;
        public static final int common_google_play_services_resolution_required_text = 2131165760;
        public static final int common_google_play_services_resolution_required_title = 2131165761;
        public static final int common_google_play_services_restricted_profile_text = 2131165762;
        public static final int common_google_play_services_restricted_profile_title = 2131165763;
        public static final int common_google_play_services_sign_in_failed_text = 2131165764;
        public static final int common_google_play_services_sign_in_failed_title = 2131165765;
        public static final int common_google_play_services_unknown_issue = 2131165777;
        public static final int common_google_play_services_unsupported_text = 2131165766;
        public static final int common_google_play_services_unsupported_title = 2131165767;
        public static final int common_google_play_services_update_button = 2131165768;
        public static final int common_google_play_services_update_text = 2131165769;
        public static final int common_google_play_services_update_title = 2131165770;
        public static final int common_google_play_services_updating_text = 2131165771;
        public static final int common_google_play_services_updating_title = 2131165772;
        public static final int common_google_play_services_wear_update_text = 2131165773;
        public static final int common_open_on_phone = 2131165774;
        public static final int common_signin_button_text = 2131165775;
        public static final int common_signin_button_text_long = 2131165776;
        public static final int cs_ask_connect_phone_desc = 2131165987;
        public static final int cs_ask_qs_confirm = 2131165986;
        public static final int cs_ask_qs_connect_phone_desc = 2131165984;
        public static final int cs_ask_qs_content_desc = 2131165981;
        public static final int cs_ask_qs_email_desc = 2131165985;
        public static final int cs_ask_qs_game_desc = 2131165978;
        public static final int cs_ask_qs_role_desc = 2131165980;
        public static final int cs_ask_qs_server_desc = 2131165979;
        public static final int cs_ask_qs_type_desc = 2131165977;
        public static final int cs_ask_qs_upload = 2131165982;
        public static final int cs_ask_qs_upload_desc = 2131165983;
        public static final int cs_ask_title = 2131165976;
        public static final int cs_reply_add_ask = 2131166005;
        public static final int cs_reply_new_title = 2131165988;
        public static final int cs_reply_old_title = 2131165989;
        public static final int cs_reply_score_content = 2131166017;
        public static final int cs_title_nav_ask = 2131166000;
        public static final int cs_title_nav_online = 2131166001;
        public static final int cs_title_nav_online_vip = 2131166003;
        public static final int cs_title_nav_reply = 2131165999;
        public static final int cs_title_nav_saq = 2131165998;
        public static final int cs_title_online_cs = 2131166002;
        public static final int default_country = 2131165810;
        public static final int default_web_client_id = 2131166068;
        public static final int efunAdsPreferredUrl = 2131165909;
        public static final int efunAdsSpareUrl = 2131165910;
        public static final int efunAnnouncementCode = 2131166119;
        public static final int efunAppKey = 2131166114;
        public static final int efunAppPlatform = 2131166109;
        public static final int efunBahaConsumerKey = 2131166115;
        public static final int efunChannelPayForm = 2131165251;
        public static final int efunDynamicPreUrl = 2131166094;
        public static final int efunDynamicSpaUrl = 2131166095;
        public static final int efunFBApplicationId = 2131166110;
        public static final int efunFbPreferredUrl = 2131166090;
        public static final int efunFbSpareUrl = 2131166091;
        public static final int efunGAListenerName = 2131166100;
        public static final int efunGameCode = 2131166112;
        public static final int efunGamePreferredDomainUrl = 2131166092;
        public static final int efunGameShortName = 2131166113;
        public static final int efunGameSpareDomainUrl = 2131166093;
        public static final int efunGoogleAnalyticsTrackingId = 2131166111;
        public static final int efunGoogleBuyFailError = 2131166106;
        public static final int efunGoogleServerError = 2131166105;
        public static final int efunGoogleStoreError = 2131166107;
        public static final int efunLanguage = 2131166103;
        public static final int efunLoginListenerName = 2131166102;
        public static final int efunLoginPreferredUrl = 2131166084;
        public static final int efunLoginSpareUrl = 2131166085;
        public static final int efunPackageArea = 2131166126;
        public static final int efunPayPreferredUrl = 2131166088;
        public static final int efunPaySpareUrl = 2131166089;
        public static final int efunPlatformLoginPreferredUrl = 2131166086;
        public static final int efunPlatformLoginSpareUrl = 2131166087;
        public static final int efunPlatformPreferredUrl = 2131166099;
        public static final int efunPrefixName = 2131166104;
        public static final int efunS2SListenerName = 2131166101;
        public static final int efunScreenOrientation = 2131166118;
        public static final int efunServiceUrl = 2131166098;
        public static final int efunWeChatAppId = 2131166121;
        public static final int efun_floating_item_text_size = 2131165184;
        public static final int efun_invite_cmd_invite_activitycode = 2131166129;
        public static final int efun_invite_cmd_rank_activitycode = 2131166128;
        public static final int efun_invite_fans_url = 2131166130;
        public static final int efun_invite_invite_description = 2131166136;
        public static final int efun_invite_share_description = 2131166135;
        public static final int efun_invite_share_image = 2131166132;
        public static final int efun_invite_share_name = 2131166133;
        public static final int efun_invite_share_title = 2131166134;
        public static final int efun_invite_share_url = 2131166131;
        public static final int efun_invite_website = 2131166137;
        public static final int efun_pd_about_us = 2131165381;
        public static final int efun_pd_about_us_content = 2131165488;
        public static final int efun_pd_account = 2131165301;
        public static final int efun_pd_account_bind = 2131165299;
        public static final int efun_pd_account_hint = 2131165305;
        public static final int efun_pd_act = 2131165279;
        public static final int efun_pd_act_content = 2131165280;
        public static final int efun_pd_agree_service_clause = 2131165455;
        public static final int efun_pd_anonymous = 2131165452;
        public static final int efun_pd_ask = 2131165331;
        public static final int efun_pd_ask_add_ask = 2131166050;
        public static final int efun_pd_ask_tips_contact = 2131166043;
        public static final int efun_pd_awards_type_title = 2131165311;
        public static final int efun_pd_bind_account = 2131165300;
        public static final int efun_pd_bind_phone = 2131165412;
        public static final int efun_pd_bind_phone_intro = 2131165414;
        public static final int efun_pd_bind_phone_intro_title = 2131165415;
        public static final int efun_pd_camera_crop_error = 2131165385;
        public static final int efun_pd_cancel = 2131165291;
        public static final int efun_pd_category = 2131165327;
        public static final int efun_pd_change_head_tips = 2131166025;
        public static final int efun_pd_check = 2131165290;
        public static final int efun_pd_check_service_clause = 2131165456;
        public static final int efun_pd_check_update = 2131165377;
        public static final int efun_pd_chose_game = 2131165339;
        public static final int efun_pd_chose_role = 2131165341;
        public static final int efun_pd_chose_server = 2131165340;
        public static final int efun_pd_code = 2131165287;
        public static final int efun_pd_code_1028 = 2131165494;
        public static final int efun_pd_code_1029 = 2131165495;
        public static final int efun_pd_code_1030 = 2131165496;
        public static final int efun_pd_code_1031 = 2131165497;
        public static final int efun_pd_code_center = 2131165277;
        public static final int efun_pd_commend = 2131165312;
        public static final int efun_pd_confirm = 2131166004;
        public static final int efun_pd_confirm_password = 2131165367;
        public static final int efun_pd_congratulation = 2131166052;
        public static final int efun_pd_copy = 2131165315;
        public static final int efun_pd_copy_success = 2131165318;
        public static final int efun_pd_credit = 2131165360;
        public static final int efun_pd_cs = 2131165285;
        public static final int efun_pd_cs_ask_notify = 2131165333;
        public static final int efun_pd_cs_connected_desc = 2131166018;
        public static final int efun_pd_cs_error_empty_game = 2131165475;
        public static final int efun_pd_cs_error_empty_role = 2131165477;
        public static final int efun_pd_cs_error_empty_server = 2131165476;
        public static final int efun_pd_cs_hints_ask_ok = 2131165478;
        public static final int efun_pd_cs_hints_ask_select_game = 2131165469;
        public static final int efun_pd_cs_hints_ask_select_question_type = 2131165468;
        public static final int efun_pd_cs_hints_ask_select_server = 2131165470;
        public static final int efun_pd_cs_hints_ask_write_content_empty = 2131165479;
        public static final int efun_pd_cs_hints_reply_finish_question = 2131165481;
        public static final int efun_pd_cs_hints_reply_lock = 2131165482;
        public static final int efun_pd_cs_hints_reply_ok = 2131165480;
        public static final int efun_pd_cs_new_reply = 2131166019;
        public static final int efun_pd_cs_old_reply = 2131166020;
        public static final int efun_pd_cs_param_type_ask_account = 2131165459;
        public static final int efun_pd_cs_param_type_ask_activity = 2131166056;
        public static final int efun_pd_cs_param_type_ask_complain = 2131165463;
        public static final int efun_pd_cs_param_type_ask_error = 2131165460;
        public static final int efun_pd_cs_param_type_ask_login = 2131165457;
        public static final int efun_pd_cs_param_type_ask_other = 2131165464;
        public static final int efun_pd_cs_param_type_ask_pay = 2131165458;
        public static final int efun_pd_cs_param_type_ask_strategy = 2131165461;
        public static final int efun_pd_cs_param_type_ask_suggest = 2131165462;
        public static final int efun_pd_cs_param_type_bug = 2131166054;
        public static final int efun_pd_cs_param_type_game_strategy = 2131166055;
        public static final int efun_pd_cs_pic_upload_success = 2131165997;
        public static final int efun_pd_cs_reply = 2131165345;
        public static final int efun_pd_cs_reply_hints_grade_question = 2131165483;
        public static final int efun_pd_cs_reply_record = 2131165346;
        public static final int efun_pd_cs_reply_score_title = 2131166053;
        public static final int efun_pd_cs_submit_success = 2131165996;
        public static final int efun_pd_cs_toast_empty_content = 2131165471;
        public static final int efun_pd_cs_toast_empty_game = 2131165472;
        public static final int efun_pd_cs_toast_empty_role = 2131165474;
        public static final int efun_pd_cs_toast_empty_server = 2131165473;
        public static final int efun_pd_current_password = 2131165364;
        public static final int efun_pd_description = 2131165328;
        public static final int efun_pd_dialog_serial_tips = 2131166049;
        public static final int efun_pd_dimensional_url_error = 2131165349;
        public static final int efun_pd_download_en = 2131165294;
        public static final int efun_pd_download_for_point = 2131165448;
        public static final int efun_pd_download_for_reward = 2131165259;
        public static final int efun_pd_egg = 2131165322;
        public static final int efun_pd_email = 2131165329;
        public static final int efun_pd_email_error = 2131166044;
        public static final int efun_pd_empty_content = 2131165453;
        public static final int efun_pd_empty_error = 2131165271;
        public static final int efun_pd_empty_nick = 2131165454;
        public static final int efun_pd_end_date = 2131165326;
        public static final int efun_pd_error_video_url = 2131165388;
        public static final int efun_pd_exit_login = 2131165371;
        public static final int efun_pd_finish_question = 2131165352;
        public static final int efun_pd_finish_verify = 2131165303;
        public static final int efun_pd_finished = 2131165356;
        public static final int efun_pd_forget_email = 2131165423;
        public static final int efun_pd_forget_password = 2131165424;
        public static final int efun_pd_game = 2131165273;
        public static final int efun_pd_game_item_version = 2131165428;
        public static final int efun_pd_game_item_version_prefix = 2131165427;
        public static final int efun_pd_game_item_zan = 2131165426;
        public static final int efun_pd_game_size = 2131165430;
        public static final int efun_pd_game_version = 2131165429;
        public static final int efun_pd_games_intro = 2131165292;
        public static final int efun_pd_games_summary = 2131165258;
        public static final int efun_pd_get_awards = 2131165309;
        public static final int efun_pd_get_awards_rule = 2131165310;
        public static final int efun_pd_get_bind_gift_desc = 2131166024;
        public static final int efun_pd_get_password = 2131165425;
        public static final int efun_pd_get_reward = 2131166023;
        public static final int efun_pd_get_reword = 2131165314;
        public static final int efun_pd_get_vcode_again = 2131166037;
        public static final int efun_pd_get_vcode_again_timedown = 2131166038;
        public static final int efun_pd_get_verify_code = 2131165308;
        public static final int efun_pd_gift_account = 2131165392;
        public static final int efun_pd_gift_count = 2131165320;
        public static final int efun_pd_gift_detail = 2131165278;
        public static final int efun_pd_gift_ge = 2131166040;
        public static final int efun_pd_gift_getted = 2131165387;
        public static final int efun_pd_gift_gift_get = 2131166042;
        public static final int efun_pd_gift_gift_has_get = 2131166041;
        public static final int efun_pd_gift_has_remain = 2131166039;
        public static final int efun_pd_gift_limit = 2131165372;
        public static final int efun_pd_gift_password = 2131165391;
        public static final int efun_pd_gifts_downloads = 2131165284;
        public static final int efun_pd_has_new = 2131165384;
        public static final int efun_pd_has_signined = 2131166022;
        public static final int efun_pd_header = 2131165374;
        public static final int efun_pd_hint_account = 2131165389;
        public static final int efun_pd_hint_account_by_bahamut = 2131165399;
        public static final int efun_pd_hint_account_by_facebook = 2131165400;
        public static final int efun_pd_hint_account_by_google = 2131165401;
        public static final int efun_pd_hint_forget_email = 2131165411;
        public static final int efun_pd_hint_gift_knocked = 2131165321;
        public static final int efun_pd_hint_password = 2131165390;
        public static final int efun_pd_hint_register_account = 2131165407;
        public static final int efun_pd_hint_register_cofirm_password = 2131165409;
        public static final int efun_pd_hint_register_email = 2131165410;
        public static final int efun_pd_hint_register_password = 2131165408;
        public static final int efun_pd_history = 2131165342;
        public static final int efun_pd_i_ask_again = 2131165354;
        public static final int efun_pd_i_wanna_commend = 2131165293;
        public static final int efun_pd_img_upload_platform = 2131165943;
        public static final int efun_pd_key_activity = 2131166063;
        public static final int efun_pd_key_fb = 2131166062;
        public static final int efun_pd_key_game = 2131166059;
        public static final int efun_pd_key_img_upload = 2131166061;
        public static final int efun_pd_key_pay = 2131166060;
        public static final int efun_pd_key_platform = 2131166057;
        public static final int efun_pd_key_platform_config = 2131166064;
        public static final int efun_pd_key_web = 2131166058;
        public static final int efun_pd_knock_code = 2131165276;
        public static final int efun_pd_last_version = 2131165378;
        public static final int efun_pd_loading = 2131165255;
        public static final int efun_pd_loading_msg_commend = 2131165431;
        public static final int efun_pd_loading_msg_login = 2131165433;
        public static final int efun_pd_login = 2131165396;
        public static final int efun_pd_login_by_bahamut = 2131165395;
    }

    public static final class styleable {
        public static final int[] com_facebook_like_view = {
            2130771974, 2130771975, 2130771976, 2130771977, 2130771978,
            2130771979 };

        public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 4;

        public static final int com_facebook_like_view_com_facebook_foreground_color = 0;

        public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 5;

        public static final int com_facebook_like_view_com_facebook_object_id = 1;

        public static final int com_facebook_like_view_com_facebook_object_type = 2;

        public static final int com_facebook_like_view_com_facebook_style = 3;

        public static final int[] com_facebook_login_view = {
            2130771968, 2130771969, 2130771970, 2130771971 };

        public static final int com_facebook_login_view_com_facebook_confirm_logout = 0;

        public static final int com_facebook_login_view_com_facebook_login_text = 1;

        public static final int com_facebook_login_view_com_facebook_logout_text = 2;

        public static final int com_facebook_login_view_com_facebook_tooltip_mode = 3;

        public static final int[] com_facebook_profile_picture_view = {
            2130771972, 2130771973 };

        public static final int com_facebook_profile_picture_view_com_facebook_is_cropped = 1;

        public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 0;

        public static final int[] LoadingImageView = {
            2130771983, 2130771984, 2130771985 };

        public static final int LoadingImageView_imageAspectRatioAdjust = 0;

        public static final int LoadingImageView_imageAspectRatio = 1;

        public static final int LoadingImageView_circleCrop = 2;

        public static final int[] RatingBarView = { 2130771986, 2130771987 };

        public static final int RatingBarView_marginDimensRes = 1;

        public static final int RatingBarView_widthDimensRes = 0;

        public static final int[] SignInButton = {
            2130771980, 2130771981, 2130771982 };

        public static final int SignInButton_buttonSize = 0;

        public static final int SignInButton_colorScheme = 1;

        public static final int SignInButton_scopeUris = 2;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131427328;

        public static final int AppTheme = 2131427356;

        public static final int CS_Dialog = 2131427333;

        public static final int efun_pd_Transparent = 2131427358;

        public static final int DL_Dialog = 2131427329;

        public static final int DL_Transparent = 2131427330;

        public static final int efun_transparentDialog = 2131427357;

        public static final int MessengerButton = 2131427335;

        public static final int MessengerButtonText = 2131427342;

        public static final int MessengerButtonText_Blue = 2131427343;

        public static final int MessengerButtonText_Blue_Large = 2131427344;

        public static final int MessengerButtonText_Blue_Small = 2131427345;

        public static final int MessengerButtonText_White = 2131427346;

        public static final int MessengerButtonText_White_Large = 2131427347;

        public static final int MessengerButtonText_White_Small = 2131427348;

        public static final int MessengerButton_Blue = 2131427336;

        public static final int MessengerButton_Blue_Large = 2131427337;

        public static final int MessengerButton_Blue_Small = 2131427338;

        public static final int MessengerButton_White = 2131427339;

        public static final int MessengerButton_White_Large = 2131427340;

        public static final int MessengerButton_White_Small = 2131427341;

        public static final int mst_activity_dialog_transcutestyle = 2131427361;

        public static final int mst_custom_dialog;

        public static final int mst_custom_dialog_animation = 2131427360;

        public static final int Pop_Share = 2131427332;

        public static final int ratingBar = 2131427334;

        public static final int Transparent = 2131427331;

        public static final int tooltip_bubble_text = 2131427349;

        public static final int com_facebook_button = 2131427350;

        public static final int com_facebook_button_like = 2131427351;

        public static final int com_facebook_loginview_default_style = 2131427352;

        public static final int com_facebook_loginview_silver_style = 2131427353;

        public static final int com_facebook_button_send = 2131427354;
        public static final int com_facebook_button_share = 2131427355;

        static {
            mst_custom_dialog = 2131427359;
        }
    }
}
