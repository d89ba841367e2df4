package com.belravel.customtabs.customtabtypes;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int cards_secondary_text_color = 2131099771;

        public static int cards_tint_primary_color = 2131099777;

        public static int primary_text = 2131100726;

        public static int secondary_text = 2131100752;

        public static int tab_grey = 2131100785;

        public static int team_primary = 2131100790;

        public static int team_secondary = 2131100791;
    }

    public static final class drawable {
        private drawable() {}

        public static int ccustom_tabs_dropdown_popup_background = 2131231081;

        public static int custom_tabs_dropdown_check = 2131231157;

        public static int custom_tabs_dropdown_expand_more = 2131231158;

        public static int custom_tabs_left_underlined_selector = 2131231159;

        public static int custom_tabs_pill = 2131231160;

        public static int custom_tabs_pill_background = 2131231161;

        public static int custom_tabs_pill_center = 2131231162;

        public static int custom_tabs_pill_selector = 2131231163;

        public static int custom_tabs_pill_solid = 2131231164;

        public static int custom_tabs_rounded_images_selector = 2131231165;

        public static int pill_semicircle = 2131232453;
    }

    public static final class id {
        private id() {}

        public static int background = 2131427753;

        public static int center_pill = 2131428910;

        public static int closing_pill = 2131428975;

        public static int foreground = 2131429531;

        public static int imageIcon = 2131429982;

        public static int indicator = 2131429998;

        public static int indicatorcustom = 2131429999;

        public static int opening_pill = 2131430757;

        public static int sample_text = 2131431370;

        public static int selector = 2131431534;

        public static int spinner = 2131431613;
    }

    public static final class layout {
        private layout() {}

        public static int custom_tabs_default_tab = 2131624417;

        public static int custom_tabs_drop_down_spinner_item = 2131624418;

        public static int custom_tabs_drop_down_spinner_item_no_text = 2131624419;

        public static int custom_tabs_drop_down_tab = 2131624420;

        public static int custom_tabs_filled_filter_tab = 2131624421;

        public static int custom_tabs_left_aligned_underlined = 2131624422;

        public static int custom_tabs_pill_toggle_tab = 2131624423;

        public static int custom_tabs_rounded_images_tab = 2131624424;
    }

    public static final class style {
        private style() {}

        public static int customTabTypes_text_style = 2132084248;
    }
}
