package com.belravel.common.android;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int icon_nflid = 2131231909;
        public static int icon_seatgeek = 2131231981;
        public static int icon_signin_facebook = 2131231990;
        public static int icon_ticketmaster = 2131232031;
        public static int rounded_corner_pill_shape = 2131232549;
    }

    public static final class id {
        private id() {}

        public static int action_settings = 2131427557;
        public static int barrier = 2131427786;
        public static int media_route_menu_item = 2131430455;
        public static int radio_button = 2131431143;
        public static int title_bar_left_image = 2131432550;
        public static int title_bar_middle_image = 2131432551;
        public static int title_bar_middle_toggle = 2131432552;
        public static int title_bar_right_image = 2131432553;
        public static int title_view = 2131432558;
        public static int yinz_menu_activity_sponsor_header_top = 2131432895;
    }

    public static final class layout {
        private layout() {}

        public static int dynamic_titlebar_layout = 2131624478;
    }

    public static final class menu {
        private menu() {}

        public static int main = 2131755013;
    }

    public static final class string {
        private string() {}

        public static int acc_app_mode_collapse_action = 2132017384;
        public static int acc_app_mode_expand_action = 2132017385;
        public static int acc_app_mode_select_action = 2132017386;
        public static int acc_bottom_nav_list = 2132017400;
        public static int acc_expandable_nav_list = 2132017465;
        public static int acc_list_template = 2132017512;
        public static int acc_sorted_ascending = 2132017637;
        public static int acc_sorted_descending = 2132017638;
        public static int acc_titlebar_logo = 2132017659;
        public static int acc_view_role_type_button = 2132017673;
        public static int accessibility_app_mode = 2132017686;
        public static int accessibility_app_mode_button = 2132017687;
        public static int acl_app_not_installed_download_prompt = 2132017697;
        public static int acl_app_not_installed_message = 2132017698;
        public static int acl_cancel = 2132017699;
        public static int acl_loading_activity_location_toast = 2132017700;
        public static int acl_location_popup_message = 2132017701;
        public static int acl_location_popup_title = 2132017702;
        public static int acl_play_store = 2132017703;
        public static int acl_select_stream = 2132017704;
        public static int acl_settings = 2132017705;
        public static int acl_wifi_popup_message = 2132017706;
        public static int acl_wifi_popup_title = 2132017707;
        public static int action_settings = 2132017709;
        public static int activity_not_found_message = 2132017710;
        public static int activity_not_found_title = 2132017711;
        public static int common_library_app_name = 2132018317;
        public static int consent_denial_desc = 2132018323;
        public static int consent_denial_title = 2132018324;
        public static int consent_dialog_cancel = 2132018325;
        public static int consent_preference_change_desc = 2132018326;
        public static int consent_preference_change_title = 2132018327;
        public static int date_hr_ago = 2132018370;
        public static int date_hrs_ago = 2132018371;
        public static int date_min_ago = 2132018372;
        public static int date_now = 2132018373;
        public static int default_gameday_radio_unavailable_message = 2132018386;
        public static int default_home_market_only_warning = 2132018388;
        public static int default_left_location_warning = 2132018391;
        public static int default_radio_unavailable_message = 2132018395;
        public static int default_radio_unavailable_title = 2132018396;
        public static int default_unknown_location_warning = 2132018397;
        public static int loading = 2132019064;
        public static int ok = 2132019460;
        public static int radio_unavailable = 2132019615;
        public static int share_dialog_email = 2132019776;
        public static int share_dialog_error_text_message = 2132019777;
        public static int share_dialog_error_text_title = 2132019778;
        public static int share_dialog_facebook = 2132019779;
        public static int share_dialog_image = 2132019780;
        public static int share_dialog_server_error_message = 2132019781;
        public static int share_dialog_server_error_title = 2132019782;
        public static int share_dialog_share_title = 2132019783;
        public static int share_dialog_text = 2132019784;
        public static int share_dialog_twitter = 2132019785;
        public static int share_dialog_wifi_error_message = 2132019786;
        public static int share_dialog_wifi_error_title = 2132019787;
        public static int unknown_geolocation = 2132020753;
        public static int yinz_offline = 2132020869;
        public static int yinz_online = 2132020870;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 2132082701;
    }
}
