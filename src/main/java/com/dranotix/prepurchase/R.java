package com.dranotix.prepurchase;

public final class R {
    private R() {}
    public static final class array {
        private array() {}
        public static int supported_language=2130903062;
        public static int tm_country_list=2130903065;
    }
    public static final class bool {
        private bool() {}
        public static int supports_tap_v2=2131034122;
        public static int tm_event_list_show_category_button=2131034124;
        public static int tm_fail_hard_on_exceptions=2131034125;
        public static int tm_has_line2_address=2131034126;
        public static int tm_has_state_address=2131034127;
        public static int tm_has_zipcode_address=2131034128;
        public static int tm_mobile_delivery_enabled=2131034129;
        public static int tm_request_permission_to_include_resale=2131034130;
        public static int tm_request_permission_to_scrape_music=2131034131;
        public static int tm_show_cart_upsells=2131034132;
        public static int tm_tap_cert_pinning_enable=2131034133;
        public static int tm_zipcode_required=2131034134;
    }
    public static final class color {
        private color() {}
        public static int available_country=2131099702;
        public static int black=2131099708;
        public static int black_opaque=2131099712;
        public static int black_opaque_ignite_header=2131099713;
        public static int no_color=2131100711;
        public static int purple_200=2131100731;
        public static int purple_500=2131100732;
        public static int purple_700=2131100733;
        public static int teal_200=2131100788;
        public static int teal_700=2131100789;
        public static int tm_adu_bg_white=2131100890;
        public static int tm_adu_black=2131100891;
        public static int tm_mid_gray=2131100893;
        public static int tm_rebrand_light_black=2131100894;
        public static int tm_rebrand_status_bar_color=2131100895;
        public static int tm_rebrand_white=2131100896;
        public static int translucent=2131100899;
        public static int transparent=2131100900;
        public static int white=2131100916;
        public static int whiteOT=2131100917;
    }
    public static final class dimen {
        private dimen() {}
        public static int adjusted_margin_long_title=2131165269;
        public static int adu_padding_4px=2131165270;
        public static int detail_backdrop_height=2131165415;
        public static int dimen_150=2131165416;
        public static int dimen_16=2131165417;
        public static int dimen_160=2131165418;
        public static int dimen_240=2131165419;
        public static int dimen_30=2131165420;
        public static int dimen_32=2131165421;
        public static int dimen_40=2131165422;
        public static int dimen_50=2131165423;
        public static int dimen_60=2131165424;
        public static int normal_16=2131166390;
    }
    public static final class drawable {
        private drawable() {}
        public static int bg_purp=2131230946;
        public static int callout=2131231004;
        public static int flag_australia=2131231368;
        public static int flag_canada=2131231369;
        public static int flag_group=2131231370;
        public static int flag_new_zealand=2131231371;
        public static int flag_united_states=2131231372;
        public static int grad_overlay=2131231380;
        public static int grey_circle=2131231383;
        public static int ic_action_favorite_empty=2131231426;
        public static int ic_action_favorite_filled=2131231427;
        public static int ic_baseline_check_24=2131231437;
        public static int ignite_back_button=2131232076;
        public static int ignite_favorite_icon_empty=2131232077;
        public static int ignite_favorite_icon_filled=2131232078;
        public static int ignite_share_icon=2131232079;
        public static int rectangle_9=2131232540;
        public static int rounded_retangle_border=2131232554;
        public static int rounded_retangle_border_10dp=2131232555;
        public static int text_background=2131232621;
        public static int tm_fav_heart_filled=2131232772;
        public static int tm_ic_arrow_back=2131232773;
        public static int tm_icon_share=2131232774;
        public static int tm_menu=2131232775;
        public static int tm_menu_fav_heart=2131232776;
        public static int tm_menu_search=2131232777;
        public static int tm_menu_share=2131232778;
        public static int venue_image=2131232827;
        public static int venue_img=2131232828;
    }
    public static final class font {
        private font() {}
        public static int averta=2131296256;
        public static int averta_light=2131296257;
        public static int averta_regular=2131296258;
        public static int averta_semibold=2131296259;
    }
    public static final class id {
        private id() {}
        public static int appbar=2131427647;
        public static int bottomSheet=2131427810;
        public static int collapsed=2131428988;
        public static int collapsing_hero=2131428989;
        public static int collapsing_toolbar=2131428990;
        public static int country_picker_layout=2131429055;
        public static int country_switcher_sub=2131429056;
        public static int country_switcher_title=2131429057;
        public static int discovery_layout=2131429162;
        public static int discovery_web_view=2131429163;
        public static int expanded=2131429393;
        public static int fragment_container_view=2131429538;
        public static int global_detail_layout=2131429632;
        public static int grad_overlay=2131429639;
        public static int iv1=2131430114;
        public static int iv2=2131430115;
        public static int iv_country_picker=2131430117;
        public static int iv_country_selector=2131430118;
        public static int iv_ignite_hero_image=2131430120;
        public static int iv_ignite_hero_image_blur=2131430121;
        public static int layout=2131430147;
        public static int main_content=2131430367;
        public static int main_layout=2131430370;
        public static int persistent_bottom_sheet_layout=2131430846;
        public static int pointer_layout=2131431048;
        public static int prepurchase_menu_item_favorite=2131431065;
        public static int prepurchase_menu_item_share=2131431066;
        public static int progressBar=2131431103;
        public static int rectangle_9=2131431178;
        public static int recycler_view=2131431180;
        public static int toolbar_layout=2131432573;
        public static int toolbar_prepurchase=2131432574;
        public static int toolbar_title=2131432575;
        public static int transparent_background=2131432622;
        public static int tv1=2131432628;
        public static int tv_badge_text=2131432629;
        public static int tv_hero_title=2131432635;
        public static int tv_new=2131432637;
        public static int v_badge_background=2131432662;
        public static int v_title_background=2131432663;
        public static int web_view=2131432787;
    }
    public static final class integer {
        private integer() {}
        public static int tm_default_market_id=2131493003;
        public static int tm_default_selected_country=2131493004;
        public static int tm_search_suggest_min_char_limit=2131493005;
    }
    public static final class layout {
        private layout() {}
        public static int activity_prepurchase=2131623979;
        public static int collapsing_hero_layout=2131624403;
        public static int country_picker_layout=2131624414;
        public static int country_picker_persistent_bottom_sheet=2131624415;
        public static int discovery_webview_layout=2131624460;
        public static int fragment_discovery_web_view=2131624566;
        public static int fragment_web_view=2131624584;
        public static int global_detail_toolbar_layout=2131624607;
        public static int new_badge=2131624945;
        public static int pointer_badge=2131625030;
        public static int prepurchase_country_drop_down_layout=2131625050;
        public static int prepurchase_item_drop_down=2131625051;
        public static int prepurchase_toolbar=2131625052;
    }
    public static final class menu {
        private menu() {}
        public static int prepurchase_menu=2131755016;
    }
    public static final class raw {
        private raw() {}
        public static int supported_urls=2131951667;
    }
    public static final class string {
        private string() {}
        public static int add_favorite=2132017719;
        public static int app_name=2132017960;
        public static int app_tm_modern_accounts_scheme=2132017963;
        public static int attraction_path=2132017970;
        public static int australia=2132017991;
        public static int brand_parameter=2132018029;
        public static int canada=2132018087;
        public static int city_or_zipcode=2132018247;
        public static int could_not_load_event_details=2132018334;
        public static int country_switcher_dialog_sub_title=2132018352;
        public static int country_switcher_dialog_title=2132018353;
        public static int date_formatter_skeleton=2132018366;
        public static int date_formatter_skeleton_with_year=2132018367;
        public static int date_formatter_skeleton_with_year_without_hm=2132018368;
        public static int date_formatter_skeleton_without_hm=2132018369;
        public static int default_image=2132018389;
        public static int default_language=2132018390;
        public static int default_locale=2132018392;
        public static int delete_account_url=2132018402;
        public static int discovery_homepage=2132018440;
        public static int discovery_homepage_canada=2132018441;
        public static int enter_passcode_to_unlock_a_feature=2132018504;
        public static int error_retrieving_data=2132018513;
        public static int et_business_unit_id=2132018514;
        public static int fan_seller_listing_url=2132018620;
        public static int fan_seller_sell_url=2132018621;
        public static int fan_seller_url=2132018622;
        public static int fan_wallet_api_key=2132018623;
        public static int fan_wallet_host=2132018624;
        public static int force_enable_favorites=2132018683;
        public static int hero_title_description=2132018832;
        public static int hide_web_country_selector_flag=2132018860;
        public static int iccp_checkout_supported_urls=2132018881;
        public static int iccp_discovery_supported_urls=2132018882;
        public static int iccp_event_details_supported_urls=2132018883;
        public static int identity_market=2132018885;
        public static int image_description=2132018889;
        public static int na_home_url=2132019335;
        public static int new_exclamation=2132019342;
        public static int new_zealand=2132019345;
        public static int nu_data_websiteid=2132019407;
        public static int remove_favorite=2132019669;
        public static int smooch_region=2132019809;
        public static int snack_favorite_message=2132019810;
        public static int sorry=2132019816;
        public static int title_description=2132020591;
        public static int tm_ISO8601_datetime_format=2132020593;
        public static int tm_ISO8601_strict_datetime_format=2132020594;
        public static int tm_action_bar_date_format=2132020604;
        public static int tm_am_pm_hour_format=2132020605;
        public static int tm_am_pm_hour_format_w_timezone=2132020606;
        public static int tm_am_pm_time_format=2132020607;
        public static int tm_am_pm_time_format_w_timezone=2132020608;
        public static int tm_any=2132020609;
        public static int tm_app_domain=2132020610;
        public static int tm_app_name=2132020611;
        public static int tm_app_region_name=2132020612;
        public static int tm_appsettings_file=2132020613;
        public static int tm_artist_bucket=2132020615;
        public static int tm_barcode_size=2132020617;
        public static int tm_barcode_type=2132020618;
        public static int tm_base_url_canada=2132020619;
        public static int tm_ccp_host=2132020621;
        public static int tm_content_provider_authority=2132020622;
        public static int tm_credits_url=2132020623;
        public static int tm_data_storage_timezone=2132020624;
        public static int tm_date_only_format=2132020625;
        public static int tm_day_month_date_format=2132020626;
        public static int tm_default_event_image=2132020627;
        public static int tm_default_month_date_year_am_pm_time_format=2132020628;
        public static int tm_default_selected_state=2132020629;
        public static int tm_developer_client_id=2132020630;
        public static int tm_developer_client_id_pre_prod=2132020631;
        public static int tm_developer_client_id_qa=2132020632;
        public static int tm_disovery_host_name=2132020633;
        public static int tm_disovery_scheme=2132020634;
        public static int tm_event_bucket=2132020636;
        public static int tm_event_date_display_date_format=2132020637;
        public static int tm_event_day_display_date_format=2132020638;
        public static int tm_event_default_image_url=2132020639;
        public static int tm_event_url_format=2132020640;
        public static int tm_file_directory_path_imagecache=2132020641;
        public static int tm_file_timestamp_format=2132020642;
        public static int tm_flurry_key=2132020643;
        public static int tm_full_day_month_date_year_format=2132020644;
        public static int tm_gcm_sender_id=2132020645;
        public static int tm_homepage=2132020646;
        public static int tm_ias_region_id=2132020647;
        public static int tm_language_code=2132020654;
        public static int tm_locale_country=2132020655;
        public static int tm_locale_language=2132020656;
        public static int tm_long_day_month_date_year_format=2132020657;
        public static int tm_menu_label_favorite=2132020658;
        public static int tm_menu_label_search=2132020659;
        public static int tm_menu_label_share=2132020660;
        public static int tm_message_bucket=2132020661;
        public static int tm_metal_host=2132020662;
        public static int tm_metal_host_name=2132020663;
        public static int tm_metal_scheme=2132020664;
        public static int tm_month_day_year_format=2132020665;
        public static int tm_month_year_format=2132020666;
        public static int tm_my_concert_archive=2132020667;
        public static int tm_my_upcoming_concerts=2132020668;
        public static int tm_ok=2132020669;
        public static int tm_ope_event_white_list_file=2132020670;
        public static int tm_order_url_format=2132020671;
        public static int tm_pre_prod_bucket=2132020672;
        public static int tm_pref_bucket=2132020673;
        public static int tm_qa_bucket=2132020686;
        public static int tm_region_code=2132020687;
        public static int tm_s3_host_name=2132020690;
        public static int tm_search_artist_max_results=2132020691;
        public static int tm_search_suggest_home=2132020692;
        public static int tm_setlist_bucket=2132020693;
        public static int tm_share_via=2132020694;
        public static int tm_short_day_month_date_year_format=2132020695;
        public static int tm_tap_auth_host=2132020697;
        public static int tm_tap_cert_pass=2132020698;
        public static int tm_tap_cert_pinning_host=2132020699;
        public static int tm_tap_cert_pinning_host_auth=2132020700;
        public static int tm_tap_cert_prefix=2132020701;
        public static int tm_tap_cert_suffix=2132020702;
        public static int tm_tap_host=2132020703;
        public static int tm_terms_of_use_url=2132020704;
        public static int tm_time_only_format=2132020706;
        public static int tm_today=2132020709;
        public static int tm_tomorrow=2132020710;
        public static int tm_transfer_accept_cart_error=2132020711;
        public static int tm_twenty_four_hour_time_format=2132020712;
        public static int tm_twenty_four_hour_time_format_w_timezone=2132020713;
        public static int tm_user_bucket=2132020714;
        public static int tm_web_site_event_url=2132020715;
        public static int tm_web_site_home_url=2132020716;
        public static int tm_year_month_date_format=2132020717;
        public static int tmx_base_url=2132020718;
        public static int trust_defender_org_id=2132020737;
        public static int united_states=2132020752;
        public static int venue_path=2132020779;
        public static int voltron_environment=2132020809;
    }
    public static final class style {
        private style() {}
        public static int AppTheme_PopupMenu=2132082702;
        public static int MyThemeOverlay_ActionBar=2132083116;
        public static int MyThemeOverlay_ActionBar_Medium=2132083117;
        public static int OverFlowMenu_Button=2132083122;
        public static int REBRAND_ToolBarStyle=2132083174;
        public static int Rebrand_ToolBarTitle=2132083175;
        public static int ThemeOverlay_OverflowMenu_lowMenu=2132083709;
        public static int Theme_TicketmasterMarketplace=2132083587;
        public static int ignite_hero_title=2132084273;
        public static int ignite_toolbar_title=2132084274;
        public static int status=2132084317;
        public static int tm__ToolbarTitleStyle=2132084422;
        public static int tm_rebrand_search_style=2132084423;
        public static int you_can_now=2132084431;
    }
    public static final class xml {
        private xml() {}
        public static int hero_motion_layout=2132279303;
    }
}
