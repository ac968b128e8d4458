package com.talnora.cyzg.tw.demo;

public final class R {
    public static final class string {
        public static final int toast_empty_account=2131165825;
        public static final int toast_empty_error_phone=2131165839;
        public static final int toast_empty_auth_code=2131165838;

        public static final int toast_empty_clause = 2131165840;
        public static final int toast_empty_confirm_new_password = 2131165834;
        public static final int toast_empty_confirm_password = 2131165831;
        public static final int toast_empty_email = 2131165836;
        public static final int toast_empty_new_password = 2131165833;
        public static final int toast_empty_old_password = 2131165832;
        public static final int toast_empty_password = 2131165830;
        public static final int toast_empty_phone = 2131165835;
        public static final int toast_empty_phone_email = 2131165837;
        public static final int toast_frond_behind_password_different = 2131165841;
        public static final int toast_length_not_match_account = 2131165826;
        public static final int toast_length_not_match_password = 2131165827;
        public static final int toast_login_format_error = 2131165842;
        public static final int toast_match_account = 2131165828;
        public static final int toast_match_password = 2131165829;
        public static final int toast_platform_app_login_error=2131165845;
        public static final int toast_select_bind_type = 2131165844;
        public static final int toast_email_match = 2131165843;
        public static final int zh_ch_efun_invite_share_success=2131165674;
        public static final int zh_ch_efun_invite_share_failed=2131165675;
        public static final int zh_ch_efun_invite_inform=2131165676;
        public static final int zh_hk_efun_invite_share_success=2131165745;
        public static final int zh_hk_efun_invite_share_failed=2131165746;

        public static final int th_th_efun_invite_share_success=2131165643;
        public static final int th_th_efun_invite_share_failed=2131165644;
        public static final int th_th_efun_invite_inform=2131165645;

        public static final int en_us_efun_invite_share_success = 2131165582;
        public static final int en_us_efun_invite_share_failed = 2131165583;
        public static final int en_us_efun_invite_inform = 2131165584;

        public static final int ko_kr_efun_invite_share_success = 2131165612;
        public static final int ko_kr_efun_invite_share_failed = 2131165613;
        public static final int ko_kr_efun_invite_inform = 2131165614;


        public static final int fb_url = 2131165848;
        public static final int guanwang_url = 2131165846;
        public static final int facebook_app_name = 2131166116;
        public static final int facebook_authorities = 2131166117;
        public static final int firebase_database_url = 2131166069;
        public static final int gcm_defaultSenderId = 2131166070;
        public static final int google_api_key = 2131166071;
        public static final int google_app_id = 2131166072;
        public static final int google_crash_reporting_api_key = 2131166073;
        public static final int google_storage_bucket = 2131166074;



        public static final int person_title_shop = 2131166009;
        public static final int person_title_sys_info = 2131166010;
        public static final int person_title_gift_serial_list = 2131166008;
        public static final int person_title_gift_list=2131166007;
        public static final int person_title_nav_person=2131166006;
        public static final int web_title_cs_online = 2131165993;
        public static final int web_title_saq = 2131165992;
        public static final int web_title_shop = 2131165990;
        public static final int web_title_summary = 2131165994;
        public static final int web_title_sys = 2131165991;
        public static final int web_title_limited_activity = 2131165995;

        public static final int hint_title = 2131165811;
        public static final int hint_confirm = 2131165812;
        public static final int hint_find_password = 2131165813;
        public static final int hint_other_login = 2131165814;
        public static final int hint_big_player_notify = 2131165815;
        public static final int hint_big_player_account = 2131165816;
        public static final int hint_big_player_password = 2131165817;
        public static final int hint_bind_free_first = 2131165818;
        public static final int hint_bind_free_second = 2131165819;
        public static final int hint_bind_free_go_login = 2131165820;
        public static final int hint_bind_free_go_bind = 2131165821;
        public static final int hint_bind_free_already_bind = 2131165822;
        public static final int notify_internet_time_out = 2131165824;
        public static final int progress_msg = 2131165823;
        public static final int hint_activation_require = 2131165850;
        public static final int hint_activation_title = 2131165849;

        public static final int person_account_name = 2131165956;
        public static final int person_account_name_desc = 2131165957;
        public static final int person_pwd = 2131165958;
        public static final int person_pwd_desc = 2131165959;
        public static final int person_bind_email_title = 2131165961;
        public static final int person_bind_phone_title = 2131165960;
        public static final int person_bind_hint_phone = 2131165962;
        public static final int person_bind_phone_gift_title = 2131165963;
        public static final int person_bind_hint_vcode = 2131165964;
        public static final int person_get_vcode_btn = 2131165965;
        public static final int person_bind_confirm_btn = 2131165966;
        public static final int person_bind_hint_email = 2131165967;
        public static final int person_bind_phone_already = 2131165968;
        public static final int person_bind_email_already = 2131165969;
        public static final int person_bind_phone_already_desc = 2131165970;
        public static final int person_mac_phone = 2131165971;
        public static final int person_mac_bind_phone_desc = 2131165972;
        public static final int person_mac_vcode_title = 2131165973;
        public static final int person_mac_confirm_bind_efun = 2131165974;
        public static final int sign_in_failed = 2131166142;
        public static final int unknown_error = 2131166145;

        public static final int person_uid_downline_desc = 2131165950;
        public static final int person_platform_point = 2131165952;
        public static final int person_nickname_desc = 2131165949;
        public static final int person_uid_mac_desc = 2131165947;
        public static final int person_uid_desc = 2131165948;
        public static final int person_integral = 2131165951;
        public static final int person_gift_center = 2131166015;
        public static final int person_gift_dealwith = 2131166016;
        public static final int person_gift_serial = 2131166014;
        public static final int person_gift_type = 2131166013;

        public static final int gift_serial_copy = 2131165975;
        public static final int person_sign_in = 2131165953;
        public static final int person_sign_in_desc1 = 2131165954;
        public static final int person_sign_in_desc2 = 2131165955;
        public static final int hint_cnew_password = 2131165781;
        public static final int hint_confirn_password = 2131165782;
        public static final int hint_email = 2131165783;
        public static final int hint_forget_email = 2131165784;
        public static final int hint_email_address = 2131165785;
        public static final int hint_new_password = 2131165786;
        public static final int hint_confirm_new_password = 2131165787;
        public static final int hint_get_auth = 2131165792;
        public static final int hint_auto_login = 2131165793;
        public static final int hint_auto_login_free = 2131165794;
        public static final int hint_auto_login_facebook = 2131165795;
        public static final int hint_auto_login_google = 2131165797;
        public static final int hint_auto_login_baha = 2131165796;
        public static final int hint_auto_login_platform_app = 2131165798;
        public static final int hint_manager_guanwang = 2131165799;
        public static final int hint_manager_fb = 2131165801;
        public static final int hint_manager_baha = 2131165800;
        public static final int hint_manager_logout = 2131165803;
        public static final int hint_manager_bind = 2131165802;
        public static final int hint_bind_account = 2131165804;
        public static final int hint_bind_password = 2131165805;
        public static final int hint_bind = 2131165806;
        public static final int hint_number = 2131165807;
        public static final int hint_number_register = 2131165808;

        public static final int hint_country = 2131165809;
        public static final int hint_account_baha = 2131165790;
        public static final int hint_account_free = 2131165791;
        public static final int hint_account_google = 2131165789;
        public static final int hint_account_fb = 2131165788;
        public static final int hint_account = 2131165778;
        public static final int hint_old_password = 2131165780;
        public static final int hint_password = 2131165779;
        public static final int zh_hk_com_talnora_invite_network_error=2131165744;

        public static final int zh_hk_com_talnora_invite_send_fail = 2131165743;

        public static final int zh_ch_com_talnora_invite_network_error=2131165673;

        public static final int th_th_com_talnora_invite_network_error=2131165642;

        public static final int zh_hk_com_talnora_invite_activity_main_head_reward_items = 2131165731;
        public static final int zh_hk_com_talnora_invite_activity_main_head_reward_name = 2131165730;
        public static final int zh_hk_com_talnora_invite_activity_main_head_reward_time = 2131165729;
        public static final int zh_hk_com_talnora_invite_activity_main_head_reward_number = 2131165732;
        public static final int zh_hk_com_talnora_invite_activity_main_head_reward_operate = 2131165733;
        public static final int zh_hk_com_talnora_invite_activity_main_head_reward_copy = 2131165734;
        public static final int zh_hk_com_talnora_invite_activity_main_head_reward_instructions1 = 2131165735;
        public static final int zh_hk_com_talnora_invite_activity_main_head_reward_instructions2 = 2131165736;
        public static final int zh_hk_com_talnora_invite_activity_main_head_pay_reward = 2131165726;
        public static final int zh_hk_com_talnora_invite_activity_main_head_reward_purchase = 2131165725;
        public static final int zh_hk_com_talnora_invite_activity_main_head_reward_share = 2131165727;
        public static final int zh_hk_com_talnora_invite_activity_main_head_reward_invite = 2131165728;
        public static final int zh_hk_com_talnora_invite_activity_main_head_receive_invite = 2131165724;
        public static final int zh_hk_efun_invite_leaderboard_retrungift = 2131165697;
        public static final int zh_hk_efun_invite_oneday_reward = 2131165698;
        public static final int zh_hk_efun_invite_task_day_reward = 2131165699;
        public static final int zh_hk_efun_invite_task_hours_reward = 2131165700;
        public static final int zh_hk_efun_invite_no_send_frind_reward = 2131165701;
        public static final int zh_hk_efun_invite_send_frind_reward = 2131165702;
        public static final int zh_hk_efun_invite_reward_line_reward = 2131165703;
        public static final int zh_hk_efun_invite_task_day_cycle = 2131165704;
        public static final int zh_hk_efun_invite_task_one_phase = 2131165705;
        public static final int zh_hk_efun_invite_task_two_phase = 2131165706;
        public static final int zh_hk_efun_invite_task_three_phase = 2131165707;
        public static final int zh_hk_efun_invite_task_one_phase_default_reward = 2131165708;
        public static final int zh_hk_efun_invite_task_one_phase_true_reward = 2131165709;
        public static final int zh_hk_efun_invite_task_two_phase_true_reward = 2131165710;
        public static final int zh_hk_efun_invite_task_three_phase_true_reward = 2131165711;
        public static final int zh_hk_efun_invite_task_one_phase_fasle_reward = 2131165712;
        public static final int zh_hk_efun_invite_task_two_phase_fasle_reward = 2131165713;
        public static final int zh_hk_efun_invite_task_three_phase_fasle_reward = 2131165714;
        public static final int zh_hk_efun_invite_task_null_reward = 2131165715;
        public static final int zh_hk_com_talnora_invite_invite_selectall = 2131165716;
        public static final int zh_hk_com_talnora_invite_invite_send = 2131165717;
        public static final int zh_hk_com_talnora_invite_invite_warnning_select_friend = 2131165718;
        public static final int zh_hk_com_talnora_invite_invite_response_invite_success = 2131165719;
        public static final int zh_hk_com_talnora_invite_invite_warnning_no_invitable_friend = 2131165720;
        public static final int zh_hk_com_talnora_invite_head_task_invite = 2131165721;
        public static final int zh_hk_com_talnora_invite_head_task_invite_reward = 2131165723;
        public static final int zh_hk_com_talnora_invite_head_task_invite_your_reward = 2131165722;
        public static final int zh_hk_com_talnora_invite_head_comment = 2131165678;
        public static final int zh_hk_com_talnora_invite_head_share = 2131165679;
        public static final int zh_hk_com_talnora_invite_head_invited = 2131165680;
        public static final int zh_hk_com_talnora_invite_head_day_invite = 2131165681;
        public static final int zh_hk_com_talnora_invite_head_facebook_reward = 2131165682;
        public static final int zh_hk_com_talnora_invite_head_line_reward = 2131165683;
        public static final int zh_hk_com_talnora_invite_login_failed = 2131165684;
        public static final int zh_hk_com_talnora_invite_title = 2131165677;
        public static final int zh_hk_com_talnora_invite_taglist_leaderboard = 2131165685;
        public static final int zh_hk_com_talnora_invite_taglist_invite = 2131165686;
        public static final int zh_hk_com_talnora_invite_taglist_reward = 2131165687;
        public static final int zh_hk_com_talnora_invite_taglist_info = 2131165688;
        public static final int zh_hk_com_talnora_invite_taglist_emailreward = 2131165689;
        public static final int zh_hk_com_talnora_invite_leaderboard_pic = 2131165691;
        public static final int zh_hk_com_talnora_invite_leaderboard_rank = 2131165690;
        public static final int zh_hk_com_talnora_invite_leaderboard_server = 2131165692;
        public static final int zh_hk_com_talnora_invite_leaderboard_level = 2131165693;
        public static final int zh_hk_com_talnora_invite_leaderboard_power = 2131165694;
        public static final int zh_hk_com_talnora_invite_leaderboard_sendgift = 2131165695;
        public static final int zh_hk_com_talnora_invite_leaderboard_hassendgift = 2131165696;
        public static final int zh_hk_com_talnora_invite_reward_reward = 2131165737;
        public static final int zh_hk_com_talnora_invite_reward_rewardfrom = 2131165738;
        public static final int zh_hk_com_talnora_invite_reward_invited_replace = 2131165740;
        public static final int zh_hk_com_talnora_invite_reward_invited = 2131165739;
        public static final int zh_hk_com_talnora_invite_reward_claimed = 2131165742;
        public static final int zh_hk_com_talnora_invite_reward_claim = 2131165741;

        public static final int zh_ch_com_talnora_invite_invite_warnning_no_invitable_friend = 2131165666;
        public static final int zh_ch_com_talnora_invite_invite_response_invite_success = 2131165665;
        public static final int zh_ch_com_talnora_invite_invite_warnning_select_friend = 2131165664;
        public static final int zh_ch_com_talnora_invite_invite_send = 2131165663;
        public static final int zh_ch_com_talnora_invite_invite_selectall = 2131165662;
        public static final int zh_ch_com_talnora_invite_leaderboard_hassendgift = 2131165661;
        public static final int zh_ch_com_talnora_invite_leaderboard_sendgift = 2131165660;
        public static final int zh_ch_com_talnora_invite_leaderboard_power = 2131165659;
        public static final int zh_ch_com_talnora_invite_leaderboard_level = 2131165658;
        public static final int zh_ch_com_talnora_invite_leaderboard_server = 2131165657;
        public static final int zh_ch_com_talnora_invite_leaderboard_pic = 2131165656;
        public static final int zh_ch_com_talnora_invite_leaderboard_rank = 2131165655;
        public static final int zh_ch_com_talnora_invite_taglist_emailreward=2131165654;
        public static final int zh_ch_com_talnora_invite_taglist_reward = 2131165653;
        public static final int zh_ch_com_talnora_invite_taglist_invite = 2131165652;
        public static final int zh_ch_com_talnora_invite_taglist_leaderboard = 2131165651;
        public static final int zh_ch_com_talnora_invite_login_failed = 2131165650;
        public static final int zh_ch_com_talnora_invite_head_invited = 2131165649;
        public static final int zh_ch_com_talnora_invite_head_comment = 2131165647;
        public static final int zh_ch_com_talnora_invite_title = 2131165646;
        public static final int zh_ch_com_talnora_invite_head_share = 2131165648;
        public static final int zh_ch_com_talnora_invite_reward_reward = 2131165667;
        public static final int zh_ch_com_talnora_invite_reward_rewardfrom = 2131165668;
        public static final int zh_ch_com_talnora_invite_reward_invited_replace = 2131165670;
        public static final int zh_ch_com_talnora_invite_reward_claimed = 2131165672;
        public static final int zh_ch_com_talnora_invite_reward_claim = 2131165671;
        public static final int zh_ch_com_talnora_invite_reward_invited = 2131165669;

        public static final int th_th_com_talnora_invite_invite_warnning_no_invitable_friend = 2131165635;
        public static final int th_th_com_talnora_invite_invite_response_invite_success = 2131165634;
        public static final int th_th_com_talnora_invite_invite_warnning_select_friend = 2131165633;
        public static final int th_th_com_talnora_invite_invite_send = 2131165632;
        public static final int th_th_com_talnora_invite_invite_selectall = 2131165631;
        public static final int th_th_com_talnora_invite_leaderboard_hassendgift = 2131165630;
        public static final int th_th_com_talnora_invite_leaderboard_sendgift = 2131165629;
        public static final int th_th_com_talnora_invite_leaderboard_power = 2131165628;
        public static final int th_th_com_talnora_invite_leaderboard_level = 2131165627;
        public static final int th_th_com_talnora_invite_leaderboard_server = 2131165626;
        public static final int th_th_com_talnora_invite_leaderboard_pic = 2131165625;
        public static final int th_th_com_talnora_invite_leaderboard_rank = 2131165624;
        public static final int th_th_com_talnora_invite_taglist_info = 2131165623;
        public static final int th_th_com_talnora_invite_taglist_reward = 2131165622;
        public static final int th_th_com_talnora_invite_taglist_invite = 2131165621;
        public static final int th_th_com_talnora_invite_taglist_leaderboard = 2131165620;
        public static final int th_th_com_talnora_invite_login_failed = 2131165619;
        public static final int th_th_com_talnora_invite_head_invited = 2131165618;
        public static final int th_th_com_talnora_invite_head_comment = 2131165616;
        public static final int th_th_com_talnora_invite_title = 2131165615;
        public static final int th_th_com_talnora_invite_head_share = 2131165617;
        public static final int th_th_com_talnora_invite_reward_reward = 2131165636;
        public static final int th_th_com_talnora_invite_reward_rewardfrom = 2131165637;
        public static final int th_th_com_talnora_invite_reward_invited_replace = 2131165639;
        public static final int th_th_com_talnora_invite_reward_claimed = 2131165641;
        public static final int th_th_com_talnora_invite_reward_claim = 2131165640;
        public static final int th_th_com_talnora_invite_reward_invited = 2131165638;

        public static final int ko_kr_com_talnora_invite_invite_warnning_no_invitable_friend = 2131165605;
        public static final int ko_kr_com_talnora_invite_invite_response_invite_success = 2131165604;
        public static final int ko_kr_com_talnora_invite_invite_warnning_select_friend = 2131165603;
        public static final int ko_kr_com_talnora_invite_invite_send = 2131165602;
        public static final int ko_kr_com_talnora_invite_invite_selectall = 2131165601;
        public static final int ko_kr_com_talnora_invite_leaderboard_hassendgift = 2131165600;
        public static final int ko_kr_com_talnora_invite_leaderboard_sendgift = 2131165599;
        public static final int ko_kr_com_talnora_invite_leaderboard_power = 2131165598;
        public static final int ko_kr_com_talnora_invite_leaderboard_level = 2131165597;
        public static final int ko_kr_com_talnora_invite_leaderboard_server = 2131165596;
        public static final int ko_kr_com_talnora_invite_leaderboard_pic = 2131165595;
        public static final int ko_kr_com_talnora_invite_leaderboard_rank = 2131165594;
        public static final int ko_kr_com_talnora_invite_taglist_info = 2131165593;
        public static final int ko_kr_com_talnora_invite_taglist_reward = 2131165592;
        public static final int ko_kr_com_talnora_invite_taglist_invite = 2131165591;
        public static final int ko_kr_com_talnora_invite_taglist_leaderboard = 2131165590;
        public static final int ko_kr_com_talnora_invite_login_failed = 2131165589;
        public static final int ko_kr_com_talnora_invite_head_invited = 2131165588;
        public static final int ko_kr_com_talnora_invite_head_comment = 2131165586;
        public static final int ko_kr_com_talnora_invite_title = 2131165585;
        public static final int ko_kr_com_talnora_invite_head_share = 2131165587;
        public static final int ko_kr_com_talnora_invite_reward_reward = 2131165606;
        public static final int ko_kr_com_talnora_invite_reward_rewardfrom = 2131165607;
        public static final int ko_kr_com_talnora_invite_reward_invited_replace = 2131165609;
        public static final int ko_kr_com_talnora_invite_reward_claimed = 2131165611;
        public static final int ko_kr_com_talnora_invite_reward_claim = 2131165610;
        public static final int ko_kr_com_talnora_invite_reward_invited = 2131165608;

        public static final int en_us_com_talnora_invite_title = 2131165554;

        public static final int gamehelper_app_misconfigured = 2131166139;
        public static final int gamehelper_license_failed = 2131166140;
        public static final int gamehelper_sign_in_failed = 2131166138;
        public static final int gamehelper_unknown_error = 2131166141;
        public static final int license_failed = 2131166144;
        public static final int hello_world = 2131165945;
        public static final int messenger_send_button_text = 2131165506;


    }

    public static final class raw {
        public static final int beep = 2131034112;
    }
}
