package com.alletec.livenotifications;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int cards_tint_primary_color = 2131099777;
        public static int cards_tint_secondary_color = 2131099778;
        public static int cards_tint_tertiary_color = 2131099779;
        public static int live_activities_background = 2131100001;
        public static int live_activities_color_primary = 2131100002;
        public static int live_activities_color_primary_tint = 2131100003;
        public static int live_activities_color_secondary = 2131100004;
        public static int live_activities_color_secondary_tint = 2131100005;
        public static int live_activities_draft_round_completed = 2131100006;
        public static int live_activities_draft_round_upcoming = 2131100007;
        public static int live_activities_primary_text = 2131100008;
        public static int live_activities_score_lost_text_color = 2131100009;
        public static int live_activities_score_text_color = 2131100010;
        public static int live_activities_text_color = 2131100011;
        public static int live_activities_text_light = 2131100012;
        public static int live_activity_button_tint = 2131100013;
        public static int live_activity_timeout_active = 2131100014;
        public static int live_activity_timeout_inactive = 2131100015;
        public static int primary_text = 2131100726;
        public static int team_primary = 2131100790;
        public static int team_secondary = 2131100791;
    }

    public static final class drawable {
        private drawable() {}

        public static int app_push = 2131230916;
        public static int live_activities_empty_image = 2131232223;
        public static int live_activities_left_slash = 2131232224;
        public static int live_activities_notification_slash_left = 2131232225;
        public static int live_activities_notification_slash_right = 2131232226;
        public static int live_activities_round = 2131232227;
        public static int live_activities_rounded_box = 2131232228;
        public static int live_activities_slash_left_rounded = 2131232229;
        public static int live_activities_slash_square = 2131232230;
        public static int live_activities_slash_top_rounded = 2131232231;
        public static int live_activities_timeout = 2131232232;
        public static int live_activity_possesion_icon = 2131232233;
    }

    public static final class id {
        private id() {}

        public static int LowerText = 2131427425;
        public static int MiddleText = 2131427429;
        public static int RoundsComplete = 2131427451;
        public static int SelectionsMade = 2131427459;
        public static int TeamLogo = 2131427462;
        public static int UpperText = 2131427464;
        public static int added_round = 2131427594;
        public static int additonal_buttons_frame = 2131427595;
        public static int big_dark_bold_text = 2131427797;
        public static int button = 2131427937;
        public static int button_icon = 2131427949;
        public static int button_parents = 2131427963;
        public static int button_text = 2131427978;
        public static int button_title = 2131427980;
        public static int left_team_background = 2131430209;
        public static int left_team_foreground = 2131430210;
        public static int left_team_parent = 2131430211;
        public static int left_team_penalty = 2131430212;
        public static int left_team_possesion_indicator = 2131430213;
        public static int left_team_score = 2131430214;
        public static int left_team_timeouts = 2131430215;
        public static int left_text_background = 2131430216;
        public static int light_bold_medium_text = 2131430220;
        public static int light_small_text = 2131430221;
        public static int live_activities_notification_small = 2131430276;
        public static int logo_background = 2131430334;
        public static int medium_dark_bold_text = 2131430469;
        public static int radio_station = 2131431150;
        public static int right_team_background = 2131431262;
        public static int right_team_foreground = 2131431263;
        public static int right_team_parent = 2131431264;
        public static int right_team_penalty = 2131431265;
        public static int right_team_possesion_indicator = 2131431266;
        public static int right_team_score = 2131431267;
        public static int right_team_timeouts = 2131431268;
        public static int rounds_background = 2131431346;
        public static int rounds_parent = 2131431347;
        public static int row = 2131431348;
        public static int row_background = 2131431351;
        public static int seat = 2131431473;
        public static int seat_background = 2131431474;
        public static int section = 2131431498;
        public static int section_background = 2131431499;
        public static int sponsor = 2131431619;
        public static int sponsor_clickable_region = 2131431622;
        public static int text1 = 2131431911;
        public static int text2 = 2131431912;
        public static int text3 = 2131431913;
        public static int tickets_container = 2131432051;
        public static int tickets_list = 2131432134;
        public static int timeout_item = 2131432545;
        public static int tv_channel = 2131432631;
    }

    public static final class layout {
        private layout() {}

        public static int live_activities_buttons_final_button = 2131624809;
        public static int live_activities_buttons_final_parent = 2131624810;
        public static int live_activities_buttons_state_live = 2131624811;
        public static int live_activities_buttons_state_pre = 2131624812;
        public static int live_activities_notification_draft = 2131624813;
        public static int live_activities_notification_draft_round = 2131624814;
        public static int live_activities_notification_ticket = 2131624815;
        public static int live_activities_notification_ticket_details = 2131624816;
        public static int live_activities_timeout_item = 2131624817;
        public static int live_activityies_notification_small = 2131624818;
    }

    public static final class string {
        private string() {}

        public static int app_id = 2132017958;
        public static int config_base_url = 2132018321;
        public static int live_activities_agg = 2132019051;
        public static int live_activities_final = 2132019052;
        public static int live_activities_final_ot = 2132019053;
        public static int live_activities_loading = 2132019054;
        public static int live_activities_registration_url = 2132019055;
        public static int live_activity_notification_channel_desc = 2132019056;
        public static int live_activity_notification_channel_id = 2132019057;
        public static int live_activity_notification_channel_name = 2132019058;
        public static int signon_server_url = 2132019805;
    }
}
