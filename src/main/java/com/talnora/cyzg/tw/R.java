package com.talnora.cyzg.tw;

public final class R {
	//attr参数
	public static final class styleable {
		public static final int[] LoadingImageView = {
			0x7f01000f, 0x7f010010, 0x7f010011
		};
		public static final int LoadingImageView_circleCrop = 2;
		public static final int LoadingImageView_imageAspectRatio = 1;
		public static final int LoadingImageView_imageAspectRatioAdjust = 0;
		public static final int[] RatingBarView = {
			0x7f010012, 0x7f010013
		};
		public static final int RatingBarView_marginDimensRes = 1;
		public static final int RatingBarView_widthDimensRes = 0;
		public static final int[] SignInButton = {
			0x7f01000c, 0x7f01000d, 0x7f01000e
		};
		public static final int SignInButton_buttonSize = 0;
		public static final int SignInButton_colorScheme = 1;
		public static final int SignInButton_scopeUris = 2;
		public static final int[] com_facebook_like_view = {
			0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b
		};
		public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 4;
		public static final int com_facebook_like_view_com_facebook_foreground_color = 0;
		public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 5;
		public static final int com_facebook_like_view_com_facebook_object_id = 1;
		public static final int com_facebook_like_view_com_facebook_object_type = 2;
		public static final int com_facebook_like_view_com_facebook_style = 3;
		public static final int[] com_facebook_login_view = {
			0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
		};
		public static final int com_facebook_login_view_com_facebook_confirm_logout = 0;
		public static final int com_facebook_login_view_com_facebook_login_text = 1;
		public static final int com_facebook_login_view_com_facebook_logout_text = 2;
		public static final int com_facebook_login_view_com_facebook_tooltip_mode = 3;
		public static final int[] com_facebook_profile_picture_view = {
			0x7f010004, 0x7f010005
		};
		public static final int com_facebook_profile_picture_view_com_facebook_is_cropped = 1;
		public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 0;
	}
	//style参数
	public static final class style {
		public static final int AppBaseTheme = 0x7f0b0000;
		public static final int AppTheme = 0x7f0b001c;
		public static final int CS_Dialog = 0x7f0b0005;
		public static final int DL_Dialog = 0x7f0b0001;
		public static final int DL_Transparent = 0x7f0b0002;
		public static final int MessengerButton = 0x7f0b0007;
		public static final int MessengerButtonText = 0x7f0b000e;
		public static final int MessengerButtonText_Blue = 0x7f0b000f;
		public static final int MessengerButtonText_Blue_Large = 0x7f0b0010;
		public static final int MessengerButtonText_Blue_Small = 0x7f0b0011;
		public static final int MessengerButtonText_White = 0x7f0b0012;
		public static final int MessengerButtonText_White_Large = 0x7f0b0013;
		public static final int MessengerButtonText_White_Small = 0x7f0b0014;
		public static final int MessengerButton_Blue = 0x7f0b0008;
		public static final int MessengerButton_Blue_Large = 0x7f0b0009;
		public static final int MessengerButton_Blue_Small = 0x7f0b000a;
		public static final int MessengerButton_White = 0x7f0b000b;
		public static final int MessengerButton_White_Large = 0x7f0b000c;
		public static final int MessengerButton_White_Small = 0x7f0b000d;
		public static final int Pop_Share = 0x7f0b0004;
		public static final int Transparent = 0x7f0b0003;
		public static final int ratingBar = 0x7f0b0006;
		public static final int tooltip_bubble_text = 0x7f0b0015;
		public static final int com_facebook_button = 0x7f0b0016;
		public static final int com_facebook_button_like = 0x7f0b0017;
		public static final int com_facebook_button_send = 0x7f0b001a;
		public static final int com_facebook_button_share = 0x7f0b001b;
		public static final int com_facebook_loginview_default_style = 0x7f0b0018;
		public static final int com_facebook_loginview_silver_style = 0x7f0b0019;
		public static final int efun_pd_Transparent = 0x7f0b001e;
		public static final int efun_transparentDialog = 0x7f0b001d;
		public static final int mst_activity_dialog_transcutestyle = 0x7f0b0021;
		public static final int mst_custom_dialog = 0x7f0b001f;
		public static final int mst_custom_dialog_animation = 0x7f0b0020;
	}
	//string参数
	public static final class string {
		public static final int ADS_ADWORDS = 0x7f07037e;
		public static final int ADS_ADWORDS_CONVERSIONID = 0x7f07037f;
		public static final int ADS_ADWORDS_ISREPEATABLE = 0x7f070382;
		public static final int ADS_ADWORDS_LABEL = 0x7f070380;
		public static final int ADS_ADWORDS_VALUE = 0x7f070381;
		public static final int ADS_APPFLYER = 0x7f07037c;
		public static final int ADS_APPFLYER_DEVKEY = 0x7f07037d;
		public static final int ADS_FACEBOOK = 0x7f07037b;
		public static final int EFUN_PUSH = 0x7f0703aa;
		public static final int Efun_Google_Platform = 0x7f0703ab;
		public static final int Efun_Native_Billing = 0x7f0703ac;
		public static final int Efun_Platform_Landscape = 0x7f0703ad;
		public static final int Efun_ReqPermission_Ads = 0x7f0703af;
		public static final int Efun_Url_Scheme = 0x7f070383;
		public static final int GooglePlayGameServicesAppId = 0x7f0703a8;
		public static final int action_settings = 0x7f0702fa;
		public static final int app_misconfigured = 0x7f0703bf;
		public static final int app_name = 0x7f0702f8;
		public static final int baha_url = 0x7f070297;
		public static final int click_skip = 0x7f0703e6;
		public static final int com_crashlytics_android_build_id = 0x7f0703df;
		public static final int com_facebook_image_download_unknown_error = 0x7f070150;
		public static final int com_facebook_internet_permission_error_message = 0x7f07014e;
		public static final int com_facebook_internet_permission_error_title = 0x7f07014d;
		public static final int com_facebook_like_button_liked = 0x7f070144;
		public static final int com_facebook_like_button_not_liked = 0x7f070143;
		public static final int com_facebook_loading = 0x7f07014c;
		public static final int com_facebook_loginview_cancel_action = 0x7f07014b;
		public static final int com_facebook_loginview_log_in_button = 0x7f070146;
		public static final int com_facebook_loginview_log_in_button_long = 0x7f070147;
		public static final int com_facebook_loginview_log_out_action = 0x7f07014a;
		public static final int com_facebook_loginview_log_out_button = 0x7f070145;
		public static final int com_facebook_loginview_logged_in_as = 0x7f070148;
		public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f070149;
		public static final int com_facebook_send_button_text = 0x7f070152;
		public static final int com_facebook_share_button_text = 0x7f070151;
		public static final int com_facebook_tooltip_default = 0x7f07014f;
		public static final int common_google_play_services_api_unavailable_text = 0x7f070233;
		public static final int common_google_play_services_enable_button = 0x7f070234;
		public static final int common_google_play_services_enable_text = 0x7f070235;
		public static final int common_google_play_services_enable_title = 0x7f070236;
		public static final int common_google_play_services_install_button = 0x7f070237;
		public static final int common_google_play_services_install_text_phone = 0x7f070238;
		public static final int common_google_play_services_install_text_tablet = 0x7f070239;
		public static final int common_google_play_services_install_title = 0x7f07023a;
		public static final int common_google_play_services_invalid_account_text = 0x7f07023b;
		public static final int common_google_play_services_invalid_account_title = 0x7f07023c;
		public static final int common_google_play_services_network_error_text = 0x7f07023d;
		public static final int common_google_play_services_network_error_title = 0x7f07023e;
		public static final int common_google_play_services_notification_ticker = 0x7f07023f;
		public static final int common_google_play_services_resolution_required_text = 0x7f070240;
		public static final int common_google_play_services_resolution_required_title = 0x7f070241;
		public static final int common_google_play_services_restricted_profile_text = 0x7f070242;
		public static final int common_google_play_services_restricted_profile_title = 0x7f070243;
		public static final int common_google_play_services_sign_in_failed_text = 0x7f070244;
		public static final int common_google_play_services_sign_in_failed_title = 0x7f070245;
		public static final int common_google_play_services_unknown_issue = 0x7f070251;
		public static final int common_google_play_services_unsupported_text = 0x7f070246;
		public static final int common_google_play_services_unsupported_title = 0x7f070247;
		public static final int common_google_play_services_update_button = 0x7f070248;
		public static final int common_google_play_services_update_text = 0x7f070249;
		public static final int common_google_play_services_update_title = 0x7f07024a;
		public static final int common_google_play_services_updating_text = 0x7f07024b;
		public static final int common_google_play_services_updating_title = 0x7f07024c;
		public static final int common_google_play_services_wear_update_text = 0x7f07024d;
		public static final int common_open_on_phone = 0x7f07024e;
		public static final int common_signin_button_text = 0x7f07024f;
		public static final int common_signin_button_text_long = 0x7f070250;
		public static final int cs_ask_connect_phone_desc = 0x7f070323;
		public static final int cs_ask_qs_confirm = 0x7f070322;
		public static final int cs_ask_qs_connect_phone_desc = 0x7f070320;
		public static final int cs_ask_qs_content_desc = 0x7f07031d;
		public static final int cs_ask_qs_email_desc = 0x7f070321;
		public static final int cs_ask_qs_game_desc = 0x7f07031a;
		public static final int cs_ask_qs_role_desc = 0x7f07031c;
		public static final int cs_ask_qs_server_desc = 0x7f07031b;
		public static final int cs_ask_qs_type_desc = 0x7f070319;
		public static final int cs_ask_qs_upload = 0x7f07031e;
		public static final int cs_ask_qs_upload_desc = 0x7f07031f;
		public static final int cs_ask_title = 0x7f070318;
		public static final int cs_reply_add_ask = 0x7f070335;
		public static final int cs_reply_new_title = 0x7f070324;
		public static final int cs_reply_old_title = 0x7f070325;
		public static final int cs_reply_score_content = 0x7f070341;
		public static final int cs_title_nav_ask = 0x7f070330;
		public static final int cs_title_nav_online = 0x7f070331;
		public static final int cs_title_nav_online_vip = 0x7f070333;
		public static final int cs_title_nav_reply = 0x7f07032f;
		public static final int cs_title_nav_saq = 0x7f07032e;
		public static final int cs_title_online_cs = 0x7f070332;
		public static final int default_country = 0x7f070272;
		public static final int default_web_client_id = 0x7f070374;
		public static final int efunAdsPreferredUrl = 0x7f0702d5;
		public static final int efunAdsSpareUrl = 0x7f0702d6;
		public static final int efunAnnouncementCode = 0x7f0703a7;
		public static final int efunAppKey = 0x7f0703a2;
		public static final int efunAppPlatform = 0x7f07039d;
		/**
		 * 巴哈姆特的consumerkey
		 */
		public static final int efunBahaConsumerKey = 0x7f0703a3;
		public static final int efunChannelPayForm = 0x7f070043;
		public static final int efunDynamicPreUrl = 0x7f07038e;
		public static final int efunDynamicSpaUrl = 0x7f07038f;
		public static final int efunFBApplicationId = 0x7f07039e;
		public static final int efunFbPreferredUrl = 0x7f07038a;
		public static final int efunFbSpareUrl = 0x7f07038b;
		public static final int efunGAListenerName = 0x7f070394;
		public static final int efunGameCode = 0x7f0703a0;
		public static final int efunGamePreferredDomainUrl = 0x7f07038c;
		public static final int efunGameShortName = 0x7f0703a1;
		public static final int efunGameSpareDomainUrl = 0x7f07038d;
		/**
		 * googleAnalytics相关
		 */
		public static final int efunGoogleAnalyticsTrackingId = 0x7f07039f;
		public static final int efunGoogleBuyFailError = 0x7f07039a;
		/**
		 * google相关
		 */
		public static final int efunGoogleServerError = 0x7f070399;
		public static final int efunGoogleStoreError = 0x7f07039b;
		public static final int efunLanguage = 0x7f070397;
		public static final int efunLoginListenerName = 0x7f070396;
		public static final int efunLoginPreferredUrl = 0x7f070384;
		public static final int efunLoginSpareUrl = 0x7f070385;
		public static final int efunPackageArea = 0x7f0703ae;
		public static final int efunPayPreferredUrl = 0x7f070388;
		public static final int efunPaySpareUrl = 0x7f070389;
		public static final int efunPlatformLoginPreferredUrl = 0x7f070386;
		public static final int efunPlatformLoginSpareUrl = 0x7f070387;
		public static final int efunPlatformPreferredUrl = 0x7f070393;
		public static final int efunPrefixName = 0x7f070398;
		public static final int efunS2SListenerName = 0x7f070395;
		public static final int efunScreenOrientation = 0x7f0703a6;
		public static final int efunServiceUrl = 0x7f070392;
		public static final int efunWeChatAppId = 0x7f0703a9;
		public static final int efun_floating_item_text_size = 0x7f070000;
		public static final int efun_invite_cmd_invite_activitycode = 0x7f0703b1;
		public static final int efun_invite_cmd_rank_activitycode = 0x7f0703b0;
		public static final int efun_invite_fans_url = 0x7f0703b2;
		public static final int efun_invite_invite_description = 0x7f0703b8;
		public static final int efun_invite_share_description = 0x7f0703b7;
		public static final int efun_invite_share_image = 0x7f0703b4;
		public static final int efun_invite_share_name = 0x7f0703b5;
		public static final int efun_invite_share_title = 0x7f0703b6;
		public static final int efun_invite_share_url = 0x7f0703b3;
		public static final int efun_invite_website = 0x7f0703b9;
		public static final int efun_pd_about_us = 0x7f0700c5;
		public static final int efun_pd_about_us_content = 0x7f070130;
		public static final int efun_pd_account = 0x7f070075;
		public static final int efun_pd_account_bind = 0x7f070073;
		public static final int efun_pd_account_hint = 0x7f070079;
		public static final int efun_pd_act = 0x7f07005f;
		public static final int efun_pd_act_content = 0x7f070060;
		public static final int efun_pd_agree_service_clause = 0x7f07010f;
		public static final int efun_pd_anonymous = 0x7f07010c;
		public static final int efun_pd_ask = 0x7f070093;
		/**
		 *        问题和回复相关
		 */
		public static final int efun_pd_ask_add_ask = 0x7f070362;
		public static final int efun_pd_ask_tips_contact = 0x7f07035b;
		public static final int efun_pd_awards_type_title = 0x7f07007f;
		public static final int efun_pd_bind_account = 0x7f070074;
		public static final int efun_pd_bind_phone = 0x7f0700e4;
		public static final int efun_pd_bind_phone_intro = 0x7f0700e6;
		public static final int efun_pd_bind_phone_intro_title = 0x7f0700e7;
		public static final int efun_pd_camera_crop_error = 0x7f0700c9;
		public static final int efun_pd_cancel = 0x7f07006b;
		public static final int efun_pd_category = 0x7f07008f;
		/**
		 * 更换头像相关
		 */
		public static final int efun_pd_change_head_tips = 0x7f070349;
		public static final int efun_pd_check = 0x7f07006a;
		public static final int efun_pd_check_service_clause = 0x7f070110;
		public static final int efun_pd_check_update = 0x7f0700c1;
		public static final int efun_pd_chose_game = 0x7f07009b;
		public static final int efun_pd_chose_role = 0x7f07009d;
		public static final int efun_pd_chose_server = 0x7f07009c;
		public static final int efun_pd_code = 0x7f070067;
		public static final int efun_pd_code_1028 = 0x7f070136;
		public static final int efun_pd_code_1029 = 0x7f070137;
		public static final int efun_pd_code_1030 = 0x7f070138;
		public static final int efun_pd_code_1031 = 0x7f070139;
		public static final int efun_pd_code_center = 0x7f07005d;
		public static final int efun_pd_commend = 0x7f070080;
		public static final int efun_pd_confirm = 0x7f070334;
		public static final int efun_pd_confirm_password = 0x7f0700b7;
		/**
		 * 恭喜领取相关
		 */
		public static final int efun_pd_congratulation = 0x7f070364;
		public static final int efun_pd_copy = 0x7f070083;
		public static final int efun_pd_copy_success = 0x7f070086;
		public static final int efun_pd_credit = 0x7f0700b0;
		public static final int efun_pd_cs = 0x7f070065;
		public static final int efun_pd_cs_ask_notify = 0x7f070095;
		public static final int efun_pd_cs_connected_desc = 0x7f070342;
		public static final int efun_pd_cs_error_empty_game = 0x7f070123;
		public static final int efun_pd_cs_error_empty_role = 0x7f070125;
		public static final int efun_pd_cs_error_empty_server = 0x7f070124;
		public static final int efun_pd_cs_hints_ask_ok = 0x7f070126;
		/**
		 *        梯度提示
		 */
		public static final int efun_pd_cs_hints_ask_select_game = 0x7f07011d;
		public static final int efun_pd_cs_hints_ask_select_question_type = 0x7f07011c;
		public static final int efun_pd_cs_hints_ask_select_server = 0x7f07011e;
		public static final int efun_pd_cs_hints_ask_write_content_empty = 0x7f070127;
		public static final int efun_pd_cs_hints_reply_finish_question = 0x7f070129;
		public static final int efun_pd_cs_hints_reply_lock = 0x7f07012a;
		public static final int efun_pd_cs_hints_reply_ok = 0x7f070128;
		public static final int efun_pd_cs_new_reply = 0x7f070343;
		public static final int efun_pd_cs_old_reply = 0x7f070344;
		/**
		 * param
		 */
		public static final int efun_pd_cs_param_type_ask_account = 0x7f070113;
		public static final int efun_pd_cs_param_type_ask_activity = 0x7f070368;
		public static final int efun_pd_cs_param_type_ask_complain = 0x7f070117;
		public static final int efun_pd_cs_param_type_ask_error = 0x7f070114;
		public static final int efun_pd_cs_param_type_ask_login = 0x7f070111;
		public static final int efun_pd_cs_param_type_ask_other = 0x7f070118;
		public static final int efun_pd_cs_param_type_ask_pay = 0x7f070112;
		public static final int efun_pd_cs_param_type_ask_strategy = 0x7f070115;
		public static final int efun_pd_cs_param_type_ask_suggest = 0x7f070116;
		public static final int efun_pd_cs_param_type_bug = 0x7f070366;
		public static final int efun_pd_cs_param_type_game_strategy = 0x7f070367;
		public static final int efun_pd_cs_pic_upload_success = 0x7f07032d;
		public static final int efun_pd_cs_reply = 0x7f0700a1;
		public static final int efun_pd_cs_reply_hints_grade_question = 0x7f07012b;
		public static final int efun_pd_cs_reply_record = 0x7f0700a2;
		public static final int efun_pd_cs_reply_score_title = 0x7f070365;
		/**
		 * submit_success
		 */
		public static final int efun_pd_cs_submit_success = 0x7f07032c;
		/**
		 * toast
		 */
		public static final int efun_pd_cs_toast_empty_content = 0x7f07011f;
		public static final int efun_pd_cs_toast_empty_game = 0x7f070120;
		public static final int efun_pd_cs_toast_empty_role = 0x7f070122;
		public static final int efun_pd_cs_toast_empty_server = 0x7f070121;
		public static final int efun_pd_current_password = 0x7f0700b4;
		public static final int efun_pd_description = 0x7f070090;
		public static final int efun_pd_dialog_serial_tips = 0x7f070361;
		public static final int efun_pd_dimensional_url_error = 0x7f0700a5;
		public static final int efun_pd_download_en = 0x7f07006e;
		/**
		 * 积分相关
		 */
		public static final int efun_pd_download_for_point = 0x7f070108;
		public static final int efun_pd_download_for_reward = 0x7f07004b;
		public static final int efun_pd_egg = 0x7f07008a;
		public static final int efun_pd_email = 0x7f070091;
		public static final int efun_pd_email_error = 0x7f07035c;
		public static final int efun_pd_empty_content = 0x7f07010d;
		public static final int efun_pd_empty_error = 0x7f070057;
		public static final int efun_pd_empty_nick = 0x7f07010e;
		public static final int efun_pd_end_date = 0x7f07008e;
		public static final int efun_pd_error_video_url = 0x7f0700cc;
		public static final int efun_pd_exit_login = 0x7f0700bb;
		public static final int efun_pd_finish_question = 0x7f0700a8;
		public static final int efun_pd_finish_verify = 0x7f070077;
		public static final int efun_pd_finished = 0x7f0700ac;
		public static final int efun_pd_forget_email = 0x7f0700ef;
		public static final int efun_pd_forget_password = 0x7f0700f0;
		/**
		 * 游戏相关
		 */
		public static final int efun_pd_game = 0x7f070059;
		public static final int efun_pd_game_item_version = 0x7f0700f4;
		public static final int efun_pd_game_item_version_prefix = 0x7f0700f3;
		public static final int efun_pd_game_item_zan = 0x7f0700f2;
		public static final int efun_pd_game_size = 0x7f0700f6;
		public static final int efun_pd_game_version = 0x7f0700f5;
		public static final int efun_pd_games_intro = 0x7f07006c;
		public static final int efun_pd_games_summary = 0x7f07004a;
		public static final int efun_pd_get_awards = 0x7f07007d;
		public static final int efun_pd_get_awards_rule = 0x7f07007e;
		public static final int efun_pd_get_bind_gift_desc = 0x7f070348;
		public static final int efun_pd_get_password = 0x7f0700f1;
		public static final int efun_pd_get_reward = 0x7f070347;
		public static final int efun_pd_get_reword = 0x7f070082;
		public static final int efun_pd_get_vcode_again = 0x7f070355;
		public static final int efun_pd_get_vcode_again_timedown = 0x7f070356;
		public static final int efun_pd_get_verify_code = 0x7f07007c;
		public static final int efun_pd_gift_account = 0x7f0700d0;
		public static final int efun_pd_gift_count = 0x7f070088;
		public static final int efun_pd_gift_detail = 0x7f07005e;
		public static final int efun_pd_gift_ge = 0x7f070358;
		public static final int efun_pd_gift_getted = 0x7f0700cb;
		public static final int efun_pd_gift_gift_get = 0x7f07035a;
		public static final int efun_pd_gift_gift_has_get = 0x7f070359;
		public static final int efun_pd_gift_has_remain = 0x7f070357;
		public static final int efun_pd_gift_limit = 0x7f0700bc;
		public static final int efun_pd_gift_password = 0x7f0700cf;
		/**
		 * 各tab标题
		 */
		public static final int efun_pd_gifts_downloads = 0x7f070064;
		public static final int efun_pd_has_new = 0x7f0700c8;
		public static final int efun_pd_has_signined = 0x7f070346;
		public static final int efun_pd_header = 0x7f0700be;
		/**
		 * account_hint
		 */
		public static final int efun_pd_hint_account = 0x7f0700cd;
		public static final int efun_pd_hint_account_by_bahamut = 0x7f0700d7;
		public static final int efun_pd_hint_account_by_facebook = 0x7f0700d8;
		public static final int efun_pd_hint_account_by_google = 0x7f0700d9;
		public static final int efun_pd_hint_forget_email = 0x7f0700e3;
		public static final int efun_pd_hint_gift_knocked = 0x7f070089;
		public static final int efun_pd_hint_password = 0x7f0700ce;
		public static final int efun_pd_hint_register_account = 0x7f0700df;
		public static final int efun_pd_hint_register_cofirm_password = 0x7f0700e1;
		public static final int efun_pd_hint_register_email = 0x7f0700e2;
		public static final int efun_pd_hint_register_password = 0x7f0700e0;
		public static final int efun_pd_history = 0x7f07009e;
		public static final int efun_pd_i_ask_again = 0x7f0700aa;
		public static final int efun_pd_i_wanna_commend = 0x7f07006d;
		public static final int efun_pd_img_upload_platform = 0x7f0702f7;
		public static final int efun_pd_key_activity = 0x7f07036f;
		public static final int efun_pd_key_fb = 0x7f07036e;
		public static final int efun_pd_key_game = 0x7f07036b;
		public static final int efun_pd_key_img_upload = 0x7f07036d;
		public static final int efun_pd_key_pay = 0x7f07036c;
		public static final int efun_pd_key_platform = 0x7f070369;
		public static final int efun_pd_key_platform_config = 0x7f070370;
		public static final int efun_pd_key_web = 0x7f07036a;
		public static final int efun_pd_knock_code = 0x7f07005c;
		public static final int efun_pd_last_version = 0x7f0700c2;
		public static final int efun_pd_loading = 0x7f070047;
		public static final int efun_pd_loading_msg_commend = 0x7f0700f7;
	}
}
