/*
 * Holds one navigation menu item, built in one of three ways: bare from a type and id, from a
 * side-menu card (its header or its first view), or from the attributes and child elements of an
 * XML config node. Most fields are public and are read directly by menu code. Only the card
 * constructor copies tint, background, accessibility and corner settings; the other constructors
 * leave these at their defaults. validateFormFactorAndPlatform filters entries by device class and
 * platform, using the tokenized FormFactors and Platforms lists, where an empty list matches
 * everything.
 */
package com.belravel.common.android.ui.menu;

import android.text.TextUtils;

import com.belravel.common.android.ui.menu.side.ExpandableNavigationMenu;
import com.belravel.common.android.util.Tokenizer;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/*
    Represents an entry in the navigation menu.
 */

public class NavigationMenuEntry {

    private static final String ATTR_NAME = "Name";
    private static final String ATTR_TYPE = "Type";

    public enum EntryType {
        APPLICATION_SETTINGS, MEDIA, VIDEO_LIST, LIVE_MEDIA, LIVE_VIDEO, NBA_VIDEO, LIVE_CAMERAS, GAMETRACKER,
        STATISTICS, SCHEDULE, RADIO, RADIO_PAGE, SCORES, FANTASY, HOME, SPONSOR, STANDINGS, JUMBOTRON,
        BLANK, TICKETS, TWITTER, CAPS_FANTASY, HOCKEY_IQ, TEAM, WEBSITE, WIDE_WEBSITE, BROWSER,
        SUBMENU, WEB_SUBMENU, LEAGUE, CHEER, CHEER_CAL, LOCATOR, WEB_LOCATOR, VENUE_HOME, CALENDAR,
        EVENT_CAL, BYPASS, BYPASS_LAND, CHECKIN, VENUE_CHECKIN, MSG_CNTR, NOTIFY, SPYDERLYNK, WIFARER,
        LEMON, BOXSCORE, LEAGUE_SCHEDULE, PARKING_FOOD, KEEPSAKE, FEEDBACK, YC_LOYALTY, AUDIO_DL, SOCIAL_HUB,
        INSTAGRAM, WALLPAPERS, SUBSCRIBE, DRAFT, APP_DL_LAUNCH, YC_URL, GOODSNITCH,
        WHERE_TO_WATCH, TWITTER_CONTEST, GARDEN366, @Deprecated APPETIZE, @Deprecated EXPERIENCE, GIMBAL_MESSAGES, @Deprecated STH_HUB,
        MSG_CHASE_EXCLUSIVE, LIGHT_IT_UP, GENERIC_ASK, TM_MGR, @Deprecated FF_LOYALTY, GOOGLE_MAPS_LOCATOR, AURASMA,
        PIXEL_DASH, AMEX_WALLET, AMEX_LOYALTY, BRACKET, DIGIMARC, EMBIENCE_MEMBER, VENUES,
        COACHES, WHAM_CITY, ROSTER_LIST, PLAYER_CARDS, AIRSHIP_INBOX, FAVORITETEAM, DIGITALPASS, TEAM_LOGO,
        IMAGE, BACKGROUNDIMAGE,SUBITEM, SECTION, DIVIDER;

        /**
         * Matching ignores case in the US locale, so "schedule" gives SCHEDULE, while an unknown
         * or empty name such as "" gives HOME. The value must not be null, because toUpperCase
         * would then throw a NullPointerException that is not caught here.
         */
        public static EntryType fromString(String value) {
            try {
                return EntryType.valueOf(value.toUpperCase(Locale.US));
            }
            catch (IllegalArgumentException e) {
                return HOME; // Default value
            }
        }
    }


    public enum BadgeType {
        SESSIONM,
        OTHER,
    }


    public EntryType type;
    public String id;
    public String name;
    public int position;
    public boolean high_memory;
    public String title;
    public String alt_name;
    public String description;
    public String analyticsMajor;
    public String analyticsMinor;
    public String icon_uri;
    public String image_uri;
    public boolean web_icon;
    public String url;
    public String raw_resource_uri;
    public String sponsor_logo;
    public String web_config_url;
    public String app_launch_message;
    public String app_launch_app_name;
    public String app_launch_package_name;
    public String app_launch_class_name;
    public String app_launch_download_button_text;
    public String app_launch_cancel_button_text;
    public boolean app_launch_test;
    public String loading_id;
    public boolean has_badge;
    public BadgeType badge_type;

    public ArrayList<String> formFactors;
    public ArrayList<String> platforms;
    public HashMap<String, String> data;
    /**
     * Default corner radius for node-built and bare entries. Only the card constructor replaces it
     * with the card's parsed radius.
     */
    public ExpandableNavigationMenu.CardCornerRadius borderRadius = ExpandableNavigationMenu.CardCornerRadius.LOW;


    public boolean duplicate_type;
    @Deprecated
    public String param_string;

    public boolean include_live_media;
    public String background_img_url;

    /**
     * These style values start at -1 and are overwritten only by the card constructor. Entries
     * built from a node or from a type keep -1.
     */
    private int selectedTintColor = -1;
    private int selectedTintTextColor = -1;
    private int unselectedTintColor = -1;
    private int backgroundColor = -1;
    private int tintColorWhenIn3d = -1;
    private String accessibilityText;
    protected boolean constructedViaCard;

    /*
        CONSTRUCTORS
     */
    public NavigationMenuEntry(EntryType type, String id) {
        // Only the text fields are set to empty here. Title, description, formFactors, platforms
        // and data stay null, so the lists must be assigned before isTabletEntry, isMobileEntry or
        // isAndroidEntry is called.
        this.type = type;
        this.id = id;
        this.name = "";
        this.url = "";
        this.alt_name = "";
        this.analyticsMajor = "";
        this.analyticsMinor = "";
        this.icon_uri = "";
        this.raw_resource_uri = "";
        this.image_uri = "";
    }

    /**
     * With isParent, the text comes from the card header; otherwise it comes from the card's first
     * view. A child entry therefore needs a card whose views array is non-null and non-empty. The
     * position string must parse as an int, for example "3", or Integer.valueOf throws
     * NumberFormatException.
     */
    public NavigationMenuEntry(NavigationSideMenuCardsEntry card, String position, boolean isParent){
        this.id = position;
        this.type = EntryType.fromString(""); // resolves to HOME
        this.alt_name = "";
        this.analyticsMajor = "";
        this.analyticsMinor = "";
        this.raw_resource_uri = "";
        this.image_uri = "";
        this.position = Integer.valueOf(position);
        // Empty lists let the entry pass validateFormFactorAndPlatform on every device.
        formFactors = new ArrayList<>();
        platforms = new ArrayList<>();

        if (isParent) {
            this.title = card.header.title;
            this.icon_uri = card.header.iconUrl;
            this.description = card.header.description;
            this.url = card.header.url;
        } else {
            this.title = card.views[0].title;
            this.icon_uri = card.views[0].imageUrl;
            this.description = card.views[0].description;
            this.url = card.views[0].URL;
        }

        // name mirrors title, so code that reads name sees the card text.
        this.name = title;

        this.selectedTintColor = card.getSelectedTintColor();
        this.unselectedTintColor = card.getUnselectedTintColor();
        this.selectedTintTextColor = card.getSelectedTintTextColor();
        this.backgroundColor = card.getBackgroundColor();
        this.tintColorWhenIn3d = card.getTintColorWhenIn3d();
        this.accessibilityText = card.getAccessibilityText();
        this.borderRadius = card.borderRadius;
    }


    /**
     * Each child or attribute is read by name from the config node. Where several names are
     * accepted, the order of the checks below decides which one wins.
     */
    public NavigationMenuEntry(Node node, String position)
    {
        name = node.getAttributeWithName(ATTR_NAME);
        title = node.getTextForChild("Title");
        description = node.getTextForChild("Description");

        formFactors = new ArrayList<String>();
        if(node.hasAttributeWithName("FormFactors"))
        {
            // Tokenizer splits the attribute into tokens such as "t", "m" or "A", which
            // isTabletEntry, isMobileEntry and isAndroidEntry later match.
            formFactors = Tokenizer.tokenizeString(node.getAttributeWithName("FormFactors"));
        }

        platforms = new ArrayList<String>();
        if(node.hasAttributeWithName("Platforms"))
        {
            platforms = Tokenizer.tokenizeString(node.getAttributeWithName("Platforms"));
        }

        // An empty Name attribute falls back to the text of the Title child.
        if ("".equals(name)) {
            name = node.getTextForChild("Title");
        }

        type = EntryType.fromString(node.getAttributeWithName(ATTR_TYPE).toUpperCase(Locale.US));

        high_memory = node.getBooleanAttributeWithName("HighMemory");

        url = node.getTextForChild("Url");
        // A URL child, when present, replaces the value read from Url.
        if (node.hasChildWithName("URL"))
            url = node.getTextForChild("URL");

        // AltTitle wins over AltName. With neither child, alt_name is empty.
        if (node.hasChildWithName("AltTitle"))
            alt_name = node.getTextForChild("AltTitle");
        else if (node.hasChildWithName("AltName"))
            alt_name = node.getTextForChild("AltName");
        else
            alt_name = "";

        analyticsMajor = node.getTextForChild("AnalyticsMajorResource");
        analyticsMinor = node.getTextForChild("AnalyticsMinorResource");

        // Icon source order is AndroidIconURL, then IconURL, then Icon.
        if (node.hasChildWithName("AndroidIconURL"))
            icon_uri = node.getTextForChild("AndroidIconURL");
        else if (node.hasChildWithName("IconURL"))
            icon_uri = node.getTextForChild("IconURL");
        else
            icon_uri = node.getTextForChild("Icon");

        raw_resource_uri = node.getTextForChild("Config");

        web_config_url = node.getTextForChild("WebConfig");

        app_launch_app_name = node.getTextForChild("AppLaunchAppName");
        app_launch_package_name = node.getTextForChild("AppLaunchPackageName");
        app_launch_class_name = node.getTextForChild("AppLaunchClassName");
        app_launch_message = node.getTextForChild("AppLaunchMessage");
        app_launch_download_button_text = node.getTextForChild("AppLaunchDownloadButton");
        app_launch_cancel_button_text = node.getTextForChild("AppLaunchCancelButton");
        app_launch_test = node.getBooleanChildWithName("AppLaunchTest");

        this.sponsor_logo = node.getTextForChild("SponsorImage");

        this.image_uri = node.getTextForChild("Image");

        this.loading_id = node.getTextForChild("LoadingId");

        if (node.hasChildWithName("Badge")) {
            Node badgeNode = node.getChildWithName("Badge");
            has_badge = badgeNode.getBooleanAttributeWithName("Enabled");
            // valueOf is case-sensitive and throws IllegalArgumentException unless Type is exactly
            // SESSIONM or OTHER. Without a Badge child, has_badge stays false and badge_type stays
            // null.
            badge_type = BadgeType.valueOf(badgeNode.getAttributeWithName("Type"));
        }

        // data stays null when there is no Data child. If a Key repeats, the last Value is kept.
        if (node.hasChildWithName("Data")) {
            data = new HashMap<String, String>();
            ArrayList<Node> dataEntries = node.getChildWithName("Data").getChildrenWithName("Entry");
            for (Node o : dataEntries) {
                data.put(o.getAttributeWithName("Key"), o.getAttributeWithName("Value"));
            }
        }

        this.id = position;
        // A position such as "12" gives 12, while a non-digit position such as "a1" gives 0. In
        // both cases the raw string is still kept as id.
        if (TextUtils.isDigitsOnly(position))
            this.position = Integer.valueOf(position);
        else
            this.position = 0;

        this.duplicate_type = node.getBooleanAttributeWithName("DuplicateType");

        this.param_string = node.getTextForChild("ParamString");

        this.include_live_media = node.getBooleanChildWithName("IncludeLiveMedia");
        this.background_img_url = node.getTextForChild("BackgroundImageURL");
    }

    /*
        Helper methods to validate the entry's form factors and platforms
     */
    public boolean isTabletEntry() {
        // An empty list places no restriction. Otherwise the entry must list "t" to be shown on
        // tablets.
        if (formFactors.isEmpty()) return true;
        if (formFactors.contains("t")) return true;
        return false;
    }

    /**
     * Same rule for phones, using the "m" token.
     */
    public boolean isMobileEntry() {
        if (formFactors.isEmpty()) return true;
        if(formFactors.contains("m")) return true;
        return false;
    }

    /**
     * Platform tokens are case-sensitive: "A" matches, but "a" does not.
     */
    public boolean isAndroidEntry() {
        if(platforms.isEmpty()) return true;
        if(platforms.contains("A")) return true;
        return false;
    }

    /**
     * Returns true only when the entry suits both the current device class, taken from
     * BaseConfig.isTABLET, and the Android platform. For example, FormFactors "m" on a tablet
     * returns false before platforms are checked.
     */
    public static boolean validateFormFactorAndPlatform(NavigationMenuEntry item)
    {
        if(BaseConfig.isTABLET)
        {
            if(!item.isTabletEntry()){
                // Skip to the next menu item: entry is missing the "t" form factor on a tablet
                return false;
            }
        }
        else
        {
            if(!item.isMobileEntry()){
                // Skip to the next menu item: entry is missing the "m" form factor on a mobile
                return false;
            }
        }

        if(!item.isAndroidEntry()){
            // Skip to the next menu item: entry is missing the "A" platform
            return false;
        }

        return true;
    }

    public int getSelectedTintColor() {
        return selectedTintColor;
    }

    public int getSelectedTintTextColor() {
        return selectedTintTextColor;
    }

    public int getUnselectedTintColor() {
        return unselectedTintColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Delegates to the enum for the value in dp. Node-built and bare entries use LOW.
     */
    public int getBorderRadius() {
        return borderRadius.getRadiusInDP();
    }

    public String getAccessibilityText() {
        return accessibilityText;
    }

    public int getTintColorWhenIn3d() {
        return tintColorWhenIn3d;
    }

    /**
     * The flag is protected so subclasses can set it. The constructors shown here leave it false.
     */
    public boolean isConstructedViaCard() {
        return constructedViaCard;
    }
}
