/*
 * Keeps app-wide configuration in static fields: display metrics, OS version, camera presence,
 * install source, best known location, venue and market state, server base URLs and theme colors.
 * loadContextConfig fills the display, OS, camera and install-source fields from a Context. The
 * URL, color and spinner getters prefer the current Mode from ModeManager once it is initialized
 * and the Mode's value is non-empty, and otherwise fall back to the value stored by the matching
 * setter. League checks read the top of a league override stack first and CURRENT_URL_ID
 * otherwise. All state is static and shared by every caller, so setters such as setBaseUrl must
 * run before the getters return anything but the empty defaults.
 */
package com.belravel.common.android.util.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.belravel.common.android.mode.Mode;
import com.belravel.common.android.mode.ModeManager;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.CarrierData;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ResourceCache;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

/**
 * Every member is static except baseUrlToHttps, which needs an instance only to be called and
 * still reads the static BASE_URL.
 */
public class BaseConfig {
    public static boolean IS_GINGERBREAD;
    public static boolean HAS_CAMERA;

    public static HashMap<String, String> URL_MAP = new HashMap<String, String>();
    public static HashMap<String, String> ID_MAP = new HashMap<String, String>();

    public static boolean MULTIPLE_URLS = false;

    public static String CURRENT_URL_ID = "";
    public static String DEFAULT_URL_ID = "";
    public static String DEFAULT_BASE_URL = "";

    private static String BASE_URL = "";
    private static String CARDS_BASE_URL = "";
    private static String ADS_BASE_URL = "";
    public String baseUrlToHttps() {
        if (BASE_URL.startsWith("http:")) {
            return BASE_URL.replace("http:", "https:");
        }
        return BASE_URL;
    }

    /**
     * Null until initLeagueUrlMap runs; every lookup checks for null first. One map serves the
     * app-server, cards and ads getters alike.
     */
    private static Map<String, String> leagueUrlMap;

    public static boolean RTSPX_STREAMING = false;

    public static boolean IN_VENUE_DIAGNOSTICS = false;

    /**
     * Top entry overrides CURRENT_URL_ID in the is...Feature checks; pushLeagueOverride and
     * popLeagueOverride keep it as described at those methods.
     */
    protected static Stack<String> leagueOverrides = new Stack<String>();

    public static String CANNED_ID = "";
    private static boolean IN_VENUE = false;
    /**
     * Starts UNKNOWN and changes only through setVenueStatus, which parses a one-letter code.
     */
    private static VenueStatus VENUE_STATUS = VenueStatus.UNKNOWN;
    private static MarketMode MARKET = MarketMode.UNKNOWN;


    public static boolean CANNED = false;
    public static boolean SIMULATE_SLOW_NETWORK = false;
    public static boolean IN_MARKET_SPONSOR = false;

    public static int VENUE_CHECK_VERSION = 1;

    public static boolean VENUE_HAS_4G = false;
    public static boolean VENUE_IS_HYBRID = false;

    public static boolean isFromPlayStore;
    public static boolean isFromAmazonStore;

    public static boolean isMDPI;

    public static boolean isTABLET;
    public static boolean isTabletApp = false;

    /**
     * Display fields stay 0 until loadContextConfig or updateDisplayMetrics fills them.
     */
    public static int DISPLAY_WIDTH = 0;
    public static int DISPLAY_HEIGHT = 0;

    public static int DISPLAY_DPI = 0;
    public static float DISPLAY_DENSITY_FACTOR = 0;

    /**
     * Holds the major.minor number parsed by getOSVersion, or 0 if parsing never succeeded.
     */
    public static float OS_VERSION = 0;
    private static String PRIMARY_COLOR = "";
    private static String SECONDARY_COLOR = "";
    private static String ALTERNATE_COLOR = "";
    private static String ARROW_COLOR = "";
    private static String PRIMARY_TEXT_COLOR = "";
    private static String SPINNER_DRAWABLE;
    private static String SPINNER_LOGO_DRAWABLE;

    public static double BEST_LAT;
    public static double BEST_LONG;
    public static float CURRENT_ACCURACY;
    public static Calendar BEST_LOCATION_TIMESTAMP;

    public static VenueMode VENUE_MODE = BaseConfig.VenueMode.BOTH;

    public static String EXCLUSIVE_CARRIER_BADGE_URL;

    public static CarrierData.WirelessCarrier EXCLUSIVE_CARRIER;

    public static boolean EXCLUSIVE_CARRIER_ENABLED = false;

    public static boolean VZW_SPONSORED_CLUB = false;

    public static int MARKET_CHECK_VERSION;

    public static boolean isBB10 = false;

    public static boolean USE_FIXED_LOCATION = false;

    /**
     * Sent to ConnectionFactory in place of real fixes only while USE_FIXED_LOCATION is true.
     */
    public static double FIXED_LAT = 0;
    public static double FIXED_LON = 0;

    public static boolean SERVER_GEO_REPORTING_ENABLED;

    public static int RESOURCE_VERSION = 0;

    public static boolean CHROMECAST_ENABLED = false;

    @Deprecated
    public static boolean MODE_4G_VENUE_CHECK;

    public static boolean ACCESSIBILITY_MODE_ENABLED = false;

    public static boolean OVERRIDE_BASE_URL = false;

    /**
     * Returned by getBaseUrl only while OVERRIDE_BASE_URL is true and this value is non-empty.
     */
    private static String overridenBaseUrl=null;


    public enum MarketMode {
        IN_MARKET, OUT_OF_MARKET, UNKNOWN;

        /**
         * Matches one letter in either case, so "i" and "I" both give IN_MARKET. An empty string
         * gives UNKNOWN, any other text throws IllegalArgumentException, and null throws
         * NullPointerException from toUpperCase.
         */
        public static MarketMode fromString(String input) {
            if (input.toUpperCase().equals("U"))
                return UNKNOWN;
            else if (input.toUpperCase().equals("O"))
                return OUT_OF_MARKET;
            else if (input.toUpperCase().equals("I"))
                return IN_MARKET;
            else if (input.toUpperCase().equals(""))
                return UNKNOWN;
            else {
                throw new IllegalArgumentException("Illegal Argument for MarketMode");
            }

        }
    }

    public enum VenueStatus {
        IN_VENUE, OUT_OF_VENUE, UNKNOWN;

        /**
         * Same one-letter parsing as MarketMode: "I", "O", "U" or empty in any case, with
         * everything else thrown back to the caller.
         */
        public static VenueStatus fromString(String input) {
            if (input.toUpperCase().equals("U"))
                return UNKNOWN;
            else if (input.toUpperCase().equals("O"))
                return OUT_OF_VENUE;
            else if (input.toUpperCase().equals("I"))
                return IN_VENUE;
            else if (input.toUpperCase().equals(""))
                return UNKNOWN;
            else {
                throw new IllegalArgumentException("Illegal Argument for MarketMode");
            }

        }
    }

    public enum VenueMode {
        INSIDE, OUTSIDE, BOTH;

        /**
         * Needs the full word in any case, such as "Inside". Unlike the one-letter parsers it has
         * no empty-string case, so "" throws.
         */
        public static VenueMode fromString(String input) {
            if (input.toLowerCase().equals("both"))
                return BOTH;
            else if (input.toLowerCase().equals("outside"))
                return OUTSIDE;
            else if (input.toLowerCase().equals("inside"))
                return INSIDE;
            else {
                throw new IllegalArgumentException("Illegal Argument for VenueMode");
            }

        }
    }

    /**
     * If there is particular static config data which needs to be loaded
     * before any Activities are created, it should go here
     */
    public static void loadStaticConfig()
    {
    }

    /**
     * Reads the default display's metrics once and caches them. After that it sets the OS version,
     * camera and install-source fields, so one call at startup fills all of these.
     */
    public static void loadContextConfig(Context context) {
        Display currentDisplay = ((WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        currentDisplay.getMetrics(dm);

        DLog.v("Config", "xDisplay density (" + dm.density + ") (" + dm.densityDpi + ") (" + dm.scaledDensity + ")");

        // 160 dpi is Android's medium-density bucket; any other density, higher or lower, leaves
        // isMDPI false.
        if (dm.densityDpi == 160) {
            isMDPI = true;
        } else {
            isMDPI = false;
        }

        DISPLAY_WIDTH = dm.widthPixels;
        DISPLAY_HEIGHT = dm.heightPixels;

        DISPLAY_DPI = dm.densityDpi;
        DISPLAY_DENSITY_FACTOR = dm.density;

        DLog.v("Config", "Display Width: " + DISPLAY_WIDTH + " Display Height: " + DISPLAY_HEIGHT);

        getOSVersion();
        checkCameraHardware(context);

        checkAppStoreOrigin(context);
    }

    /**
     * Decides which store installed the app. When the installer is null or is the beta installer,
     * the package name decides: one containing ".amz" counts as the Amazon build, and any other
     * counts as the Play build. Otherwise the installer prefix decides. For example
     * "com.android.vending" sets isFromPlayStore true and isFromAmazonStore false. An installer
     * matching neither prefix leaves both flags false.
     */
    public static void checkAppStoreOrigin(Context context) {
        PackageManager manager;
        String installerName;

        manager = context.getPackageManager();
        installerName = manager.getInstallerPackageName(context.getPackageName());

        if (installerName != null) {
            DLog.v("installerName = " + installerName);
        } else {
            DLog.v("installerName is null");
            isFromAmazonStore = context.getPackageName().contains(".amz") ? true : false;
            isFromPlayStore = context.getPackageName().contains(".amz") ? false : true;
        }

        if (installerName != null) {
            if (installerName.equals("io.crash.air")) { // beta testing installer: decide by package name
                isFromAmazonStore = context.getPackageName().contains(".amz") ? true : false;
                isFromPlayStore = context.getPackageName().contains(".amz") ? false : true;
            } else {
                isFromAmazonStore = installerName.startsWith("com.amazon") ? true : false;
                DLog.v("isFromAmazonStore = " + isFromAmazonStore);
                isFromPlayStore = installerName.startsWith("com.android") || installerName.startsWith("com.google.android") ? true : false;
                DLog.v("isFromPlayStore = " + isFromPlayStore);
            }
        }
    }

    /**
     * Looks at the device maker, not at the install source, so it can differ from
     * isFromAmazonStore.
     */
    public static boolean isAmazonDevice() {
        return (Build.MANUFACTURER.toUpperCase().equals("AMAZON")) ? true : false;
    }

    public static boolean isFromAmazonStore() {
        return isFromAmazonStore;
    }

    /**
     * Refreshes only the display fields, the same way loadContextConfig does. It leaves the OS,
     * camera and store fields as they are.
     */
    public static void updateDisplayMetrics(Context context) {
        Display currentDisplay = ((WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        currentDisplay.getMetrics(dm);

        DLog.v("Config", "xDisplay density (" + dm.density + ") (" + dm.densityDpi + ") (" + dm.scaledDensity + ")");

        if (dm.densityDpi == 160) {
            isMDPI = true;
        } else {
            isMDPI = false;
        }

        DISPLAY_WIDTH = dm.widthPixels;
        DISPLAY_HEIGHT = dm.heightPixels;

        DISPLAY_DPI = dm.densityDpi;
        DISPLAY_DENSITY_FACTOR = dm.density;
    }

    /**
     * Reads the live width on each call without updating DISPLAY_WIDTH.
     */
    public static int getCurrentDisplayWidth(Context context) {
        Display currentDisplay = ((WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        currentDisplay.getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * maxMemory is in bytes, so dividing by 1024 gives KB. A 64 MiB heap gives 65536 KB and passes
     * the 64000 threshold; a 48 MiB heap gives 49152 KB and fails.
     */
    public static boolean memoryRichDevice() {
        return Runtime.getRuntime().maxMemory() / 1024 > 64000;
    }

    /**
     * Strictly greater than, after integer division truncates to whole KB, so a heap of exactly
     * amountInKb returns false.
     */
    public static boolean memoryGreaterThan(int amountInKb) {
        return Runtime.getRuntime().maxMemory() / 1024 > amountInKb;
    }

    public static long maxMemory() {
        return Runtime.getRuntime().maxMemory() / 1024;
    }

    /**
     * Parses the "url_parameter_xml_version" string resource as a float, so "2.5" gives 2.5f. It
     * returns 0 when the lookup gives id 0, when the resource is missing or when the text is not a
     * number; the exceptions are only printed.
     */
    public static float getXmlVersion(Context appContext) {
        int resourceId = ResourceCache.retrieveStringResourceId(appContext, "url_parameter_xml_version");
        if (resourceId == 0) {
            return 0;
        }

        float xmlVersion = 0;
        try {
            xmlVersion = Float.parseFloat(appContext.getResources().getString(resourceId));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        return xmlVersion;
    }

    /**
     * Uses the system feature list, so no camera is opened or probed.
     */
    private static void checkCameraHardware(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            HAS_CAMERA = true;
        } else {
            DLog.v("No camera found");
            HAS_CAMERA = false;
        }
    }

    /**
     * Turns Build.VERSION.RELEASE into a float such as 4.4. Parse errors are printed and any other
     * exception ends the method silently, leaving OS_VERSION at its previous value, which is 0 on
     * the first call.
     */
    private static void getOSVersion() {
        try {
            String osVersionString = Build.VERSION.RELEASE;
            DLog.v("Config", "OS Version: " + osVersionString);

            // Reset on every call, and nothing in this method sets it back to true.
            IS_GINGERBREAD = false;

            try {
                // keep only "major.minor", e.g. "4.4" of "4.4.2"; short versions like "10" are parsed whole
                if (osVersionString.length() > 2) {
                    // For two-digit majors, three characters keep a trailing dot: "12.1" becomes
                    // "12.", which Float.valueOf reads as 12.0, so the minor number is lost.
                    osVersionString = osVersionString.substring(0, 3);
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }

            try {
                // A release string that is still not numeric after cutting, such as one with
                // letters, leaves OS_VERSION unchanged.
                OS_VERSION = Float.valueOf(osVersionString);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            DLog.v("Config", "Numerical OS Version: " + OS_VERSION);
        } catch (Exception e) {
            return;
        }
    }

    @Deprecated
    public static VenueStatus venueStatus() {
        return VENUE_STATUS;
    }

    @Deprecated
    public static boolean venueStatusKnown() {
        // True only for IN_VENUE or OUT_OF_VENUE; UNKNOWN gives false.
        return (venueStatus() == BaseConfig.VenueStatus.IN_VENUE || venueStatus() == BaseConfig.VenueStatus.OUT_OF_VENUE);
    }


    @Deprecated
    public static MarketMode marketMode() {
        return MARKET;
    }

    @Deprecated
    public static boolean inMarket() {
        return (MARKET == MarketMode.IN_MARKET);
    }

    /**
     * Always returns true.
     */

    @Deprecated
    public static boolean inVenueStatus() {
        return true;
    }

    @Deprecated
    public static void setInVenue(boolean status) {
        // In canned mode the flag is forced to true whatever status is passed in.
        if (CANNED)
            IN_VENUE = true;
        else
            IN_VENUE = status;
    }

    @Deprecated
    public static void setVenueStatus(String venueStatus) {
        // An unrecognized code throws before the log line runs, and VENUE_STATUS keeps its old
        // value.
        VENUE_STATUS = VenueStatus.fromString(venueStatus);
        DLog.v("Loading", "Venue status set to: " + VENUE_STATUS.name());
    }

    @Deprecated
    public static void setMarket(String status) {
        // Throws for codes other than I, O, U or empty, and leaves MARKET unchanged when it does.
        MARKET = MarketMode.fromString(status);
    }

    public static String urlWithPath(Context context, int stringId) {
        return urlWithPath(context.getResources().getString(stringId));
    }

    public static String urlWithPath(String path) {
        return BASE_URL + path;
    }

    public static void updateBestLocation(double latitude, double longitude, float accuracy) {
        updateBestLocation(latitude, longitude, accuracy, Calendar.getInstance());
    }

    /**
     * Stores the real fix in the BEST_* fields in every case. Only the values passed to
     * ConnectionFactory switch to FIXED_LAT and FIXED_LON with accuracy 1.0 when
     * USE_FIXED_LOCATION is set.
     */
    public static void updateBestLocation(double latitude, double longitude, float accuracy, Calendar timestamp) {
        DLog.v("GeoCheck", "updateBestLocation called");
        BEST_LAT = latitude;
        BEST_LONG = longitude;
        CURRENT_ACCURACY = accuracy;
        BEST_LOCATION_TIMESTAMP = timestamp;

        if (USE_FIXED_LOCATION) {
            ConnectionFactory.setLocationParameters(FIXED_LAT, FIXED_LON, (float) 1.0);
        } else {
            ConnectionFactory.setLocationParameters(latitude, longitude, accuracy);
        }
    }

    public static void setBaseUrlFromKey(String key) {
        // A key missing from URL_MAP makes BASE_URL null.
        BASE_URL = URL_MAP.get(key);
    }

    /**
     * HashMap.keySet is a live view, so removing a key from the result also removes it from
     * URL_MAP.
     */
    public static Set<String> getId() {
        return URL_MAP.keySet();
    }

    public static String getCurrentResourceId() {
        // Returns null when CURRENT_URL_ID has no entry in ID_MAP.
        return ID_MAP.get(CURRENT_URL_ID);
    }

    /**
     * Each league check tests the prefix of the top override, or of CURRENT_URL_ID when the stack
     * is empty. For example, with CURRENT_URL_ID "NHL_A" and override "NBA" on top, this returns
     * false and isNBAFeature returns true. With the default empty id and no override, every check
     * is false.
     */
    public static boolean isNHLFeature() {
        String id = CURRENT_URL_ID;

        if (!leagueOverrides.empty()) {
            id = leagueOverrides.peek();
        }

        return id.startsWith("NHL");
    }

    public static boolean isNFLFeature() {
        String id = CURRENT_URL_ID;

        if (!leagueOverrides.empty()) {
            id = leagueOverrides.peek();
        }

        return id.startsWith("NFL");
    }

    public static boolean isNBAFeature() {
        String id = CURRENT_URL_ID;

        if (!leagueOverrides.empty()) {
            id = leagueOverrides.peek();
        }

        return id.startsWith("NBA");
    }

    /**
     * Matches the "RU_NZL" prefix, not "NZL".
     */
    public static boolean isNZLFeature() {
        String id = CURRENT_URL_ID;

        if (!leagueOverrides.empty()) {
            id = leagueOverrides.peek();
        }

        return id.startsWith("RU_NZL");
    }

    /**
     * Matches ids starting with "VENUE", using the same override-first rule as the league checks.
     */
    public static boolean isVenueFeature() {
        String id = CURRENT_URL_ID;

        if (!leagueOverrides.empty()) {
            id = leagueOverrides.peek();
        }

        return id.startsWith("VENUE");
    }

    /**
     * To be called once the application is loaded so that we can store values loaded from config for leagueUrlMap mapping.
     */
    public static void initLeagueUrlMap(Map<String, String> abbreviationUrlMap) {
        // Keeps the caller's map itself, so later changes to that map show up in the URL getters.
        leagueUrlMap = abbreviationUrlMap;
    }

    /*
     * Should only be called when initializing the app so that other parts of the code don't have to access this directly.
     */
    public static void setBaseUrl(String baseUrl) {
        // Sets the fallback that getBaseUrl uses when no league entry, mode URL or override
        // applies.
        BASE_URL = baseUrl;
    }

    /*
    * Base URL for the cards server
    *
    * @param cardsBaseUrl
    * */

    public static void setCardsBaseUrl(String cardsBaseUrl){
        CARDS_BASE_URL = cardsBaseUrl;
    }

    /*
    * Base URL for the ads server
    *
    * @param adsBaseUrl
    * */
    public static void setAdsBaseUrl(String adsBaseUrl){
        ADS_BASE_URL = adsBaseUrl;
    }

    public static void setOverridenBaseUrl(String url){
        overridenBaseUrl=url;
    }
    public static String getOverridenBaseUrl(){
        return overridenBaseUrl;
    }
    /**
     * For compatibility. Should be replaced with the {link BaseConfig.getBaseUrl(String leagueCode)} method where leagueCode is available.
     */
    public static String getBaseUrl() {
        return getBaseUrl(null);
    }

    /**
     * Order of precedence: first a leagueUrlMap entry for a non-empty leagueId, then the override
     * when OVERRIDE_BASE_URL is set and overridenBaseUrl is non-empty, then the current Mode's
     * app-server URL for its own league, and last BASE_URL. A league entry therefore wins even
     * over the override.
     */
    public static String getBaseUrl(String leagueId)
    {
        if (!TextUtils.isEmpty(leagueId) && leagueUrlMap != null && leagueUrlMap.containsKey(leagueId)) {
            return leagueUrlMap.get(leagueId);
        }
        String theBaseUrl = BASE_URL;
        if (ModeManager.isInitialized)
        {
            Mode mode = ModeManager.getCurrentMode();
            if (mode != null && !TextUtils.isEmpty(mode.getAppserverBaseUrl(mode.getLeague())))
            {
                theBaseUrl = mode.getAppserverBaseUrl(mode.getLeague());
            }
        }
        if(BaseConfig.OVERRIDE_BASE_URL && !TextUtils.isEmpty(BaseConfig.overridenBaseUrl)){
            return BaseConfig.overridenBaseUrl;
        }
        return theBaseUrl;
    }

    /**
     * Unlike the overload that takes a league code, this one never consults leagueUrlMap.
     */
    public static String getCardsBaseUrl(){
        String theBaseUrl = CARDS_BASE_URL;

        if (ModeManager.isInitialized) {
            Mode mode = ModeManager.getCurrentMode();
            if (mode != null && !TextUtils.isEmpty(mode.getCardsBaseUrl())) {
                theBaseUrl = mode.getCardsBaseUrl();
            }
        }
        Log.w("Mode", "Returning cards base url in BaseConfig" + theBaseUrl);
        return theBaseUrl;
    }

    /**
     * A league code found in leagueUrlMap returns the same URL that getBaseUrl returns for that
     * code. Otherwise the Mode's cards URL is used, then CARDS_BASE_URL.
     */
    public static String getCardsBaseUrl(String leagueCode) {
        if (!TextUtils.isEmpty(leagueCode) && leagueUrlMap != null && leagueUrlMap.containsKey(leagueCode)) {
            return leagueUrlMap.get(leagueCode);
        }
        String theCardsBaseUrl = CARDS_BASE_URL;

        if (ModeManager.isInitialized) {
            Mode mode = ModeManager.getCurrentMode();
            if (mode != null && !TextUtils.isEmpty(ModeManager.getCurrentMode().getCardsBaseUrl())) {
                theCardsBaseUrl = mode.getCardsBaseUrl();
            }
        }
        return theCardsBaseUrl;
    }

    /**
     * Uses the Mode's ads URL when it is non-empty, otherwise ADS_BASE_URL, and logs the result on
     * every call.
     */
    public static String getAdsBaseUrl() {
        String theBaseUrl = ADS_BASE_URL;

        if (ModeManager.isInitialized) {
            Mode mode = ModeManager.getCurrentMode();
            if (mode != null && !TextUtils.isEmpty(mode.getAdsBaseUrl())) {
                theBaseUrl = mode.getAdsBaseUrl();
            }
        }
        Log.w("Mode", "Returning ads base url in BaseConfig" + theBaseUrl);
        return theBaseUrl;
    }

    /**
     * Same precedence as the cards overload: a league map entry first, then the Mode's ads URL,
     * then ADS_BASE_URL.
     */
    public static String getAdsBaseUrl(String leagueCode) {
        if (!TextUtils.isEmpty(leagueCode) && leagueUrlMap != null && leagueUrlMap.containsKey(leagueCode)) {
            return leagueUrlMap.get(leagueCode);
        }
        String theAdsBaseUrl = ADS_BASE_URL;

        if (ModeManager.isInitialized) {
            Mode mode = ModeManager.getCurrentMode();
            if (mode != null && !TextUtils.isEmpty(ModeManager.getCurrentMode().getAdsBaseUrl())) {
                theAdsBaseUrl = mode.getAdsBaseUrl();
            }
        }
        return theAdsBaseUrl;
    }


    /**
     * A different league replaces the top entry, while the same league stacks again. Pushing A, A,
     * then B leaves [A, B]; popping B then exposes A again.
     */
    public static void pushLeagueOverride(String league) {
        DLog.v("LEAGUESTACK", "Pushing: " + league);
        if (!leagueOverrides.empty() && !leagueOverrides.peek().equals(league)) {
            leagueOverrides.pop();
        }
        leagueOverrides.push(league);
    }

    /**
     * Ignored unless the given league is on top, so a mismatched pop leaves the stack unchanged.
     */
    public static void popLeagueOverride(String league) {
        if (!leagueOverrides.empty() && leagueOverrides.peek().equals(league)) {
            leagueOverrides.pop();
        }
    }


    /**
     * Returns null when no override is active.
     */
    public static String getCurrentOverrideLeague() {
        if (leagueOverrides.empty()) {
            return null;
        } else {
            return leagueOverrides.peek();
        }
    }

    /**
     * Each color getter returns the Mode's color when the Mode is initialized and its color is
     * non-empty, otherwise the stored default, and logs the result on every call.
     */
    public static String getPrimaryColor() {
        String returnColor = PRIMARY_COLOR;
        if(ModeManager.isInitialized)
        {
            Mode mode = ModeManager.getCurrentMode();
            if(mode != null && !TextUtils.isEmpty(mode.getPrimaryColor()))
                returnColor = mode.getPrimaryColor();
        }
        Log.w("Mode", "Tint color: Returning primary color in BaseConfig"+returnColor);
        return returnColor;
    }
    public static void setPrimaryColor(String color) {
        PRIMARY_COLOR = color;
    }

    public static String getSecondaryColor() {
        String returnColor = SECONDARY_COLOR;
        if(ModeManager.isInitialized)
        {
            Mode mode = ModeManager.getCurrentMode();
            if(mode != null && !TextUtils.isEmpty(mode.getSecondaryColor()))
                returnColor = mode.getSecondaryColor();
        }
        Log.w("Mode", "Returning secondary color in BaseConfig"+returnColor);
        return returnColor;
    }
    public static void setSecondaryColor(String secondaryColor) {
        SECONDARY_COLOR = secondaryColor;
    }

    public static String getAlternateColor() {
        String returnColor = ALTERNATE_COLOR;
        if(ModeManager.isInitialized)
        {
            Mode mode = ModeManager.getCurrentMode();
            if(mode != null && !TextUtils.isEmpty(mode.getAlternateColor()))
                returnColor = mode.getAlternateColor();
        }
        Log.w("Mode", "Tint color: Returning alternate color in BaseConfig"+returnColor);
        return returnColor;
    }
    public static void setAlternateColor(String alternateColor) {
        ALTERNATE_COLOR = alternateColor;
    }

    /**
     * Builds a drawable name from the stored spinner name plus the Mode id in lower case:
     * "spinner" with id "NFL" gives "spinner_nfl". Without a Mode id it returns the stored name
     * alone.
     */
    public static String getProgressSpinner() {
        String returnColor = SPINNER_DRAWABLE;
        if (ModeManager.isInitialized) {
            Mode mode = ModeManager.getCurrentMode();
            if (mode != null && !TextUtils.isEmpty(mode.getId()))
                returnColor = SPINNER_DRAWABLE + "_" + mode.getId().toLowerCase(Locale.ROOT);
        }
        Log.w("Mode", "Tint color: Returning alternate color in BaseConfig" + returnColor);
        return returnColor;
    }

    public static void setProgressSpinner(String progressSpinnerDrawable) {
        SPINNER_DRAWABLE = progressSpinnerDrawable;
    }

    public static String getPrimaryTextColor() {
        String returnColor = PRIMARY_TEXT_COLOR;
        if(ModeManager.isInitialized)
        {
            Mode mode = ModeManager.getCurrentMode();
            if(mode != null && !TextUtils.isEmpty(mode.getPrimaryTextColor()))
                returnColor = mode.getPrimaryTextColor();
        }
        Log.w("Mode", "Tint color: Returning primary text color in BaseConfig"+returnColor);
        return returnColor;
    }

    /**
     * Builds a name the same way as getProgressSpinner, from the stored logo name and the
     * lower-cased Mode id.
     */
    public static String getProgressSpinnerLogo() {
        String returnColor = SPINNER_LOGO_DRAWABLE;
        if(ModeManager.isInitialized)
        {
            Mode mode = ModeManager.getCurrentMode();
            if(mode != null && !TextUtils.isEmpty(mode.getId()))
                returnColor = SPINNER_LOGO_DRAWABLE + "_"+ mode.getId().toLowerCase(Locale.ROOT);
        }
        Log.w("Mode", "Tint color: Returning alternate color in BaseConfig"+returnColor);
        return returnColor;
    }
    public static void setPrimaryTextColor(String primaryTextColor) {
        PRIMARY_TEXT_COLOR = primaryTextColor;
    }

    /**
     * Prefers the Mode's arrow color when non-empty, like the other color getters.
     */
    public static String getArrowColor() {
        String returnColor = ARROW_COLOR;
        if(ModeManager.isInitialized)
        {
            Mode mode = ModeManager.getCurrentMode();
            if(mode != null && !TextUtils.isEmpty(mode.getArrowColor()))
                returnColor = mode.getArrowColor();
        }
        Log.w("Mode", "Tint color: Returning alternate color in BaseConfig"+returnColor);
        return returnColor;
    }
    public static void setProgressSpinnerLogo(String progressSpinnerDrawable) {
        SPINNER_LOGO_DRAWABLE = progressSpinnerDrawable;
    }

    public static void setArrowColor(String arrowColor) {
        ARROW_COLOR = arrowColor;
    }

    /**
     * Returns the stored spinner name without the Mode suffix that getProgressSpinner adds.
     */
    public static String getDefaultProgressSpinner() {
        return SPINNER_DRAWABLE;
    }
    /**
     * Returns the stored logo name without the Mode suffix that getProgressSpinnerLogo adds.
     */
    public static String getDefaultProgressSpinnerLogo() {
        return SPINNER_LOGO_DRAWABLE;
    }


}
