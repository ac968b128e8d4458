/*
 * Collects Android resource ids for dimensions, drawables, a layout, animations, view ids, strings
 * and arrays as static final ints, grouped into one static nested class per resource type. Most
 * ids are found by name at runtime through EfunResourceUtil, using the Context held in mContext.
 * The ids in a nested class are computed when Java first initializes that class, which happens on
 * the first read of any of its fields. So setContext must run before any nested class is touched.
 * The animation ids are the exception: they are read straight from the generated R class and never
 * use mContext.
 */
package com.sydelin.platform;

import android.content.Context;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * 资源Id集合类
 */
public class AndroidScape {

    /**
     * Shared by every nested class below: each name lookup reads this field at the moment its
     * class is initialized, not when setContext is called. Being public and non-final, it can also
     * be assigned directly, skipping setContext.
     */
    public static Context mContext;

    /**
     * Only stores the reference; it does not recompute anything. Nested classes that were already
     * initialized keep the ids they got from the earlier Context. Nested classes not yet touched
     * will use this one.
     */
    public static void setContext(Context context) {
        AndroidScape.mContext = context;
    }

    /**
     * Dimension ids, looked up with the generic by-name call using the resource type "dimen". As
     * with every nested class here, reading one field such as E_dimens.e_size_30 runs all four
     * lookups in this class at once.
     */
    public static class E_dimens {
        public static final int e_size_35 = EfunResourceUtil.getResourcesIdByName(mContext, "dimen", "e_size_35");
        public static final int e_size_30 = EfunResourceUtil.getResourcesIdByName(mContext, "dimen", "e_size_30");
        /**
         * The field name and the looked-up name differ here and on the next line:
         * e_corners_radius_100 resolves the dimen named e_size_100, and e_corners_radius_80
         * resolves e_size_80. Renaming a field does not change which resource it points to.
         */
        public static final int e_corners_radius_100 = EfunResourceUtil.getResourcesIdByName(mContext, "dimen", "e_size_100");
        public static final int e_corners_radius_80 = EfunResourceUtil.getResourcesIdByName(mContext, "dimen", "e_size_80");
    }

    /**
     * Declares no fields, so loading it performs no lookups.
     */
    public static class E_color {
    }

    /**
     * Drawable ids resolved through the drawable-specific by-name helper. The first touch of this
     * class runs every lookup below in declaration order.
     */
    public static class E_drawable {
        public static final int efun_pd_default_square_icon = EfunResourceUtil.findDrawableIdByName(mContext, "efun_pd_default_square_icon");
        public static final int efun_pd_default_round_icon = EfunResourceUtil.findDrawableIdByName(mContext, "efun_pd_default_round_icon");
        public static final int efun_pd_default_round_user_icon = EfunResourceUtil.findDrawableIdByName(mContext, "efun_pd_default_round_user_icon");
        public static final int efun_pd_default_rectangle_h_icon = EfunResourceUtil.findDrawableIdByName(mContext, "efun_pd_default_rectangle_h_icon");
        public static final int efun_pd_default_rectangle_v_icon = EfunResourceUtil.findDrawableIdByName(mContext, "efun_pd_default_rectangle_v_icon");

        /**
         * Same pattern as the icons above. Each field's string literal must match a drawable file
         * name in the packaged resources, because the lookup goes by that string rather than by a
         * compile-time R reference.
         */
        public static final int efun_pd_default_round_user_girl_icon = EfunResourceUtil.findDrawableIdByName(mContext, "efun_pd_default_round_user_girl_icon");
        public static final int efun_pd_default_round_cs_icon = EfunResourceUtil.findDrawableIdByName(mContext, "efun_pd_default_round_cs_icon");
        public static final int efun_pd_default_round_user_boy_icon = EfunResourceUtil.findDrawableIdByName(mContext, "efun_pd_default_round_user_boy_icon");

        /**
         * Two drawables for the score stars, kept next to each other in the same class as the
         * other icons.
         */
        public static final int efun_pd_cs_reply_score_star = EfunResourceUtil.findDrawableIdByName(mContext, "efun_pd_cs_reply_score_star");
        public static final int efun_pd_cs_reply_score_grey_star = EfunResourceUtil.findDrawableIdByName(mContext, "efun_pd_cs_reply_score_grey_star");


        /**
         * Rectangle background drawables. The hex-like part of each name is simply part of the
         * resource name string and is not read as a colour anywhere in this code.
         */
        public static final int efun_pd_a6a6a6_rectangle_bg = EfunResourceUtil.findDrawableIdByName(mContext, "efun_pd_a6a6a6_rectangle_bg");
        public static final int efun_pd_2cd7d1_rectangle_bg = EfunResourceUtil.findDrawableIdByName(mContext, "efun_pd_2cd7d1_rectangle_bg");
        public static final int efun_pd_00a0e9_rectangle_bg = EfunResourceUtil.findDrawableIdByName(mContext, "efun_pd_00a0e9_rectangle_bg");

        public static final int efun_pd_2eade4_rectangle_bg = EfunResourceUtil.findDrawableIdByName(mContext, "efun_pd_2eade4_rectangle_bg");
        public static final int efun_pd_ff4848_rectangle_bg = EfunResourceUtil.findDrawableIdByName(mContext, "efun_pd_ff4848_rectangle_bg");
    }

    /**
     * Holds the only layout id in this file. It is resolved by name, so it also depends on
     * mContext having been set before first access.
     */
    public static class E_layout {
        public static final int efun_pd_cs_reply_grade_dialog = EfunResourceUtil.findLayoutIdByName(mContext, "efun_pd_cs_reply_grade_dialog");
    }

    /**
     * Unlike the other groups, these values are copied from R.anim, the resource class generated
     * for this package. Initializing E_anim therefore never reads mContext and works even if
     * setContext was never called.
     */
    public static class E_anim {
        public static final int efun_pd_enter_go = R.anim.efun_pd_enter_go;
        public static final int efun_pd_exit_back = R.anim.efun_pd_exit_back;
        public static final int efun_pd_enter_back = R.anim.efun_pd_enter_back;
        public static final int efun_pd_exit_go = R.anim.efun_pd_exit_go;
    }

    /**
     * View ids for findViewById-style use. This is the largest group, and its whole block of
     * lookups runs on the first read of any one field. For example, reading E_id.mac_get_gift_btn
     * also resolves person_head_icon and every other id above it.
     */
    public static class E_id {
        public static final int person_head_icon = EfunResourceUtil.findViewIdByName(mContext, "person_head_icon");
        public static final int person_uid = EfunResourceUtil.findViewIdByName(mContext, "person_uid");
        public static final int person_nick_name = EfunResourceUtil.findViewIdByName(mContext, "person_nick_name");
        public static final int person_integral = EfunResourceUtil.findViewIdByName(mContext, "person_integral");
        public static final int person_platform_point = EfunResourceUtil.findViewIdByName(mContext, "person_platform_point");
        public static final int person_signin_btn = EfunResourceUtil.findViewIdByName(mContext, "person_signin_btn");
        public static final int person_signin_days = EfunResourceUtil.findViewIdByName(mContext, "person_signin_days");

        /**
         * The fields are grouped by name prefix: person_ for the personal and binding screens, cs_
         * for the customer-service screens. Grouping is only by position in the source; all of
         * them live in the same class and share one initialization.
         */
        public static final int person_ed_userName = EfunResourceUtil.findViewIdByName(mContext, "person_ed_userName");
        public static final int person_ed_pwd = EfunResourceUtil.findViewIdByName(mContext, "person_ed_pwd");
        public static final int person_pwd_eye = EfunResourceUtil.findViewIdByName(mContext, "person_pwd_eye");

        /**
         * The phone-binding and email-binding ids come in matching sets: a button, a body, an
         * input field, a verification-code field, a get-code button and a confirm button for each.
         * Adding a field to one set does not create its counterpart in the other.
         */
        public static final int person_bind_phone_btn = EfunResourceUtil.findViewIdByName(mContext, "person_bind_phone_btn");
        public static final int person_bind_email_btn = EfunResourceUtil.findViewIdByName(mContext, "person_bind_email_btn");
        public static final int person_bind_phone_body = EfunResourceUtil.findViewIdByName(mContext, "person_bind_phone_body");
        public static final int person_bind_email_body = EfunResourceUtil.findViewIdByName(mContext, "person_bind_email_body");

        public static final int person_area_code = EfunResourceUtil.findViewIdByName(mContext, "person_area_code");
        public static final int person_ed_phone = EfunResourceUtil.findViewIdByName(mContext, "person_ed_phone");
        public static final int person_bind_phone_gift_desc = EfunResourceUtil.findViewIdByName(mContext, "person_bind_phone_gift_desc");
        public static final int person_ed_phone_vcode = EfunResourceUtil.findViewIdByName(mContext, "person_ed_phone_vcode");
        public static final int person_btn_phone_get_vcode = EfunResourceUtil.findViewIdByName(mContext, "person_btn_phone_get_vcode");
        public static final int person_btn_phone_confirm_bind = EfunResourceUtil.findViewIdByName(mContext, "person_btn_phone_confirm_bind");

        public static final int person_ed_email = EfunResourceUtil.findViewIdByName(mContext, "person_ed_email");
        public static final int person_ed_email_vcode = EfunResourceUtil.findViewIdByName(mContext, "person_ed_email_vcode");
        public static final int person_btn_email_get_vcode = EfunResourceUtil.findViewIdByName(mContext, "person_btn_email_get_vcode");
        public static final int person_btn_email_confirm_bind = EfunResourceUtil.findViewIdByName(mContext, "person_btn_email_confirm_bind");

        public static final int person_has_bind_phone = EfunResourceUtil.findViewIdByName(mContext, "person_has_bind_phone");
        public static final int person_bind_phone_gift_content = EfunResourceUtil.findViewIdByName(mContext, "person_bind_phone_gift_content");
        public static final int person_has_bind_email = EfunResourceUtil.findViewIdByName(mContext, "person_has_bind_email");

        public static final int person_phone_or_email_has_bind = EfunResourceUtil.findViewIdByName(mContext, "person_phone_or_email_has_bind");
        /**
         * The _1 names are separate resource names, each looked up on its own. They do not alias
         * the ids without the suffix a few lines above.
         */
        public static final int person_has_bind_phone_1 = EfunResourceUtil.findViewIdByName(mContext, "person_has_bind_phone_1");
        public static final int person_bind_phone_gift_content_1 = EfunResourceUtil.findViewIdByName(mContext, "person_bind_phone_gift_content_1");
        public static final int person_has_bind_email_1 = EfunResourceUtil.findViewIdByName(mContext, "person_has_bind_email_1");

        public static final int person_has_single_bind_phone_body = EfunResourceUtil.findViewIdByName(mContext, "person_has_single_bind_phone_body");
        public static final int person_has_single_bind_email_body = EfunResourceUtil.findViewIdByName(mContext, "person_has_single_bind_email_body");
        public static final int person_bind_info_title_body = EfunResourceUtil.findViewIdByName(mContext, "person_bind_info_title_body");

        /**
         * The person_mac_ ids are looked up exactly like the rest. Their names carry a prefix of
         * their own and do not reuse the ids of the person_ phone-binding group above.
         */
        public static final int person_mac_area_code = EfunResourceUtil.findViewIdByName(mContext, "person_mac_area_code");
        public static final int person_mac_ed_phone = EfunResourceUtil.findViewIdByName(mContext, "person_mac_ed_phone");
        public static final int person_mac_btn_send_vcode = EfunResourceUtil.findViewIdByName(mContext, "person_mac_btn_send_vcode");
        public static final int person_mac_ed_vcode = EfunResourceUtil.findViewIdByName(mContext, "person_mac_ed_vcode");
        public static final int person_mac_btn_confirm_bind_efun = EfunResourceUtil.findViewIdByName(mContext, "person_mac_btn_confirm_bind_efun");


        /**
         * Generic list container ids, resolved by name like the person_ and cs_ ids in this class.
         */
        public static final int grid_listview = EfunResourceUtil.findViewIdByName(mContext, "grid_listview");
        public static final int paging_listview = EfunResourceUtil.findViewIdByName(mContext, "paging_listview");

        /**
         * The cs_ask_ ids cover the form inputs, the upload and confirm buttons, and the
         * phone-area choices. Every one is a by-name lookup against mContext taken at the moment
         * E_id is initialized.
         */
        public static final int cs_ask_qs_type = EfunResourceUtil.findViewIdByName(mContext, "cs_ask_qs_type");
        public static final int cs_ask_qs_game = EfunResourceUtil.findViewIdByName(mContext, "cs_ask_qs_game");
        public static final int cs_ask_qs_server = EfunResourceUtil.findViewIdByName(mContext, "cs_ask_qs_server");
        public static final int cs_ask_qs_role = EfunResourceUtil.findViewIdByName(mContext, "cs_ask_qs_role");
        public static final int cs_ask_ed_content = EfunResourceUtil.findViewIdByName(mContext, "cs_ask_ed_content");
        public static final int cs_qs_upload_btn = EfunResourceUtil.findViewIdByName(mContext, "cs_qs_upload_btn");
        public static final int cs_ask_phone_area = EfunResourceUtil.findViewIdByName(mContext, "cs_ask_phone_area");

        public static final int cs_ask_ed_phone = EfunResourceUtil.findViewIdByName(mContext, "cs_ask_ed_phone");
        public static final int cs_ask_ed_email = EfunResourceUtil.findViewIdByName(mContext, "cs_ask_ed_email");

        public static final int cs_ask_confirm_btn = EfunResourceUtil.findViewIdByName(mContext, "cs_ask_confirm_btn");

        public static final int cs_ask_phone_cancel = EfunResourceUtil.findViewIdByName(mContext, "cs_ask_phone_cancel");
        public static final int cs_ask_email_cancel = EfunResourceUtil.findViewIdByName(mContext, "cs_ask_email_cancel");

        public static final int cs_ask_phone_list_btn1 = EfunResourceUtil.findViewIdByName(mContext, "cs_ask_phone_list_btn1");
        public static final int cs_ask_phone_list_btn2 = EfunResourceUtil.findViewIdByName(mContext, "cs_ask_phone_list_btn2");

        public static final int cs_ask_phone_tw_btn = EfunResourceUtil.findViewIdByName(mContext, "cs_ask_phone_tw_btn");
        public static final int cs_ask_phone_hk_btn = EfunResourceUtil.findViewIdByName(mContext, "cs_ask_phone_hk_btn");


        /**
         * Reply-view ids. Note that nav_content breaks the cs_ prefix pattern but is resolved the
         * same way.
         */
        public static final int nav_content = EfunResourceUtil.findViewIdByName(mContext, "nav_content");
        public static final int cs_reply_content = EfunResourceUtil.findViewIdByName(mContext, "cs_reply_content");
        public static final int cs_reply_time = EfunResourceUtil.findViewIdByName(mContext, "cs_reply_time");
        public static final int cs_reply_old_content = EfunResourceUtil.findViewIdByName(mContext, "cs_reply_old_content");
        public static final int cs_reply_old_time = EfunResourceUtil.findViewIdByName(mContext, "cs_reply_old_time");
        public static final int cs_reply_history_time = EfunResourceUtil.findViewIdByName(mContext, "cs_reply_history_time");


        public static final int cs_qs_shot_pic = EfunResourceUtil.findViewIdByName(mContext, "cs_qs_shot_pic");

        /**
         * Ids used by the grading view. They are looked up by name, so they need not exist in the
         * layout that E_layout resolves.
         */
        public static final int txt_grade_question = EfunResourceUtil.findViewIdByName(mContext, "txt_grade_question");
        public static final int ratingbar_grade_question = EfunResourceUtil.findViewIdByName(mContext, "ratingbar_grade_question");

        public static final int person_bind_trance_to_serial = EfunResourceUtil.findViewIdByName(mContext, "person_bind_trance_to_serial");

        public static final int person_mac_layout = EfunResourceUtil.findViewIdByName(mContext, "person_mac_layout");
        public static final int person_player_layout = EfunResourceUtil.findViewIdByName(mContext, "person_player_layout");

        public static final int person_bind_layout_desc = EfunResourceUtil.findViewIdByName(mContext, "person_bind_layout_desc");
        public static final int mac_get_gift_btn = EfunResourceUtil.findViewIdByName(mContext, "mac_get_gift_btn");
    }

    /**
     * String resource ids, resolved through the string-specific helper. The fields hold ids, not
     * text: to get the actual string, a caller still has to resolve the id through a Context.
     */
    public static class E_string {
        /**
         * Base-address strings, most with a paired _spa variant. Each variant is a separate named
         * resource, and nothing in this class chooses between the two.
         */
        public static final int efun_pd_url_base = EfunResourceUtil.findStringIdByName(mContext, "efun_pd_url_base");
        public static final int efun_pd_url_game_base = EfunResourceUtil.findStringIdByName(mContext, "efun_pd_url_game_base");
        public static final int efun_pd_url_game_base_spa = EfunResourceUtil.findStringIdByName(mContext, "efun_pd_url_game_base_spa");
        public static final int efun_pd_url_web_base = EfunResourceUtil.findStringIdByName(mContext, "efun_pd_url_web_base");
        public static final int efun_pd_url_fb_base = EfunResourceUtil.findStringIdByName(mContext, "efun_pd_url_fb_base");
        public static final int efun_pd_url_fb_base_spa = EfunResourceUtil.findStringIdByName(mContext, "efun_pd_url_fb_base_spa");
        public static final int efun_pd_url_ads_base = EfunResourceUtil.findStringIdByName(mContext, "efun_pd_url_ads_base");
        public static final int efun_pd_url_ads_base_spa = EfunResourceUtil.findStringIdByName(mContext, "efun_pd_url_ads_base_spa");
        public static final int efun_pd_url_login_base = EfunResourceUtil.findStringIdByName(mContext, "efun_pd_url_login_base");
        public static final int efun_pd_url_login_base_spa = EfunResourceUtil.findStringIdByName(mContext, "efun_pd_url_login_base_spa");
        public static final int efun_pd_url_pay_base = EfunResourceUtil.findStringIdByName(mContext, "efun_pd_url_pay_base");
        public static final int efun_pd_url_pay_base_spa = EfunResourceUtil.findStringIdByName(mContext, "efun_pd_url_pay_base_spa");
        public static final int efun_pd_url_activity_base = EfunResourceUtil.findStringIdByName(mContext, "efun_pd_url_activity_base");
        public static final int efun_pd_url_activity_base_spa = EfunResourceUtil.findStringIdByName(mContext, "efun_pd_url_activity_base_spa");

        /**
         * The download and downloadtw entries are separate names looked up individually, so both
         * must exist in the resources if they are to resolve.
         */
        public static final int efun_pd_sdk_download_efunVersionCode = EfunResourceUtil.findStringIdByName(mContext, "efun_pd_sdk_download_efunVersionCode");
        public static final int efun_pd_sdk_downloadtw_efunVersionCode = EfunResourceUtil.findStringIdByName(mContext, "efun_pd_sdk_downloadtw_efunVersionCode");
        public static final int efun_pd_sdk_download_efunDomainInventory = EfunResourceUtil.findStringIdByName(mContext, "efun_pd_sdk_download_efunDomainInventory");
        public static final int efun_pd_sdk_downloadtw_efunDomainInventory = EfunResourceUtil.findStringIdByName(mContext, "efun_pd_sdk_downloadtw_efunDomainInventory");

        /**
         * Ids of the message strings for empty customer-service form fields, one per required
         * field.
         */
        public static final int efun_pd_cs_toast_empty_content = EfunResourceUtil.findStringIdByName(mContext, "efun_pd_cs_toast_empty_content");
        public static final int efun_pd_cs_toast_empty_game = EfunResourceUtil.findStringIdByName(mContext, "efun_pd_cs_toast_empty_game");
        public static final int efun_pd_cs_toast_empty_server = EfunResourceUtil.findStringIdByName(mContext, "efun_pd_cs_toast_empty_server");
        public static final int efun_pd_cs_toast_empty_role = EfunResourceUtil.findStringIdByName(mContext, "efun_pd_cs_toast_empty_role");

        public static final int efun_pd_toast_error_phone = EfunResourceUtil.findStringIdByName(mContext, "efun_pd_toast_error_phone");
        public static final int efun_pd_toast_empty_phone = EfunResourceUtil.findStringIdByName(mContext, "efun_pd_toast_empty_phone");

        public static final int efun_pd_toast_empty_vcode = EfunResourceUtil.findStringIdByName(mContext, "efun_pd_toast_empty_vcode");

        public static final int efun_pd_toast_error_phone_type = EfunResourceUtil.findStringIdByName(mContext, "efun_pd_toast_error_phone_type");

        public static final int efun_pd_toast_empty_phone_area = EfunResourceUtil.findStringIdByName(mContext, "efun_pd_toast_empty_phone_area");

        /**
         * Account and password validation messages share this class with the entries above.
         * Nothing here links a message to the check that shows it; callers pick the id.
         */
        public static final int efun_pd_toast_error_account_first_char = EfunResourceUtil.findStringIdByName(mContext, "efun_pd_toast_error_account_first_char");
        public static final int efun_pd_toast_error_password = EfunResourceUtil.findStringIdByName(mContext, "efun_pd_toast_error_password");
        public static final int efun_pd_toast_error_account = EfunResourceUtil.findStringIdByName(mContext, "efun_pd_toast_error_account");


        public static final int efun_pd_toast_empty_account = EfunResourceUtil.findStringIdByName(mContext, "efun_pd_toast_empty_account");
        public static final int efun_pd_toast_empty_password = EfunResourceUtil.findStringIdByName(mContext, "efun_pd_toast_empty_password");
    }

    /**
     * Array resource ids, resolved through the array-specific helper. The ask entry and its _code
     * entry are separate arrays, each looked up by its own name.
     */
    public static class E_array {
        public static final int efun_pd_cs_params_ask = EfunResourceUtil.findArrayIdByName(mContext, "efun_pd_cs_params_ask");
        public static final int efun_pd_cs_params_ask_code = EfunResourceUtil.findArrayIdByName(mContext, "efun_pd_cs_params_ask_code");
        public static final int efun_pd_cs_second_nav = EfunResourceUtil.findArrayIdByName(mContext, "efun_pd_cs_second_nav");

    }

    /**
     * Empty like E_color, so first access to it performs no lookups and does not depend on
     * mContext.
     */
    public static class E_style {
    }
}
