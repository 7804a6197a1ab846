package com.quarivik.hw.core;

public final class R {
    private R() {
    }

    public static final class color {
        public static int ark_black = 2131034141;
        public static int ark_button_grey_line = 2131034142;
        public static int ark_snack_background = 2131034143;
        public static int ark_snack_button_text_color = 2131034144;
        public static int ark_text_blue = 2131034145;
        public static int ark_text_light_black = 2131034146;
        public static int ark_transparent = 2131034147;
        public static int ark_underline_deep_grey = 2131034148;
        public static int ark_underline_light_grey = 2131034149;
        public static int ark_white = 2131034150;

        private color() {
        }
    }

    public static final class drawable {
        public static int ark_agreement_icon = 2131165269;
        public static int ark_apple = 2131165270;
        public static int ark_back_white = 2131165271;
        public static int ark_bind_icon = 2131165272;
        public static int ark_black_line_rectangle_background = 2131165273;
        public static int ark_blue_line_rectangle_background = 2131165274;
        public static int ark_button_background = 2131165275;
        public static int ark_button_background_grey = 2131165276;
        public static int ark_button_background_white = 2131165277;
        public static int ark_change_icon = 2131165278;
        public static int ark_close = 2131165279;
        public static int ark_dashes_view = 2131165280;
        public static int ark_dialog_background_white = 2131165281;
        public static int ark_exit_icon = 2131165282;
        public static int ark_facebook = 2131165283;
        public static int ark_google = 2131165284;
        public static int ark_logo = 2131165286;
        public static int ark_logout_icon = 2131165287;
        public static int ark_logout_success = 2131165288;
        public static int ark_main_bottom_background_landscape = 2131165289;
        public static int ark_main_bottom_background_portrait = 2131165290;
        public static int ark_main_top_background_landscape = 2131165291;
        public static int ark_main_top_background_portrait = 2131165292;
        public static int ark_privacy_btn_background = 2131165294;
        public static int ark_rounded_rectangle_white = 2131165295;
        public static int ark_service_icon = 2131165296;
        public static int ark_tab_button_deep_grey = 2131165297;
        public static int ark_tab_button_light_grey = 2131165298;
        public static int ark_view_bottom_background_landscape = 2131165299;
        public static int ark_view_bottom_background_portrait = 2131165300;
        public static int ark_view_top_background_landscape = 2131165301;
        public static int ark_view_top_background_portrait = 2131165302;

        private drawable() {
        }
    }

    public static final class id {
        public static int ark_agreement_iv_back = 2131230805;
        public static int ark_agreement_iv_background = 2131230806;
        public static int ark_agreement_iv_global_background = 2131230807;
        public static int ark_agreement_tv_content = 2131230808;
        public static int ark_agreement_tv_privacy = 2131230809;
        public static int ark_agreement_tv_title = 2131230810;
        public static int ark_agreement_tv_user_agreement = 2131230811;
        public static int ark_bind_bt_facebook = 2131230812;
        public static int ark_bind_bt_google = 2131230813;
        public static int ark_bind_iv_back = 2131230814;
        public static int ark_bind_iv_background = 2131230815;
        public static int ark_bind_iv_global_background = 2131230816;
        public static int ark_bind_tv_bind_tip = 2131230817;
        public static int ark_bind_tv_title = 2131230818;
        public static int ark_exit_bt_cancel = 2131230819;
        public static int ark_exit_bt_confirm = 2131230820;
        public static int ark_exit_tv_tip = 2131230821;
        public static int ark_home_container = 2131230822;
        public static int ark_logout_bt_logout = 2131230824;
        public static int ark_logout_confirm_bt_next = 2131230825;
        public static int ark_logout_confirm_iv_back = 2131230826;
        public static int ark_logout_confirm_iv_background = 2131230827;
        public static int ark_logout_confirm_iv_global_background = 2131230828;
        public static int ark_logout_confirm_tv_notice = 2131230829;
        public static int ark_logout_confirm_tv_tip = 2131230830;
        public static int ark_logout_confirm_tv_title = 2131230831;
        public static int ark_logout_confirm_tv_uid = 2131230832;
        public static int ark_logout_iv_back = 2131230833;
        public static int ark_logout_iv_background = 2131230834;
        public static int ark_logout_iv_global_background = 2131230835;
        public static int ark_logout_sl_detail = 2131230836;
        public static int ark_logout_success_bt_apple = 2131230837;
        public static int ark_logout_success_bt_finish = 2131230838;
        public static int ark_logout_success_iv_back = 2131230839;
        public static int ark_logout_success_iv_background = 2131230840;
        public static int ark_logout_success_iv_global_background = 2131230841;
        public static int ark_logout_success_iv_success = 2131230842;
        public static int ark_logout_success_tv_apply_success = 2131230843;
        public static int ark_logout_success_tv_tip = 2131230844;
        public static int ark_logout_success_tv_title = 2131230845;
        public static int ark_logout_tv_logout_tip = 2131230846;
        public static int ark_logout_tv_logout_tip_detail = 2131230847;
        public static int ark_logout_tv_title = 2131230848;
        public static int ark_main_bt_agreement = 2131230849;
        public static int ark_main_bt_bind = 2131230850;
        public static int ark_main_bt_copy = 2131230851;
        public static int ark_main_bt_exit = 2131230852;
        public static int ark_main_bt_logout = 2131230853;
        public static int ark_main_bt_service = 2131230854;
        public static int ark_main_bt_switch = 2131230855;
        public static int ark_main_iv_background = 2131230856;
        public static int ark_main_iv_close = 2131230857;
        public static int ark_main_iv_global_background = 2131230858;
        public static int ark_main_iv_logo = 2131230859;
        public static int ark_main_tv_uid = 2131230860;
        public static int ark_main_v_spilt = 2131230861;
        public static int ark_privacy_bt_agree = 2131230862;
        public static int ark_privacy_bt_disagree = 2131230863;
        public static int ark_privacy_tv_content = 2131230864;
        public static int ark_privacy_tv_title = 2131230865;
        public static int ark_switch_bt_facebook = 2131230866;
        public static int ark_switch_bt_google = 2131230867;
        public static int ark_switch_iv_back = 2131230868;
        public static int ark_switch_iv_background = 2131230869;
        public static int ark_switch_iv_global_background = 2131230870;
        public static int ark_switch_tip_bt_cancel = 2131230871;
        public static int ark_switch_tip_bt_confirm = 2131230872;
        public static int ark_switch_tip_tv_tip = 2131230873;
        public static int ark_switch_tv_bind_tip = 2131230874;
        public static int ark_switch_tv_title = 2131230875;
        public static int ark_update_bt_update_later = 2131230876;
        public static int ark_update_bt_update_now = 2131230877;
        public static int ark_update_sv_container = 2131230878;
        public static int ark_update_tv_content = 2131230879;
        public static int ark_update_tv_title = 2131230880;
        public static int snackbar_action = 2131231266;
        public static int snackbar_text = 2131231267;

        private id() {
        }
    }

    public static final class layout {
        public static int ark_agreement_fragment = 2131427357;
        public static int ark_bind_fragment = 2131427358;
        public static int ark_exit_dialog = 2131427359;
        public static int ark_home_activity = 2131427360;
        public static int ark_logout_confirm_fragment = 2131427362;
        public static int ark_logout_fragment = 2131427363;
        public static int ark_logout_success_fragment = 2131427364;
        public static int ark_main_fragment = 2131427365;
        public static int ark_privacy_fragment = 2131427366;
        public static int ark_simple_snackbar_layout = 2131427367;
        public static int ark_switch_fragment = 2131427368;
        public static int ark_switch_tip_dialog = 2131427369;
        public static int ark_update_dialog = 2131427370;

        private layout() {
        }
    }

    public static final class string {
        public static int adjust_app_token = 2131689499;
        public static int appsflyer_dev_key = 2131689503;
        public static int ark_account = 2131689504;
        public static int ark_account_already_bind_third_account = 2131689505;
        public static int ark_account_already_copy = 2131689506;
        public static int ark_ad_load_fail = 2131689507;
        public static int ark_agree = 2131689508;
        public static int ark_already_owned = 2131689509;
        public static int ark_apple_login = 2131689510;
        public static int ark_bind_account = 2131689511;
        public static int ark_bind_account_fail = 2131689512;
        public static int ark_bind_account_fail_with_reason = 2131689513;
        public static int ark_bind_account_success = 2131689514;
        public static int ark_bind_account_tip = 2131689515;
        public static int ark_bind_apple = 2131689516;
        public static int ark_bind_facebook = 2131689517;
        public static int ark_bind_google = 2131689518;
        public static int ark_buy_failed_or_never_buy = 2131689519;
        public static int ark_can_not_get_user_credential = 2131689520;
        public static int ark_can_not_get_user_token = 2131689521;
        public static int ark_can_not_open_login_dialog = 2131689522;
        public static int ark_cancel = 2131689523;
        public static int ark_cancel_binding = 2131689524;
        public static int ark_confirm = 2131689525;
        public static int ark_confirm_exit_game = 2131689526;
        public static int ark_confirm_logout_account = 2131689527;
        public static int ark_confirm_logout_notice = 2131689528;
        public static int ark_consume_fail = 2131689529;
        public static int ark_contact_service = 2131689530;
        public static int ark_copy = 2131689531;
        public static int ark_exit_game = 2131689532;
        public static int ark_facebook_already_bind = 2131689533;
        public static int ark_facebook_login = 2131689534;
        public static int ark_finish = 2131689535;
        public static int ark_get_product_detail_fail = 2131689537;
        public static int ark_get_product_detail_now = 2131689538;
        public static int ark_google_already_bind = 2131689539;
        public static int ark_google_login = 2131689540;
        public static int ark_google_purchase_not_ready = 2131689541;
        public static int ark_has_read_then_agree = 2131689542;
        public static int ark_inner_error = 2131689543;
        public static int ark_login_fail = 2131689544;
        public static int ark_logout_account = 2131689545;
        public static int ark_logout_agreement_detail = 2131689546;
        public static int ark_logout_apply_tip = 2131689547;
        public static int ark_logout_fail = 2131689548;
        public static int ark_network_error = 2131689549;
        public static int ark_next_step = 2131689550;
        public static int ark_no_account_info = 2131689551;
        public static int ark_no_network = 2131689552;
        public static int ark_not_contact_google_play = 2131689555;
        public static int ark_notice = 2131689556;
        public static int ark_other_error = 2131689557;
        public static int ark_privacy_confirm_tip = 2131689558;
        public static int ark_privacy_policy = 2131689559;
        public static int ark_privacy_tip = 2131689560;
        public static int ark_product_list_empty = 2131689561;
        public static int ark_product_not_found = 2131689562;
        public static int ark_pulling_facebook_login = 2131689563;
        public static int ark_pulling_google_login = 2131689564;
        public static int ark_pulling_pay = 2131689565;
        public static int ark_purchase_failed = 2131689566;
        public static int ark_purchase_finish = 2131689567;
        public static int ark_purchased_products_null = 2131689568;
        public static int ark_read_logout_agreement = 2131689569;
        public static int ark_refuse = 2131689570;
        public static int ark_relevant_clause = 2131689571;
        public static int ark_success_submit_logout_apply = 2131689573;
        public static int ark_switch_account = 2131689574;
        public static int ark_switch_account_tip = 2131689575;
        public static int ark_switch_tip = 2131689576;
        public static int ark_update_content = 2131689577;
        public static int ark_update_downaloaded = 2131689578;
        public static int ark_update_fail = 2131689579;
        public static int ark_update_later = 2131689580;
        public static int ark_update_now = 2131689581;
        public static int ark_update_restart = 2131689582;
        public static int ark_update_title = 2131689583;
        public static int ark_user_agreement = 2131689584;
        public static int ark_user_cancel_bug = 2131689585;
        public static int ark_user_cancel_login = 2131689586;
        public static int ark_verification_error = 2131689587;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131689596;
        public static int default_web_client_id = 2131689644;
        public static int facebook_app_id = 2131689651;
        public static int facebook_client_token = 2131689652;
        public static int fb_login_protocol_scheme = 2131689654;
        public static int gcm_defaultSenderId = 2131689655;
        public static int google_api_key = 2131689657;
        public static int google_app_id = 2131689658;
        public static int google_crash_reporting_api_key = 2131689659;
        public static int google_storage_bucket = 2131689661;
        public static int project_id = 2131689747;
        public static int server_client_id = 2131689757;
        public static int tiktok_app_id = 2131689761;

        private string() {
        }
    }

    public static final class style {
        public static int FzDialogAnimation = 2131755281;
        public static int FzSnackBarAnimation = 2131755282;
        public static int fz_dialog_style = 2131756099;
        public static int fz_home_style = 2131756100;
        public static int fz_snackBar_style = 2131756101;

        private style() {
        }
    }

    public static final class xml {
        public static int filepaths = 2131820548;

        private xml() {
        }
    }
}
