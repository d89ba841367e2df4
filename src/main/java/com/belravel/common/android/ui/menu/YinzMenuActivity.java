package com.belravel.common.android.ui.menu;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.ads.AdService;
import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.ads.DFPCustomParametersProvider;
import com.belravel.common.android.ads.PrerollConfig;
import com.belravel.common.android.analytics.ThirdPartyAnalyticsInterface;
import com.belravel.common.android.interfaces.SSOGateListener;
import com.belravel.common.android.loading.YinzNodeListener;
import com.belravel.common.android.location.CheckLocationThread;
import com.belravel.common.android.location.YinzLocationManager;
import com.belravel.common.android.media.DockedPlayerManager;
import com.belravel.common.android.mode.ModeManager;
import com.belravel.common.android.model.DynamicTitleBarData;
import com.belravel.common.android.radio.RadioButtonListener;
import com.belravel.common.android.radio.RadioData;
import com.belravel.common.android.radio.Stream;
import com.belravel.common.android.ui.FramedProgressSpinner;
import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.ui.menu.side.ExpandableNavigationMenu;
import com.belravel.common.android.ui.tabs.YinzBottomTabBar;
import com.belravel.common.android.ui.videosplash.VideoSplashView;
import com.belravel.common.android.util.VideoSplashHelper;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.residemenu.ResideMenu;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base class to support the YC side menu with fragments.
 * SUB CLASS IT, DON'T USE DIRECTLY
 * All implementations which inherit this class MUST statically assign resources at the top of the class
 * These resources include fields found in Android R.java
 */
public abstract class YinzMenuActivity extends YinzActivity implements NavigationMenu.NavigationMenuListener, View.OnClickListener, YinzNodeListener, ModeManager.OnModeSwitchListener, YinzBottomTabBar.BottomTabListener, DFPCustomParametersProvider, SSOGateListener {

    /**
     * Keys for Intent extras. Senders and receivers must use the same strings, so renaming a value
     * breaks any stored or external Intent that carries the old key.
     */
    public static final String ID_PARAM = "YinzMenuActivity id param";
    public static final String TITLE_PARAM = "YinzMenuActivity title param";
    public static final String URL_PARAM = "YinzMenuActivity url param";
    public static final String PATH_PARAM = "YinzMenuActivity path param";
    public static final String MAJOR_RES_PARAM = "YinzMenuActivity major res param";
    public static final String MINOR_RES_PARAM = "YinzMenuActivity minor res param";
    public static final String FULL_SCREEN_PARAM = "YinzMenuActivity full screen param";
    public static final String TITLEBAR_COLOR_PARAM = "YinzMenuActivity title bar color param";

    /**
     * Extra key marking a low level feature. It has the same naming pattern as the parameter keys
     * above.
     */
    public static final String EXTRA_LOW_LEVEL_FEATURE = "Yinz Menu Activity is low level feature";

    private static final boolean DEBUG_DFP_SMART_ADS = false;
    /**
     * Sentinel for "no container". It is negative, so it cannot equal a real view id.
     */
    public static final int INVALID_CONTAINER = -4;
    /**
     * Request codes must stay distinct from each other so results can be told apart. They must
     * also be non-negative and at most 65535, which is the limit FragmentActivity enforces. 44444
     * fits.
     */
    public static final int REQUEST_CODE_ONBOARDING = 44444;
    /**
     * Width-to-height ratio for the web ad view. For example, a view 320 wide gets a height of 320
     * / 6.4 = 50.
     */
    private static final float WEB_ADVIEW_ASPECT_RATIO = 6.4F;

    /**
     * Process-wide feature switches. They are static, so a value set by one subclass or screen
     * applies to every instance for the life of the process, and each defaults to false until
     * configured.
     */
    public static boolean RADIO_ANIM_PULSE = false;
    public static boolean ADS_ENABLED = false;
    public static boolean GOOGLE_ADS_TESTING = false;
    public static boolean FADE_SPLASH = false;
    public static boolean NETWORK_MENU_CONFIG = false;
    public static boolean SUPPRESS_TRANSITIONS = false;
    public static boolean EXPAND_MENU_MODE = false;  //original mode (navigation with expanding subitems) is off by default
    public static boolean SIDE_MENU_MODE = false;   //argo side menu is off by default
    public static boolean SIDE_MENU_TEST = false;   //turns on the argo slide menu for testing while using original mode
    public static boolean MULTIPLE_THEMES = false;  //a new theming system
    public static boolean ONBOARDING_ENABLED = false;  //onboarding is set to false by default

    protected AdSource adSource;

    /**
     * Resource IDs
     */
    public static int RESOURCE_LAYOUT;

    public static int RESOURCE_ID_STRING_DRAWER_OPEN;
    public static int RESOURCE_ID_STRING_DRAWER_CLOSE;

    public static String RESOURCE_3D_BACKGROUND = " ";

    public static int RESOURCE_ID_WEB_AD_VIEW;

    public static int RESOURCE_ID_FULL_SCREEN_AD_WEB_VIEW;
    public static int RESOURCE_ID_FULL_SCREEN_AD_BUTTON;
    public static int RESOURCE_ID_FULL_SCREEN_AD_FRAME;

    public static int RESOURCE_SIDE_ROOT;

    public static int RESOURCE_NAV_ACTION_BAR;
    public static int RESOURCE_BOTTOM_BAR_ITEMS;

    public static String RESOURCE_STRING_EVENT_MINOR_AD;
    public static String RESOURCE_STRING_RESOURCE_MAJOR_AD;
    public static int RESOURCE_STRING_RESOURCE_MAJOR_RADIO_STREAM;

    public static int RESOURCE_ID_FULL_OVERLAY;
    public static int RESOURCE_ID_FULL_OVERLAY_LABEL;

    public static int RESOURCE_ID_OVERLAY_HEADER;
    public static int RESOURCE_ID_OVERLAY_LOGO;
    public static int RESOURCE_ID_OVERLAY_SPONSOR;

    public static int RESOURCE_ID_AD_VIEW;
    public static int RESOURCE_ID_AD_BUTTON;
    public static int RESOURCE_ID_AD_FRAME;
    public static int RESOURCE_ID_AD_IMAGE_FRAME;

    public static int RESOURCE_ID_FULL_PAGE_AD_VIEW;
    public static int RESOURCE_ID_FULL_PAGE_AD_BUTTON;
    public static int RESOURCE_ID_FULL_PAGE_AD_FRAME;
    public static int RESOURCE_ID_FULL_PAGE_AD_IMAGE_FRAME;

    //Titlebar radio button
    public static int RESOURCE_LAYOUT_TITLEBAR_RADIO_BUTTON;

    /**
     * These animation and arrow resources explicitly default to 0, meaning none was supplied.
     */
    public static int RESOURCE_ID_SLIDE_DOWN_ANIM = 0;
    public static int INT_SLIDE_DOWN_DURATION = 0;
    public static int RESOURCE_ID_SLIDE_UP_ANIM = 0;
    public static int INT_SLIDE_UP_DURATION = 0;
    public static int RESOURCE_ID_ARROW_DOWN = 0;
    public static int RESOURCE_MODE_ARROW_TINT = 0;

    public static int RESOURCE_ID_3DBUTTON;
    public static int RESOURCE_ID_ACTIVITY_TAB_BAR;
    public static int RESOURCE_ID_ACTIVITY_TAB_BAR_LAYOUT;
    public static int RESOURCE_ID_ALERT;
    public static int RESOURCE_ID_ANIMATION_FADE_OUT;
    public static int RESOURCE_ID_ANIMATION_FADE_IN;
    public static int RESOURCE_ID_APP_NAME;
    public static int RESOURCE_ID_APP_SERVER_BASE_URL;
    public static int RESOURCE_ID_CARDS_SERVER_BASE_URL;
    public static int RESOURCE_ID_DRAWER_LAYOUT;
    public static int RESOURCE_ID_DRAWER_LIST;
    public static int RESOURCE_ID_FRAME;
    public static int RESOURCE_ID_FRAME_SPINNER;
    public static int RESOURCE_ID_FRAME_SPINNER_FRAME;
    public static int RESOURCE_ID_LOYALTY_ALERT_VIEW;
    public static int RESOURCE_ID_MEDIA_PLAYER;
    public static int RESOURCE_ID_MENU;
    public static int RESOURCE_ID_MENU_ICON;
    public static int RESOURCE_ID_MENU_ICON_DARK;
    public static int RESOURCE_ID_MENU_ICON_LIGHT;
    public static int RESOURCE_ID_NETWORK_STATUS;
    public static int RESOURCE_ID_NETWORK_STATUS_OFFLINE;
    public static int RESOURCE_ID_NETWORK_STATUS_OFFLINE_COLOR;
    public static int RESOURCE_ID_NETWORK_STATUS_ONLINE;
    public static int RESOURCE_ID_NETWORK_STATUS_ONLINE_COLOR;
    public static int RESOURCE_ID_NETWORK_STATUS_TEXT;
    public static int RESOURCE_ID_OVERLAY;
    public static int RESOURCE_ID_OVERLAY_LABEL;
    public static int RESOURCE_ID_RADIO_ANIMATION;
    public static int RESOURCE_ID_RADIO_ERROR_MSG;
    public static int RESOURCE_ID_RADIO_ERROR_TITLE;
    public static int RESOURCE_ID_RADIO_ICON_OFF;
    public static int RESOURCE_ID_RADIO_ICON_ON;
    public static int RESOURCE_ID_ROOT;
    public static int RESOURCE_ID_SCROLL_VIEW;
    public static int RESOURCE_ID_SECONDSPLASH;
    public static int RESOURCE_ID_SECOND_ANIMATED_VIDEO_SPLASH;
    public static int RESOURCE_ID_SECOND_ANIMATED_VIDEO_SPLASH_CONTAINER;
    public static int RESOURCE_ID_SIDE_MENU;
    public static int RESOURCE_ID_SIDE_MENU_CONTAINER;
    public static int RESOURCE_ID_SIDE_MENU_BACKGROUND_IMAGE;
    public static int RESOURCE_ID_SPINNER;
    public static int RESOURCE_ID_SPINNER_FRAME;
    public static int RESOURCE_ID_SPINNER_LOGO;
    public static int RESOURCE_ID_SPLASH;
    public static int RESOURCE_ID_SPONSOR_IMAGE;
    public static int RESOURCE_ID_TITLEBAR;
    public static int RESOURCE_ID_TITLEBAR_AVATAR_ICON;
    public static int RESOURCE_ID_TITLEBAR_BACKROUND_ROOT;
    public static int RESOURCE_ID_TITLEBAR_DEFAULT_LOGO;
    public static int RESOURCE_ID_TITLEBAR_RADIO_BUTTON_BUFFER;
    public static int RESOURCE_ID_TITLEBAR_RADIO_BUTTON_LABEL;
    public static int RESOURCE_ID_TITLEBAR_RADIO_BUTTON_LOGO;
    public static int RESOURCE_ID_TITLEBAR_RADIO_BUTTON_PLAY;
    public static int RESOURCE_ID_TITLEBAR_RADIO_BUTTON_STOP;
    public static int RESOURCE_ID_TITLEBAR_SPONSOR_FROM_ADS_SERVER;
    public static int RESOURCE_ID_TITLEBAR_SPONSOR_ICON;
    public static int RESOURCE_ID_TITLEBAR_SPONSOR_URL;
    public static int RESOURCE_ID_SSO_FRAGMENT_CONTAINER;

    public static int RESOURCE_STRING_RESOURCE_MAJOR_LIVE_EVENT_AUDIO;

    /**
     * Upper bound on radio retries. RETRY_DELAY below is the pause between attempts.
     */
    public static final int MAX_RADIO_RETRIES = 10;
    public static final int RETRY_DELAY = 2000;
    /**
     * 300000 ms is five minutes.
     */
    public static final long RADIO_FIX_TIMEOUT = 300000;

    /**
     * Shared mutable list. Every activity instance in the process reads and changes the same list.
     */
    public static ArrayList<String> radioScreens = new ArrayList<String>();

    public static String AD_NRL_SITE;

    /**
     * The settings request codes share one namespace with the onboarding code, so keep all four
     * values different.
     */
    protected static final int REQUEST_CODE_SETTINGS_WIFI = 11111;
    protected static final int REQUEST_CODE_SETTINGS_NETWORK = 22222;
    protected static final int REQUEST_CODE_SETTINGS_GPS = 33333;

    /**
     * Radio state is static, so it outlives any single activity instance and survives recreation,
     * such as on rotation, within the same process.
     */
    private static boolean radio_launch_pending_refresh = false;
    public static boolean always_show_radio = true;
    private static Intent radio_intent;
    private static RadioData radioData;
    private static Stream currentRadioStream;

    /**
     * Default splash duration. It is a mutable static, so configuration can override it for all
     * later screens.
     */
    public static long SPLASH_DURATION = 5000;
    public static boolean SECONDSPLASH_ENABLED = false;
    public static String SECONDSPLASH_URL;
    public static long SECONDSPLASH_DURATION;
    public static String SECONDSPLASH_CONFIGSERVER_URL;
    /**
     * Shared location for the second splash file, also static across instances.
     */
    protected static File secondsplashFile;

    // Google Ads
    public static String RESOURCE_STRING_GOOGLE_DOUBLECLICK_AD_UNIT_ID;
    public static String AD_ANALYTICS_BAN_VIEW_RES_MAJOR_STRING;
    public static String AD_WEB_ANALYTICS_RES_MAJOR_STRING;

    public static final String AD_CLOSE_STRING = "YinzMenuActivity ad close button";

    /**
     * Static resolver hook assigned from outside. Any caller must handle it being null if nobody
     * set it.
     */
    public static YinzMenuActivityYCUrlResolver GET_YCURL;

    public static final String APP_IMAGES_DIRECTORY = "Images";
    public static boolean USES_NAV_DRAWER = false;
    public static boolean USE_FRAME_ANIMATION_SPINNER = false;

    public static int RESOURCE_STRING_RADIO_BRANDING_LOGO_URL = 0;

    public int ALTERNATE_TOOLBAR_ID = 0;
    public int titlebarColor;

    // VideoSplash variables
    public static VideoSplashHelper videoSplashHelper;
    private VideoSplashView secondSplashVideoView;
    private ViewGroup secondSplashVideoViewContainer;
    public boolean secondSplashDoesNotExist = false;

    public static boolean has_menu_radio;
    public static boolean has_titlebar_radio = false;

    protected static YinzLocationManager.GeoFixRequest latest_request;

    /**
     * Ad provider selected from configuration strings via fromString.
     */
    public static enum AdSource {
        DOUBLECLICK, BELRAVEL, NONE;

        /**
         * Maps a config code to an ad source. Only "DC" picks DoubleClick and any unrecognised
         * code falls back to NONE, so a typo turns ads off instead of failing. A null argument
         * throws NullPointerException, because equals is called on it.
         */
        public static AdSource fromString(String adSourceString) {
            if (adSourceString.equals("DC"))
                return DOUBLECLICK;
            else if (adSourceString.equals("YC") || adSourceString.equals(""))
                return BELRAVEL;
            else
                return NONE;
        }
    }

    ;

    /**
     * A single player manager shared by all instances.
     */
    public static DockedPlayerManager dockedPlayerManager;
    protected Fragment modeSwitcher;
    private int backgroundColor;
    private int tintColor;

    /**
     * Child views
     */
    protected View activityShield;
    protected View childView;
    protected View loyaltyAlertView;
    protected View menuShield;
    protected View spinnerFrame;
    protected View fullOverlayView;
    protected View overlayView;
    protected View navActionBar;
    protected View alert;
    protected ImageView sideMenuBackGroundImage;
    protected ImageView popoutMenubackgroundImage;
    protected ProgressSpinner spinner;
    protected FramedProgressSpinner frame_spinner;
    protected View frame_spinnerFrame;
    protected ImageView spinnerLogo;
    protected View tabBarLayout;
    protected ImageView topSponsorImage;
    protected FrameLayout sideMenuContainer;
    /**
     * Public, so other components can place the SSO fragment directly into this container.
     */
    public FrameLayout ssoFragmentContainer;
    public Fragment ssoFragment;

    protected View sideActivityFrame; //pointer to the side menu frame which holds childViews
    private ImageView adView;
    private ViewGroup adFrame;
    private ViewGroup adImageFrame;
    private View adButton;
    private ImageView fullPageAdView;
    private ViewGroup fullPageAdFrame;
    private ViewGroup fullPageAdImageFrame;
    private View fullPageAdButton;
    private WebView fullScreenAdWebView;
    private ViewGroup fullScreenAdFrame;
    private View fullScreenAdButton;
    private FrameLayout frame;
    /**
     * Package-private root view, reachable from other classes in this package.
     */
    ViewGroup root;
    private ViewGroup mediaPlayerContainer;
    protected ImageView sponsorImage;
    private ImageView arrow;
    private TextView radioTitlebarLabel;
    private ImageView radioTitlebarPlay;
    private ImageView radioTitlebarStop;
    private ImageView radioTitlebarBuffer;
    private ImageView titlebarImageView;
    protected View radioTitlebarButton;
    protected TextView overlayLabel;
    protected TextView fullOverlayLabel;
    protected ImageView overlayLogo;
    protected TextView overlayHeader;
    protected ImageView overlaySponsor;
    private ViewGroup yinzNetworkStatus;
    private ImageView yinzNetworkStatusOnlineIcon;
    private ImageView yinzNetworkStatusOfflineIcon;
    private TextView yinzNetworkStatusText;
    protected Animation radioBufferingAnimation;
    protected ImageView radioLogoView;
    protected YinzBottomTabBar tabBar;
    public YinzToolbar titlebar;

    /**
     * General local variables
     */

    protected String mTitle = "";
    /**
     * This will define the position of the clicked item in the side slide menu.
     * If the item is a leaf node the position is menu position
     * If the item is an expandable menu the position is groupPosition
     */
    protected int menuPosition;
    /**
     * Defaults are empty strings rather than null, so reads before assignment do not throw.
     */
    protected String analyticsMajorRes = "";
    protected String analyticsMinorRes = "";
    protected String path = "";
    protected String id_2 = "";
    protected String url = "";
    protected FragmentManager manager;
    protected NavigationMenu menu_2;
    protected boolean isShowingSplash;
    protected boolean isFullScreen = false;
    /**
     * Handler for posting work. It is per instance, unlike the static radio state.
     */
    private Handler handler;
    private boolean userDismissedGeoCheck;
    private boolean userCancelledLBSWindow;
    private boolean previouslyOutOfRadioMarket = false;
    protected boolean lbs_prompt_showing = false;
    private boolean shouldAddMoreMenu;
    /**
     * Subscriptions kept as fields so each can be unsubscribed separately when the screen goes
     * away.
     */
    private Subscription menuSubscription;
    private Subscription geoFencedMenuReloadSubscription;
    private Subscription navMenuRefreshSub;
    private Subscription yinzNetworkStatusSub;
    private ProgressDialog geoDialog;
    private ProgressDialog subscriptionDialog;
    private String fullPageAdKey;
    private boolean lowLevelFeature;

    private AdsData.Ad fullPageAd;
    private AdsData.Ad dynamic_ad;
    /**
     * Google Ad Manager banner view. It sits alongside webAdView, the other banner form.
     */
    private AdManagerAdView gAdView; // Google Ads view
    private WebView webAdView;
    protected Observable<AdsData> adsDataConnectableObservable;

    private CheckLocationThread mCheckLocationThread;

    private DrawerLayout mDrawerLayout;
    protected ActionBarDrawerToggle mDrawerToggle;

    public ResideMenu resideMenu;

    private RadioButtonListener radioMenuListener;
    private RadioButtonListener radioTitlebarListener;
    /**
     * Listeners notified of radio button changes. The menu and titlebar listeners are held
     * separately as well.
     */
    private ArrayList<RadioButtonListener> radioButtonListeners = new ArrayList<>();

    private ThirdPartyAnalyticsInterface thirdPartyAnalyticsListener;

    boolean isEnoughSpaceAvailable = true;
    protected boolean isNBAFeature;
    protected boolean isNFLFeature;
    protected boolean isNHLFeature;
    protected Resources resources;

    /**
     * Groups subscriptions so they can be released together.
     */
    protected CompositeSubscription subscriptions;

    /**
     * volatile makes a newly assigned list reference visible to other threads. It does not make
     * changes to the list's contents thread-safe.
     */
    protected volatile List<NavigationSideMenuEntry> tabs;

    public boolean showAvatarIconInTitleBar = false;

    public interface AdExtrasInterface {
        Bundle getAdExtras();
    }

    ;

    public interface YinzMenuActivityYCUrlResolver {
        String getYCUrlforIntent(Intent intent);
    }
    ;

    protected ExpandableNavigationMenu sideMenu;

    /**
     * Static hooks shared by all instances. Each assignment replaces the previous one for every
     * screen.
     */
    public static AdExtrasInterface adExtrasInterface;
    public static AdService.AdMediaListener adMediaListener;

    private ImageView secondsplashView;
    private ImageView splashView;
    private Bitmap secondsplashImage;

    /**
     * Fixed file names for the normal and market-specific splash images.
     */
    private static final String splash_name = "splash.jpg";
    private static final String market_splash_name = "market_splash.jpg";

    //********************************************************* Market variables ******************************************************************
    public static int MARKET_CACHE_EXPIRATION_MILLIS = 30 * 60 * 1000; //default 30 mins
    /**
     * 30 * 60 * 1000L = 1,800,000 ms, thirty minutes. The L suffix does the product in long
     * arithmetic. The int field above gets the same value without it, which fits easily in an int.
     */
    public static long MARKET_MAX_AGE_OF_FIX_MILLIS = 30 * 60 * 1000L;
    /**
     * Minimum location accuracy for market checks. Stored as a float, unlike the millisecond
     * limits beside it.
     */
    public static float MARKET_MIN_ACCURACY = 1000;

    /**
     * Both markets start UNKNOWN until a location check resolves them. They are static, so the
     * result is shared across screens.
     */
    private static BaseConfig.MarketMode RADIO_MARKET = BaseConfig.MarketMode.UNKNOWN;
    private static BaseConfig.MarketMode MARKET = BaseConfig.MarketMode.UNKNOWN;

    private static boolean usingMarketSplash = false;
    //*********************************************************************************************************************************************

    public static Intent WEB_ACTIVITY_INTENT;
    /**
     * Play Store URI prefix. The application package name must be appended to form a complete
     * link.
     */
    public static final String GOOGLE_PLAY_APP_URL = "market://details?id=";

    public static String LOC_CHECK_URL;

    public static String WEB_ACTIVITY_EXTRA_TITLE;
    public static String WEB_ACTIVITY_EXTRA_URL;
    public static String WEB_ACTIVITY_EXTRA_ANALYTICS_RES_MAJOR;
    public static String WEB_ACTIVITY_EXTRA_ANALYTICS_RES_MINOR;

    public static NavigationMenuIntentResolver INTENT_RESOLVER;

    public static String RADIO_MSG_LEAVING;
    public static String RADIO_MSG_UNAUTH;

    public static String PAGE_ID;

    protected static String currentId;

    /**
     * Maps menu entries to Intents. The second method builds the same kind of Intent but skips
     * analytics.
     */
    public interface NavigationMenuIntentResolver {
        Intent intentForEntry(Context c, NavigationMenuEntry entry);

        Intent intentForEntryNoAnalytics(Context c, NavigationMenuEntry entry);
    }

    private DynamicTitleBarData dynamicTitleBarData;

    /**
     * A public listener interface that will be triggered when a preroll config file is called for.
     */
    public interface PrerollConfigListener {
        /**
         * Called once a preroll configuration has been loaded.
         */
        void onPrerollConfigLoaded(PrerollConfig prerollConfig);
    }

    public PrerollConfigListener prerollConfigListener;

}
