package com.belravel.nba.mobile.util.config;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.belravel.common.android.location.BetterGeoLocationManager;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.GameStatsCache;
import com.belravel.nba.mobileapp.BuildConfig;
import com.belravel.nba.mobileapp.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * App-wide settings of the team/venue apps: which league the build belongs to, feature switches the
 * Application sets before start-up, and the server addresses every loader reads.
 *
 * The server addresses come from the string resources (base_url, config_base_url, signon_server_url)
 * unless the setting {@link #SERVER_URL_PROPERTY} names another server, in which case every address
 * points at it (the ads address at its /Ads). The app config node (see {@link #loadAppConfig(Node)})
 * may then set the per-service addresses; values there that start with "/" are taken relative to the
 * base URL.
 */
public class Config extends BaseConfig {

    /** System property that points the app at another content server, e.g. http://localhost:8089 */
    public static final String SERVER_URL_PROPERTY = "belravel.server.url";

    /** Build id: the flavor in capitals (e.g. VENUE_CHI); league builds read NBA_CLE, NHL_NYR... */
    public static String APP_ID = BuildConfig.FLAVOR.toUpperCase(Locale.US);

    // Switches the Application sets before super.onCreate
    public static boolean cardsHomeActivity = false;
    public static boolean USE_TITLE_BAR_LOGO = false;
    public static boolean USE_REDESIGN_CALENDAR = false;
    public static boolean USE_HERO_PLAYER = false;
    public static boolean USE_REDESIGN_FEATURE_PAGES = false;
    public static boolean USE_CARDS_MEDIA_OPTIONS = true;
    public static boolean USE_LIVE_ASSET_MEDIA_CARDS = false;
    public static boolean USE_METRIC = false;
    public static boolean useHomeTeamOnLeft = false;
    public static boolean readMediaOverlayDisable = false;
    public static boolean VZW_SHOW_TERMS = false;
    public static boolean VERSION_CHECK_ENABLED = false;
    public static boolean SHOW_TIMEZONE = false;
    public static boolean NOTIFICATIONS_ENABLED = true;
    public static boolean LIVE_VIDEO_OVERLAY_USE_SPONSOR = false;

    /** Text size in dp for articles; the text size picker changes it. */
    public static int ARTICLE_TEXT_SIZE = 14;

    // Service addresses; empty until loadContextConfig/loadAppConfig set them
    public static String BASE_CONFIG_URL = "";
    public static String MEDIA_URL = "";
    public static String SIGN_ON_URL = "";
    public static String WEATHER_URL = "";
    public static String PICKS_URL = "";
    public static String PROMOTIONS_URL = "";
    public static String PROMOTIONS_OFFERS_URL = "";
    public static String JERSEY_URL = "";
    public static String DIGITAL_COLLECTIBLES_URL = "";
    public static String NEW_LOYALTY_URL = "";

    /** Shared loader of game stats for the cards that show live games. */
    public static GameStatsCache gameStatsCache = new GameStatsCache();

    /** The location prompt on screen, if any, so a second prompt can close it first. */
    public static Dialog locationPopup;

    private static boolean serverOverridden = false;

    /**
     * Settings that need no Context. Runs when the Application class loads and again from loadConfig.
     */
    public static void loadStaticConfig() {
        BaseConfig.loadStaticConfig();
        if (TextUtils.isEmpty(CURRENT_URL_ID)) {
            CURRENT_URL_ID = APP_ID;
        }
        String server = System.getProperty(SERVER_URL_PROPERTY);
        if (!TextUtils.isEmpty(server)) {
            serverOverridden = true;
            setServerUrl(trimSlash(server));
            // a plain-http server stays on http: links to it are not rewritten to https
            if (server.startsWith("http:")) {
                ConnectionFactory.USE_HTTPS = false;
            }
        }
    }

    /**
     * Display metrics (BaseConfig) and the server addresses from the resources, unless the server
     * setting overrides them.
     */
    public static void loadContextConfig(Context context) {
        BaseConfig.loadContextConfig(context);
        isTABLET = isTabletApp || context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
        if (!serverOverridden) {
            setBaseUrl(context.getString(R.string.base_url));
            setCardsBaseUrl(context.getString(R.string.base_url));
            setAdsBaseUrl(context.getString(R.string.base_url));
            BASE_CONFIG_URL = context.getString(R.string.config_base_url);
            SIGN_ON_URL = context.getString(R.string.signon_server_url);
        }
        // The team colour until the app config names one (title bars parse the primary colour).
        if (TextUtils.isEmpty(getPrimaryColor())) {
            setPrimaryColor(String.format(Locale.US, "#%06X", 0xFFFFFF & context.getColor(R.color.team_primary)));
        }
        // The tint of the schedule list's buttons, until the app config names one (FilterScheduleAdapter parses it).
        if (TextUtils.isEmpty(getAlternateColor())) {
            setAlternateColor(String.format(Locale.US, "#%06X", 0xFFFFFF & context.getColor(R.color.team_primary)));
        }
        DLog.v("Config", "APP_ID " + APP_ID + " base url " + getBaseUrl() + " config url " + BASE_CONFIG_URL);
    }

    private static void setServerUrl(String server) {
        setBaseUrl(server);
        setCardsBaseUrl(server);
        setAdsBaseUrl(server + "/Ads");
        BASE_CONFIG_URL = server;
        SIGN_ON_URL = server;
    }

    /**
     * Reads the app config node served at BASE_CONFIG_URL + /Config/App: service addresses and colours.
     * Missing children keep the current values.
     */
    public static void loadAppConfig(Node config) {
        if (config == null) {
            return;
        }
        MEDIA_URL = urlFrom(config, "MediaUrl", MEDIA_URL);
        SIGN_ON_URL = urlFrom(config, "SignOnUrl", SIGN_ON_URL);
        WEATHER_URL = urlFrom(config, "WeatherUrl", WEATHER_URL);
        PICKS_URL = urlFrom(config, "PicksUrl", PICKS_URL);
        PROMOTIONS_URL = urlFrom(config, "PromotionsUrl", PROMOTIONS_URL);
        PROMOTIONS_OFFERS_URL = urlFrom(config, "PromotionsOffersUrl", PROMOTIONS_OFFERS_URL);
        JERSEY_URL = urlFrom(config, "JerseyUrl", JERSEY_URL);
        DIGITAL_COLLECTIBLES_URL = urlFrom(config, "DigitalCollectiblesUrl", DIGITAL_COLLECTIBLES_URL);
        NEW_LOYALTY_URL = urlFrom(config, "NewLoyaltyUrl", NEW_LOYALTY_URL);
        if (config.hasChildWithName("CardsBaseUrl")) {
            setCardsBaseUrl(urlFrom(config, "CardsBaseUrl", getCardsBaseUrl()));
        }
        if (config.hasChildWithName("PrimaryColor")) {
            setPrimaryColor(config.getTextForChild("PrimaryColor"));
        }
        if (config.hasChildWithName("SecondaryColor")) {
            setSecondaryColor(config.getTextForChild("SecondaryColor"));
        }
        if (config.hasChildWithName("PrimaryTextColor")) {
            setPrimaryTextColor(config.getTextForChild("PrimaryTextColor"));
        }
        if (config.hasChildWithName("UseHomeTeamOnLeft")) {
            useHomeTeamOnLeft = config.getBooleanChildWithName("UseHomeTeamOnLeft");
        }
        if (config.hasChildWithName("UseMetric")) {
            USE_METRIC = config.getBooleanChildWithName("UseMetric");
        }
    }

    /**
     * League code to appserver URL, for multi-league apps. When the server setting is given, each
     * URL keeps its path but points at that server.
     */
    public static void initLeagueUrlMap(Map<String, String> abbreviationUrlMap) {
        String server = System.getProperty(SERVER_URL_PROPERTY);
        if (!TextUtils.isEmpty(server) && abbreviationUrlMap != null) {
            Map<String, String> onServer = new HashMap<>();
            for (Map.Entry<String, String> entry : abbreviationUrlMap.entrySet()) {
                String path = Uri.parse(entry.getValue()).getEncodedPath();
                onServer.put(entry.getKey(), trimSlash(server) + (path == null ? "" : path));
            }
            abbreviationUrlMap = onServer;
        }
        BaseConfig.initLeagueUrlMap(abbreviationUrlMap);
    }

    private static String urlFrom(Node config, String child, String current) {
        if (!config.hasChildWithName(child)) {
            return current;
        }
        String value = config.getTextForChild(child).trim();
        if (value.startsWith("/")) {
            return trimSlash(getBaseUrl()) + value;
        }
        return value;
    }

    private static String trimSlash(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /**
     * Starts the location service once the user has allowed location.
     */
    public static void initializeLocationState(Context context) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            BetterGeoLocationManager.init(context.getApplicationContext());
            DLog.v("Config", "location state initialized");
        } else {
            DLog.v("Config", "location not allowed, location state not initialized");
        }
    }

    /** Card-style home (NBAHomeActivity) instead of the legacy HomeActivity. */
    public static boolean isCardsStyleApp() {
        return cardsHomeActivity;
    }

    private static boolean appIdStarts(String prefix) {
        return APP_ID != null && APP_ID.toUpperCase(Locale.US).startsWith(prefix);
    }

    public static boolean isNBAApp() {
        return appIdStarts("NBA_");
    }

    public static boolean isWNBAApp() {
        return appIdStarts("WNBA_");
    }

    public static boolean isNBADLeagueApp() {
        return appIdStarts("NBADL_") || appIdStarts("GLEAGUE_");
    }

    public static boolean isNHLApp() {
        return appIdStarts("NHL_");
    }

    public static boolean isAHLApp() {
        return appIdStarts("AHL_");
    }

    public static boolean isNFLApp() {
        return appIdStarts("NFL_");
    }

    public static boolean isCFLApp() {
        return appIdStarts("CFL_");
    }

    public static boolean isMLSApp() {
        return appIdStarts("MLS_");
    }

    public static boolean isNRLApp() {
        return appIdStarts("NRL_");
    }

    public static boolean isNBLApp() {
        return appIdStarts("NBL_");
    }

    public static boolean isAFLApp() {
        return appIdStarts("AFL_");
    }

    public static boolean isNCAAApp() {
        return appIdStarts("NCAA");
    }

    public static boolean isBigEastApp() {
        return appIdStarts("BIGEAST") || appIdStarts("BIG_EAST");
    }

    public static boolean isAllBlacksApp() {
        return appIdStarts("RU_NZL");
    }
}
