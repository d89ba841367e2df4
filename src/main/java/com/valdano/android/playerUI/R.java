package com.valdano.android.playerUI;

public final class R {

	private R() {}

	public static final class color {

		private color() {}

		public static int cc_settings_background = 2131099806;

		public static int clear = 2131099807;

		public static int grey = 2131099930;

		public static int seekbar_green_end = 2131100757;

		public static int seekbar_green_mid = 2131100758;

		public static int seekbar_green_start = 2131100759;

		public static int slateGray = 2131100769;

		public static int white = 2131100916;
	}

	public static final class drawable {

		private drawable() {}

		public static int cvp_border_caption_setting = 2131231166;

		public static int cvp_border_cc_popup = 2131231167;

		public static int cvp_button_cc_disabled = 2131231168;

		public static int cvp_button_cc_off = 2131231169;

		public static int cvp_button_cc_on = 2131231170;

		public static int cvp_button_close = 2131231171;

		public static int cvp_button_pause = 2131231172;

		public static int cvp_button_play = 2131231173;

		public static int cvp_cc_background_opacity_0_percent = 2131231174;

		public static int cvp_cc_background_opacity_100_percent = 2131231175;

		public static int cvp_cc_background_opacity_25_percent = 2131231176;

		public static int cvp_cc_background_opacity_50_percent = 2131231177;

		public static int cvp_cc_background_opacity_75_percent = 2131231178;

		public static int cvp_cc_color_black = 2131231179;

		public static int cvp_cc_color_blue = 2131231180;

		public static int cvp_cc_color_cyan = 2131231181;

		public static int cvp_cc_color_green = 2131231182;

		public static int cvp_cc_color_magenta = 2131231183;

		public static int cvp_cc_color_red = 2131231184;

		public static int cvp_cc_color_white = 2131231185;

		public static int cvp_cc_color_yellow = 2131231186;

		public static int cvp_cc_edge_depressed = 2131231187;

		public static int cvp_cc_edge_none = 2131231188;

		public static int cvp_cc_edge_raised = 2131231189;

		public static int cvp_cc_edge_shadow_left = 2131231190;

		public static int cvp_cc_edge_shadow_right = 2131231191;

		public static int cvp_cc_edge_uniform = 2131231192;

		public static int cvp_cc_font_100 = 2131231193;

		public static int cvp_cc_font_200 = 2131231194;

		public static int cvp_cc_font_50 = 2131231195;

		public static int cvp_cc_font_opacity_100_percent = 2131231196;

		public static int cvp_cc_font_opacity_25_percent = 2131231197;

		public static int cvp_cc_font_opacity_50_percent = 2131231198;

		public static int cvp_cc_font_opacity_75_percent = 2131231199;

		public static int cvp_cc_none = 2131231200;

		public static int cvp_check_off = 2131231201;

		public static int cvp_check_off_disable_focused = 2131231202;

		public static int cvp_check_on = 2131231203;

		public static int cvp_check_on_disable_focused = 2131231204;

		public static int cvp_checkbox = 2131231205;

		public static int cvp_play_pause_button = 2131231206;

		public static int cvp_radio = 2131231207;

		public static int cvp_radio_background = 2131231208;

		public static int cvp_radio_label_background = 2131231209;

		public static int cvp_radio_off = 2131231210;

		public static int cvp_radio_on = 2131231211;

		public static int cvp_seek_thumb = 2131231212;

		public static int cvp_seekbar_greenprogress = 2131231213;

		public static int cvp_spinner_slim_disable = 2131231214;

		public static int cvp_spinner_slim_normal = 2131231215;

		public static int cvp_spinner_slim_pressed = 2131231216;

		public static int cvp_spinner_slim_selector = 2131231217;

		public static int cvp_thumb_drawable = 2131231218;

		public static int cvp_thumb_drawable_selected = 2131231219;

		public static int icon = 2131231671;
	}

	public static final class id {

		private id() {}

		public static int backgroundColorSpinner = 2131427754;

		public static int backgroundOpacitySpinner = 2131427755;

		public static int bgSettingPanel = 2131427796;

		public static int btn_cc = 2131427928;

		public static int btn_play_pause = 2131427931;

		public static int ccImage = 2131428902;

		public static int ccSettingsMenu = 2131428903;

		public static int ccTitle = 2131428904;

		public static int closeCcImage = 2131428971;

		public static int colorSpinner = 2131428994;

		public static int cvp_activity_spinner = 2131429075;

		public static int cvp_activity_spinner_frame = 2131429076;

		public static int cvp_activity_spinner_logo = 2131429077;

		public static int edgeColorSpinner = 2131429271;

		public static int edgeSpinner = 2131429272;

		public static int fontSpinner = 2131429527;

		public static int image = 2131429981;

		public static int label = 2131430142;

		public static int opacitySpinner = 2131430739;

		public static int panel = 2131430787;

		public static int playerFrame = 2131430911;

		public static int preview = 2131431075;

		public static int previewContainer = 2131431076;

		public static int progressbar_Horizontal = 2131431112;

		public static int radiogroup = 2131431157;

		public static int restoreDefault = 2131431240;

		public static int rowImageItem = 2131431349;

		public static int rowTextlabel = 2131431350;

		public static int scroller = 2131431456;

		public static int seekEnd = 2131431510;

		public static int seekStart = 2131431511;

		public static int settingContainer = 2131431540;

		public static int sizeSpinner = 2131431577;

		public static int tracklistSeparator = 2131432607;

		public static int turnOffCc = 2131432627;

		public static int txtInfo = 2131432644;

		public static int videoBase = 2131432682;

		public static int video_controls = 2131432688;
	}

	public static final class layout {

		private layout() {}

		public static int cvp_cc_menu_popup = 2131624426;

		public static int cvp_cc_settings = 2131624427;

		public static int cvp_cc_settings_kf = 2131624428;

		public static int cvp_cc_settings_row = 2131624429;

		public static int cvp_cc_settings_row_image = 2131624430;

		public static int cvp_cc_settings_row_text = 2131624431;

		public static int cvp_dvr_control = 2131624432;

		public static int cvp_player = 2131624433;
	}

	public static final class string {

		private string() {}

		public static int ad_action = 2132017713;

		public static int app_name = 2132017960;

		public static int cc_background_color_prompt = 2132018223;

		public static int cc_captionOnMute = 2132018224;

		public static int cc_caption_sttings_title = 2132018225;

		public static int cc_color_prompt = 2132018226;

		public static int cc_edge_color_prompt = 2132018227;

		public static int cc_edge_prompt = 2132018228;

		public static int cc_font_prompt = 2132018229;

		public static int cc_menu_popup_checkbox_off = 2132018230;

		public static int cc_menu_popup_settings = 2132018231;

		public static int cc_more_info_copy = 2132018232;

		public static int cc_opacity_prompt = 2132018233;

		public static int cc_restoreDefault = 2132018234;

		public static int cc_size_prompt = 2132018235;

		public static int dvr_cc_button_label = 2132018467;
	}

	public static final class style {

		private style() {}

		public static int CcSettingsLabel = 2132083007;

		public static int CcSettingsLabelStart = 2132083009;

		public static int CcSettingsLabel_xLarge = 2132083008;

		public static int Theme_CaptionSetting = 2132083483;

		public static int iconSpinner = 2132084271;

		public static int iconSpinnerXLarge = 2132084272;
	}
}
