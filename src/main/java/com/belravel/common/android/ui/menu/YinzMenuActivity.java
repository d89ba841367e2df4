/*
 * Base activity that gives every menu-driven screen one shared shell: it inflates a layout whose
 * view ids the app assigns to the static RESOURCE_ fields, then places the subclass content in a
 * frame inside it, and findViewById searches that content before the shell. onCreate reads intent
 * extras, looks up the shell views and subscribes to bus events; onResume requests ads again and
 * rebuilds tabs, the 3D menu, docked players and the mode switcher; onPause and onDestroy release
 * what those steps registered. Menu taps, ad clicks, radio buttons and mode switches come back
 * through the listener methods it implements. Radio data, the current stream, market states,
 * splash files and the current menu id are static, so all instances share them.
 */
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
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import com.belravel.common.android.accessibility.AccessibilityHelper;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.bus.events.ForceRefreshNavMenuEvent;
import com.belravel.common.android.bus.events.NetworkMenuLoadComplete;
import com.belravel.common.android.bus.events.YinzNetworkStatusUpdate;
import com.belravel.common.android.location.YinzGeoFenceListener;
import com.belravel.common.android.location.events.GeofenceStateChangeEvent;
import com.belravel.common.android.radio.RadioService;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.ProfileHeadShotManager;
import com.belravel.common.android.util.RxBus;
import com.belravel.residemenu.ResideMenuItem;
import java.util.LinkedHashMap;
import rx.functions.Action1;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belravel.common.android.R;
import com.belravel.common.android.activity.NavigationManager;
import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.bus.events.DockedPlayerActiveEvent;
import com.belravel.common.android.integrations.ProximityIntegrationManager;
import com.belravel.common.android.mode.Mode;
import com.belravel.common.android.mode.ModeType;
import com.belravel.common.android.radio.PulseRadioButtonListener;
import com.belravel.common.android.ui.IconButton;
import com.belravel.common.android.util.BitmapUtils;
import com.belravel.common.android.util.ResourceCache;
import com.belravel.common.integration.util.URLResolver;
import java.util.Objects;
import com.belravel.common.android.ui.DynamicTitlebarInflater;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.ThumbnailCache;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.WebChromeClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belravel.common.android.ads.AdData;
import com.belravel.common.android.analytics.events.AnalyticsBannerAdPageViewEvent;
import com.belravel.common.android.analytics.events.AnalyticsSponsorAdPageViewEvent;
import com.belravel.common.android.util.ImageFormatter;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import android.content.ActivityNotFoundException;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.belravel.common.android.analytics.AdobeManager;
import com.belravel.common.android.consents.YCConsentManager;
import com.belravel.common.android.ui.menu.side.SideNavigationMenu;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import androidx.appcompat.app.AlertDialog;
import com.belravel.common.android.analytics.events.AnalyticsInMarketStatus;
import com.belravel.common.android.bus.events.RadioListenStartedEvent;
import com.belravel.common.android.location.GeoFencedVenueActivity;
import com.belravel.common.android.location.YinzGeoDispatcher;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.xml.Node;
import java.util.Calendar;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.media.MediaPlayer;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.onboarding.interfaces.ProvideOnboardingConfig;
import com.belravel.common.android.util.FileSystemUtils;
import com.belravel.common.android.xml.NodeFactory;
import java.net.HttpURLConnection;
import android.graphics.BitmapFactory;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import android.content.res.ColorStateList;
import android.view.Menu;
import android.view.MenuItem;
import com.google.android.gms.ads.LoadAdError;
import com.belravel.common.android.loading.RxLoadingFragment;

/**
 * Base class to support the YC side menu with fragments.
 * SUB CLASS IT, DON'T USE DIRECTLY
 * All implementations which inherit this class MUST statically assign resources at the top of the class
 * These resources include fields found in Android R.java
 */
public abstract class YinzMenuActivity extends YinzActivity implements NavigationMenu.NavigationMenuListener, View.OnClickListener, YinzNodeListener, ModeManager.OnModeSwitchListener, YinzBottomTabBar.BottomTabListener, DFPCustomParametersProvider, SSOGateListener {

    /**
     * Intent extra keys that onCreate reads. onCreate and both startActivity overrides spell these
     * keys as literal strings instead of using the constants, so a value changed here must also
     * change there or the hand-off between screens stops working.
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
     * Boolean extra that onCreate copies into lowLevelFeature, which subclasses read through
     * lowLevelFeature(); a missing extra counts as false.
     */
    public static final String EXTRA_LOW_LEVEL_FEATURE = "Yinz Menu Activity is low level feature";

    private static final boolean DEBUG_DFP_SMART_ADS = false;
    /**
     * Sentinel that getModeSwitcherContainerViewId returns unless a subclass overrides it;
     * hasModeSwitcher treats this value as meaning there is no switcher.
     */
    public static final int INVALID_CONTAINER = -4;
    /**
     * Result code on which onActivityResult hides both splash images at once, without the fade,
     * instead of passing the result on to the superclass.
     */
    public static final int REQUEST_CODE_ONBOARDING = 44444;
    /**
     * Width-to-height ratio for the web banner; setWebAdView applies the same 6.4 as a literal, so
     * a 1080 px wide display caps the banner frame height at 168 px.
     */
    private static final float WEB_ADVIEW_ASPECT_RATIO = 6.4F;

    /**
     * Process-wide switches read at the moment each feature runs, so changing one affects every
     * menu activity from then on: RADIO_ANIM_PULSE picks PulseRadioButtonListener for the titlebar
     * radio, FADE_SPLASH fades the first splash instead of hiding it, SUPPRESS_TRANSITIONS is
     * passed to NavigationManager on menu taps, EXPAND_MENU_MODE makes setupViews cast the side
     * menu view, MULTIPLE_THEMES picks a per-theme titlebar background and ONBOARDING_ENABLED
     * changes when splash views are hidden.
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

    /**
     * Where ads come from; onCreate sets it from defaultAdSource(), and updateAd only fetches ads
     * while adsEnabled() sees it neither null nor NONE.
     */
    protected AdSource adSource;

    /**
     * Resource IDs
     */
    public static int RESOURCE_LAYOUT;

    /**
     * String resource ids that ActionBarDrawerToggle uses for the accessibility text announced
     * when the drawer opens and closes.
     */
    public static int RESOURCE_ID_STRING_DRAWER_OPEN;
    public static int RESOURCE_ID_STRING_DRAWER_CLOSE;

    public static String RESOURCE_3D_BACKGROUND = " ";

    /**
     * Id of the WebView that shows WEB_ADVIEW banners; setBannerAd hides the image view and stops
     * when the layout lacks this view.
     */
    public static int RESOURCE_ID_WEB_AD_VIEW;

    /**
     * Views of the full-screen web ad: the WebView, its close button and the frame holding both.
     * setupViews tags the button without a null check, so the shell layout must contain it.
     */
    public static int RESOURCE_ID_FULL_SCREEN_AD_WEB_VIEW;
    public static int RESOURCE_ID_FULL_SCREEN_AD_BUTTON;
    public static int RESOURCE_ID_FULL_SCREEN_AD_FRAME;

    /**
     * Id of the frame inside the side menu layout that holds the child content; setupViews stores
     * it in sideActivityFrame.
     */
    public static int RESOURCE_SIDE_ROOT;

    public static int RESOURCE_NAV_ACTION_BAR;
    /**
     * Integer resource giving the number of bottom tab slots; loadTabs reads it to decide how many
     * side menu entries move onto the tab bar.
     */
    public static int RESOURCE_BOTTOM_BAR_ITEMS;

    /**
     * Analytics names for ads and radio: the major and minor ad strings are logged with the ad id
     * when a web banner sends the user to another page, and the integer is the string resource id
     * of the radio stream page view name.
     */
    public static String RESOURCE_STRING_EVENT_MINOR_AD;
    public static String RESOURCE_STRING_RESOURCE_MAJOR_AD;
    public static int RESOURCE_STRING_RESOURCE_MAJOR_RADIO_STREAM;

    /**
     * Ids of the two overlay panels and their label, header, logo and sponsor views; setupViews
     * only stores them in the protected fields below.
     */
    public static int RESOURCE_ID_FULL_OVERLAY;
    public static int RESOURCE_ID_FULL_OVERLAY_LABEL;

    public static int RESOURCE_ID_OVERLAY_HEADER;
    public static int RESOURCE_ID_OVERLAY_LOGO;
    public static int RESOURCE_ID_OVERLAY_SPONSOR;

    /**
     * Ids of the banner ad views (image, close button, outer frame and the inner frame that
     * receives Google ad views) and the same four for the full-page ad. setupViews calls setTag on
     * both close buttons directly, so these two buttons must exist in the layout.
     */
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
     * Mode switcher animation settings, zero until assigned. The ANIM fields are fragment
     * animation resources, while the DURATION fields are integer resource ids whose values
     * setSwitcherVisibility reads with getResources().getInteger, not milliseconds themselves. The
     * arrow id is the drawable Picasso loads for the drop-down arrow.
     */
    public static int RESOURCE_ID_SLIDE_DOWN_ANIM = 0;
    public static int INT_SLIDE_DOWN_DURATION = 0;
    public static int RESOURCE_ID_SLIDE_UP_ANIM = 0;
    public static int INT_SLIDE_UP_DURATION = 0;
    public static int RESOURCE_ID_ARROW_DOWN = 0;
    public static int RESOURCE_MODE_ARROW_TINT = 0;

    /**
     * View, string, color and drawable resource ids for the shell layout, all zero until the app
     * assigns them; setupViews looks most of them up with the Activity's own findViewById. The two
     * network status COLOR fields are color resources passed to ContextCompat.getColor, and the
     * radio error title and message fall back to built-in English text while they stay zero.
     */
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

    /**
     * String resource for the analytics major name of EVENT streams;
     * getRadioStreamAnalyticsMajorString uses it in place of the radio stream string.
     */
    public static int RESOURCE_STRING_RESOURCE_MAJOR_LIVE_EVENT_AUDIO;

    public static final int MAX_RADIO_RETRIES = 10;
    public static final int RETRY_DELAY = 2000;
    public static final long RADIO_FIX_TIMEOUT = 300000;

    /**
     * Analytics major strings of the screens that get a titlebar radio button;
     * childScreenTitlebarRadioEnabled tests the current screen's getAnalyticsMajorString against
     * this list.
     */
    public static ArrayList<String> radioScreens = new ArrayList<String>();

    /**
     * When non-null, setWebAdView puts this value in place of the ?SITE? placeholder and also
     * fills the page id, random id, customer and user agent placeholders; when null, the web ad
     * URL loads unchanged.
     */
    public static String AD_NRL_SITE;

    /**
     * Request codes for the settings screens opened by checkWifiSettings and checkLbsSettings;
     * onActivityResult clears lbs_prompt_showing for the network and GPS codes and passes the
     * Wi-Fi code on to the superclass.
     */
    protected static final int REQUEST_CODE_SETTINGS_WIFI = 11111;
    protected static final int REQUEST_CODE_SETTINGS_NETWORK = 22222;
    protected static final int REQUEST_CODE_SETTINGS_GPS = 33333;

    /**
     * Set by onRadioMarketUpdateSuccess to whether the user is in the radio market; the next
     * setRadioStream call clears it and calls initiateRadioService once, so a successful check
     * ends in playback. Being static, it carries over to whichever menu activity next receives
     * radio data.
     */
    private static boolean radio_launch_pending_refresh = false;
    /**
     * When true, setRadioStream shows the titlebar radio button even if no stream is marked to
     * show on the home screen.
     */
    public static boolean always_show_radio = true;
    /**
     * Single intent for RadioService, created by the first onCreate; starting and stopping both
     * use it, so stopService always names the same service.
     */
    private static Intent radio_intent;
    /**
     * Radio data and the chosen stream, shared by all menu activities. setRadioStream fills them
     * and toggleRadio and the stream chooser change the stream; radioMarketStatus reads radioData
     * without a null check, so radio data must be set before it is called.
     */
    private static RadioData radioData;
    private static Stream currentRadioStream;

    /**
     * Milliseconds the first splash stays up before the timer thread in showSplash decides what
     * comes next; 5000 by default.
     */
    public static long SPLASH_DURATION = 5000;
    /**
     * Second splash settings. downloadSecondSplashImageAndVideo sets the URL and the duration,
     * which is the config's Duration attribute in seconds times 1000, so 4000 ms when the
     * attribute is missing; showSecondSplash skips the image while the duration is zero.
     * secondsplashFile is chosen once and reused for the rest of the process.
     */
    public static boolean SECONDSPLASH_ENABLED = false;
    public static String SECONDSPLASH_URL;
    public static long SECONDSPLASH_DURATION;
    public static String SECONDSPLASH_CONFIGSERVER_URL;
    protected static File secondsplashFile;

    // Google Ads
    public static String RESOURCE_STRING_GOOGLE_DOUBLECLICK_AD_UNIT_ID;
    /**
     * Analytics major strings for ads; the web one goes into the web activity intent when an ad
     * opens an http link.
     */
    public static String AD_ANALYTICS_BAN_VIEW_RES_MAJOR_STRING;
    public static String AD_WEB_ANALYTICS_RES_MAJOR_STRING;

    /**
     * Tag that setupViews puts on all three ad close buttons, written there as the same literal
     * text instead of through this constant.
     */
    public static final String AD_CLOSE_STRING = "YinzMenuActivity ad close button";

    public static YinzMenuActivityYCUrlResolver GET_YCURL;

    /**
     * Folder name for splash images; the splash methods pass the literal "Images" to
     * FileSystemUtils, matching this value.
     */
    public static final String APP_IMAGES_DIRECTORY = "Images";
    /**
     * Set true by setUpTitlebar once a layout has a DrawerLayout and never reset in this class, so
     * from then on every navigationItemClicked in the process closes the drawer.
     */
    public static boolean USES_NAV_DRAWER = false;
    /**
     * Chooses between the FramedProgressSpinner and the ProgressSpinner in every spinner show and
     * hide method; setupViews only looks up the frame spinner views when it is true.
     */
    public static boolean USE_FRAME_ANIMATION_SPINNER = false;

    /**
     * String resource holding the URL of a logo drawn on the titlebar radio button; zero means no
     * logo.
     */
    public static int RESOURCE_STRING_RADIO_BRANDING_LOGO_URL = 0;

    /**
     * When non-zero, setupViews hides the standard titlebar view and leaves titlebar null, so
     * onCreate hides the titlebar and setUpTitlebar never runs.
     */
    public int ALTERNATE_TOOLBAR_ID = 0;
    /**
     * Titlebar color from the intent extra, forwarded by startActivity to the next activity
     * whenever non-zero. navigationItemClicked sets it to Color.TRANSPARENT, which is 0, so
     * screens opened from a menu tap receive no forwarded color.
     */
    public int titlebarColor;

    // VideoSplash variables
    public static VideoSplashHelper videoSplashHelper;
    private VideoSplashView secondSplashVideoView;
    private ViewGroup secondSplashVideoViewContainer;
    /**
     * Set by showSecondSplash when no second splash image can be shown; hideSplash then gives
     * touches back to the window as soon as the first splash is gone instead of waiting for a
     * second one.
     */
    public boolean secondSplashDoesNotExist = false;

    /**
     * has_menu_radio turns true when the side menu hands over its radio view; has_titlebar_radio
     * gates the titlebar radio button and the RadioService listener that onResume registers.
     */
    public static boolean has_menu_radio;
    public static boolean has_titlebar_radio = false;

    /**
     * Last request that produced an acceptable radio fix; onRadioMarketUpdateSuccess and
     * onRadioMarketUpdateFailure cancel it with YinzGeoDispatcher and reset it to null.
     */
    protected static YinzLocationManager.GeoFixRequest latest_request;

    /**
     * Ad source parsed from a code string: "DC" gives DOUBLECLICK, "YC" and the empty string give
     * the second constant, and any other string gives NONE. A null argument throws
     * NullPointerException because equals is called on it.
     */
    public static enum AdSource {
        DOUBLECLICK, BELRAVEL, NONE;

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
     * Static docked player manager; it stays null in apps without docked players, and onResume and
     * onPause skip their player work then.
     */
    public static DockedPlayerManager dockedPlayerManager;
    /**
     * Mode switcher fragment from getModeSwitcherFragment, added hidden to its container by
     * setupModeSwitcher and shown or hidden by setSwitcherVisibility.
     */
    protected Fragment modeSwitcher;
    /**
     * Colors saved by applyTitlebarStyling so that onModeSwitched can apply the same styling again
     * after a mode change.
     */
    private int backgroundColor;
    private int tintColor;

    /**
     * Child views
     */
    protected View activityShield;
    /**
     * Root view of the subclass content set through setContentView. The findViewById override
     * searches it first and dereferences it, so code that runs before content is set, such as
     * setupViews, must use the superclass lookup.
     */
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
    public ViewGroup ssoFragmentContainer;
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
    ViewGroup root;
    private ViewGroup mediaPlayerContainer;
    protected ImageView sponsorImage;
    private ImageView arrow;
    private TextView radioTitlebarLabel;
    private ImageView radioTitlebarPlay;
    private ImageView radioTitlebarStop;
    private ImageView radioTitlebarBuffer;
    private ImageView titlebarImageView;
    /**
     * Inflated titlebar radio button; onClick compares against it to toggle the radio, and
     * setRadioStream shows, hides or removes it.
     */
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
    /**
     * Toolbar installed as the support action bar; null when ALTERNATE_TOOLBAR_ID is set.
     */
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
     * Analytics names and navigation values from the intent extras; non-empty analytics names take
     * priority over what the superclass getAnalyticsMajorString and getAnalyticsMinorString
     * return.
     */
    protected String analyticsMajorRes = "";
    protected String analyticsMinorRes = "";
    protected String path = "";
    protected String id = "";
    protected String url = "";
    /**
     * Fragment manager kept by setupModeSwitcher; setSwitcherVisibility calls setupModeSwitcher
     * when this or the fragment is still null.
     */
    protected FragmentManager manager;
    protected NavigationMenu menu_2;
    /**
     * True from showSplash until onSplashGone; modeSwitcherSplash shows nothing while it is set.
     */
    protected boolean isShowingSplash;
    protected boolean isFullScreen = false;
    /**
     * Main-thread handler for the delayed mode switcher callbacks; onPause removes all of its
     * pending callbacks.
     */
    private Handler handler;
    /**
     * Set when the user backs out of the location dialog; the next initiateRadioService call
     * clears it and returns without starting the radio.
     */
    private boolean userDismissedGeoCheck;
    /**
     * Set when the user cancels a Wi-Fi or location settings prompt; userCanceledLbsDialog reports
     * it, and no method in this class sets it back to false.
     */
    private boolean userCancelledLBSWindow;
    /**
     * True after an unauthorized or failed radio market check; initiateRadioService passes it as
     * wait_forever, which becomes force_update on the next fix request.
     */
    private boolean previouslyOutOfRadioMarket = false;
    /**
     * True while a location or Wi-Fi settings prompt is up; checkLbsSettings shows no second
     * prompt while it is set. Either prompt button clears it, and so does a return from the
     * network or GPS settings screen.
     */
    protected boolean lbs_prompt_showing = false;
    /**
     * Whether loadTabs asked the tab bar to add a More tab; chosen together with how many entries
     * went to tabs.
     */
    private boolean shouldAddMoreMenu;
    /**
     * Bus subscriptions made in onCreate and released in onDestroy.
     */
    private Subscription menuSubscription;
    private Subscription geoFencedMenuReloadSubscription;
    private Subscription navMenuRefreshSub;
    private Subscription yinzNetworkStatusSub;
    /**
     * Dialogs created on first show and set to null when hidden, so the next show builds a new
     * one.
     */
    private ProgressDialog geoDialog;
    private ProgressDialog subscriptionDialog;
    /**
     * Key returned by AnalyticsManager.startFullPageAdView for the full-page ad on screen; closing
     * the ad, clicking it or onPause ends that view.
     */
    private String fullPageAdKey;
    private boolean lowLevelFeature;

    /**
     * Ads currently shown: fullPageAd and dynamic_ad are what clicks on the full-page and banner
     * views report, and gAdView is the Google banner view that onDestroy destroys.
     */
    private AdsData.Ad fullPageAd;
    private AdsData.Ad dynamic_ad;
    private AdManagerAdView gAdView; // Google Ads view
    private WebView webAdView;
    /**
     * Ads request for the current screen's analytics names, rebuilt on each updateAd call to run
     * on the io scheduler and deliver on the main thread.
     */
    protected Observable<AdsData> adsDataConnectableObservable;

    /**
     * Thread of the latest market location check, closed in onDestroy; radio check threads are
     * local and not kept.
     */
    private CheckLocationThread mCheckLocationThread;

    private DrawerLayout mDrawerLayout;
    protected ActionBarDrawerToggle mDrawerToggle;

    /**
     * 3D menu, created on the first setUp3DMenu call and reused after that; onBackPressed,
     * moreTabClicked and navigationItemClicked use it when the 3D More menu is configured.
     */
    public ResideMenu resideMenu;

    /**
     * Every radio button listener this activity created, for the titlebar and the side menu;
     * updateRadioButtonStates, setRadioListeners and startRadioAnimations walk this list, and each
     * listener is added once.
     */
    private RadioButtonListener radioMenuListener;
    private RadioButtonListener radioTitlebarListener;
    private ArrayList<RadioButtonListener> radioButtonListeners = new ArrayList<>();

    /**
     * The application object when it implements ThirdPartyAnalyticsInterface, else null; used for
     * drawer-open events and cleared in onDestroy.
     */
    private ThirdPartyAnalyticsInterface thirdPartyAnalyticsListener;

    boolean isEnoughSpaceAvailable = true;
    protected boolean isNBAFeature;
    protected boolean isNFLFeature;
    protected boolean isNHLFeature;
    protected Resources resources;

    /**
     * Ad subscriptions, created in onCreate and unsubscribed in onPause.
     */
    protected CompositeSubscription subscriptions;

    /**
     * Side menu entries shown on the bottom tab bar; loadTabs fills it only while it is null or
     * empty, and refreshMenuItemViews clears it so the next loadTabs takes a fresh set.
     */
    protected volatile List<NavigationSideMenuEntry> tabs;

    /**
     * When true, populateTitlebar adds an avatar button that opens the settings feature.
     */
    public boolean showAvatarIconInTitleBar = false;

    public interface AdExtrasInterface {
        Bundle getAdExtras();
    }

    public interface YinzMenuActivityYCUrlResolver {
        String getYCUrlforIntent(Intent intent);
    }

    /**
     * Side menu from the shell layout; setupViews reads its position and onResume sets it without
     * a null check, so the layout must provide an ExpandableNavigationMenu at
     * RESOURCE_ID_SIDE_MENU.
     */
    protected ExpandableNavigationMenu sideMenu;

    /**
     * Static hooks; handleAdClick hands AUDIO, VIDEO and YOUTUBE ads to adMediaListener when it is
     * set.
     */
    public static AdExtrasInterface adExtrasInterface;
    public static AdService.AdMediaListener adMediaListener;

    private ImageView secondsplashView;
    private ImageView splashView;
    private Bitmap secondsplashImage;

    /**
     * Second splash file names inside the Images folder, one for in-market users and one for
     * everyone else; the splash methods use the same names as literals.
     */
    private static final String splash_name = "splash.jpg";
    private static final String market_splash_name = "market_splash.jpg";

    //********************************************************* Market variables ******************************************************************
    public static int MARKET_CACHE_EXPIRATION_MILLIS = 30 * 60 * 1000; //default 30 mins
    /**
     * Limits for market and radio location requests, passed as YinzLocationManager.Params: a
     * maximum fix age of 30 minutes, which is 1,800,000 ms, and a minimum accuracy of 1000.
     */
    public static long MARKET_MAX_AGE_OF_FIX_MILLIS = 30 * 60 * 1000L;
    public static float MARKET_MIN_ACCURACY = 1000;

    /**
     * Two separate market states. RADIO_MARKET decides whether server-fenced radio may play and is
     * set from radio data or a radio location check; MARKET is set by the market check, picks the
     * market-only splash and is posted to the bus each time it is set.
     */
    private static BaseConfig.MarketMode RADIO_MARKET = BaseConfig.MarketMode.UNKNOWN;
    private static BaseConfig.MarketMode MARKET = BaseConfig.MarketMode.UNKNOWN;

    private static boolean usingMarketSplash = false;
    //*********************************************************************************************************************************************

    public static Intent WEB_ACTIVITY_INTENT;
    /**
     * Play Store URI prefix; promptDownload builds the same prefix as a literal and appends the
     * package name.
     */
    public static final String GOOGLE_PLAY_APP_URL = "market://details?id=";

    /**
     * Server endpoint for location checks; both the radio and the market check convert it to https
     * before use.
     */
    public static String LOC_CHECK_URL;

    public static String WEB_ACTIVITY_EXTRA_TITLE;
    public static String WEB_ACTIVITY_EXTRA_URL;
    public static String WEB_ACTIVITY_EXTRA_ANALYTICS_RES_MAJOR;
    public static String WEB_ACTIVITY_EXTRA_ANALYTICS_RES_MINOR;

    /**
     * Turns menu entries into intents; navigationItemClicked calls it without a null check, so it
     * must be set before a tap needs an intent.
     */
    public static NavigationMenuIntentResolver INTENT_RESOLVER;

    /**
     * Custom popup texts for leaving the radio area and for an unauthorized location; when empty,
     * default string resources are shown.
     */
    public static String RADIO_MSG_LEAVING;
    public static String RADIO_MSG_UNAUTH;

    /**
     * Random 8-digit page id, replaced at the end of each updateAd. The ads result reaches the
     * main thread only after that, so setWebAdView puts the new value into the ?PAGEID?
     * placeholder.
     */
    public static String PAGE_ID;

    /**
     * Id of the last menu entry navigated to, shared by all menu activities, so tapping the entry
     * already on screen pops the stack instead of pushing a second copy.
     */
    protected static String currentId;

    public interface NavigationMenuIntentResolver {
        Intent intentForEntry(Context c, NavigationMenuEntry entry);

        Intent intentForEntryNoAnalytics(Context c, NavigationMenuEntry entry);
    }

    private DynamicTitleBarData dynamicTitleBarData;

    /**
     * A public listener interface that will be triggered when a preroll config file is called for.
     */
    public interface PrerollConfigListener {
        void onPrerollConfigLoaded(PrerollConfig prerollConfig);
    }

    /**
     * Receives the preroll settings each time an ads result arrives with a config; when it is
     * null, setPreroll only logs.
     */
    public PrerollConfigListener prerollConfigListener;

    /**
     * Geofence and callback for {@link Stream}s that utilize GPS fences
     */
	private YinzGeoFenceListener geoRadioCallback = new YinzGeoFenceListener() {
		// Runs for each acceptable fix: it keeps the request for later cancellation and, for
		// streams with a server-side fence, asks the server whether the location is in market;
		// other fence types stop here. currentRadioStream must be set when a fix arrives.
		@Override
		public void onAcceptiblePositionFix(final Location location, final YinzLocationManager.GeoFixRequest or) {
			DLog.v("onAcceptiblePositionFix");
			latest_request = or;
			if (currentRadioStream.fence_type == Stream.FenceType.SERVER) {
				DLog.v("onAcceptible Position Fix callback for server-side fence in GeoRadioListener in YinzMenu");
				checkExistingLocationForRadio(or, location);
			}
		}

		@Override
		public void onEnteringRadius() { }

		// Shows the leaving text, or the default warning when RADIO_MSG_LEAVING is empty, and
		// stops the current stream.
		@Override
		public void onLeavingRadius() {
			Popup.popup(YinzMenuActivity.this, getString(com.belravel.common.android.R.string.radio_unavailable), TextUtils.isEmpty(RADIO_MSG_LEAVING) ? getString(com.belravel.common.android.R.string.default_left_location_warning) : RADIO_MSG_LEAVING);
			stopRadioService(radio_intent, currentRadioStream);
		}

		// Also called directly by the radio market update methods. A TIMEOUT reason means no
		// usable position and gives the unknown-location text; any other reason, or a null
		// request, gives the home-market text. The stream stops either way, and
		// previouslyOutOfRadioMarket makes the next check force a new fix.
		@Override
		public void onUnauthorizedLocation(YinzLocationManager.GeoFixRequest geoFixRequest) {
			if (geoFixRequest != null && geoFixRequest.reason == YinzLocationManager.GeoFixRequest.AcceptanceReason.TIMEOUT) {
				Popup.popup(YinzMenuActivity.this, getString(com.belravel.common.android.R.string.unknown_geolocation), getString(com.belravel.common.android.R.string.default_unknown_location_warning));
			} else {
				Popup.popup(YinzMenuActivity.this, getString(com.belravel.common.android.R.string.radio_unavailable), TextUtils.isEmpty(RADIO_MSG_UNAUTH) ? getString(com.belravel.common.android.R.string.default_home_market_only_warning) : RADIO_MSG_UNAUTH);
			}

			stopRadioService(radio_intent, currentRadioStream);
			previouslyOutOfRadioMarket = true;
		}


	};

    /**
     * Listener for radio service playback events
     */
	private String monitor_id = "";
	/**
	 * Forwards playback events to analytics: onStarted opens a radio page view and keeps its key,
	 * and onStopped closes it. onResume registers this listener only when titlebar radio is on,
	 * while onPause always removes it.
	 */
	private RadioService.RadioServiceListener radioServiceListener = new RadioService.RadioServiceListener() {

		private String radioAnalyticsKey;

		@Override
		public void onBufferingStarted() {
		}

		@Override
		public void onStarted() {
			// The account id goes to analytics only when several base URLs are configured, else it
			// stays null; the station id is empty when no stream has been chosen.
			String accountId = null;
			if(BaseConfig.MULTIPLE_URLS) {
				accountId = BaseConfig.CURRENT_URL_ID;
			}
			String stationId = "";
			if (currentRadioStream != null) {
				stationId = currentRadioStream.id;
			}
			this.radioAnalyticsKey = AnalyticsManager.startPageView(
					getRadioStreamAnalyticsMajorString(),
					stationId,
					getAnalyticsGanString(),
					accountId);
		}

		@Override
		public void onStopped(RadioService.RadioStoppageReason reason) {
			// Stops the service through the shared intent for every stoppage reason, whenever that
			// intent exists.
			if (radio_intent != null)
				stopRadioService(radio_intent, currentRadioStream);

			switch (reason) {
				// Only an ERROR stop shows a popup, using the configured title and message
				// resources, or built-in English text where an id is zero, before the buttons are
				// refreshed on the UI thread.
				case ERROR:
					Popup.popup(YinzMenuActivity.this,
							(RESOURCE_ID_RADIO_ERROR_TITLE != 0) ? getString(RESOURCE_ID_RADIO_ERROR_TITLE) : "Radio Error",
							(RESOURCE_ID_RADIO_ERROR_MSG != 0) ?  getString(RESOURCE_ID_RADIO_ERROR_MSG) : "An error has occurred attempting to play this stream.  Please try again later."
					);
					DLog.v("Radio", "Updating radio state from error");
					YinzMenuActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							updateRadioButtonStates();
						}
					});

					break;
				default:
					break;
			}

			// The page view closes for every stoppage reason; a stop without an earlier onStarted
			// passes a null key.
			AnalyticsManager.endPageView(radioAnalyticsKey);
		}

	};

	/**
	 * Callback for market location checks; only an acceptable fix does work, handing the location
	 * to checkExistingLocationForMarket, while the other events change nothing.
	 */
	private YinzGeoFenceListener marketCheckCallback = new YinzGeoFenceListener() {

			@Override
			public void onEnteringRadius() { }

			@Override
			public void onLeavingRadius() {

			}

			@Override
			public void onUnauthorizedLocation(YinzLocationManager.GeoFixRequest geoFixRequest) {
				if (geoFixRequest != null) {
					if (geoFixRequest.reason != YinzLocationManager.GeoFixRequest.AcceptanceReason.TIMEOUT) {
						// Nothing to do here
					} else {
						// Nothing to do here
					}
				}
			}

			@Override
			public void onAcceptiblePositionFix(final Location location, final YinzLocationManager.GeoFixRequest or) {
				DLog.v("MarketCheck", "onAcceptiblePositionFix for Market Check");
				checkExistingLocationForMarket(or, location);
			}

	};

	/**
	 * geoDialogShowing tracks the location dialog, shouldShowSwitcher is the switcher state that
	 * each click inverts, and isSwitching blocks new switcher clicks while an animation runs.
	 */
	private boolean geoDialogShowing = false;
	private boolean shouldShowSwitcher = false;
	protected boolean isSwitching = false;


	/////////////////////////////////////////////////////////////////////////////////
	//// Activity Life Cycle Methods
	/////////////////////////////////////////////////////////////////////////////////





    /**
     * Sets up the YinzMenuActivity basic UI.
     */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        handler = new Handler();
		Intent intent = getIntent();
		// The mode listener is registered only once ModeManager is initialized; finish removes it.
		if(ModeManager.isInitialized) {
			ModeManager.setOnModeSwitchListener(this);
		}
		// Each extra overrides its field's default only when present; the titlebar color falls
		// back to black only when the extra exists but does not hold an int.
		if (intent.hasExtra("YinzMenuActivity title bar color param"))
			titlebarColor = intent.getIntExtra("YinzMenuActivity title bar color param", Color.BLACK);
		if (intent.hasExtra("YinzMenuActivity title param"))
			mTitle = intent.getStringExtra("YinzMenuActivity title param");
		if (intent.hasExtra("YinzMenuActivity major res param"))
			analyticsMajorRes = intent.getStringExtra("YinzMenuActivity major res param");
		if (intent.hasExtra("YinzMenuActivity minor res param"))
			analyticsMinorRes = intent.getStringExtra("YinzMenuActivity minor res param");
		if (intent.hasExtra("YinzMenuActivity path param"))
			path = intent.getStringExtra("YinzMenuActivity path param");
		if (intent.hasExtra("YinzMenuActivity id param"))
			id = intent.getStringExtra("YinzMenuActivity id param");
		if (intent.hasExtra("YinzMenuActivity url param"))
			url = intent.getStringExtra("YinzMenuActivity url param");
		if (intent.hasExtra("YinzMenuActivity full screen param"))
			isFullScreen = intent.getBooleanExtra("YinzMenuActivity full screen param", false);
        // Phones are locked to portrait unless a subclass overrides getLockToPortrait to return
        // false; tablet apps keep free rotation.
        if (!BaseConfig.isTabletApp && this.getLockToPortrait()) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

		if (getApplicationContext() instanceof ThirdPartyAnalyticsInterface)
			thirdPartyAnalyticsListener = (ThirdPartyAnalyticsInterface) getApplicationContext();

		lowLevelFeature = intent.getBooleanExtra("Yinz Menu Activity is low level feature", false);

		// The league flags are only read when several base URLs are configured; otherwise they
		// stay false.
		if (BaseConfig.MULTIPLE_URLS) {
			this.isNBAFeature = BaseConfig.isNBAFeature();
			this.isNHLFeature = BaseConfig.isNHLFeature();
			this.isNFLFeature = BaseConfig.isNFLFeature();
		}

		this.resources = getResources();
		// adSource and subscriptions must exist before the ad request that onResume makes, and
		// setupViews must run before populateViews and the titlebar and tab code below, which use
		// the views it finds.
		adSource = defaultAdSource();
		subscriptions = new CompositeSubscription();
		setupViews();
        populateViews();
		// The radio intent is created once per process by the first menu activity and then shared
		// by all.
		if (radio_intent == null) radio_intent = new Intent(this, RadioService.class);
		// Likewise the video splash helper: one, shared, made by the first menu activity (onPause clears its subscriptions).
		if (videoSplashHelper == null) videoSplashHelper = new VideoSplashHelper(this);
		if (hideorshowTitlebar() && titlebar != null && !isFullScreen) {
			showTitlebar();
			populateTitlebar();
		} else {
			hideTitlebar();
		}
		updateBottomTab();

		// Network status events go to updateNetworkStatusUI, which moves its work to the UI
		// thread; the last sticky event is then removed from the bus.
		yinzNetworkStatusSub = RxBus.getInstance().register(YinzNetworkStatusUpdate.class, new Action1<YinzNetworkStatusUpdate>() {
			@Override
			public void call(YinzNetworkStatusUpdate yinzNetworkStatusUpdate) {
				updateNetworkStatusUI(yinzNetworkStatusUpdate.online);
				RxBus.getInstance().removeLastStickyEvent();
			}
		});


		// A finished network menu load rebuilds the bottom tabs and the 3D menu through
		// refreshMenuItemViews.
		menuSubscription = RxBus.getInstance().register(NetworkMenuLoadComplete.class, new Action1<NetworkMenuLoadComplete>() {
			@Override
			public void call(NetworkMenuLoadComplete completed) {
				Log.e("YinzMenuActivity", "received network menu relod complete in " + YinzMenuActivity.this.toString());
				refreshMenuItemViews();
			}
		});

		// Geofence changes become a ForceRefreshNavMenuEvent posted from the UI thread, unless a
		// subclass turns geofenced menus off.
		if (isGeoFencedMenuEnabled()) {
			geoFencedMenuReloadSubscription = RxBus.getInstance().register(GeofenceStateChangeEvent.class, new Action1<GeofenceStateChangeEvent>() {
				@Override
				public void call(GeofenceStateChangeEvent event) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							RxBus.getInstance().post(new ForceRefreshNavMenuEvent());
						}
					});
				}
			});
		}
	}

    public void setFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    /**
     * Shows the tab bar and its layout only when the subclass allows a bottom nav, a tab bar
     * exists and the screen is not full screen; every other case sets both to GONE.
     */
    public void updateBottomTab()
	{
		if (hideorshowBottomNav() && tabBar != null && !isFullScreen){
			tabBar.setVisibility(View.VISIBLE);
			tabBarLayout.setVisibility(View.VISIBLE);
		} else {
			tabBar.setVisibility(View.GONE);
			tabBarLayout.setVisibility(View.GONE);
		}
	}

    /**
     * Builds the 3D menu from the side menu entries, keeping only Android entries for the current
     * form factor: tablets need isTabletEntry and phones isMobileEntry. Each item carries its
     * entry as tag, so a click navigates to that entry and logs its title. With a header image
     * URL, a header item goes first and an empty item last, so five entries become seven items.
     * Nothing happens until setUp3DMenu has created resideMenu.
     */
    private void load3dMenuItems() {
        if (resideMenu != null) {
            DLog.v("residecheck", "reload 3D menu");
            List<ResideMenuItem> itemlist = new ArrayList<>();
            LinkedHashMap<View, String> listMap = new LinkedHashMap<>();
			ArrayList<NavigationSideMenuEntry> target = sideMenu.entries;
			for (int i = 0; i<target.size();i++) {
				NavigationSideMenuEntry entry = target.get(i);
				if(entry != null &&
						(!BaseConfig.isTABLET || entry.isTabletEntry()) &&
						(BaseConfig.isTABLET || entry.isMobileEntry()) &&
						entry.isAndroidEntry()
						){
 					ResideMenuItem item;
 					// Headshot entries show the user's profile headshot when one exists, passing
 					// true as the last argument; otherwise the entry's own icon is used.
 					if (entry.Type == NavigationSideMenuEntry.HEADSHOT && !ProfileHeadShotManager.profileHeadshotIsEmpty()) {
						item = new ResideMenuItem(this, entry.type.name(), entry.url, ProfileHeadShotManager.getProfileHeadShotUrl(), entry.name, entry.getTintColorWhenIn3d(), true);
					} else {
						item = new ResideMenuItem(this, entry.type.name(), entry.url, entry.icon_uri, entry.name, entry.getTintColorWhenIn3d(), false);
					}
					item.setTag(entry);
					item.setOnClickListener(view -> {
                        navigationItemClicked(((NavigationSideMenuEntry) view.getTag()));
						AnalyticsManager.registerSideNavigationClickEvent(item.getTitle());
                    });
					itemlist.add(item);
					// Screen readers get the entry's accessibility text, or its title when that is
					// empty; the LinkedHashMap keeps the menu order for the accessibility list.
					String strMessage = TextUtils.isEmpty(entry.getAccessibilityText()) ? entry.title : entry.getAccessibilityText();
					listMap.put(item, strMessage);
				}
			}

			AccessibilityHelper.createAccessibilityList(getString(com.belravel.common.android.R.string.acc_expandable_nav_list), listMap);

			if (!TextUtils.isEmpty(ExpandableNavigationMenu.headerImageUrl)) {
				itemlist.add(0, new ResideMenuItem(this, ExpandableNavigationMenu.headerImageUrl));
				itemlist.add(itemlist.size(), new ResideMenuItem(this,null));
			}
            resideMenu.setMenuItems(itemlist, ResideMenu.DIRECTION_RIGHT);
            if (!TextUtils.isEmpty(ExpandableNavigationMenu.getBackgroundImageUrl())) {
                resideMenu.setBackground(ExpandableNavigationMenu.getBackgroundImageUrl(), getApplicationContext());
            }
        }
    }

	/**
	 * Fills the bottom tab bar from the side menu, taking entries only while tabs is null or
	 * empty. With a bottom bar size of 5: a simple bottom nav takes 5 entries and no More tab; a
	 * More menu from cards at index 2 takes 3 entries; otherwise 4 entries are taken and the tab
	 * bar adds a More tab as the fifth slot.
	 */
	public void loadTabs() {
		if (sideMenu != null && sideMenu.entries != null && tabBar != null) {
			if (tabs == null || tabs.isEmpty()) {
				//tabs is empty, we probably haven't initialized just yet
                int bottomNavSize = getResources().getInteger(RESOURCE_BOTTOM_BAR_ITEMS);
                if (ExpandableNavigationMenu.isSimpleBottomNav(bottomNavSize)) {
                    tabs = sideMenu.popEntries(bottomNavSize);
                    shouldAddMoreMenu = false;
                } else if (ExpandableNavigationMenu.isMoreMenuFromCards()) {
                    tabs = sideMenu.popEntries(ExpandableNavigationMenu.getMoreFromCardsIndex() + 1);//pop N number of entries from sidemenu
                    shouldAddMoreMenu = false;
                } else {
                    tabs = sideMenu.popEntries(bottomNavSize - 1);//pop N number of entries from sidemenu
                    shouldAddMoreMenu = true;
                }
			}
            this.tabBar.setTabs(this, tabs, shouldAddMoreMenu);
            // The Bump tab style with a selected tab gives the content frame a bottom margin of
            // -30 dp, converted to pixels, so it extends that far past its bottom constraint; any
            // other case resets the margin to 0. The instanceof check skips frames whose parent is
            // not a ConstraintLayout.
            if (ExpandableNavigationMenu.tabStyle == ExpandableNavigationMenu.TabStyle.Bump && tabBar.getIsTabSelected()) {
                if (frame != null) {
                    ViewGroup.LayoutParams params = frame.getLayoutParams();
                    if (params instanceof ConstraintLayout.LayoutParams) {//just for safety
                        ConstraintLayout.LayoutParams bottomBarLayoutParams = (ConstraintLayout.LayoutParams) params;
                        bottomBarLayoutParams.bottomMargin = UiUtils.dpToPixels(-30);
                        frame.setLayoutParams(bottomBarLayoutParams);
                    }
                }
            } else {
                if (frame != null) {
                    ViewGroup.LayoutParams params = frame.getLayoutParams();
                    if (params instanceof ConstraintLayout.LayoutParams) {//just for safety
                        ConstraintLayout.LayoutParams bottomBarLayoutParams = (ConstraintLayout.LayoutParams) params;
                        bottomBarLayoutParams.bottomMargin = 0;
                        frame.setLayoutParams(bottomBarLayoutParams);
                    }
                }
            }
			if(ExpandableNavigationMenu.is3dMoreMenu()){
				load3dMenuItems();
			}

            // The drawer is locked closed so it cannot be swiped open with a bottom nav;
            // moreTabClicked still opens it from code.
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
			updateBottomTab();
            tabBarLayout.invalidate();
		}
	}

	/**
	 * Runs its view changes on the UI thread. Besides the two cases described below, a hidden
	 * banner while online and a visible banner while still offline stay as they are.
	 */
	private void updateNetworkStatusUI(boolean online) {

		Log.d("NETWORK_STATUS", "updateNetworkStatusUI() called with: online = [" + online + "]");

		// Hidden + offline: show the offline banner and keep it.
		// Visible + online: show the online banner, then hide it after a second.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (yinzNetworkStatus.getVisibility() == View.GONE) {
					if (!online) {
						//we just lost connection so show the offline UI
						yinzNetworkStatusText.setText(getResources().getString(com.belravel.common.android.R.string.yinz_offline));
						yinzNetworkStatusOnlineIcon.setVisibility(View.GONE);
						yinzNetworkStatusOfflineIcon.setVisibility(View.VISIBLE);
						yinzNetworkStatus.setBackgroundColor(ContextCompat.getColor(yinzNetworkStatus.getContext(), RESOURCE_ID_NETWORK_STATUS_OFFLINE_COLOR));
						yinzNetworkStatus.setVisibility(View.VISIBLE);
					}

				} else {
					//the network status is currently visible so update the visual and use postDelayed to hide it later
					if (online) {
						//coming from offline -> online - so show the online UI then hide it
						yinzNetworkStatusText.setText(getResources().getString(com.belravel.common.android.R.string.yinz_online));
						yinzNetworkStatusOnlineIcon.setVisibility(View.VISIBLE);
						yinzNetworkStatusOfflineIcon.setVisibility(View.GONE);
						yinzNetworkStatus.setBackgroundColor(ContextCompat.getColor(yinzNetworkStatus.getContext(), RESOURCE_ID_NETWORK_STATUS_ONLINE_COLOR));
						// The online banner disappears 1000 ms later; the delayed hide is posted
						// to the banner view itself.
						yinzNetworkStatus.postDelayed(new Runnable() {
							@Override
							public void run() {
								yinzNetworkStatus.setVisibility(View.GONE);
							}
						}, 1000);
					}
					//still offline - do nothing, keep it visible
				}
			}
		});
	}

    
	/**
	 * When titlebar radio is on, the radio listener is attached and the buttons refreshed before
	 * super.onResume, and a buffering stream resumes its animation. Every resume then requests ads
	 * again, restores the side menu position, adds proximity indicators, rebuilds tabs and the 3D
	 * menu, attaches the docked player and sets up the mode switcher.
	 */
	@Override
	protected void onResume() {
		
		if (BitmapUtils.MEMORY_DEBUG)
			BitmapUtils.memoryCheck(this);

        if ( YinzMenuActivity.has_titlebar_radio )
        {
            RadioService.addRadioListener(radioServiceListener);
            updateRadioButtonStates();
            resumeRadioAnimationIfBuffering();
        }
		
		super.onResume();

		// onPause removes every pending handler callback, which can drop the delayed reset of
		// isSwitching, so it is cleared here to let the switcher respond again.
		isSwitching = false;
		updateAd();
		
		// This call needs sideMenu, which setupViews requires the layout to provide.
		sideMenu.setPosition(menuPosition);

		//Check on activity resume if proximity dots should appear
		ArrayList<View> indicatorViews = ProximityIntegrationManager.getIndicatorViews(this);
		// Each proximity indicator view is added at the right of the titlebar, so the titlebar
		// must exist whenever indicators are returned.
		if(indicatorViews.size() > 0){
			for (View v : indicatorViews)
				titlebar.setAdditionalRightView(this, v, true);
		}

		if(sideMenu != null){
			if(ExpandableNavigationMenu.isBottomNav() && hideorshowBottomNav() && !isFullScreen){
				loadTabs();
			}

			if(ExpandableNavigationMenu.is3dMoreMenu()){
				setUp3DMenu();
			}
		}

		// The container is emptied first so repeated resumes do not stack players. Only the first
		// kind the manager reports active is attached, checked in the order audio, video, then the
		// third docked player kind, and each attach posts an active event.
		if(dockedPlayerManager != null && mediaPlayerContainer != null) {
			mediaPlayerContainer.removeAllViews();
			if(dockedPlayerManager.showAudioDockedPlayer()) {
				RxBus.getInstance().post(new DockedPlayerActiveEvent(true));
				mediaPlayerContainer.addView(dockedPlayerManager.getAudioDockedView(this,
						mediaPlayerContainer));
			} else if(dockedPlayerManager.showVideoDockedPlayer()) {
				RxBus.getInstance().post(new DockedPlayerActiveEvent(true));
				mediaPlayerContainer.addView(dockedPlayerManager.getVideoDockedView(this,
						mediaPlayerContainer));
			} else if(dockedPlayerManager.showBrightcoveDockedPlayer()) {
				RxBus.getInstance().post(new DockedPlayerActiveEvent(true));
				mediaPlayerContainer.addView(dockedPlayerManager.getDockedBrightcovePlayer(this,
						mediaPlayerContainer));
			}
		}
		setupModeSwitcher();
	}

	/**
	 * Creates the 3D menu once, attached to this activity at scale 0.6 with swiping turned off in
	 * both directions, then sets its background when a URL exists and reloads the items on every
	 * call.
	 */
	private void setUp3DMenu() {
		DLog.v("residecheck", "inside 3D menu");
		if (resideMenu == null) {
			resideMenu = new ResideMenu(this);
			resideMenu.setUse3D(true);
			resideMenu.attachToActivity(this);
			resideMenu.setScaleValue(0.6f);
			// disable swipe gesture
			resideMenu.setSwipeDirectionDisable(0);
			resideMenu.setSwipeDirectionDisable(1);


		}
		if(resideMenu!=null && !TextUtils.isEmpty( ExpandableNavigationMenu.getBackgroundImageUrl()))
		resideMenu.setBackground(ExpandableNavigationMenu.getBackgroundImageUrl(),getApplicationContext());
		load3dMenuItems();
	}

	/**
	 * Ends full-page ad timing, drops the ad and video splash subscriptions and saves docked
	 * player positions; after super.onPause it hides the mode switcher without animation and
	 * cancels pending handler callbacks, so a switcher left open is closed when the user comes
	 * back.
	 */
	@Override
	protected void onPause()
	{
        RadioService.removeRadioListener(radioServiceListener);
		AnalyticsManager.endFullPageAdView(fullPageAdKey);
		if (this.subscriptions != null && !this.subscriptions.isUnsubscribed()) {
			this.subscriptions.unsubscribe();
		}

		videoSplashHelper.clearSubscriptions();
		// As in onResume: an app without docked players leaves dockedPlayerManager null.
		if (dockedPlayerManager != null) {
		dockedPlayerManager.clearObservers(this);

        dockedPlayerManager.saveVideoLastKnownPosition(this);
		dockedPlayerManager.saveBrightcoveMediaLastKnownPosition(this);
		}
		super.onPause();
		shouldShowSwitcher = false;
		if (hasModeSwitcher()) {
			shouldShowSwitcher = false;
			manager.beginTransaction().hide(modeSwitcher).commit();
			if (arrow != null) {
				arrow.setRotation(0);
			}
			modeSwitcherHidden();
		}
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}

	/**
	 * Unregisters this activity from navigation, radio and side menu, destroys the Google banner
	 * view, closes the market check thread and releases the three bus subscriptions from onCreate
	 * before super.onDestroy.
	 */
	@Override
	protected void onDestroy() {
		NavigationManager.removeActivity(this);
		RadioService.removeRadioListener(radioMenuListener);
		RadioService.removeRadioListener(radioTitlebarListener);

		if(sideMenu != null){
			sideMenu.removeListener();
			sideMenu.cleanUp();
		}
		thirdPartyAnalyticsListener = null;
		if (gAdView != null) {
			gAdView.destroy();
		}
        
        if(mCheckLocationThread!=null)mCheckLocationThread.close();
        if(menuSubscription != null && !menuSubscription.isUnsubscribed())
            menuSubscription.unsubscribe();

        if(geoFencedMenuReloadSubscription != null && !geoFencedMenuReloadSubscription.isUnsubscribed())
            geoFencedMenuReloadSubscription.unsubscribe();

        if (yinzNetworkStatusSub != null && !yinzNetworkStatusSub.isUnsubscribed())
            yinzNetworkStatusSub.unsubscribe();

		super.onDestroy();
	}

	/**
	 * Removes this activity from navigation and from the mode listeners as soon as it finishes,
	 * before onDestroy runs.
	 */
	@Override
	public void finish() {
		NavigationManager.removeActivity(this);
		ModeManager.removeOnModeSwitchListener(this);
		super.finish();
	}

	/**
	 * Back closes an open 3D menu first and only goes back when none is open; with the 3D More
	 * menu configured, resideMenu must already exist.
	 */
	@Override
	public void onBackPressed() {
		mDrawerLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		if (ExpandableNavigationMenu.is3dMoreMenu() && resideMenu.isOpened()) {
			resideMenu.closeMenu();
		} else {
			super.onBackPressed();
		}
	}

	
	/**
	 * Fills the titlebar for the current screen: title font and text, theme background, radio
	 * button, config colors, sponsor icon, mode switcher control and avatar button. In full screen
	 * it only hides the titlebar. Colors come from BaseConfig's primary color through
	 * Color.parseColor, which throws IllegalArgumentException on a malformed color string, so the
	 * config must hold something like "#1A2B3C".
	 */
	protected void populateTitlebar()
	{
		if (isFullScreen)
		{
			hideTitlebar();
			return;
		}
		titlebar.setToolbarTitleFont();
		if (mTitle!=null){
			this.setTitle( mTitle);
		}
		//Set titlebar background for the current theme
		if(MULTIPLE_THEMES){
			DLog.v("Retrieving titlebar resource: CURRENT_URL_ID" + BaseConfig.CURRENT_URL_ID + " getCurrentResourceId(): " + BaseConfig.getCurrentResourceId());
			// With several themes, the background drawable name is the root string followed by the
			// current resource id; a root of "titlebar_bg_" and id 2 give "titlebar_bg_2", which
			// ResourceCache turns into a drawable id.
			String resourceString = resources.getString(RESOURCE_ID_TITLEBAR_BACKROUND_ROOT) + BaseConfig.getCurrentResourceId();
			DLog.v("Setting titlebar resource: " + resourceString);
			int titlebarBgResourceId = ResourceCache.retrieveDrawableResourceId(this, resourceString);
			titlebar.setBackgroundResource(titlebarBgResourceId);
		}

        // The radio button is inflated only on screens listed in radioScreens and starts GONE;
        // setRadioStream shows it once streams arrive. The listener is created once and later
        // rebound to new views with setButtonData, so radioButtonListeners never holds two
        // titlebar listeners.
        if ( YinzMenuActivity.has_titlebar_radio)
        {
            DLog.v("Found has titlebar radio");
            if (childScreenTitlebarRadioEnabled())
            {
                DLog.v("Found child titlebar radio enabled");
                radioTitlebarButton = inflate.inflate(YinzMenuActivity.RESOURCE_LAYOUT_TITLEBAR_RADIO_BUTTON,null);
                radioTitlebarBuffer = radioTitlebarButton.findViewById(YinzMenuActivity.RESOURCE_ID_TITLEBAR_RADIO_BUTTON_BUFFER);
                radioTitlebarPlay = radioTitlebarButton.findViewById(YinzMenuActivity.RESOURCE_ID_TITLEBAR_RADIO_BUTTON_PLAY);
                radioTitlebarStop = radioTitlebarButton.findViewById(YinzMenuActivity.RESOURCE_ID_TITLEBAR_RADIO_BUTTON_STOP);
                radioTitlebarLabel = radioTitlebarButton.findViewById(YinzMenuActivity.RESOURCE_ID_TITLEBAR_RADIO_BUTTON_LABEL);
                radioTitlebarButton.setOnClickListener(this);

                radioTitlebarButton.setVisibility(View.GONE);
                titlebar.setAdditionalRightView(this, radioTitlebarButton, true);

                if (null == radioTitlebarListener)
                {
                	if ( YinzMenuActivity.RADIO_ANIM_PULSE )
					{
						radioTitlebarListener = new PulseRadioButtonListener(this,
								radioTitlebarButton, radioTitlebarPlay, radioTitlebarStop, radioTitlebarBuffer,currentRadioStream);
					}
					else
					{
						radioTitlebarListener = new RadioButtonListener(this,
								radioTitlebarButton, radioTitlebarPlay, radioTitlebarStop, radioTitlebarBuffer,currentRadioStream);
					}
                	radioButtonListeners.add(radioTitlebarListener);
                }
                else
                {
                    radioTitlebarListener.setButtonData(this, radioTitlebarButton, radioTitlebarPlay, radioTitlebarStop, radioTitlebarBuffer,currentRadioStream);
                }
                // The branding logo loads only when both its URL resource and its view id are set.
                if ( RESOURCE_STRING_RADIO_BRANDING_LOGO_URL != 0 && RESOURCE_ID_TITLEBAR_RADIO_BUTTON_LOGO != 0  )
				{
					radioLogoView = (ImageView) radioTitlebarButton.findViewById(RESOURCE_ID_TITLEBAR_RADIO_BUTTON_LOGO);
					String logoUrlString = getResources().getString(RESOURCE_STRING_RADIO_BRANDING_LOGO_URL);
					Picasso.get().load(logoUrlString).into(radioLogoView);
					
					radioLogoView.setVisibility(View.VISIBLE);
				}
                updateRadioButtonStates();
            }

        }

		// The action bar is used without a null check here, so setUpTitlebar must have installed
		// the titlebar first; a non-zero forwarded color then becomes the action bar background.
		getSupportActionBar().setDisplayShowTitleEnabled(true);

		if (getSupportActionBar() != null && this.titlebarColor != 0)
		{
			getSupportActionBar().setBackgroundDrawable(new ColorDrawable(this.titlebarColor));
		}
		changeStatusBarColor(Color.parseColor(BaseConfig.getPrimaryColor()));
		Log.w("Mode", "Tint color: change titlebar color: primary: "+BaseConfig.getPrimaryColor() + " alternate:"+BaseConfig.getAlternateColor());
		if (titlebar != null) {
			titlebar.setBackgroundColor(Color.parseColor(BaseConfig.getPrimaryColor()));
		}
		// The sponsor icon needs both its drawable id and showTitlebarSponsorIcon; a tap opens the
		// sponsor URL string through the app's URL resolver unless that string is empty.
		if(RESOURCE_ID_TITLEBAR_SPONSOR_ICON != 0) {
			if (showTitlebarSponsorIcon()) {
				titlebar.setAdditionalRightUntintedIconButton(this, RESOURCE_ID_TITLEBAR_SPONSOR_ICON, v -> {
					String linkUrl = getResources().getString(RESOURCE_ID_TITLEBAR_SPONSOR_URL);
					if (!linkUrl.isEmpty()) {

						BaseApplication.urlResolver.intentForUrl(linkUrl, this, URLResolver.LaunchType.PUSH_TOP);
					}
				}, 1);
			}
		}

		// With a mode switcher, the shared status bar color becomes the primary color, and the
		// mode type picks between a logo with a drop-down arrow and a row of toggle pills.
		if(hasModeSwitcher()) {
			YinzActivity.STATUS_BAR_COLOR = Color.parseColor(BaseConfig.getPrimaryColor());
			if (!ModeType.Companion.isToggleMode(ModeManager.getModeType())){
				setDropDownModeInTitleBar();
			}
			else {
				setToggleModeInTitleBar();
			}
		}

		// The avatar is a white-tinted 30 dp square with 10 dp margins on both sides, centered
		// vertically, and opens the settings feature.
		if (showAvatarIconInTitleBar) {
			IconButton button = titlebar.setAdditionalRightIconButton(this,
					RESOURCE_ID_TITLEBAR_AVATAR_ICON, new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							BaseApplication.urlResolver.intentForUrl("yc://feature/SETTINGS",
									YinzMenuActivity.this, URLResolver.LaunchType.PUSH_TOP);
						}

					}, 1);
			button.setColorFilter(Color.WHITE);
			LinearLayout.LayoutParams avatarLayoutParams = new LinearLayout.LayoutParams(UiUtils.dpToPixels(30), UiUtils.dpToPixels(30));
			avatarLayoutParams.gravity = Gravity.CENTER_VERTICAL;
			avatarLayoutParams.rightMargin = UiUtils.dpToPixels(10);
			avatarLayoutParams.leftMargin = UiUtils.dpToPixels(10);
			button.setLayoutParams(avatarLayoutParams);
		}
	}
	/**
	 * Width of the default display in pixels.
	 */
	private int getScreenWidth() {
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}
	/**
	 * Adds the current mode's logo and a drop-down arrow to the titlebar. The logo's left margin
	 * is a quarter of the screen width minus the image width; the new view has not been measured
	 * yet, so on a 1080 px screen the margin is 270 px. The 24 dp arrow is tinted with the
	 * config's arrow color once Picasso has loaded it, and setupModeSwitcher later makes both
	 * views open the switcher.
	 */
	private void setDropDownModeInTitleBar() {
		Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		titlebarImageView = new ImageView(this);
		if (!TextUtils.isEmpty(ModeManager.getCurrentMode().getTitlebarLogoUrl())) {
			Picasso.get().load(ModeManager.getCurrentMode().getTitlebarLogoUrl()).into(titlebarImageView);
		}
		titlebarImageView.setContentDescription(getString(R.string.accessibility_app_mode_button));
		layoutParams.leftMargin = (getScreenWidth()-titlebarImageView.getWidth()) / 4;
		titlebar.addView(titlebarImageView, layoutParams);
		arrow = new ImageView(this);
		Picasso.get().load(RESOURCE_ID_ARROW_DOWN).resize(UiUtils.dpToPixels(24), UiUtils.dpToPixels(24)).
				into(arrow, new Callback() {
					@Override
					public void onSuccess() {
						DrawableCompat.setTint(arrow.getDrawable(), Color.parseColor(BaseConfig.getArrowColor()));
					}

					@Override
					public void onError(Exception e) {

					}
				});
		layoutParams.leftMargin = 0;
		titlebar.addView(arrow, layoutParams);
	}
	/**
	 * Adds a pill-shaped row with one equal-width icon per mode: the current mode gets a pill in
	 * its primary color and its selected logo, the others the unselected color and logo. Tapping
	 * an icon makes that mode current and runs onModeSwitched with no next URL. The row's left
	 * margin is the screen width minus 40 dp per mode, divided by density: 1080 px at density 3
	 * with two modes gives (1080 - 240) / 3 = 280.
	 */
	private void setToggleModeInTitleBar() {
		LinearLayout ln = new LinearLayout(this);
		Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		for(Mode mode : ModeManager.getModes()){
			ImageView iv = new ImageView(this);
			LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
			iconParams.gravity = Gravity.CENTER;
			iconParams.weight = 1.0f;
			iv.setId(View.generateViewId());

			Drawable drawable = ContextCompat.getDrawable(this, R.drawable.rounded_corner_pill_shape);
			if ((ModeManager.getCurrentMode().getUnselectedColor() != null) && (!ModeManager.getCurrentMode().getUnselectedColor().isEmpty())) {
				drawable.setTint(Color.parseColor(ModeManager.getCurrentMode().getUnselectedColor()));
				ln.setBackground(drawable);
			}
			if (Objects.equals(ModeManager.getCurrentMode().getId(), mode.getId())) {
				drawable  = ContextCompat.getDrawable(this, R.drawable.rounded_corner_pill_shape);
				drawable.setTint(Color.parseColor(ModeManager.getCurrentMode().getPrimaryColor()));
				iv.setBackground(drawable);
				if (!((mode.getSelectedLogoUrl() == null) || (mode.getSelectedLogoUrl().isEmpty()))) {
					Picasso.get().load(mode.getSelectedLogoUrl()).into(iv);
				}
			} else {
				if ((ModeManager.getCurrentMode().getUnselectedColor() != null) && (!ModeManager.getCurrentMode().getUnselectedColor().isEmpty())) {
					drawable  = ContextCompat.getDrawable(this, R.drawable.rounded_corner_pill_shape);
					drawable.setTint(Color.parseColor(ModeManager.getCurrentMode().getUnselectedColor()));
					iv.setBackground(drawable);
				}
				if (!((mode.getUnselectedLogoUrl() == null) || (mode.getUnselectedLogoUrl().isEmpty()))) {
					Picasso.get().load(mode.getUnselectedLogoUrl()).into(iv);
				}
			}
			iv.setOnClickListener(v -> {
				ModeManager.setCurrentMode(mode,false);
				onModeSwitched(mode,null);
			});
			iv.setLayoutParams(iconParams);
			iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			iv.setAdjustViewBounds(false);
			iv.setClickable(true);
			iv.setFocusable(true);
			iv.setCropToPadding(true);
			iv.setClipToOutline(true);
			iv.setPadding(UiUtils.dpToPixels(5), UiUtils.dpToPixels(5), UiUtils.dpToPixels(5), UiUtils.dpToPixels(5));
			ln.addView(iv, iconParams);
		}
		ln.setPadding(UiUtils.dpToPixels(2), UiUtils.dpToPixels(2), UiUtils.dpToPixels(2), UiUtils.dpToPixels(2));
		layoutParams.leftMargin = (int) ((getScreenWidth() - (UiUtils.dpToPixels(40)* ModeManager.getModes().size())) / Resources.getSystem().getDisplayMetrics().density);
		titlebar.addView(ln, layoutParams);
	}

    /**
     * Builds the titlebar radio button for DynamicTitlebarInflater the same way populateTitlebar
     * does, except that the logo comes through ThumbnailCache, straight from memory when cached.
     * Returns null when titlebar radio is off; when this screen is not in radioScreens it returns
     * whatever button the field already holds, which may be null.
     */
    public View setUpRadioButtonInDynamicTitleBar() {
        if (has_titlebar_radio) {
            DLog.v("Found has titlebar radio");
            if (childScreenTitlebarRadioEnabled()) {
                Log.d("DynamicTitlebar", "Found child titlebar radio enabled");
                View radioButtonView = inflate.inflate(RESOURCE_LAYOUT_TITLEBAR_RADIO_BUTTON, null);
                this.radioTitlebarButton = radioButtonView;
                this.radioTitlebarBuffer = (ImageView) radioButtonView.findViewById(RESOURCE_ID_TITLEBAR_RADIO_BUTTON_BUFFER);
                this.radioTitlebarPlay = (ImageView) this.radioTitlebarButton.findViewById(RESOURCE_ID_TITLEBAR_RADIO_BUTTON_PLAY);
                this.radioTitlebarStop = (ImageView) this.radioTitlebarButton.findViewById(RESOURCE_ID_TITLEBAR_RADIO_BUTTON_STOP);
                this.radioTitlebarLabel = (TextView) this.radioTitlebarButton.findViewById(RESOURCE_ID_TITLEBAR_RADIO_BUTTON_LABEL);
                this.radioTitlebarButton.setOnClickListener(this);
                if (this.radioTitlebarListener == null) {
                    if (RADIO_ANIM_PULSE) {
                        this.radioTitlebarListener = new PulseRadioButtonListener(this, this.radioTitlebarButton, this.radioTitlebarPlay, this.radioTitlebarStop, this.radioTitlebarBuffer, currentRadioStream);
                    } else {
                        this.radioTitlebarListener = new RadioButtonListener(this, this.radioTitlebarButton, this.radioTitlebarPlay, this.radioTitlebarStop, this.radioTitlebarBuffer, currentRadioStream);
                    }
                    this.radioButtonListeners.add(this.radioTitlebarListener);
                } else {
                    this.radioTitlebarListener.setButtonData(this, this.radioTitlebarButton, this.radioTitlebarPlay, this.radioTitlebarStop, this.radioTitlebarBuffer, currentRadioStream);
                }
                if (RESOURCE_STRING_RADIO_BRANDING_LOGO_URL != 0 && RESOURCE_ID_TITLEBAR_RADIO_BUTTON_LOGO != 0) {
                    this.radioLogoView = (ImageView) this.radioTitlebarButton.findViewById(RESOURCE_ID_TITLEBAR_RADIO_BUTTON_LOGO);
                    String resourceUrl = getResources().getString(RESOURCE_STRING_RADIO_BRANDING_LOGO_URL);
                    if (ThumbnailCache.containsImageForUrl(resourceUrl)) {
                        this.radioLogoView.setImageBitmap(ThumbnailCache.cachedImageForUrl(resourceUrl));
                        this.radioLogoView.setVisibility(View.VISIBLE);
                    } else {
                        ThumbnailCache.retreiveImage(this.mainHandler, resourceUrl, new ImageCache.ImageCacheListener() {
                            @Override
                            public void onImageRetreived(String reqUrl, Bitmap image, Object extra) {
                                if (image != null) {
                                    YinzMenuActivity.this.radioLogoView.setImageBitmap(image);
                                    YinzMenuActivity.this.radioLogoView.setVisibility(View.VISIBLE);
                                }
                            }
                        }, null);
                    }
                }
                updateRadioButtonStates();
            }
            return this.radioTitlebarButton;
        }
        return null;
    }

    /**
     * Shows the titlebar unless the screen is full screen, in which case it hides it.
     */
    public void showTitlebar() {
        if (!this.isFullScreen) {
            this.titlebar.setVisibility(View.VISIBLE);
        } else if (this.isFullScreen) {
            hideTitlebar();
        }
    }

    public void hideTitlebar() {
        if (this.titlebar != null) {
            this.titlebar.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the colors and data so onModeSwitched can reapply them. Data with changes rebuilds
     * the titlebar through DynamicTitlebarInflater, which receives the radio button from
     * setUpRadioButtonInDynamicTitleBar; without such data but with a mode switcher, the standard
     * titlebar is rebuilt. In every case the titlebar, its title text and the status bar take the
     * given colors last.
     */
    public void applyTitlebarStyling(int color, int textColor, DynamicTitleBarData data) {
        this.backgroundColor = color;
        this.tintColor = textColor;
        this.dynamicTitleBarData = data;
        DLog.v("Mode", "Custom titlebar styling");
        if (data != null && data.hasChanges()) {
            this.titlebar.removeAllViews();
            DynamicTitlebarInflater inflater = new DynamicTitlebarInflater(this, this.dynamicTitleBarData);
            View constructedTitle = inflater.constructTitlebar(this.titlebar, this.mTitle, textColor, color, RESOURCE_ID_TITLEBAR_DEFAULT_LOGO, setUpRadioButtonInDynamicTitleBar(), hasRadioStream(), isHomeActivity());
            if (constructedTitle != null) {
                this.titlebar.addView(constructedTitle);
            }
        } else if (hasModeSwitcher()) {
            this.titlebar.removeAllViews();
            populateTitlebar();
            setTitle(this.mTitle);
        }
        this.titlebar.setBackgroundColor(color);
        this.titlebar.setTitleTextColor(textColor);
        getWindow().setStatusBarColor(color);
    }

    protected boolean lowLevelFeature() {
        return this.lowLevelFeature;
    }

    /**
     * Looks up every shell view with the Activity's own findViewById, because childView does not
     * exist yet. If the layout resource is missing, the configuration is loaded and the layout set
     * once more; a second failure propagates.
     */
    protected void setupViews() {
        try {
            super.setContentView(RESOURCE_LAYOUT);
        } catch (Resources.NotFoundException e) {
            BaseApplication.loadConfiguration();
            super.setContentView(RESOURCE_LAYOUT);
        }
        this.yinzNetworkStatus = (ViewGroup) super.findViewById(RESOURCE_ID_NETWORK_STATUS);
        this.yinzNetworkStatusText = (TextView) super.findViewById(RESOURCE_ID_NETWORK_STATUS_TEXT);
        this.yinzNetworkStatusOfflineIcon = (ImageView) super.findViewById(RESOURCE_ID_NETWORK_STATUS_OFFLINE);
        this.yinzNetworkStatusOnlineIcon = (ImageView) super.findViewById(RESOURCE_ID_NETWORK_STATUS_ONLINE);
        this.frame = (FrameLayout) super.findViewById(RESOURCE_ID_FRAME);
        this.sponsorImage = (ImageView) super.findViewById(RESOURCE_ID_SPONSOR_IMAGE);
        this.topSponsorImage = (ImageView) super.findViewById(com.belravel.common.android.R.id.yinz_menu_activity_sponsor_header_top);
        this.splashView = (ImageView) super.findViewById(RESOURCE_ID_SPLASH);
        this.secondsplashView = (ImageView) super.findViewById(RESOURCE_ID_SECONDSPLASH);
        this.secondSplashVideoView = (VideoSplashView) super.findViewById(RESOURCE_ID_SECOND_ANIMATED_VIDEO_SPLASH);
        this.secondSplashVideoViewContainer = (ViewGroup) super.findViewById(RESOURCE_ID_SECOND_ANIMATED_VIDEO_SPLASH_CONTAINER);
        updateRadioButtonStates();
        this.alert = super.findViewById(RESOURCE_ID_ALERT);
        this.spinner = (ProgressSpinner) super.findViewById(RESOURCE_ID_SPINNER);
        this.spinnerLogo = (ImageView) super.findViewById(RESOURCE_ID_SPINNER_LOGO);
        this.spinnerFrame = super.findViewById(RESOURCE_ID_SPINNER_FRAME);
        // Spinner drawables are looked up by the names in the config; getIdentifier returns 0 for
        // a missing name and the load then throws, so the default names are used instead and the
        // spinner still gets a drawable.
        try {
            if (this.spinnerLogo != null && this.spinner != null) {
                this.spinner.setBackground(getResources().getDrawable(getResources().getIdentifier(BaseConfig.getProgressSpinner(), "drawable", getPackageName())));
                this.spinnerLogo.setBackground(getResources().getDrawable(getResources().getIdentifier(BaseConfig.getProgressSpinnerLogo(), "drawable", getPackageName())));
            }
        } catch (Exception e2) {
            // configured spinner drawables missing: fall back to the defaults
            this.spinner.setBackground(getResources().getDrawable(getResources().getIdentifier(BaseConfig.getDefaultProgressSpinner(), "drawable", getPackageName())));
            this.spinnerLogo.setBackground(getResources().getDrawable(getResources().getIdentifier(BaseConfig.getDefaultProgressSpinnerLogo(), "drawable", getPackageName())));
        }
        if (USE_FRAME_ANIMATION_SPINNER) {
            this.frame_spinner = (FramedProgressSpinner) super.findViewById(RESOURCE_ID_FRAME_SPINNER);
            this.frame_spinnerFrame = super.findViewById(RESOURCE_ID_FRAME_SPINNER_FRAME);
        }
        this.overlayView = super.findViewById(RESOURCE_ID_OVERLAY);
        this.overlayLabel = (TextView) super.findViewById(RESOURCE_ID_OVERLAY_LABEL);
        this.overlayHeader = (TextView) super.findViewById(RESOURCE_ID_OVERLAY_HEADER);
        this.overlayLogo = (ImageView) super.findViewById(RESOURCE_ID_OVERLAY_LOGO);
        this.overlaySponsor = (ImageView) super.findViewById(RESOURCE_ID_OVERLAY_SPONSOR);
        this.fullOverlayView = super.findViewById(RESOURCE_ID_FULL_OVERLAY);
        this.fullOverlayLabel = (TextView) super.findViewById(RESOURCE_ID_FULL_OVERLAY_LABEL);
        this.adFrame = (ViewGroup) super.findViewById(RESOURCE_ID_AD_FRAME);
        this.adImageFrame = (ViewGroup) super.findViewById(RESOURCE_ID_AD_IMAGE_FRAME);
        this.adView = (ImageView) super.findViewById(RESOURCE_ID_AD_VIEW);
        this.fullPageAdFrame = (ViewGroup) super.findViewById(RESOURCE_ID_FULL_PAGE_AD_FRAME);
        this.fullPageAdImageFrame = (ViewGroup) super.findViewById(RESOURCE_ID_FULL_PAGE_AD_IMAGE_FRAME);
        this.fullPageAdView = (ImageView) super.findViewById(RESOURCE_ID_FULL_PAGE_AD_VIEW);
        this.fullScreenAdFrame = (ViewGroup) super.findViewById(RESOURCE_ID_FULL_SCREEN_AD_FRAME);
        this.fullScreenAdWebView = (WebView) super.findViewById(RESOURCE_ID_FULL_SCREEN_AD_WEB_VIEW);
        this.fullScreenAdButton = super.findViewById(RESOURCE_ID_FULL_SCREEN_AD_BUTTON);
        this.fullScreenAdButton.setTag("YinzMenuActivity ad close button");
        this.webAdView = (WebView) super.findViewById(RESOURCE_ID_WEB_AD_VIEW);
        this.adButton = super.findViewById(RESOURCE_ID_AD_BUTTON);
        this.adButton.setTag("YinzMenuActivity ad close button");
        this.fullPageAdButton = super.findViewById(RESOURCE_ID_FULL_PAGE_AD_BUTTON);
        this.fullPageAdButton.setTag("YinzMenuActivity ad close button");
        this.mediaPlayerContainer = (ViewGroup) super.findViewById(RESOURCE_ID_MEDIA_PLAYER);
        this.sideActivityFrame = super.findViewById(RESOURCE_SIDE_ROOT);
        this.ssoFragmentContainer = (ViewGroup) super.findViewById(RESOURCE_ID_SSO_FRAGMENT_CONTAINER);
        DLog.v("Menu", "LOOKING FOR MENU");
        // The side menu is cast when EXPAND_MENU_MODE is set or the view already is an
        // ExpandableNavigationMenu; with a bottom nav it opens from the right and may show a
        // background image.
        if (EXPAND_MENU_MODE || (superFindViewById(RESOURCE_ID_SIDE_MENU) instanceof ExpandableNavigationMenu)) {
            DLog.v("Menu", "EXPAND MENU FOUND");
            this.sideMenu = (ExpandableNavigationMenu) superFindViewById(RESOURCE_ID_SIDE_MENU);
            this.sideMenuContainer = (FrameLayout) super.findViewById(RESOURCE_ID_SIDE_MENU_CONTAINER);
            if (ExpandableNavigationMenu.isBottomNav()) {
                this.sideMenu.setForegroundGravity(Gravity.RIGHT);
                this.sideMenuBackGroundImage = (ImageView) super.findViewById(RESOURCE_ID_SIDE_MENU_BACKGROUND_IMAGE);
                if (!TextUtils.isEmpty(ExpandableNavigationMenu.getBackgroundImageUrl())) {
                    Picasso.get().load(ExpandableNavigationMenu.getBackgroundImageUrl()).into(this.sideMenuBackGroundImage);
                }
            } else {
                this.sideMenu.setForegroundGravity(Gravity.LEFT);
            }
        } else {
            DLog.v("Menu", "SIDE MENU FOUND");
        }
        // menuPosition is read from the side menu here and written back to it in every onResume.
        this.menuPosition = this.sideMenu.getPosition();
        // With a bottom nav, the tab bar layout must exist, and the tab bar's More button reports
        // to moreTabClicked.
        if (ExpandableNavigationMenu.isBottomNav()) {
            this.tabBarLayout = super.findViewById(RESOURCE_ID_ACTIVITY_TAB_BAR_LAYOUT);
            this.tabBar = (YinzBottomTabBar) this.tabBarLayout.findViewById(RESOURCE_ID_ACTIVITY_TAB_BAR);
            this.tabBar.setOnMoreButtonClickedListener(this);
            updateBottomTab();
        }
        // Without an alternate toolbar id, the standard titlebar becomes the action bar and the
        // drawer is wired; with one, the standard titlebar is hidden when present.
        if (ALTERNATE_TOOLBAR_ID == 0) {
            this.titlebar = (YinzToolbar) super.findViewById(RESOURCE_ID_TITLEBAR);
            setUpTitlebar();
        } else if (super.findViewById(RESOURCE_ID_TITLEBAR) != null) {
            super.findViewById(RESOURCE_ID_TITLEBAR).setVisibility(View.GONE);
        }
        DLog.v("Menu", "Menu position: " + this.menuPosition);
        if (this.sideMenu != null) {
            this.sideMenu.setListener(this);
        }
    }

    /**
     * Reloads the side menu entries, empties tabs so loadTabs takes a fresh set, and rebuilds the
     * 3D menu, all on the UI thread; only bottom nav apps with a side menu take this path.
     */
    public void refreshMenuItemViews() {
        Log.d("YinzMenuActivity", "refreshMenuItemViews() called");
        if (this.sideMenu != null && ExpandableNavigationMenu.isBottomNav()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    YinzMenuActivity.this.sideMenu.loadEntries();
                    if (YinzMenuActivity.this.tabs != null) {
                        YinzMenuActivity.this.tabs.clear();
                        YinzMenuActivity.this.tabs = null;
                    }
                    YinzMenuActivity.this.loadTabs();
                    if (ExpandableNavigationMenu.is3dMoreMenu()) {
                        YinzMenuActivity.this.setUp3DMenu();
                    }
                }
            });
        }
    }

    /**
     * Installs the titlebar as the action bar with an up button showing the menu icon, or no icon
     * with a bottom nav. When the layout has a drawer, a drawer toggle logs each open to analytics
     * and to the optional third-party listener; with a bottom nav its indicator is turned off.
     */
    public void setUpTitlebar() {
        if (this.titlebar != null) {
            setSupportActionBar(this.titlebar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                if (ExpandableNavigationMenu.isBottomNav()) {
                    this.titlebar.setNavigationIcon(null);
                } else {
                    this.titlebar.setNavigationIcon(RESOURCE_ID_MENU_ICON);
                }
                getSupportActionBar().setDisplayShowCustomEnabled(true);
            }
        }
        this.mDrawerLayout = (DrawerLayout) super.findViewById(RESOURCE_ID_DRAWER_LAYOUT);
        if (this.mDrawerLayout != null) {
            USES_NAV_DRAWER = true;
            this.mDrawerToggle = new ActionBarDrawerToggle(this, this.mDrawerLayout, this.titlebar, RESOURCE_ID_STRING_DRAWER_OPEN, RESOURCE_ID_STRING_DRAWER_CLOSE) {
                @Override
                public void onDrawerClosed(View drawerView) {
                    super.onDrawerClosed(drawerView);
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                    super.onDrawerOpened(drawerView);
                    AnalyticsManager.registerMenuOpened();
                    if (YinzMenuActivity.this.thirdPartyAnalyticsListener != null) {
                        YinzMenuActivity.this.thirdPartyAnalyticsListener.trackEvent("menu");
                    }
                }
            };
            this.mDrawerLayout.setDrawerListener(this.mDrawerToggle);
            if (ExpandableNavigationMenu.isBottomNav()) {
                this.mDrawerToggle.setDrawerIndicatorEnabled(false);
            }
        }
    }

    protected void updateAd() {
        updateAd(false);
    }

    /**
     * Requests ads for the current screen's analytics names and renders them on the main thread:
     * the banner, the sponsor bar, a full-page ad limited by its interval, and preroll settings.
     * With ads turned off it only hides the banner frame. PAGE_ID is replaced last, before any
     * result arrives.
     */
    protected void updateAd (boolean reload){

    	AdService.AD_SERVER_BASE_URL = BaseConfig.getAdsBaseUrl();
    	
    	adsDataConnectableObservable = AdService.getAdsDataObservable(getAnalyticsMajorString(), getAnalyticsMinorString())
    	.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    	
    	DLog.v("ADS", "Calling updateAd()");
    	
        if(adsEnabled()){
        	
	        // The request is only made when the banner views and the subscription set exist.
	        if (adFrame != null && this.adButton!=null && this.adView != null && subscriptions != null)
	        {
	
	        	
	        	subscriptions.add(adsDataConnectableObservable.subscribe(new Action1<AdsData>() {
	                @Override
	                public void call(final AdsData data) {
	                	
	                	if(data == null){
	                		adFrame.setVisibility(View.GONE);
	                		sponsorImage.setVisibility(View.GONE);
	                        topSponsorImage.setVisibility(View.GONE);
	                	}
	                	else{
	                		
	                		if (data.config != null && data.config.dfp != null){
	                			if (data.config.dfp.custom_parameters != null){
			                    	// Override parameters only replace the server's custom
			                    	// parameters when the server sent some and the subclass
			                    	// returns a map.
			                    	if (!data.config.dfp.custom_parameters.isEmpty() && getDFPOverrideParameters() != null) {
											data.overrideDFPCustomParameters(getDFPOverrideParameters());
			                    	}
	                			}
	                		}
		                    
	                        // The banner rotates by index: bannerIndex 7 with 3 ads picks ads[1];
	                        // a missing or empty list hides the frame.
	                        if (data.ads == null) adFrame.setVisibility(View.GONE);
	                        else if (data.ads.length > 0)
	                        {
		                        setBannerAd(data.ads[data.bannerIndex % data.ads.length], data.config);
	                        }
	                        else adFrame.setVisibility(View.GONE);
	                        
	                        setSponsorAd (data.sponsor);

	                        if (data.fullPageAds == null){
	                        	fullPageAdFrame.setVisibility(View.GONE);
	                    		fullScreenAdFrame.setVisibility(View.GONE);
	                        }
	                        else if (data.fullPageAds.size() > 0)
	                        {
	
	                        	// The last full-page time is stored per screen, keyed by the
	                        	// analytics major string, in a private preferences file. With an
	                        	// interval of 3,600,000 ms and a last show 30 minutes ago, the
	                        	// difference 1,800,000 is not larger, so nothing shows. The time
	                        	// is saved before the ad is set, so a failing ad still waits out
	                        	// the interval.
	                        	SharedPreferences prefs = getSharedPreferences("ad service preferences", MODE_PRIVATE);
	                        	long lastFullPageAdTimeStamp = prefs.getLong("ad service full page ad timestamp"+ getAnalyticsMajorString(), 0);
	                        	long currentTime = System.currentTimeMillis();

	                        	// Show the full page ad at most once per interval for this page
	                        	if (currentTime - lastFullPageAdTimeStamp > data.fullPageAds.interval)
	                        	{
	                        		prefs.edit().putLong("ad service full page ad timestamp" + getAnalyticsMajorString(), System.currentTimeMillis()).commit();
	                            	// The full-page ad rotates the same way as banners, by
	                            	// fullPageIndex modulo the list size.
	                            	setFullpageAd(data.fullPageAds.get(data.fullPageIndex % data.fullPageAds.size()), data.config);
	                            	
	                        	}
	                        }
	
	                        else 
	                        {
	                        	//If no fullpagead data is present make frame gone
	                        	fullPageAdFrame.setVisibility(View.GONE);
	                    		fullScreenAdFrame.setVisibility(View.GONE);
	                        }
	                        
	                        if (data.config != null){
	                        	setPreroll(data.config.preroll);
	                        }
	                	}
	                }


	                private void setPreroll(final PrerollConfig config) {
	                	if(YinzMenuActivity.this.prerollConfigListener != null) {	
	                			DLog.v("Preroll", "Calling onPrerollConfigLoaded");
	    	                	YinzMenuActivity.this.prerollConfigListener.onPrerollConfigLoaded(config);
	                	} else {
	                		DLog.v("Preroll", "prerollListener is null");
	                	}	                		
					}


					// Without a sponsor, or with a blank one, hard-coded drawables named after the
					// activity are tried: a local class name of ui.ScoresActivity gives
					// scoresactivity_hardcode_boxscore_sponsor, and the top bar uses the
					// _top_sponsor suffix. getIdentifier returns 0 for a missing drawable, which
					// hides that bar.
					private void setSponsorAd (final AdsData.Ad sponsor_data)
	                {
	                	if (sponsor_data == null || sponsor_data.isBlank())
	                	{
	                        String sponsorClassname = getLocalClassName().toLowerCase();

	                        // Hardcoded sponsor image
	                    	if (sponsorImage != null)
	                        {
	                    		int hardcodedImage = getResources().getIdentifier(sponsorClassname.substring(sponsorClassname.lastIndexOf(".") + 1) + "_hardcode_boxscore_sponsor", "drawable", getPackageName());
	                    		if (hardcodedImage > 0)
	                    		{
	                    			sponsorImage.setImageResource(hardcodedImage);
	                    			sponsorImage.setVisibility(View.VISIBLE);
	                    		}
	                    		else
	                    		{
	                    			sponsorImage.setVisibility(View.GONE);
	                    		}
	                        }
	                    	
	                        // Hardcoded top sponsor image
	                    	if (topSponsorImage != null)
	                        {
	                    		int hardcodedImage = getResources().getIdentifier(sponsorClassname.substring(sponsorClassname.lastIndexOf(".") + 1) + "_hardcode_boxscore_top_sponsor", "drawable", getPackageName());
	                    		if (hardcodedImage > 0)
	                    		{
	                    			topSponsorImage.setImageResource(hardcodedImage);
	                    			topSponsorImage.setVisibility(View.VISIBLE);
	                    		}
	                    		else
	                    		{
	                    			topSponsorImage.setVisibility(View.GONE);
	                    		}
	                        }
	                	}
	                	else
					    {
							// A sponsor goes to the top or the bottom bar as the ad asks. From ad
							// service version 1.5, an ad with a network height is shown at that
							// height in dips converted to pixels, cropped to center; otherwise it
							// fills the width. Impressions are logged only when the bar view
							// exists, and a click-through URL makes the bar open the ad.
							final ImageView sponsorBarImage;
							if (sponsor_data.isSponsorBarOnTop())
							{
								sponsorBarImage = topSponsorImage;

							}
							else
							{
								sponsorBarImage = sponsorImage;
							}
							final Context c = YinzMenuActivity.this;
					    	final AdsData.Ad sponsor = sponsor_data;
						    String imgUrl = sponsor.image_url;
						    if (ImageCache.containsImageForUrl(imgUrl)) {
						        final Bitmap b = ImageCache.cachedImageForUrl(imgUrl);

						        if (sponsorBarImage != null) {
                                    if (AdService.majorVersionFloat() >= 1.5 && sponsor.hasNetworkHeight()) {
                                        ImageFormatter.setImageWithHeight(c, b, sponsorBarImage, UiUtils.pixelsFromDips(sponsor.height, c), ImageView.ScaleType.CENTER_CROP);
                                    } else {
                                        ImageFormatter.setFullWidthImage(b, sponsorBarImage, YinzMenuActivity.this);
                                    }

                                    DLog.v("Sponsor id = " + sponsor.id);
                                    AnalyticsManager.registerSponsorBarImpressionEvent(getAnalyticsMajorString(), getAnalyticsMinorString(), sponsor.id, getAnalyticsTeamId());

                                    RxBus.getInstance().post(new AnalyticsSponsorAdPageViewEvent(sponsor.id, sponsor.clickthrough_url, sponsor.image_url, sponsor.analytics_name));
                                }

						    } else {

                                DLog.v("ADS", "Load image: " + imgUrl);

                                // An image not yet cached is fetched, then set and logged on the
                                // UI thread; the sponsor is passed along as the request tag.
                                ImageCache.retreiveImage(mainHandler, imgUrl, new ImageCache.ImageCacheListener() {
                                    @Override
                                    public void onImageRetreived(String url, final Bitmap b, Object tag) {

                                        DLog.v("ADS", "Image loaded.  Is null? " + (sponsorBarImage == null));

                                        if (sponsorBarImage != null) {
                                            YinzMenuActivity.this.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    DLog.v("Call imageformatter");
                                                    if (AdService.majorVersionFloat() >= 1.5 && sponsor.hasNetworkHeight()) {
                                                        ImageFormatter.setImageWithHeight(c, b, sponsorBarImage, UiUtils.pixelsFromDips(sponsor.height, c), ImageView.ScaleType.CENTER_CROP);
                                                    } else {
                                                        ImageFormatter.setFullWidthImage(b, sponsorBarImage, YinzMenuActivity.this);
                                                    }

                                                    DLog.v("Sponsor id = " + sponsor.id);
                                                    AnalyticsManager.registerSponsorBarImpressionEvent(getAnalyticsMajorString(), getAnalyticsMinorString(), sponsor.id, getAnalyticsTeamId());

                                                    RxBus.getInstance().post(new AnalyticsSponsorAdPageViewEvent(sponsor.id, sponsor.clickthrough_url, sponsor.image_url, sponsor.analytics_name));
                                                }
                                            });

                                        }
                                    }
                                }, sponsor);
                            }
	                    	
	                    	if (!TextUtils.isEmpty(sponsor.clickthrough_url))
						    {
								if (sponsorBarImage != null)
								{
									sponsorBarImage.setOnClickListener(new View.OnClickListener()
									{
										@Override
										public void onClick(View v)
										{
											handleAdClick(sponsor);
										}
									});
								}
						    }
	                	}
	                }


					// Shows a banner by type: a Google ad unit goes to requestDoubleClickAd, a web
					// banner to the web ad view, and any other type loads as an image. Persistent
					// ads get an INVISIBLE close button, which keeps its space but cannot be
					// tapped.
					private void  setBannerAd(final AdsData.Ad banner_data, final AdsData.Config config)
	                {

						if (banner_data == null || banner_data.isBlank())
	                	{
	                        adFrame.setVisibility(View.GONE);
	                	}
	                	else
					    {

	                        dynamic_ad = banner_data;


                            if (AdData.Type.fromString(dynamic_ad.type) == AdData.Type.DOUBLECLICK) {
                                requestDoubleClickAd(dynamic_ad.doubleclick_id, config);
                            }
                            else if(!dynamic_ad.isBlank()){

                                DLog.v("ADS", "Received ad in YinzMenu: " + dynamic_ad.image_url + " type: " + dynamic_ad.type + " click url: " + dynamic_ad.clickthrough_url + " click url doublick id: " + dynamic_ad.doubleclick_id);

                                YinzMenuActivity.this.dynamic_ad = dynamic_ad;


                                adButton.setVisibility(dynamic_ad.persistent ? View.INVISIBLE : View.VISIBLE);
                                if (!dynamic_ad.persistent) {
                                    adButton.setOnClickListener(YinzMenuActivity.this);
                                }

                                if (AdData.Type.fromString(YinzMenuActivity.this.dynamic_ad.type) == AdData.Type.WEB_ADVIEW) {

                                    adView.setVisibility(View.GONE);
                                    if(webAdView==null) {
                                        DLog.v("ADS", "Web ad view is null");
                                        return;
                                    }
                                    webAdView.setVisibility(View.VISIBLE);

                                    setWebAdView(dynamic_ad);
                                } else {
                                    adView.setOnClickListener(YinzMenuActivity.this);


                                    // The image loads at its original size and the frame becomes
                                    // visible only once it is ready; a failed load hides the
                                    // frame. Impression events are sent right after the request,
                                    // before the image has loaded.
                                    Glide.with(YinzMenuActivity.this)
                                            .load(dynamic_ad.image_url.trim())
                                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                            .listener(new RequestListener<Drawable>(){

                                                @Override
                                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                    adFrame.setVisibility(View.GONE);
                                                    // Failure. Occurs when the input is set the null or an exception occurs during request.
                                                    return false;
                                                }

                                                @Override
                                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                    adFrame.setVisibility(View.VISIBLE);
                                                    return false;
                                                }
                                            })
                                            .into(adView);


                                    if(dynamic_ad!=null){
                                        AnalyticsManager.registerBannerImpressionEvent(getAnalyticsMajorString(), getAnalyticsMinorString(),dynamic_ad.id, getAnalyticsTeamId());

                                        RxBus.getInstance().post(new AnalyticsBannerAdPageViewEvent(dynamic_ad.id, dynamic_ad.clickthrough_url, dynamic_ad.image_url, dynamic_ad.analytics_name));

                                    }
                                }
                            }
					    }
	                }


	                // Shows a full-page ad by type. A web ad loads its HTML when it has no URL,
	                // else the URL, with JavaScript on, in a transparent web view whose page can
	                // close the frame by closing its window. A deeplink ad navigates at once
	                // instead: http links through the in-app web feature with title, URL and
	                // analytics extras, other links through the URL resolver. Any other type shows
	                // its image. A Google ad unit id also starts the Google full-page ad.
	                private void setFullpageAd (final AdsData.Ad fullpage_data, final AdsData.Config config)
	                {

                        fullPageAd = fullpage_data;
	                	if (fullPageAd == null || fullPageAd.isBlank())
                        {
                            DLog.v("ADS", "Full page add null or blank");
                            YinzMenuActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    fullPageAdFrame.setVisibility(View.GONE);
                                    fullScreenAdFrame.setVisibility(View.GONE);
                                }
                            });
                        }
			            else
			            {
		                    // Close buttons only get a listener for non-persistent ads; the image
		                    // itself is always clickable.
		                    if (!YinzMenuActivity.this.fullPageAd.persistent)
		            		{
			                    fullScreenAdButton.setOnClickListener(YinzMenuActivity.this);
			                    fullPageAdButton.setOnClickListener(YinzMenuActivity.this);
		            		}
			            	fullPageAdView.setOnClickListener(YinzMenuActivity.this);

		            		
			            	if (AdData.Type.fromString(fullPageAd.type) == AdData.Type.WEB_ADVIEW)
			            	{
                                if (TextUtils.isEmpty(fullPageAd.web_ad_url))
                                {
                                    // Loading is posted to the web view, so its settings and
                                    // content are applied from its own message queue.
                                    fullScreenAdWebView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            fullScreenAdWebView.getSettings().setJavaScriptEnabled(true);
                                            fullScreenAdWebView.loadData(fullPageAd.html, "text/html", "UTF-8");
                                        }
                                    });

                                }
                                else
                                {
                                    fullScreenAdWebView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            fullScreenAdWebView.getSettings().setJavaScriptEnabled(true);
                                            fullScreenAdWebView.loadUrl(fullPageAd.web_ad_url);
                                        }
                                    });
                                }

	                            
	                            // Hide the full screen ad when the page closes its window
	                            fullScreenAdWebView.setWebChromeClient(new WebChromeClient() {
	                                @Override
	                                public void onCloseWindow(WebView w) {
	                                	YinzMenuActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                            	fullScreenAdFrame.setVisibility(View.GONE);
                                            }
                                        });
	                                }
	                            });
	                            
	                            fullScreenAdWebView.setBackgroundColor(0);
	                            
	                            fullScreenAdFrame.setVisibility(View.VISIBLE);
	                            fullScreenAdWebView.setVisibility(View.VISIBLE);
	                            fullScreenAdButton.setVisibility(fullPageAd.persistent ? View.INVISIBLE : View.VISIBLE);
			            	}
			            	else if (AdData.Type.fromString(YinzMenuActivity.this.fullPageAd.type) == AdData.Type.DEEPLINK)
			            	{
			            		 Intent intent = null;

	            		         if(YinzMenuActivity.this.fullPageAd.clickthrough_url.startsWith("http"))
	            		         {
				                     String deeplink = "yc://feature/WEB";
				                     Uri.Builder deeplinkBuilder = Uri.parse(deeplink).buildUpon();
				                     deeplinkBuilder.appendQueryParameter("url", YinzMenuActivity.this.fullPageAd.clickthrough_url);
				                     intent = BaseApplication.urlResolver.intentForUrl(deeplinkBuilder.toString(), YinzMenuActivity.this, URLResolver.LaunchType.DO_NOT_LAUNCH);
				                     if (intent != null){
				                    	 intent.putExtra(WEB_ACTIVITY_EXTRA_TITLE, fullPageAd.title);
				                    	 intent.putExtra(WEB_ACTIVITY_EXTRA_URL, fullPageAd.clickthrough_url);
				                    	 intent.putExtra(WEB_ACTIVITY_EXTRA_ANALYTICS_RES_MAJOR, AD_WEB_ANALYTICS_RES_MAJOR_STRING);
				                    	 intent.putExtra(WEB_ACTIVITY_EXTRA_ANALYTICS_RES_MINOR, fullPageAd.id);
				                     }
	            		         }
	            		         else
	            		         {
		            		         intent = BaseApplication.urlResolver.intentForUrl(YinzMenuActivity.this.fullPageAd.clickthrough_url, YinzMenuActivity.this, URLResolver.LaunchType.DO_NOT_LAUNCH);	
	            		         }
				                     if(intent!=null) {

				                             YinzMenuActivity.this.startActivity(intent);
				                     }
			            	}
			            	else {	    
		            		 	
			                    fullPageAdView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                                Glide.with(YinzMenuActivity.this)
                                        .load(fullPageAd.image_url)
                                        .into(fullPageAdView);
			                    
				            	fullPageAdFrame.setVisibility(View.VISIBLE);
				            	fullPageAdView.setVisibility(View.VISIBLE);
			            		
				            	fullPageAdButton.setVisibility(fullPageAd.persistent ? View.INVISIBLE : View.VISIBLE);
			            	}

	                        if (fullPageAd != null){
								fullPageAdKey = AnalyticsManager.startFullPageAdView(YinzMenuActivity.this.getAnalyticsMajorString(), YinzMenuActivity.this.getAnalyticsMinorString(), fullPageAd.id, YinzMenuActivity.this.getAnalyticsTeamId());
	                        }

	                        if (fullPageAd.doubleclick_id != null)
	                        {
	                        	showFullPageDFPAd(config);
	                        }
	                	}
	                }
	            },
	            new Action1<Throwable>() {
	                // A failed request leaves the screen as it is.
	                @Override
	                public void call(Throwable throwable) {
	                    // Ad loading errors are ignored
	                }
	            }));
	        }
        }
        else
        {
	        if (adFrame != null){
		    	adFrame.setVisibility(View.GONE);
		    }
        }
        PAGE_ID = getRandomPageId();
    }

	/**
	 * Builds a Google banner of the standard banner size for the unit id and puts it first in the
	 * inner image frame, or the banner frame when there is none. The close button stays INVISIBLE
	 * until the ad loads. Custom parameters go into the request after each "%YCADSLOT%" value is
	 * replaced with "sticky" in the config's own lists. The npa extra is "0" with ad consent and
	 * "1" without. A missing or empty unit id hides the frame.
	 */
	private void requestDoubleClickAd(final String unit_id, final AdsData.Config config) {

		adButton.setOnClickListener(this);
		adButton.setVisibility(View.INVISIBLE);

		adView.setVisibility(View.GONE);

		// The dp width and the fixed height of 50 are only written to the log.
		float width = BaseConfig.DISPLAY_WIDTH / BaseConfig.DISPLAY_DENSITY_FACTOR;
		int height = 50;

		if(unit_id != null && unit_id.length() > 0){
            DLog.v("ADS", "Requesting DC ad size: " + width + " x " + height +
                    "Device width: " + BaseConfig.DISPLAY_WIDTH +
                    " density: " + BaseConfig.DISPLAY_DENSITY_FACTOR +
                    " dpi: " + BaseConfig.DISPLAY_DPI);
			gAdView = new AdManagerAdView(this);
			gAdView.setAdSizes(AdSize.BANNER);
			gAdView.setAdUnitId(unit_id);
			gAdView.setPadding(0, 0, 0, 0);

			AdManagerAdRequest.Builder adRequestBuilder = new AdManagerAdRequest.Builder();

			String ADS_KV = "%YCADSLOT%";
            if(config != null && config.dfp != null && config.dfp.custom_parameters != null && !config.dfp.custom_parameters.isEmpty()){
                for (Map.Entry<String, List<String>> kV : config.dfp.custom_parameters.entrySet()) {
                    for(int i = 0; i < kV.getValue().size(); i++){
                        if(kV.getValue().get(i).equals(ADS_KV)){
                            kV.getValue().set(i, "sticky");
                        }
                    }
                    adRequestBuilder.addCustomTargeting(kV.getKey(), kV.getValue());
                }

            }
            Log.d("ADS", "requestDoubleClickAd() called with: unit_id = [" + unit_id + "], finish loading ad");
            Bundle extras = new Bundle();
            extras.putString("npa", YCConsentManager.getInstance(this).getAdMobConsentStatus() ? "0" : "1");
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

			AdManagerAdRequest adRequest =  adRequestBuilder.build();

			if (adImageFrame != null) {
				adImageFrame.removeAllViews();
				adImageFrame.addView(gAdView, 0);
			} else {
				adFrame.addView(gAdView, 0);
			}

			adFrame.setVisibility(View.VISIBLE);

        	gAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					adButton.setVisibility(View.VISIBLE);

					if(gAdView != null){
                        DLog.v("ADS", "onAdLoaded:  gAdView size: " + gAdView.getWidth() + " " + gAdView.getHeight());
					}
				}

				public void onAdFailedToLoad(int errorCode) {
					adButton.setVisibility(View.GONE);
                    DLog.v("ADS", "Ad error: " + errorCode);
				}
			});

			gAdView.loadAd(adRequest);
		} else {
			adFrame.setVisibility(View.GONE); 
		}
	}
	
	/**
	 * Syncs the drawer indicator with the drawer state once the activity is fully created.
	 */
	@Override
	protected void onPostCreate(final Bundle savedInstanceState){
		super.onPostCreate(savedInstanceState);

		if(mDrawerToggle != null){
			mDrawerToggle.syncState();
		}
	}

	/**
	 * Sets an ad bitmap with ImageFormatter and reports whether the result has positive width and
	 * height. Ads with a full-page type go to the full-page view at full width; banners use their
	 * network height from version 1.5, else full width. A null ad returns false.
	 */
	private boolean setAdBitmap(Context context, Bitmap adImageBitmap, AdsData.Ad the_ad){

		if(the_ad == null){
			return false;
		}

		final ImageFormatter.ImageSpecs adDims;

		if (!TextUtils.isEmpty(the_ad.full_page_type)) {
			adDims = ImageFormatter.setFullWidthImage(adImageBitmap, fullPageAdView, this);
		}else if(AdService.majorVersionFloat() >= 1.5 && the_ad.hasNetworkHeight()){

			adDims = ImageFormatter.setImageWithHeight(context, adImageBitmap, adView,  UiUtils.pixelsFromDips(the_ad.height, context), ImageView.ScaleType.CENTER_CROP);

		}else{
			adDims = ImageFormatter.setFullWidthImage(adImageBitmap, adView, this);
		}

		final boolean hasLength = adDims.width > 0 && adDims.height > 0;

		return hasLength;
	}
	
	/**
	 * Sizes the banner frame to the display width and the smaller of 56 dp and width / 6.4; at
	 * 1080 px and density 3 both come to 168 px. The web view is 320 by 60 dp, centered, moved
	 * down 18 dp for non-persistent ads. Links other than the ad's own URL open in an outside app
	 * and count as a click, and only a finished load of the ad URL counts as an impression.
	 */
	protected void setWebAdView(final AdsData.Ad the_ad) {

			final int maxAdFrameHeight = (int)(BaseConfig.DISPLAY_WIDTH / 6.4f);
			final int maxWebAdFrameHeight = UiUtils.pixelsFromDips(56, this);
			final LinearLayout.LayoutParams mainAdParams = new LinearLayout.LayoutParams(BaseConfig.DISPLAY_WIDTH, Math.min(maxWebAdFrameHeight, maxAdFrameHeight));
			adFrame.setLayoutParams(mainAdParams);

			final RelativeLayout.LayoutParams webAdParams = new RelativeLayout.LayoutParams(UiUtils.pixelsFromDips(320, this), UiUtils.pixelsFromDips(60, this));
			if (!the_ad.persistent) {
				webAdParams.topMargin = UiUtils.pixelsFromDips(18, this);
			}
			webAdParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

			webAdView.setLayoutParams(webAdParams);
			
			WebSettings ws = webAdView.getSettings();
			ws.setSupportZoom(false);
			ws.setBuiltInZoomControls(false);
			ws.setJavaScriptEnabled(true);
			webAdView.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, final String url) {
					if (!url.equals(the_ad.web_ad_url)) {
						Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(intent);
						AnalyticsManager.registerEvent(RESOURCE_STRING_RESOURCE_MAJOR_AD, the_ad.id, RESOURCE_STRING_EVENT_MINOR_AD, getAnalyticsTeamId());
						return true;
					}
					return false;
				}

				@Override
				public void onPageFinished(WebView view, final String url) {
					super.onPageFinished(view, url);

					adFrame.setVisibility(View.VISIBLE);

					if (url.equals(the_ad.web_ad_url)) {
						AnalyticsManager.registerBannerImpressionEvent(getAnalyticsMajorString(), getAnalyticsMinorString(), the_ad.id, getAnalyticsTeamId());
						RxBus.getInstance().post(new AnalyticsBannerAdPageViewEvent(the_ad.id, the_ad.clickthrough_url, the_ad.image_url, the_ad.analytics_name));
					}
				}
			});

			// Placeholders are replaced in the ad's own web_ad_url, so the page id, random id,
			// fixed customer string and URL-encoded user agent are filled the first time this ad
			// object is shown.
			if (AD_NRL_SITE != null) {
				the_ad.web_ad_url = the_ad.web_ad_url.replace("?SITE?", AD_NRL_SITE);
				the_ad.web_ad_url = the_ad.web_ad_url.replace("?RANDOM?", getRandomIdNotMatching(PAGE_ID));
				the_ad.web_ad_url = the_ad.web_ad_url.replace("?PAGEID?", PAGE_ID);
				the_ad.web_ad_url = the_ad.web_ad_url.replace("?CUSTOMER?", "ANDROID.APP");
                try {
                    final String FAKE_USER_AGENT = "Mozilla/5.0 (Linux; U; Android 4.0.4; en-gb; GT-I9300 Build/IMM76D) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30";
                    the_ad.web_ad_url = the_ad.web_ad_url.replace("?USERAGENT?", URLEncoder.encode(FAKE_USER_AGENT, "UTF-8"));
                }catch(UnsupportedEncodingException e) {
                    DLog.e("Couldn't encode URL: " + the_ad.web_ad_url, e);
                }


			}

            DLog.v("ADS", "Attempting to load : " + the_ad.web_ad_url);
            webAdView.loadUrl(the_ad.web_ad_url);

			UiUtils.pixelsFromDips(320, this);
	}
	
	/**
	 * Returns an 8-digit id as text: floor(random * 90,000,000) + 10,000,000 lies between
	 * 10,000,000 and 99,999,999, so a random value of 0.5 gives "55000000".
	 */
	private String getRandomPageId() {
		
    	double x = Math.floor(Math.random() * 90000000) + 10000000;
		
		String id = Long.toString((long)x);
		return id;
	}
	
	private String getRandomIdNotMatching(final String currentAdId) {
		
		String new_id = currentAdId;
		while (new_id == currentAdId) {
			new_id = getRandomPageId();
		}
		return new_id;
	}
	
	
	/**
	 * getAdHeight gives the laid-out height and getAdMeasuredHeight the last measured one; both
	 * return 0 without a banner frame.
	 */
	protected int getAdHeight() {
		if(adFrame == null){
			return 0;
		}
		return adFrame.getHeight();
	}
	
	protected int getAdMeasuredHeight() {
		if(adFrame == null){
			return 0;
		}
		return adFrame.getMeasuredHeight();
	}
	
	/**
	 * Shows or hides the sponsor logo in whichever of the two menus exists.
	 */
	protected void updateNavSponsorLogo(final boolean showLogo) {
		if (menu_2 != null) {
			menu_2.updateSponsorLogo(showLogo);
		}

		if (sideMenu != null) {
			sideMenu.updateSponsorLogo(showLogo);
		}
	}
	
	/**
	 * A radio side menu icon shows off only while the service is neither buffering nor playing;
	 * then each registered listener refreshes its own button.
	 */
	private void updateRadioButtonStates() {

		DLog.v("Radio", "Calling update radio button states");

		if(menu_2 != null) {
			if ((!RadioService.BUFFERING) && (!RadioService.PLAYING)) {
				if (menu_2.iconForEntryType(NavigationMenuEntry.EntryType.RADIO) != null) {
					menu_2.iconForEntryType(NavigationMenuEntry.EntryType.RADIO).setImageResource(RESOURCE_ID_RADIO_ICON_OFF);
				}
			} else {
				if (menu_2.iconForEntryType(NavigationMenuEntry.EntryType.RADIO) != null) {
					menu_2.iconForEntryType(NavigationMenuEntry.EntryType.RADIO).setImageResource(RESOURCE_ID_RADIO_ICON_ON);
				}
			}
		}
		
		
		for (RadioButtonListener currentListener : radioButtonListeners) {
			DLog.v("Made it to updateRadioBUtton");
			currentListener.updateRadioButtonState();
		}
	}


	protected void setViewVisibility(View view, int visibility){
		if(view == null){
			return;
		}
		view.setVisibility(visibility);
	}
	
	/**
	 * Puts subclass content inside the shell's frame instead of the whole window: the layout is
	 * inflated against the frame, which supplies its layout params, without attaching, then
	 * replaces any earlier child. superSetContentView replaces the whole window instead.
	 */
	@Override
	public void setContentView(int id) {
		this.childView = inflate.inflate(id, this.frame, false); 
		this.frame.removeAllViews();
		this.frame.addView(this.childView);
	}
	
	@Override
	public void setContentView(View child) {
		this.childView = child;
		this.frame.removeAllViews();
		this.frame.addView(this.childView);
	}
	
	//Allow future subclasses to use the android setContentView method
	public void superSetContentView(int id) {
		super.setContentView(id);
	}
	
	/**
	 * Looks in the subclass content first and falls back to the whole window, so when a shell view
	 * and a content view share an id the content view is returned.
	 */
	@Override
	public <T extends View> T findViewById(int id) {
		View v = this.childView.findViewById(id);
		if (v != null)
			return (T) v;
		else
			return super.findViewById(id);
	}
	
	//Allow future subclasses to use the android findViewById method
	public View superFindViewById(int id) {
		return super.findViewById(id);
	}
	
	/**
	 * Only the side menu radio view is handled: its play, stop and buffer images go to one menu
	 * radio listener, created on the first call and rebound on later ones, which then shows the
	 * current state.
	 */
	@Override
	public void navigationViewProvided(NavigationMenuEntry entry, View v) {
		switch (entry.type) {
		case RADIO:
			has_menu_radio = true;

			DLog.v("Received radio Menu View from side menu");
			ImageView radio_bufferImageView = (ImageView) v.findViewById(RESOURCE_ID_TITLEBAR_RADIO_BUTTON_BUFFER);
			ImageView radio_playImageView = (ImageView) v.findViewById(RESOURCE_ID_TITLEBAR_RADIO_BUTTON_PLAY);
			ImageView radio_stopImageView = (ImageView) v.findViewById(RESOURCE_ID_TITLEBAR_RADIO_BUTTON_STOP);
			if (radioMenuListener != null) {
				radioMenuListener.setButtonData(this, v, radio_playImageView, radio_stopImageView, radio_bufferImageView, currentRadioStream);
			} else {
				radioMenuListener = new RadioButtonListener(this, v, radio_playImageView, radio_stopImageView, radio_bufferImageView, currentRadioStream);
				radioButtonListeners.add(radioMenuListener);
			}
	
			radioMenuListener.updateRadioButtonState();
			
			break;
		default:
			break;
		}
	}
	

	/**
	 * Handles a menu tap. Tapping the entry already shown pops the stack, to the root for home
	 * entries and to the second activity otherwise; a new entry opens its intent as the second
	 * activity after 300 ms and becomes currentId. With several base URLs, the entry's group id
	 * first switches the base URL. The drawer and 3D menu then close unless the URL contains
	 * MENU_OPEN, and the tap is sent to analytics.
	 */
	@Override
	public void navigationItemClicked(NavigationMenuEntry entry) {
        if (entry == null) {
			return;
		}
		
		DLog.v("Menu", "Navigation item clicked: Entry type: " + entry.type + " entry id: " + entry.id + " currentId: " + currentId + " current group: " + BaseConfig.CURRENT_URL_ID);

		// The cleared color stops startActivity from forwarding the previous screen's titlebar
		// color; the league override field is cleared after being passed to
		// BaseConfig.popLeagueOverride.
		titlebarColor = Color.TRANSPARENT;
		BaseConfig.popLeagueOverride(overrideLeague);
		overrideLeague = null;
		if(BaseConfig.MULTIPLE_URLS) {
			DLog.v("RADIO", "In Multiple urls case");
			// Entries must be NavigationSideMenuEntry in this mode, since the cast throws
			// otherwise.
			NavigationSideMenuEntry sideMenuEntry = (NavigationSideMenuEntry)entry;
			BaseConfig.CURRENT_URL_ID.equals(sideMenuEntry.group_id);
			BaseConfig.CURRENT_URL_ID.equals(BaseConfig.DEFAULT_URL_ID);
			BaseConfig.setBaseUrlFromKey(sideMenuEntry.group_id);
			BaseConfig.CURRENT_URL_ID = sideMenuEntry.group_id;
			if (entry.id.equals(currentId)) {
				switch (entry.type) {
				case VENUE_HOME:
					NavigationManager.popToRoot();
					break;
				default:
					NavigationManager.popToSecondActivity();
				}
			} else if (entry.type.equals(NavigationMenuEntry.EntryType.VENUE_HOME)) {
				NavigationManager.popToRoot();
				currentId = entry.id;
			} else {
				// A null intent leaves currentId and the screen unchanged.
				Intent intent = INTENT_RESOLVER.intentForEntry(this, entry);
				 if (intent == null) {
						return;
					}
				currentId = entry.id;
				NavigationManager.setSecondIntentDelayed(this, intent, 300L, SUPPRESS_TRANSITIONS);
			}
		} else {
			DLog.v("Menu", "Calling single stack: current_id = " + currentId + " clicked id = " + entry.id);
			
			// The radio entry toggles playback instead of navigating and is ignored until radio
			// data has arrived; it returns before the drawer code, so the menu stays open.
			if (entry.type == NavigationMenuEntry.EntryType.RADIO) {
				//Ignore radio taps until radio data is available
				if (radioData != null)
					toggleRadio();
				return;
			}
	
	        if (entry.id.equals(currentId)) {
	        	DLog.v("Menu", "Entry id equals current idx");
	        	if (entry.url.equalsIgnoreCase("yc://feature/HOME"))
					NavigationManager.popToRoot();
					else if(entry.id.equals(SideNavigationMenu.getNavigationRootId()))
						NavigationManager.popToRoot();
	        	else {
	        			NavigationManager.popToSecondActivity();
	        	}
	        }
	        else {
	        	if (entry.id.equals(SideNavigationMenu.getNavigationRootId())) {
	        		
	        		DLog.v("Menu", "Found home id");
	        		NavigationManager.popToRoot();
	        	}
	        	else {
	        		DLog.v("Menu", "FOund another intent");
	        		Intent intent = INTENT_RESOLVER.intentForEntry(this, entry);
	        		// App launch entries set currentId even when the intent is null; launchApp
	        		// then explains or offers a download.
	        		if(entry.type == NavigationMenuEntry.EntryType.APP_DL_LAUNCH){
	        			currentId = entry.id;
	        			launchApp(intent, this, entry);
	        			return;
	        		}
	        		if(intent != null){
		        		currentId = entry.id;
		        		NavigationManager.setSecondIntentDelayed(this, intent, 300L, SUPPRESS_TRANSITIONS);
	        		}
	        	}
			}
		}

        Log.d("YinzMenuActivity", "navigationItemClicked() called with: entry = [" + entry.url + "], 3d [" + ExpandableNavigationMenu.is3dMoreMenu() + "]");
        // URLs containing MENU_OPEN keep the menu open; otherwise screen readers see the drawer
        // again and the menu closes.
        if(ExpandableNavigationMenu.is3dMoreMenu() && !entry.url.contains("MENU_OPEN")){

            Log.d("YinzMenuActivity", "navigationItemClicked() called with: entry = [" + entry.url + "]");
            mDrawerLayout.setImportantForAccessibility(DrawerLayout.IMPORTANT_FOR_ACCESSIBILITY_YES);
            resideMenu.closeMenu();
        }

        if (USES_NAV_DRAWER && !entry.url.contains("MENU_OPEN")) {
			mDrawerLayout.setImportantForAccessibility(DrawerLayout.IMPORTANT_FOR_ACCESSIBILITY_YES);
			mDrawerLayout.closeDrawer(sideMenuContainer);
		}

		if (AdobeManager.ADOBE_ENABLED) {
			AdobeManager.trackMenuClick(entry);
		}

		if (getApplicationContext() instanceof ThirdPartyAnalyticsInterface) {
			ArrayList<String> eventParams = new ArrayList<String>();
			eventParams.add(entry.title);
			((ThirdPartyAnalyticsInterface)getApplicationContext()).trackEventWithExtras("menu", eventParams);
		}
	}
	
	/**
	 * Starts another app's launch intent. With no intent, or no activity that can take it, store
	 * installs and test entries get a download prompt and the rest a popup; the popup text is the
	 * entry's own message or a resource formatted with the app name.
	 */
	private void launchApp(final Intent launchIntent, final Context context, final NavigationMenuEntry entry ) {
		String errMsg = getResources().getString(com.belravel.common.android.R.string.acl_app_not_installed_message, entry.app_launch_app_name);
		if(entry.app_launch_message != null && !"".equals(entry.app_launch_message)){
			errMsg = entry.app_launch_message;
		}
		
		if(launchIntent == null){
			if(BaseConfig.isFromPlayStore || entry.app_launch_test){
				promptDownload(entry);
			}else{
				Popup.popup(this, entry.app_launch_app_name, errMsg);
			}
			return;
		}
		
		try{
			super.startActivity(launchIntent);
		}catch(ActivityNotFoundException e){
			if(BaseConfig.isFromPlayStore || entry.app_launch_test){
				promptDownload(entry);
			}else{
				Popup.popup(this, entry.app_launch_app_name, errMsg);
			}
		}
	}
	
	/**
	 * Offers the store page for the entry's package, with message and button texts from the entry
	 * when set; cancel does nothing.
	 */
	private void promptDownload(final NavigationMenuEntry entry){
		String errMsg = getResources().getString(com.belravel.common.android.R.string.acl_app_not_installed_download_prompt, entry.app_launch_app_name);
		if(entry.app_launch_message != null && !"".equals(entry.app_launch_message)){
			errMsg = entry.app_launch_message;
		}
		
		String download = getResources().getString(com.belravel.common.android.R.string.acl_play_store);
		if(entry.app_launch_download_button_text != null && !"".equals(entry.app_launch_download_button_text)){
			download = entry.app_launch_download_button_text;
		}
		String cancel = getResources().getString(com.belravel.common.android.R.string.acl_cancel);
		if(!TextUtils.isEmpty(entry.app_launch_cancel_button_text)){
			cancel = entry.app_launch_cancel_button_text;
		}

		Popup.actionPopup(this, entry.app_launch_app_name, errMsg, new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + entry.app_launch_package_name));
				startActivity(intent);
			}
		}, download, new Runnable() {
			@Override
			public void run() {}
		}, cancel);
	}

    /**
     * Stops a running radio. Otherwise, with several enabled streams the user picks one, with none
     * an error dialog shows, and with exactly one that stream starts. Menus and buttons refresh
     * afterwards in every case where radio data exists.
     */
    protected void toggleRadio() {
        DLog.v("Calling toggle radio");
        if (radioData == null) {
            return;
        }

        DLog.v("Calling toggle radio and currentRadioStream not null");
        if (RadioService.RUNNING) {
            stopRadioService(radio_intent, currentRadioStream);
        } else if(radioData.getEnabledStreamCount() > 1) {
            setCurrentRadioStream();
        } else if (radioData.getFirstEnabledStream() == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getAppCustomizations().getRadioErrorTitle());
            builder.setMessage(getAppCustomizations().getGamedayRadioErrorMessage());
            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        } else {
            currentRadioStream = radioData.getFirstEnabledStream();
            initiateRadio();
        }

        if(menu_2 != null) {
            menu_2.populateEntries();
        }
        updateRadioButtonStates();
    }

    /**
     * A fenced stream starts only while network location is on; checkLbsSettings shows the
     * settings prompt otherwise. A disabled stream shows the game-day or the general radio error
     * text by stream type.
     */
    private void initiateRadio() {
        if (currentRadioStream == null) {
            Log.w("YinzMenuActivity", "current radio stream is null");
            return;
        }

        DLog.v("After setCurrentRadioStream stream = " + currentRadioStream.label);

        if (currentRadioStream.is_enabled) {
            if (currentRadioStream.is_fenced == true) {
                if (checkLbsSettings(YinzLocationManager.Provider.NETWORK, true)) {
                    initiateRadioService(radio_intent, currentRadioStream);
                }
            } else {
                initiateRadioService(radio_intent, currentRadioStream);
            }
        } else {
            if (currentRadioStream.type == Stream.Type.GAME) {
                Popup.popup(this, getAppCustomizations().getRadioErrorTitle(), getAppCustomizations().getGamedayRadioErrorMessage());
            } else {
                Popup.popup(this, getAppCustomizations().getRadioErrorTitle(), getAppCustomizations().getRadioErrorMessage());
            }
        }

    }

    private void setCurrentRadioStream() {
        if(radioData.getInHomeMarket() != null) {
            if(radioData.getInHomeMarket().equals("I")) {
                RADIO_MARKET = BaseConfig.MarketMode.IN_MARKET;
            } else if(radioData.getInHomeMarket().equals("U")) {
                RADIO_MARKET = BaseConfig.MarketMode.UNKNOWN;
            } else if(radioData.getInHomeMarket().equals("O")) {
                RADIO_MARKET = BaseConfig.MarketMode.OUT_OF_MARKET;
            } else if(radioData.getInHomeMarket().equals("")) {
                RADIO_MARKET = BaseConfig.MarketMode.UNKNOWN;
            }
        }

        DLog.v("RADIO", "In setCurrentRadioStream");

        final ArrayList<Stream> streams;
        android.app.AlertDialog.Builder builder;

        builder  = new android.app.AlertDialog.Builder(this);
        CharSequence[] stream_labels = new CharSequence[radioData.getEnabledStreamCount()];
        streams = radioData.getEnabledStreams();
        for(int i = 0; i < streams.size(); i++) {
            stream_labels[i] = streams.get(i).label;
        }

        builder.setTitle(getResources().getString(R.string.acl_select_stream))
                .setItems(stream_labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        currentRadioStream = streams.get(which);
                        DLog.v("RADIO", "which = " + which + " stream = " + currentRadioStream.label);
                        initiateRadio();
                    }
                });
        builder.show();

    }

    /**
     * Starts a stream once location rules allow it. A pending back press on the location dialog
     * cancels this one call. Unfenced streams start at once. Server-fenced streams start when
     * RADIO_MARKET is in market; otherwise a location check runs, and its success arms
     * radio_launch_pending_refresh so the next setRadioStream starts the stream. Client-fenced
     * streams do nothing here.
     */
    protected void initiateRadioService(Intent intent, Stream stream) {

        DLog.v("Checking Market Mode in initiateRadioService(): " + radioMarketStatus().toString());

        if(userDismissedGeoCheck) {
            userDismissedGeoCheck = false;
            DLog.v("Found user dismissed GeoCheck and returning");
            return;
        } else {
            if (stream.is_fenced) {
                if (stream.fence_type == Stream.FenceType.SERVER) {
                    if (inRadioMarket()) {
                        DLog.v("Authorized, starting radio");
                        postHideGeoFixingSpinner();
                        startRadioService(intent, stream);
                    } else {
                        initiateRadioCheck(true, previouslyOutOfRadioMarket);
                    }
                } else if (stream.fence_type == Stream.FenceType.CLIENT) {
                    // no action for client-side fences
                } else {
          /* invalid fence_type */
                }
            } else {
                postHideGeoFixingSpinner();
                DLog.v("Unfenced stream, starting radio");
                startRadioService(intent, stream);
            }
        }
        userDismissedGeoCheck = false;
    }

    /**
     * Starts a radio position request with the market age and accuracy limits; wait_forever
     * becomes the request's force_update flag.
     */
    private void initiateRadioCheck(boolean show_spinner, boolean wait_forever) {
        if (show_spinner) {
            postShowGeoFixingSpinner();
        }
        requestSingleRadioFix(new YinzLocationManager.Params(MARKET_MAX_AGE_OF_FIX_MILLIS, MARKET_MIN_ACCURACY), wait_forever);
    }

    /**
     * Requests one network position for radio. After 300,000 ms the request is cancelled, and if
     * it was still pending the market update fails, which may end in the Wi-Fi prompt.
     */
    private void requestSingleRadioFix(final YinzLocationManager.Params params, final boolean force_update) {

        final String requestId = YinzGeoDispatcher.getInstance().requestSingleFix(YinzGeoDispatcher.UseType.RADIO, params, geoRadioCallback, YinzLocationManager.Provider.NETWORK, force_update);

        //Cancel pending request after 5 minutes;
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (YinzGeoDispatcher.getInstance().cancelSingleFixRequest(requestId)) {
                    onRadioMarketUpdateFailure(true);
                }
            }
        }, 5*60*1000);
    }

    /**
     * Same five-minute timeout for a retry that reuses an existing request, whose provider the
     * caller may have changed.
     */
    private void requestSingleRadioFix(final YinzLocationManager.GeoFixRequest request, final boolean force_update) {

        final String requestId = YinzGeoDispatcher.getInstance().requestSingleFix(request, force_update);

        //Cancel pending request after 5 minutes;
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (YinzGeoDispatcher.getInstance().cancelSingleFixRequest(requestId)) {
                    onRadioMarketUpdateFailure(true);
                }
            }
        }, 5*60*1000);
    }

    /**
     * True when the fine location permission has been granted to this package.
     */
    public boolean hasFineLocationPermission() {
        boolean fine_location_available = false;
        int perm = this.getPackageManager().checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, this.getPackageName());
        if(perm == PackageManager.PERMISSION_GRANTED) {
            fine_location_available = true;
        }
        DLog.v("GeoCheck", "APP HAS FINE LOC: " + fine_location_available);
        return fine_location_available;
    }

    /**
     * Sends a position to the location check server on a new thread. A 200 reply with a YinzNode
     * sets RADIO_MARKET from its InHomeMarket attribute, and a known status saves the location and
     * succeeds. Otherwise retries follow a fixed ladder: unforced network goes to unforced GPS, or
     * forced network without GPS permission; unforced GPS goes to forced network; forced network
     * goes to forced GPS when permitted; anything else fails. A null reply stops without retrying,
     * leaving the five-minute timeout.
     */
    private void checkExistingLocationForRadio(final YinzLocationManager.GeoFixRequest originalRequest, final Location location) {
        DLog.v("GeoCheck", "GEOFENCED: Checking existing location for radio in YinzMenuActivity");
        String url = ConnectionFactory.urlToHttps(LOC_CHECK_URL);
        CheckLocationThread checker = new CheckLocationThread(url, location, new GeoFencedVenueActivity.CheckLocationCallback() {
            @Override
            public void onCheckLocationComplete(int responseCode, Node response, double lattitude, double longitude, double accuracy, Calendar location_time) {

                if(response == null) {
                    DLog.v("GeoCheck", "RESPONSE FROM RADIO LOC CHECK WAS NULL");
                    return;
                }

                if (responseCode == HttpURLConnection.HTTP_OK && response.hasChildWithName("YinzNode")) {
                    updateRadioMarketFromNode(response.getChildWithName("YinzNode"));
                } else if(responseCode == CheckLocationThread.RESPONSE_CODE_NULL_LOCATION) {
                    DLog.v("GeoCheck", "RADIO LOCATION WAS NULL");
                }

                DLog.v("GeoCheck", "GEOFENCED: BelraVel server returned code "+responseCode+" status = "+radioMarketStatus().name());
                if (radioMarketStatusKnown() == true){
                    BaseConfig.updateBestLocation(lattitude, longitude, (float)accuracy, location_time);
                    DLog.v("GeoCheck", "Received known market status: "+RADIO_MARKET.name());
                    onRadioMarketUpdateSuccess();
                } else {
                    DLog.v("GeoCheck", "GEOFENCED: BelraVel server says location accuracy insufficient");
                    if (originalRequest != null){
                        if(originalRequest.provider == YinzLocationManager.Provider.NETWORK && originalRequest.force_update == false) {
                            /* location source older than preference and source was NETWORK */
                            DLog.v("GeoCheck", "GEOFENCED: Found a stale network provider location time, trying network again");
                            if (hasFineLocationPermission()) {
                                originalRequest.provider = YinzLocationManager.Provider.GPS;
                                requestSingleRadioFix(originalRequest, false);
                            } else {
                                requestSingleRadioFix(originalRequest, true);
                            }
                        } else if (originalRequest.provider == YinzLocationManager.Provider.GPS && originalRequest.force_update == false) {
                            /* location source older than preference and source was GPS */
                            DLog.v("GeoCheck", "GEOFENCED: Found a stale network provider location time, trying network again");
                            originalRequest.provider = YinzLocationManager.Provider.NETWORK;
                            requestSingleRadioFix(originalRequest, true);
                        } else if (originalRequest.provider == YinzLocationManager.Provider.NETWORK) {
                            /* retry with a gps request if available */
                            DLog.v("GeoCheck", "GEOFENCED: Have exhausted network provider attempts, requesting GPS fix");
                            if (hasFineLocationPermission()) {
                                originalRequest.provider = YinzLocationManager.Provider.GPS;
                                requestSingleRadioFix(originalRequest, true);
                            } else {
                                onRadioMarketUpdateFailure(true);
                            }
                        } else {
                            onRadioMarketUpdateFailure(true);
                        }
                    }
                }
            }
        });
        checker.start();
    }

    /**
     * Arms a radio start for the next setRadioStream when in market and records being out of
     * market otherwise, hides the dialog, stops an out-of-market stream with a popup, and cancels
     * the finished request.
     */
    protected void onRadioMarketUpdateSuccess() {
        DLog.v("GeoCheck", "onRadioMarketUpdateSuccess()");
        radio_launch_pending_refresh = inRadioMarket();
        previouslyOutOfRadioMarket = !inRadioMarket();
        postHideGeoFixingSpinner();
        geoDialogShowing = false;
        postHideGeoFixingSpinner();

        if (!inRadioMarket()) {
            geoRadioCallback.onUnauthorizedLocation(latest_request);
        }

        if (latest_request != null) {
            YinzGeoDispatcher.getInstance().cancelSingleFixRequest(latest_request.id);
            latest_request = null;
        }
    }

    /**
     * Marks the user as out of market, clears any pending start and hides the dialog; when a
     * position had arrived, it reports it as a TIMEOUT so the unknown-location popup shows and the
     * stream stops. It ends by prompting to turn on Wi-Fi when it is off.
     */
    protected void onRadioMarketUpdateFailure(boolean cancel_geo_request) {
        DLog.v("GeoCheck", "Market update failed");
        radio_launch_pending_refresh = false;
        previouslyOutOfRadioMarket = true;
        postHideGeoFixingSpinner();
        geoDialogShowing = false;
        postHideGeoFixingSpinner();
        geoDialogShowing = false;
        if (latest_request != null) {
            YinzLocationManager.GeoFixRequest request = latest_request;
            request.reason = YinzLocationManager.GeoFixRequest.AcceptanceReason.TIMEOUT;
            geoRadioCallback.onUnauthorizedLocation(latest_request);
            YinzGeoDispatcher.getInstance().cancelSingleFixRequest(latest_request.id);
            latest_request = null;
        }
        checkWifiSettings();
    }

    /**
     * Registers each listener with RadioService unless it already is, so repeated starts add no
     * duplicates.
     */
    private void setRadioListeners() {
        for(RadioButtonListener radioListener : radioButtonListeners) {
            if(radioListener != null && !RadioService.isRegisteredListener(radioListener)) {
                RadioService.addRadioListener(radioListener);
            }
        }
    }

    /**
     * Starts a stream after checking it has a URL. RadioService reads the URL and name from static
     * fields, so those are set before the service starts. YCURL streams open the URL through the
     * app's resolver instead of the service; others start the foreground service and the button
     * animations. onRadioStarted, which subclasses may override, then posts a
     * RadioListenStartedEvent.
     */
    protected void startRadioService(Intent intent, Stream stream) {
        if (stream == null) {
            Popup.popup(this, getResources().getString(R.string.default_radio_unavailable_title), getResources().getString(R.string.default_radio_unavailable_message));
            return;
        }
        if (stream.url == null || stream.url.length() == 0) {
            Popup.popup(this, getResources().getString(R.string.default_radio_unavailable_title), getResources().getString(R.string.default_radio_unavailable_message));
            return;
        }

        setRadioListeners();
        RadioService.url = stream.url;
        RadioService.streamName = stream.label;
        if(stream != null){
            DLog.v("START!!! Attempting to START radio service: is_fenced: " + stream.is_fenced + " url: " + stream.url);
        }

        if (stream.streamType.equals(Stream.StreamType.YCURL)){
            BaseApplication.urlResolver.intentForUrl(stream.url, this, URLResolver.LaunchType.PUSH_TOP);
        }else {
            ContextCompat.startForegroundService(this, intent);
            startRadioAnimations();
        }


        if (stream.is_fenced) {
            registerGeoFenceMonitor();
        }

        onRadioStarted(stream);
    }

    protected void onRadioStarted(Stream stream) {
        RxBus.getInstance().post(new RadioListenStartedEvent(stream));
    }

    /**
     * Stops the service through the given intent; a null stream does nothing at all.
     */
    protected void stopRadioService(Intent intent, Stream stream) {
        setRadioListeners();
        if (stream != null) {
            RadioService.url = stream.url;
            DLog.v("STOP!!! STOPPING radio service: is_fenced: " + stream.is_fenced + " url: " + stream.url);
            stopService(intent);
            if (stream.is_fenced) {
                DLog.v("Made it to cancelGeoFenceMonitor");
                cancelGeoFenceMonitor();
            }
        }
    }

    private void startRadioAnimations() {
        for(RadioButtonListener radioListener : radioButtonListeners) {
            if(radioListener != null) {
                radioListener.startRadioAnimation();
            }
        }
    }

    /**
     * Restarts button animations after a resume while the stream is still buffering.
     */
    private void resumeRadioAnimationIfBuffering() {
        if (RadioService.BUFFERING) {
            setRadioListeners();
            startRadioAnimations();
        }
    }

    /**
     * Derives RADIO_MARKET from radioData's home market code on each call, with the same mapping
     * as setCurrentRadioStream; a null or unrecognized code returns the last stored value.
     * radioData must be set.
     */
    public static BaseConfig.MarketMode radioMarketStatus() {

        if(radioData.getInHomeMarket() != null) {
            if(radioData.getInHomeMarket().equals("I")) {
                RADIO_MARKET = BaseConfig.MarketMode.IN_MARKET;
            } else if(radioData.getInHomeMarket().equals("U")) {
                RADIO_MARKET = BaseConfig.MarketMode.UNKNOWN;
            } else if(radioData.getInHomeMarket().equals("O")) {
                RADIO_MARKET = BaseConfig.MarketMode.OUT_OF_MARKET;
            } else if(radioData.getInHomeMarket().equals("")) {
                RADIO_MARKET = BaseConfig.MarketMode.UNKNOWN;
            }
        }

        return RADIO_MARKET;
    }

    public static boolean inRadioMarket() {
        return (RADIO_MARKET == BaseConfig.MarketMode.IN_MARKET);
    }

    // return true if in or out of market, false if unknown
    public static boolean radioMarketStatusKnown() {
        return (RADIO_MARKET != BaseConfig.MarketMode.UNKNOWN);
    }

    /**
     * Parses a market code with BaseConfig.MarketMode.fromString.
     */
    public static void setRadioMarket(String market) {
        RADIO_MARKET = BaseConfig.MarketMode.fromString(market);
    }

    /**
     * Reads the InHomeMarket attribute of a YinzNode reply into RADIO_MARKET.
     */
    public static void updateRadioMarketFromNode(Node response) {
        String inhomemarket = response.getAttributeWithName("InHomeMarket");
        setRadioMarket(inhomemarket);
    }

    /**
     * Analytics major name for the stream: EVENT streams use the live event string, ALWAYS and
     * GAME the radio stream string, any other type an empty string, and no stream at all the radio
     * stream string.
     */
    private String getRadioStreamAnalyticsMajorString(){
        if (currentRadioStream == null) {
            return  getResources().getString(RESOURCE_STRING_RESOURCE_MAJOR_RADIO_STREAM);
        }
        String mediaMajorAnalytics;
        switch (currentRadioStream.type){
            case EVENT:
                mediaMajorAnalytics = getResources().getString(RESOURCE_STRING_RESOURCE_MAJOR_LIVE_EVENT_AUDIO);
                break;
            case ALWAYS:
            case GAME:
                mediaMajorAnalytics = getResources().getString(RESOURCE_STRING_RESOURCE_MAJOR_RADIO_STREAM);
                break;
            default:
                mediaMajorAnalytics = "";
        }
        return mediaMajorAnalytics;
    }

    public static BaseConfig.MarketMode marketStatus() {
        return MARKET;
    }

    public static boolean inMarket() {
        return (MARKET == BaseConfig.MarketMode.IN_MARKET);
    }

    // return true if in or out of market, false if unknown
    public static boolean marketStatusKnown () {
        return (MARKET != BaseConfig.MarketMode.UNKNOWN);
    }

    /**
     * Each call posts an in-market analytics event with the value, even when it did not change.
     */
    public static void setMarket(String market) {
        MARKET = BaseConfig.MarketMode.fromString(market);
        RxBus.getInstance().post(new AnalyticsInMarketStatus(MARKET));
    }

    public static void updateMarketFromNode(Node response) {
        String inhomemarket = response.getAttributeWithName("InHomeMarket");
        setMarket(inhomemarket);
    }

    /**
     * Starts a market check with an unforced network request under the market age and accuracy
     * limits, after the geo spinner call when asked.
     */
    protected void initiateMarketCheck(final Context context, boolean show_spinner, int attempt) {
        DLog.v("MarketCheck", "Intiating market check");

        if (show_spinner) {
            postShowGeoFixingSpinner();
        }

        requestSingleMarketFix(new YinzLocationManager.Params(MARKET_MAX_AGE_OF_FIX_MILLIS, MARKET_MIN_ACCURACY), false);
    }

    /**
     * Same five-minute timeout as the radio requests; a request still pending then fails the
     * market update with no request to cancel.
     */
    private void requestSingleMarketFix(final YinzLocationManager.Params params, final boolean force_update) {
        DLog.v("MarketCheck", "requesting market fix: force:" + force_update);

        final String requestId = YinzGeoDispatcher.getInstance().requestSingleFix(YinzGeoDispatcher.UseType.MARKET_CHECK, params, marketCheckCallback, YinzLocationManager.Provider.NETWORK, force_update);

        //Cancel pending request after 5 minutes;
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (YinzGeoDispatcher.getInstance().cancelSingleFixRequest(requestId)) {
                    onMarketUpdateFailure(null, true);
                }
            }
        }, 5*60*1000);
    }

    private void requestSingleMarketFix(final YinzLocationManager.GeoFixRequest request, final boolean force_update) {
        DLog.v("MarketCheck", "requesting market fix (2): force:" + force_update);
        final String requestId = YinzGeoDispatcher.getInstance().requestSingleFix(request, force_update);

        //Cancel pending request after 5 minutes;
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (YinzGeoDispatcher.getInstance().cancelSingleFixRequest(requestId)) {
                    onMarketUpdateFailure(null, true);
                }
            }
        }, 5*60*1000);
    }

    /**
     * Market counterpart of checkExistingLocationForRadio with the same retry ladder; the thread
     * is kept so onDestroy can close it, and each new check replaces the field.
     */
    private void checkExistingLocationForMarket(final YinzLocationManager.GeoFixRequest originalRequest, final Location savedLoc) {
        DLog.v("MarketCheck", "GEOFENCED: Checking existing location for Market in YinzMenuActivity at url: ");

        String url = LOC_CHECK_URL;
        url = ConnectionFactory.urlToHttps(url);

        DLog.v("MarketCheck", url);

        // Make a request to the server to see if the user is in a market
        // without any user interaction

        mCheckLocationThread = new CheckLocationThread(url, savedLoc, new GeoFencedVenueActivity.CheckLocationCallback() {
            @Override
            public void onCheckLocationComplete(int checkLocationResult, Node data, double lat, double lng, double acc, Calendar locationUpdateTime) {

                if (data != null) {
                    if(checkLocationResult == HttpURLConnection.HTTP_OK && data.hasChildWithName("YinzNode")) {
                        updateMarketFromNode(data.getChildWithName("YinzNode"));
                    }
                    else if(checkLocationResult == CheckLocationThread.RESPONSE_CODE_NULL_LOCATION){
                        DLog.v("MarketCheck", "RADIO LOCATION WAS NULL");
                    }

                    DLog.v("MarketCheck", "GEOFENCED: BelraVel server returned code " + checkLocationResult + " status = " + marketStatus().name());
                    // For anything to have changed from UNKNOWN we must have
                    // received an explicit success response

                    if (marketStatusKnown()) {
                        BaseConfig.updateBestLocation(lat, lng, (float)acc, locationUpdateTime);

                        DLog.v("MarketCheck", "Received known market status: " + MARKET.name());
                        onMarketUpdateSuccess(originalRequest);
                    }
                    else {
                        DLog.v("MarketCheck", "GEOFENCED: BelraVel server says location accuracy insufficient");
                        // Avoid looping forever: retry with the other provider only while
                        // no forced update was requested, then give up
                        if(originalRequest != null) {
                            if(originalRequest.provider == YinzLocationManager.Provider.NETWORK && !originalRequest.force_update) {
                                DLog.v("MarketCheck", "GEOFENCED: Found a stale network provider location time, trying network again");
                                if (!hasFineLocationPermission()){  //no gps permission, request network again
                                    requestSingleMarketFix(originalRequest, true);
                                } else {
                                    originalRequest.provider = YinzLocationManager.Provider.GPS;
                                    requestSingleMarketFix(originalRequest, false);
                                }
                            } else if (originalRequest.provider == YinzLocationManager.Provider.GPS && !originalRequest.force_update) {
                                DLog.v("MarketCheck", "GEOFENCED: Found a stale network provider location time, trying network again");
                                originalRequest.provider = YinzLocationManager.Provider.NETWORK;
                                requestSingleMarketFix(originalRequest, true);
                            } else if(originalRequest.provider == YinzLocationManager.Provider.NETWORK) {
                                DLog.v("MarketCheck", "GEOFENCED: Have exhausted network provider attempts, requesting GPS fix");
                                if (hasFineLocationPermission()) {
                                    originalRequest.provider = YinzLocationManager.Provider.GPS;
                                    requestSingleMarketFix(originalRequest, true);
                                }
                                else{
                                    onMarketUpdateFailure(originalRequest, true);
                                }
                            } else {
                                onMarketUpdateFailure(originalRequest, true);
                            }
                        }
                    }
                }
                else{
                    DLog.v("MarketCheck", "RESPONSE FROM RADIO LOC CHECK WAS NULL");
                }
            }
        });
        mCheckLocationThread.start();
    }

	/**
	 * Both outcomes hide the dialog, cancel the request and call onMarketStatusUpdate, so a
	 * subclass learns the result by reading marketStatusKnown and inMarket there.
	 */
	protected void onMarketUpdateSuccess(YinzLocationManager.GeoFixRequest originalRequest) {
		DLog.v("MarketCheck", "onMarketUpdateSuccess()");
		this.postHideGeoFixingSpinner();
		geoDialogShowing = false;

		if(originalRequest != null)
			YinzGeoDispatcher.getInstance().cancelSingleFixRequest(originalRequest.id);

		onMarketStatusUpdate();
	}

	protected void onMarketUpdateFailure(YinzLocationManager.GeoFixRequest originalRequest, boolean alertUser) {
		DLog.v("MarketCheck", "Market update failed");
		this.postHideGeoFixingSpinner();
		geoDialogShowing = false;

		if(originalRequest != null)
			YinzGeoDispatcher.getInstance().cancelSingleFixRequest(originalRequest.id);
		onMarketStatusUpdate();
	}

	/**
	 * Rounds meters to whole miles at 1609.344 m per mile: 5000 m is about 3.1 miles and gives
	 * "3".
	 */
	private String getMiles(int meters) {
		float miles = meters/1609.344f;

		return String.valueOf(Math.round(miles));
	}

	

	/**
	 * Shows the first splash and makes the window ignore touches until a splash ends. A timer
	 * thread waits SPLASH_DURATION and then, on the UI thread, either ends the splash, plays a
	 * downloaded video splash (the market-only one when in market), or falls back to the image
	 * second splash. With second splashes enabled, their config download starts at once, in
	 * parallel.
	 */
	protected void showSplash()
	{
        if (splashView == null) { return; }
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

		splashView.setVisibility(View.VISIBLE);
		isShowingSplash = true;
		
		//set timer to hide view
		Thread thread = new Thread()
		{
			@Override
			public void run() 
			{
                try
                {
                    sleep(SPLASH_DURATION);
                } catch (InterruptedException ignored) { }

				YinzMenuActivity.this.runOnUiThread(new Runnable() {
					public void run() {
						if(!SECONDSPLASH_ENABLED) {
							// With onboarding enabled, the splash is only hidden here
							// when there are onboarding pages to show.
							if(!ONBOARDING_ENABLED ||
									(getApplication() instanceof ProvideOnboardingConfig
											&& ((ProvideOnboardingConfig)getApplication())
											.provideInstance().hasOnBoardingPagesToShow())) {
								if (YinzMenuActivity.FADE_SPLASH) {
									fadeOutSplash();
								}
								else {
									splashView.setVisibility(View.GONE);
								}
							}
							onSplashGone();
						}
						else if(videoSplashHelper.hasVideoSplashesReady()){
							DLog.v("Video Splash", "Local video splash found.. starting video");

							videoSplashHelper.play(() -> {
								// Callback for initialization
								if(YinzMenuActivity.inMarket()) {
									secondSplashVideoView.setDataSource(videoSplashHelper.getCurrentMarketOnlyVideoSplash().getAbsolutePath());
								} else {
									secondSplashVideoView.setDataSource(videoSplashHelper.getCurrentVideoSplash().getAbsolutePath());
								}
								muteVideoSplash();
								setSplashVideoCompleteAction();
								setSplashVideoErrorAction();
								secondSplashVideoViewContainer.setVisibility(View.VISIBLE);
								secondSplashVideoView.setVisibility(View.VISIBLE);
							});
						}
						else{
							DLog.v("Video Splash", "No local Video Splash found.. Falling back to legacy second splash");
							showSecondSplash();
						}
					}
				});
			}
		};
		thread.start();
		if(SECONDSPLASH_ENABLED){
			downloadSecondSplashImageAndVideo();
		}
	}

	/**
	 * Starts the video splash at zero alpha behind the first splash, then crosses them over the
	 * platform's short animation time, hiding the first splash and starting the video again when
	 * the fade ends.
	 */
	protected void crossFadeSplashes(){

		int shortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);

		// Load the video splash in a transparent state to draw it from behind the splash screen
		secondSplashVideoViewContainer.setAlpha(0f);
		secondSplashVideoViewContainer.setVisibility(View.VISIBLE);
		// Begin loading the Video Splash
		secondSplashVideoView.start();
		splashView.animate()
				.alpha(0f)
				.setDuration(shortAnimationDuration)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						splashView.setVisibility(View.GONE);
					}
				});

		secondSplashVideoViewContainer.animate()
				.alpha(1f)
				.setDuration(shortAnimationDuration)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						secondSplashVideoView.start();
					}
				});

	}

	/**
	 * Fades the first splash with the app's fade-out animation; fill-after keeps it transparent
	 * until the end callback sets it GONE.
	 */
	protected void fadeOutSplash(){
		Animation fadeOut = AnimationUtils.loadAnimation(this, RESOURCE_ID_ANIMATION_FADE_OUT);
		fadeOut.setFillAfter(true);
		fadeOut.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}

			@Override
			public void onAnimationRepeat(Animation animation) {}

			@Override
			public void onAnimationEnd(Animation animation) { splashView.setVisibility(View.GONE); }
		});

		if (splashView != null) {
			splashView.startAnimation(fadeOut);
		}
	}

	/**
	 * When the video ends, all splash views go away, touches are accepted again and onSplashGone
	 * runs.
	 */
	private void setSplashVideoCompleteAction(){
		secondSplashVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				DLog.v("Video Splash", "Second Splash Completed");
				secondSplashVideoViewContainer.setVisibility(View.GONE);
				secondsplashView.setVisibility(View.GONE);
				splashView.setVisibility(View.GONE);
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
				onSplashGone();
			}
		});

	}

	/**
	 * On a playback error the player is released and the image second splash shown instead;
	 * returning true marks the error as handled.
	 */
	private void setSplashVideoErrorAction(){
		secondSplashVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				mp.release();
				secondSplashVideoViewContainer.setVisibility(View.GONE);
				DLog.v("Video Splash", "Error playing Splash video. Falling back to legacy second splash");
				showSecondSplash();
				return true;
			}
		});
	}

	/**
	 * Mutes the video splash as soon as its player is prepared, then starts it.
	 */
	private void muteVideoSplash(){
		secondSplashVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				Log.d("Video Splash", "muteVideoSplash() called : Media Player ready [" + mp.isPlaying() + "]");
				mp.setVolume(0F,0F);
				mp.start();
			}
		});
	}

	/**
	 * Shows the image second splash for SECONDSPLASH_DURATION ms when the view exists, the file
	 * exists and the duration is non-zero; otherwise it marks that no second splash exists and
	 * ends the splash at once. The file is chosen once: the market file when in market and the
	 * download chose the market splash, else the regular one. With onboarding on, the timer leaves
	 * the views for onSplashGone to fade.
	 */
	protected void showSecondSplash() {
		if(secondsplashFile != null)
			DLog.v("SECOND","value of secondSplashFile.exists() in showSecondSplash: " + secondsplashFile.exists() + " for path " + secondsplashFile.getPath());
		DLog.v("SECOND", "Market Mode at time of ready to show in showSecondSplash: " + MARKET.name());
		if (secondsplashFile == null) {
			DLog.v("SECOND", "Determining file path in showSecondSplash()");
			String filedir = FileSystemUtils.getApplicationFileDirectory(this, "Images").getPath();

			if(YinzMenuActivity.inMarket() && usingMarketSplash){
				secondsplashFile = new File(filedir, "market_splash.jpg");
			}
			else {
				secondsplashFile = new File(filedir, "splash.jpg");
			}
			DLog.v("SECOND", "Set splash file path (in show method) to: " + secondsplashFile.getPath());
		} else {
			DLog.v("SECOND", "Spalsh file path already set (in show method) to: " + secondsplashFile.getPath());
		}

		if (secondsplashView != null && secondsplashFile.exists() && SECONDSPLASH_DURATION != 0) {
			secondSplashDoesNotExist = false;

			loadSplashFromFile(secondsplashFile);
			animateSecondSplash();
			
			Thread thread = new Thread()
			{
				@Override
				public void run()
				{
					try
					{
						DLog.v("SECOND", "Second splash showing");
						sleep(SECONDSPLASH_DURATION);
					} catch (InterruptedException ignored) { }

					YinzMenuActivity.this.runOnUiThread(new Runnable() {
						public void run() {
							DLog.v("SECOND", "setting second visibility to gone after showing second");
							if ( !ONBOARDING_ENABLED ) {
								splashView.setVisibility(View.GONE);
								secondsplashView.setVisibility(View.GONE);
								getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
							}
							onSplashGone();
						}
					});
				}
			};
			thread.start();
		} else {
			DLog.v("SECOND", "null view or secondsplashFile does not exist returning");
			onSplashGone();
			secondSplashDoesNotExist = true;
		}
	}

	/**
	 * True when either second splash image is stored, regardless of market.
	 */
	public static boolean hasAnySecondSplashReady(Context context){
		String filedir = FileSystemUtils.getApplicationFileDirectory(context, "Images").getPath();
		File marketOnly =  new File(filedir, "market_splash.jpg");
		File marketAnywhere = new File(filedir, "splash.jpg");

		DLog.v("SECOND", "Checking if any file exists: market: " + marketOnly.exists() + " regular: " + marketAnywhere.exists());

		return marketOnly.exists() || marketAnywhere.exists();
	}
	
	/**
	 * Fetches the second splash config on a background thread and stops quietly on a failed
	 * request. Phones use items for Android; tablets use AndroidTablet items for the current
	 * orientation. MarketOnly items go to the market node, the rest to the regular node, and a
	 * later match replaces an earlier one. Video splashes download when their version differs from
	 * the stored one. The image splash is then chosen by market and downloaded when missing or out
	 * of date.
	 */
	protected void downloadSecondSplashImageAndVideo() {
		Thread thread = new Thread() {
			@Override
			public void run() {

				// Network Time
				DLog.v("SECOND", "Network Requesting file...");
				Connection serverConnection = ConnectionFactory.getConnection(SECONDSPLASH_CONFIGSERVER_URL, ConnectionFactory.RequestMethod.GET, null, null, null, true, true, true);
				Node node = null;
				if (serverConnection.successfulResponse()) {
					DLog.v("SECOND", "Network Response received");
					node = NodeFactory.nodeFromBytes(serverConnection.data);
				}  else {
					Log.d("SECOND", "Data from config url was not valid");
					return;
				}

				ArrayList<Node> items = node.getChildrenWithName("Item");
				// Market only item
				Node tabletLandNode = new Node();
				// Regular item
				Node tabletPortNode = new Node();

				String orientation;
				if(isLandscapeOrientation()) {
					orientation = "Landscape";
				}
				else {
					orientation = "Portrait";
				}

				for (Node item : items) {
					if(!BaseConfig.isTABLET) {
						if(item.getAttributeWithName("Platform").equals("Android")) { // phone
							if (item.getBooleanAttributeWithName("MarketOnly")) {
								tabletLandNode = item;
							} else {
								tabletPortNode = item;
							}
						}
					} else {
						if (item.getAttributeWithName("Platform").equals("AndroidTablet")) { // tablet
							if(item.getAttributeWithName("Orientation").equals(orientation)) {
								if (item.getBooleanAttributeWithName("MarketOnly")) {
									tabletLandNode = item;
								} else {
									tabletPortNode = item;
								}
							}
						}
					}
				}

				String splashUrlLand =  tabletLandNode.getTextForChild("Url");
				String splashUrlPort =  tabletPortNode.getTextForChild("Url");

				String videoSplashUrlPort = tabletPortNode.getTextForChild("VideoUrl");
				String videoSplashUrlLand = tabletLandNode.getTextForChild("VideoUrl");

				String portVersion = tabletPortNode.getAttributeWithName("Version");
				String landVersion = tabletLandNode.getAttributeWithName("Version");

				// If there is no dedicated market only Video Splash use the main one
				if(!TextUtils.isEmpty(videoSplashUrlPort) && TextUtils.isEmpty(videoSplashUrlLand)){
					videoSplashUrlLand = videoSplashUrlPort;
					landVersion = portVersion;
				}

				videoSplashHelper.setVideoSplashVersion(portVersion);
				videoSplashHelper.setVideoMarketOnlySplashVersion(landVersion);

				// A new version with an empty URL clears the cached video instead of downloading.
				if(!videoSplashHelper.getVideoSplashVersion().equals(videoSplashHelper.getCurrentVideoSplashVersion())) {
					if(!videoSplashUrlPort.isEmpty()){
						DLog.v("Video Splash", "Downloading new Video Splash");
						videoSplashHelper.downloadVideoSplash(videoSplashUrlPort, false);
					}
					else{
						videoSplashHelper.clearVideoSplashCache();
					}
				}
				if(!videoSplashHelper.getVideoMarketOnlySplashVersion().equals(videoSplashHelper.getCurrentMarketOnlyVideoSplashVersion())) {
					if(!videoSplashUrlLand.isEmpty()){
						DLog.v("Video Splash", "Downloading new Market Only Video Splash");
						videoSplashHelper.downloadVideoSplash(videoSplashUrlLand, true);
					}
					else{
						videoSplashHelper.clearMarketOnlyVideoSplashCache();
					}
				}


				// Set the correct splash url...
				boolean inMarket = YinzMenuActivity.inMarket();
				DLog.v("SECOND", "Deciding on Splash now. In Market as of right now: "+inMarket);
				String oldVersion;
				// In market with a market-only URL, that image and its duration are used and
				// usingMarketSplash set; otherwise the regular image. Duration is the attribute in
				// seconds times 1000, so a missing attribute gives 4000 ms.
				if(inMarket && splashUrlLand.length() > 0){
					SECONDSPLASH_URL = splashUrlLand;
					SECONDSPLASH_DURATION = 1000 * tabletLandNode.getIntAttributeWithName("Duration", 4);
					oldVersion = tabletLandNode.getAttributeWithName("Version");
					usingMarketSplash = true;
				}
				else{
					DLog.v("SECOND", "Didnt find sponsor url : "+splashUrlLand);
					SECONDSPLASH_URL = splashUrlPort;
					SECONDSPLASH_DURATION = 1000 * tabletPortNode.getIntAttributeWithName("Duration", 4);
					oldVersion = tabletPortNode.getAttributeWithName("Version");
					usingMarketSplash = false;
				}

				if (secondsplashFile == null) {
					DLog.v("SECOND", "Determining file path in downloadSecondSplash()");
					String filedir = FileSystemUtils.getApplicationFileDirectory(YinzMenuActivity.this, "Images").getPath();
					if(usingMarketSplash){
						secondsplashFile = new File(filedir, "market_splash.jpg");
					}
					else{
						secondsplashFile = new File(filedir, "splash.jpg");
					}
					DLog.v("SECOND", "Set splash file path (in downlaod method) to: " + secondsplashFile.getPath());

				}

				// A download starts when the file is missing or the stored version differs.
				// Without a URL but with a changed version, both stored images are deleted
				// instead.
				if (!secondsplashFile.exists() || !oldVersion.equals(getCurrentSplashVersion())) {
					if(!TextUtils.isEmpty(SECONDSPLASH_URL)) {
						ImageCache.retreiveImage(mainHandler, SECONDSPLASH_URL, new ImageCache.ImageCacheListener() {
							@Override
							public void onImageRetreived(String url, Bitmap bitmap, Object rcvdExtraInfo) {
								secondsplashImage = bitmap;
								writeSecondSplash(secondsplashImage, oldVersion);
							}
						}, null);
					}
					else if(!oldVersion.equals(getCurrentSplashVersion()) && secondsplashFile.exists()){
						//remove old version
						String filedir = FileSystemUtils.getApplicationFileDirectory(YinzMenuActivity.this, "Images").getPath();
						File marketSplash =  new File(filedir, "market_splash.jpg");
						if(marketSplash.exists()){
							marketSplash.delete();
						}
						File normalSplash = new File(filedir, "splash.jpg");
						if(normalSplash.exists()){
							normalSplash.delete();
						}
					}
				}
			}
		};
		thread.start();
	}

	/**
	 * Writes the splash as JPEG at quality 100 and saves its version only after the write
	 * succeeds; a null bitmap deletes the file instead. Any failure is logged and leaves the old
	 * version stored.
	 */
	protected void writeSecondSplash(Bitmap splash,String splash_version){
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
			if(splash!=null){
				if (splash.compress(Bitmap.CompressFormat.JPEG, 100, baos)) {
					OutputStream stream = new FileOutputStream(secondsplashFile);
					stream.write(baos.toByteArray()); 
					stream.close(); 
					setCurrentSplashVersion(splash_version);
				}
			}
			else
				secondsplashFile.delete();
		} catch (Exception e) { 
			e.printStackTrace(); 
			Log.d("SECOND", "FILE NOT FOUND");
		} 
	}
	
	/**
	 * Decodes the splash file into the second splash view; a missing file hides the first splash
	 * instead.
	 */
	protected void loadSplashFromFile(File file){
		FileInputStream fis;
		try {
			fis = new FileInputStream(file);
			if (file != null) {
				DLog.v("SECOND", "Retriveing splash from local file path: " + file.getPath());
			}
			Bitmap splash = BitmapFactory.decodeStream(fis);
			secondsplashView.setImageBitmap(splash);
		} catch (FileNotFoundException e) {
			e.printStackTrace(); 
			Log.d("SECOND", "Couldn't decode the bitmap");
			splashView.setVisibility(View.GONE);
		}
		
	}
	
	protected void animateSecondSplash(){
		// Fade out the first splash, then show the second splash
		hideSplash(splashView, true,false);
		Log.d("SECOND", "Set secondsplashView to visible");
		secondsplashView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Ends the splash phase: visible splash views fade out and isShowingSplash clears, so mode
	 * switch splashes can show again.
	 */
	protected void onSplashGone() {
		hideSplashScreens(true);
		isShowingSplash = false;
		// Once the splash is gone, pending video splash files can be updated.
		if(videoSplashHelper.newVideoSplashAvailable)
		{
			videoSplashHelper.updateFile(false);
		}
		if(videoSplashHelper.newVideoMarketOnlySplashAvailable)
		{
			videoSplashHelper.updateFile(true);
		}
		
	}
	
	/**
	 * Fades or hides each splash view that is still visible; hiding the second one also gives
	 * touches back to the window.
	 */
	protected void hideSplashScreens(boolean animate) {
		if (splashView.getVisibility() == View.VISIBLE) {
			hideSplash(splashView, animate,false);
		}
		if (secondsplashView != null && secondsplashView.getVisibility() == View.VISIBLE) {
			hideSplash(secondsplashView, animate,true);
		}
	}
	
	/**
	 * Hides one splash view and drops its bitmap, after the fade animation or at once.
	 */
	private void hideSplash(final ImageView view, boolean animate, final boolean isSecondSplashScreen) {
		if (animate) {
			Animation fadeoutAnim = AnimationUtils.loadAnimation(YinzMenuActivity.this, RESOURCE_ID_ANIMATION_FADE_OUT);
			fadeoutAnim.setFillAfter(true);
			view.startAnimation(fadeoutAnim);
			fadeoutAnim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) { 
					// Do nothing  
				}
				@Override
				public void onAnimationRepeat(Animation animation) { 
					// Do nothing  
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					view.setVisibility(View.GONE);
					view.setImageBitmap(null);
					view.clearAnimation();
					// free the splash bitmap
					System.gc();
					if(isSecondSplashScreen || secondSplashDoesNotExist)
					{
						// the last splash is gone, so the window takes touches again
						YinzMenuActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
					}										
				}
			});
		} 
		else {
			view.setVisibility(View.GONE);
			view.setImageBitmap(null);
			System.gc();
			if(isSecondSplashScreen || secondSplashDoesNotExist)
			{							
				// the last splash is gone, so the window takes touches again
				YinzMenuActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
			}
		}
	}
		
	/**
	 * One stored version for the second splash image, shared by the market and regular files, in
	 * the SplashPrefs file; an empty string means none is stored.
	 */
	protected String getCurrentSplashVersion() {
		SharedPreferences settings = super.getSharedPreferences("SplashPrefs",MODE_PRIVATE);
		return settings.getString("SplashVersion","");
	}
	
	protected void setCurrentSplashVersion(String version) {
		SharedPreferences settings = super.getSharedPreferences("SplashPrefs",MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("SplashVersion",version);
		editor.commit();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		
		// Start the frame spinner once the window has focus, if it is meant to be animating.
		if (YinzMenuActivity.USE_FRAME_ANIMATION_SPINNER == true) {
			
			if (frame_spinnerFrame == null) {
				return;
			}
			
			if (frame_spinner == null) {
				return;
			}
			
			if (frame_spinner.shouldBeAnimating()) {
				frame_spinnerFrame.setVisibility(View.VISIBLE);
				frame_spinner.startFrameAnimation();
			}
		}
		
		super.onWindowFocusChanged(hasFocus);
	}
	
	/**
	 * In frame mode this only marks the spinner ready; it starts on the next window focus change.
	 * Otherwise the spinner frame is shown, the loading text announced and the spinner animated,
	 * with its children hidden from accessibility.
	 */
	protected void showLoadingSpinner() {
		if (YinzMenuActivity.USE_FRAME_ANIMATION_SPINNER == true) {
			if (frame_spinnerFrame == null) {
				return;
			}
			
			if (frame_spinner == null) {
				return;
			}
		
			frame_spinner.setReadyForAnimation(true);
			frame_spinner.announceForAccessibility(getString(R.string.loading));
		}
		else {
			if (spinnerFrame == null) {
				return;
			}
			
			if (spinner == null) {
				return;
			}
			spinnerFrame.setVisibility(View.VISIBLE);
			spinnerFrame.announceForAccessibility(getString(R.string.loading));
			spinner.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
			spinner.startAnimation();
		}
	}
	
	/**
	 * Starts the frame spinner at once in frame mode; otherwise it behaves like
	 * showLoadingSpinner.
	 */
	public void showSpinner() {
		if (YinzMenuActivity.USE_FRAME_ANIMATION_SPINNER == true) {
			if (frame_spinnerFrame == null) {
				return;
			}
			
			if (frame_spinner == null) {
				return;
			}
			
			frame_spinnerFrame.setVisibility(View.VISIBLE);
			frame_spinner.startFrameAnimation();
		}
		else {
			showLoadingSpinner();
		}
	}
	
	/**
	 * Hides whichever spinner the mode uses; missing views make it do nothing.
	 */
	public void hideSpinner() {
		if (YinzMenuActivity.USE_FRAME_ANIMATION_SPINNER == true) {
			if (frame_spinnerFrame == null) {
				return;
			}
			
			if (frame_spinner == null) {
				return;
			}
			
			frame_spinnerFrame.setVisibility(View.GONE);
			frame_spinner.stopFrameAnimation();
		}
		else {
			if (spinnerFrame == null) {
				return;
			}
	
			if (spinner == null) {
				return;
			}
			spinnerFrame.setVisibility(View.GONE);
			spinner.stopAnimation();
		}
	}
	
	/**
	 * The post variants run their show or hide on the UI thread so background callbacks can call
	 * them.
	 */
	public void postShowSpinner() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showSpinner();
			}
		});
	}
	
	public void postHideSpinner() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				hideSpinner();
			}
		});
	}
	
	/**
	 * Shows a cancelable location dialog, created once. A back press while it shows marks the
	 * check as dismissed, which cancels the next radio start. Showing again dismisses it first. A
	 * BadTokenException, thrown when the window is no longer valid, is only logged.
	 */
	protected void showGeoFixingSpinner() {
		try {
			if (geoDialog == null) {
				geoDialog = new ProgressDialog(this) {
					@Override
					public void onBackPressed() {
						DLog.v("Calling on back pressed in geo dialog");
						if(geoDialogShowing) {
							DLog.v("Found dialog showing and setting bools");
							geoDialogShowing = false;
							userDismissedGeoCheck = true;
						}

						super.onBackPressed();
					}
				};
				geoDialog.setIndeterminate(true);
				geoDialog.setMessage("Checking Location...");
				geoDialog.setCancelable(true);
			}
			
			if (geoDialogShowing) {
				geoDialog.dismiss();
			}
			geoDialog.show();
			geoDialogShowing = true;
		}
		catch (WindowManager.BadTokenException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Dismisses and drops the dialog so the next show builds a new one; errors are only logged.
	 */
	protected void hideGeoFixingSpinner() {
		if (geoDialog != null) {
			try {
				geoDialog.dismiss();
				geoDialog = null;
				geoDialogShowing = false;
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public void postShowGeoFixingSpinner() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}
	
	public void postHideGeoFixingSpinner() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				hideGeoFixingSpinner();
			}
		});
	}
	
	/**
	 * Shows a subscription check dialog, creating it on first use, and makes it cancelable
	 * afterwards; a window token error is logged.
	 */
	protected void showSubscriptionSpinner() {
		try {
	        if (subscriptionDialog == null) {
	        	subscriptionDialog = ProgressDialog.show(this, "", "Checking Subscription...", true, false); 
	        	
	        }
	        else{
	        	subscriptionDialog.show();
	        }
		}
		catch (WindowManager.BadTokenException e) {
			DLog.e("Token exception trying to show SubscriptionDialog", e);
		}
		if (subscriptionDialog != null) {
	        subscriptionDialog.setCancelable(true);
		}
	}
	
	protected void hideSubscriptionSpinner() {
		if (subscriptionDialog != null) {
			try {
				subscriptionDialog.dismiss();
				subscriptionDialog = null;
			}
			catch (Exception e) {
				DLog.e("Token exception trying to hide SubscriptionDialog", e);
			}
		}
	}
	
	public void postShowSubscriptionSpinner() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showSubscriptionSpinner();
			}
		});
	}
	
	public void postHideSubscriptionSpinner() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				hideSubscriptionSpinner();
			}
		});
	}
	
	/**
	 * On low memory the shared image cache is cleared.
	 */
	@Override
	public void onLowMemory() {
		ImageCache.clearCache();
	}

	/**
	 * Routes clicks: close buttons hide their ad frames and end the full-page view timing, ad
	 * images handle their ad, the titlebar radio button toggles radio once a stream exists, and
	 * the titlebar, logo or arrow toggle the mode switcher.
	 */
	@Override
	public void onClick (View v) {
		if (v.equals(this.adButton)) {
			this.adFrame.setVisibility(View.GONE);
		}
		else if (v.equals(this.fullPageAdButton)) {
			this.fullPageAdFrame.setVisibility(View.GONE);
			
			AnalyticsManager.endFullPageAdView(fullPageAdKey);
		}
		else if (v.equals(this.fullScreenAdButton)) {
			this.fullScreenAdFrame.setVisibility(View.GONE);
			
			AnalyticsManager.endFullPageAdView(fullPageAdKey);
			
		}
		else if (v.equals(this.adView)) {
			handleAdClick(this.dynamic_ad);
		}
		else if (v.equals(this.fullPageAdView)) {
			handleAdClick(this.fullPageAd);
			
			AnalyticsManager.endFullPageAdView(fullPageAdKey);
		}
		else if (v.equals(this.radioTitlebarButton)) {
			if (currentRadioStream != null) {
				toggleRadio();
			}
		}
		else if (v.equals(this.titlebar) || v.equals(this.titlebarImageView) ||
				(v.equals(this.arrow) && this.hasModeSwitcher())) {
			this.toggleModeSwitcherView();
		}
	}
	
	/**
	 * Subclasses may override this to change where ads come from; returning NONE turns ads off.
	 */
	protected AdSource defaultAdSource() {
		return AdSource.BELRAVEL;
	}
	
	/**
	 * Opens a clicked ad by type. WEBPAGE ads with an http link open in the in-app web feature
	 * with title, URL and analytics extras; other links go through the URL resolver. AUDIO, VIDEO
	 * and YOUTUBE ads go to adMediaListener. Any other type returns without analytics. The click
	 * then counts as full-page when the ad has a full-page type, else as a banner click.
	 */
	protected void handleAdClick(AdsData.Ad ad) {
		DLog.v("Handling Ad Click: \nad type: "+ad.type);
		switch (AdData.Type.fromString(ad.type)) {
			case WEBPAGE: {
				if (!TextUtils.isEmpty(ad.clickthrough_url)) {
					Intent intent = null;
					if (ad.clickthrough_url.startsWith("http")) {
						Uri.Builder url = Uri.parse("yc://feature/WEB").buildUpon();
						url.appendQueryParameter("url", ad.clickthrough_url);
						intent = BaseApplication.urlResolver.intentForUrl(url.toString(), this, URLResolver.LaunchType.DO_NOT_LAUNCH);
						if (intent != null) {
							intent.putExtra(YinzMenuActivity.WEB_ACTIVITY_EXTRA_TITLE, ad.title);
							intent.putExtra(YinzMenuActivity.WEB_ACTIVITY_EXTRA_URL, ad.clickthrough_url);
							intent.putExtra(YinzMenuActivity.WEB_ACTIVITY_EXTRA_ANALYTICS_RES_MAJOR, AD_WEB_ANALYTICS_RES_MAJOR_STRING);
							intent.putExtra(YinzMenuActivity.WEB_ACTIVITY_EXTRA_ANALYTICS_RES_MINOR, ad.id);
						}
					}
					else {
						intent = BaseApplication.urlResolver.intentForUrl(ad.clickthrough_url, this, URLResolver.LaunchType.DO_NOT_LAUNCH);
					}
					if (intent != null) {
						super.startActivity(intent);
					}
				}
				break;
			}
			case AUDIO:
			case VIDEO:
			case YOUTUBE:
				if (YinzMenuActivity.adMediaListener != null) {
					YinzMenuActivity.adMediaListener.onMediaAdClicked(ad);
				}
				break;
			default:
				return;
		}
		
		// Determine if ad was full page or not.
		if (!TextUtils.isEmpty(ad.full_page_type)) {
			AnalyticsManager.registerFullPageAdClickEvent(getAnalyticsMajorString(), getAnalyticsMinorString(), ad.id, getAnalyticsTeamId());
		} else {
			AnalyticsManager.registerBannerClickEvent(getAnalyticsMajorString(), getAnalyticsMinorString(), ad.id, getAnalyticsTeamId());
		}
	}
	
	protected boolean adsEnabled() {
		return this.adSource != null && this.adSource != AdSource.NONE;
	}
	
	/**
	 * True when this screen's analytics major string is in radioScreens.
	 */
	protected boolean childScreenTitlebarRadioEnabled() {
		return radioScreens.contains(getAnalyticsMajorString());
	}
	
	/**
	 * Applies new radio data to the titlebar button. With no streams the button is removed and the
	 * listener list emptied. Otherwise the data and its first stream become current, and the
	 * button shows when any stream shows on home or always_show_radio is set. Without a titlebar
	 * button none of this happens, but a start armed by a market check still runs.
	 */
	protected void setRadioStream(RadioData streams) {
		if (this.radioTitlebarButton != null) {
			if (streams.size() <= 0) {
				this.radioTitlebarButton.setVisibility(View.GONE);
				this.titlebar.removeView(this.radioTitlebarButton);
				this.radioButtonListeners = new ArrayList<RadioButtonListener>();
				return;
			}
			
			radioData = streams;
			currentRadioStream = streams.get(0);
			
			if (has_titlebar_radio) {
				if (radioTitlebarLabel != null) {
					radioTitlebarLabel.setText(currentRadioStream.label);
				}
				DLog.v("RADIO", "Setting radioTitlebarButton to "+(streams.hasStreamShowOnHome()==true || always_show_radio==true));
				
				if (streams.hasStreamShowOnHome() == true || always_show_radio==true) {
					if (radioTitlebarButton.getParent() == null) {
						this.titlebar.addView(this.radioTitlebarButton);
					}
					this.radioTitlebarButton.setVisibility(View.VISIBLE);
				}
				else {
					this.titlebar.removeView(this.radioTitlebarButton);
				}
			}
		}

        DLog.v("setRadioStream(): radio pending refresh: " + radio_launch_pending_refresh);

		if (radio_launch_pending_refresh) {
			radio_launch_pending_refresh = false;

			DLog.v("Just set stream and re-initiatingRadioService()");
			initiateRadioService(radio_intent, currentRadioStream);
		}
	}
	
	/**
	 * As setRadioStream, then removes the button when the data's home market code is O.
	 */
	protected void setRadioStreamCustom(RadioData streams) {
		setRadioStream(streams);
		if ("O".equals(streams.getInHomeMarket())) {
			this.titlebar.removeView(this.radioTitlebarButton);
		}
	}
	
	/**
	 * Offers the Wi-Fi settings when Wi-Fi is off or the service is missing; cancelling records
	 * the choice.
	 */
	public void checkWifiSettings() {
		WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		
		boolean wifiEnabled = false;
		
		if (wm == null) {
			wifiEnabled = false;
		}
		else {
			wifiEnabled = wm.isWifiEnabled();
		}
		
		DLog.v("Wifi enabled? "+wifiEnabled);
		
		if (!wifiEnabled) {
			String title = getResources().getString(R.string.acl_wifi_popup_title);
			String message = getResources().getString(R.string.acl_wifi_popup_message);
			lbs_prompt_showing = true;
			Popup.actionPopup(this, title,
		              			    message,
		              			    new Runnable () {
	              			    		@Override
					              		public void run () {
	              			    			lbs_prompt_showing = false;
	              			    			
											Intent settingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
											try {
												DLog.v("request code is: "+REQUEST_CODE_SETTINGS_WIFI);											
												startActivityForResult(settingsIntent, REQUEST_CODE_SETTINGS_WIFI);
											}
											catch (ActivityNotFoundException e) {
												DLog.e("Error trying to show settings", e);
											}
					              		}
					                },
			              		    getResources().getString(R.string.acl_settings),
			                        new Runnable () {
					              		@Override
					              		public void run () {
					              			lbs_prompt_showing = false;
					              			userCancelledLBSWindow = true;
					              		}
					                },
					                getResources().getString(R.string.acl_cancel));
		}
	}
	
	/**
	 * Returns true at once when the requested provider is on. Otherwise it shows one settings
	 * prompt, unless one is already up, and returns false; the request code records which provider
	 * was asked for.
	 */
	public boolean checkLbsSettings(final YinzLocationManager.Provider provider, boolean showPopup) {
		boolean networkEnabled = com.belravel.common.android.location.YinzLocationManager.networkEnabled();
		boolean gpsEnabled = com.belravel.common.android.location.YinzLocationManager.gpsEnabled();
		
		DLog.v("Network enabled: "+networkEnabled + ", gps? "+gpsEnabled);
		
		if (provider == YinzLocationManager.Provider.NETWORK && networkEnabled ||
				provider == YinzLocationManager.Provider.GPS && gpsEnabled) {
			return true;
		}
		
		if (showPopup && !lbs_prompt_showing) {
			String title = getResources().getString(R.string.acl_location_popup_title);
			String message = getResources().getString(R.string.acl_location_popup_message);
			lbs_prompt_showing = true;
			Popup.actionPopup(this, title,
		              			    message,
		              			    new Runnable () {
	              			    		@Override
					              		public void run () {
	              			    			lbs_prompt_showing = false;
	              			    			
											Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
											try {
												if (provider == YinzLocationManager.Provider.NETWORK) {
				              			    		startActivityForResult(settingsIntent, REQUEST_CODE_SETTINGS_NETWORK);
				              			    	}
				              			    	else {
				              			    		startActivityForResult(settingsIntent, REQUEST_CODE_SETTINGS_GPS);
				              			    	}
											}
											catch (ActivityNotFoundException e) {
												DLog.e("Error trying to show settings", e);
											}
					              		}
					                },
			              		    getResources().getString(R.string.acl_settings),
			                        new Runnable () {
					              		@Override
					              		public void run () {
					              			lbs_prompt_showing = false;
					              			userCancelledLBSWindow = true;
					              		}
					                },
					                getResources().getString(R.string.acl_cancel));
		}
		
		return false;
	}
	
	public boolean userCanceledLbsDialog() {
		return userCancelledLBSWindow;
	}

    /**
     * Called when this activity returns an activity result
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	DLog.v("GeoCheck", "onActivityResult returned with code: "+requestCode);
    	// Returning from network or GPS settings only clears the prompt flag; location is not
    	// checked again here.
    	if(requestCode == REQUEST_CODE_SETTINGS_NETWORK || requestCode == REQUEST_CODE_SETTINGS_GPS)
    	{
            DLog.v("GeoCheck|Keepsake", "onActivityResult returned blocked");
    		lbs_prompt_showing = false;
    	}
    	else if(requestCode == REQUEST_CODE_ONBOARDING)
        {
            hideSplashScreens(false);
        }
        else
        {
            DLog.v("GeoCheck|Keepsake", "super onActivityResult called");
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * True if data loading is underway for this activity
     * @return If this activity loads data
     */
    protected boolean isLoading()
    {
        return false;
    }

    public boolean hasModeSwitcher()
    {
        // INVALID_CONTAINER is the default container id from getModeSwitcherContainerViewId, so a
        // subclass enables the switcher only by overriding that method with a real view id.
        return ModeManager.isInitialized && getModeSwitcherContainerViewId() != INVALID_CONTAINER;
    }

    /**
     * Toggles the menu_2 menu whenever the options menu is prepared, and always lets the options
     * menu show.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        if (menu_2 != null)
        {
            menu_2.toggleShowing();
        }

        return true;
    }

    //Icon tint using the title bar icon tint color list
    public static void tintMenuIcon(Context context, MenuItem item) {
        ColorStateList colorStateList = ContextCompat.getColorStateList(context, YinzToolbar.RESOURCE_ID_TITLEBAR_ICON_TINT);
        final Drawable wrappedDrawable = DrawableCompat.wrap(item.getIcon());
        DrawableCompat.setTintList(wrappedDrawable, colorStateList);
        item.setIcon(wrappedDrawable);
    }

    /**
     * Tints a mutated copy of the icon with the primary color, so other users of the same drawable
     * keep their color.
     */
    public static void tintMenuItemModeSwitch(Context context, MenuItem item) {
        final Drawable wrappedDrawable = DrawableCompat.wrap(item.getIcon());
        Drawable mutableCopyOfDrawable = wrappedDrawable.mutate();

        DrawableCompat.setTint(mutableCopyOfDrawable, Color.parseColor(BaseConfig.getPrimaryColor()));

        item.setIcon(wrappedDrawable);
    }

    /**
     * Forwards a non-zero titlebar color to the started activity as an extra.
     */
    @Override
    public void startActivity(Intent intent) {
        if(titlebarColor != 0) {
            intent.putExtra("YinzMenuActivity title bar color param", titlebarColor);
        }
        super.startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        if(titlebarColor != 0) {
            intent.putExtra("YinzMenuActivity title bar color param", titlebarColor);
        }
        super.startActivity(intent, options);
    }

    /**
     * Builds a Google full-page ad, 540 by 720 on tablets and 320 by 480 on phones, centered in
     * the full-page image frame in place of the image. Each "%YCADSLOT%" value becomes
     * "interstitial", consent sets npa as for banners, and the close button stays hidden until the
     * ad loads and is brought to the front.
     */
    private void showFullPageDFPAd(AdsData.Config config) {
        final AdManagerAdView adView = new AdManagerAdView(this);

        if(adView.getAdSize() == null)
        {
            if(BaseConfig.isTABLET)
            {
                adView.setAdSizes(new AdSize(540, 720));
            } else {
                adView.setAdSizes(new AdSize(320, 480));
            }
        }


        RelativeLayout.LayoutParams centerRuleLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        centerRuleLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        fullPageAdImageFrame.setLayoutParams(centerRuleLayoutParams);

        fullPageAdButton.setVisibility(View.GONE);

        if(adView.getAdUnitId() == null)
            adView.setAdUnitId(fullPageAd.doubleclick_id);

        fullPageAdFrame.setVisibility(View.VISIBLE);
        fullPageAdImageFrame.setVisibility(View.VISIBLE);
        fullPageAdView.setVisibility(View.GONE);

        fullPageAdImageFrame.addView(adView);

        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        //Some entries need to be replaced in custom parameters from server
        if (config != null && config.dfp != null &&
                config.dfp.custom_parameters != null && !config.dfp.custom_parameters.isEmpty()) {
            for (Map.Entry<String, List<String>> entry : config.dfp.custom_parameters
                    .entrySet()) {
                for (int i = 0; i < entry.getValue().size(); i++) {
                    if (entry.getValue().get(i).equals("%YCADSLOT%")) {
                        entry.getValue().set(i, "interstitial");
                    }
                }
                builder.addCustomTargeting(entry.getKey(), entry.getValue());
            }
        }

        Bundle extras = new Bundle();
        extras.putString("npa", YCConsentManager.getInstance(YinzMenuActivity.this).getAdMobConsentStatus() ? "0" : "1");
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

        adView.loadAd(builder.build());

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                Log.d("Ads","onAdLoaded() called unit id ["+adView.getAdUnitId()+"]");
                super.onAdLoaded();
                fullPageAdButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                DLog.v("Ads", "Ad failed to load , Error code : " + adError.getMessage());
                fullPageAdButton.setVisibility(View.GONE);
            }
        });

        fullPageAdButton.bringToFront();
    }


    /**
     * Starts an analytics session if none exists and logs the menu open. With a bottom nav, the 3D
     * menu opens and hides the drawer from screen readers, or else the drawer opens from the end
     * edge.
     */
    @Override
    public void moreTabClicked() {
        Log.d("YinzMenuActivity","moreTabClicked() called");
        if(!AnalyticsManager.hasCurrentSession())
        {
			AnalyticsManager.startSession(this, true);
        }
		if(AnalyticsManager.hasCurrentSession())
        {
			AnalyticsManager.registerMenuOpened();
        }
        if(ExpandableNavigationMenu.isBottomNav() && ExpandableNavigationMenu.is3dMoreMenu()) {
            resideMenu.openMenu(1);
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            mDrawerLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        } else if (ExpandableNavigationMenu.isBottomNav()) {
            mDrawerLayout.openDrawer(Gravity.END);
        }
    }

    public ViewGroup getFrame()
    {
        return frame;
    }

    /**
     * Adds the switcher fragment hidden to its container and makes the titlebar, and in drop-down
     * mode the logo and arrow, open it. Without a container or a fragment it only logs. Drop-down
     * mode needs populateTitlebar to have created the logo and arrow first.
     */
    protected void setupModeSwitcher()
    {
        if (!hasModeSwitcher()) {
            Log.e(getClass().getName(), "Mode switching fragment will not show. Mode switcher container not set by:" + getClass().getName());
            return;
        }

        manager = getSupportFragmentManager();
        modeSwitcher = getModeSwitcherFragment();
        if (modeSwitcher == null)
        {
            Log.e("YinzMenuActivity", "Provide a mode switcher fragment by overriding getModeSwitcherFragment()");
            return;
        }
        manager.beginTransaction().add(getModeSwitcherContainerViewId(), modeSwitcher).hide(modeSwitcher).commit();

        titlebar.setOnClickListener(this);

        if (!ModeType.Companion.isToggleMode(ModeManager.getModeType())) {
            titlebarImageView.setOnClickListener(this);
            arrow.setOnClickListener(this);
        }

        manager.beginTransaction().hide(modeSwitcher).commit();

        if (!ModeType.Companion.isToggleMode(ModeManager.getModeType())) {
            arrow.setRotation(0);
        }
    }

    protected boolean hideorshowTitlebar() {
        return true;
    }

    protected boolean hideorshowBottomNav() { return true;}

    /**
     * Inverts the switcher state and shows or hides it with animation; clicks during an animation
     * are ignored.
     */
    public void toggleModeSwitcherView()
    {
        if (isSwitching) return;

        if (hasModeSwitcher()) {
            isSwitching = true;
            Log.w("ModeManager", "CLICKED");
            shouldShowSwitcher = !shouldShowSwitcher;
            setSwitcherVisibility(shouldShowSwitcher, true);
        }
    }

    public boolean getLockToPortrait() {
        return true;
    }

    /**
     * Updates the accessibility action, then shows or hides the fragment. Animated: showing
     * rotates the arrow to 180 degrees and calls modeSwitcherShown after the slide-up duration
     * resource value; hiding calls modeSwitcherHidden at once and frees isSwitching after the
     * slide-down duration. Not animated: commits allow state loss and callbacks run at once.
     * Without a manager or fragment yet, it sets the switcher up and returns.
     */
    protected void setSwitcherVisibility(boolean showView, boolean animated) {
        customizeModeSwitcherAction(null, showView);

        if (manager == null || modeSwitcher == null)
        {
            setupModeSwitcher();
            return;
        }

        if (animated) {
            if (showView) {
                manager.beginTransaction()
                        .setCustomAnimations(RESOURCE_ID_SLIDE_DOWN_ANIM, RESOURCE_ID_SLIDE_UP_ANIM)
                        .show(modeSwitcher)
                        .commit();

                if (!ModeType.Companion.isToggleMode(ModeManager.getModeType())) {
                    arrow.setRotation(180);
                }

                // Wait for the animation and call the callback afterwards
                int duration = getResources().getInteger(INT_SLIDE_UP_DURATION);
                handler.postDelayed(() -> {
                    modeSwitcherShown();
                    isSwitching = false;
                }, duration);

            } else {
                try {
                    manager.beginTransaction()
                            .setCustomAnimations(RESOURCE_ID_SLIDE_DOWN_ANIM, RESOURCE_ID_SLIDE_UP_ANIM)
                            .hide(modeSwitcher)
                            .commit();

                    if (!ModeType.Companion.isToggleMode(ModeManager.getModeType())) {
                        arrow.setRotation(0);
                    }

                    // Call the callback now and clear the switching flag after the animation
                    modeSwitcherHidden();
                    int duration = getResources().getInteger(INT_SLIDE_DOWN_DURATION);
                    handler.postDelayed(() -> isSwitching = false, duration);
                } catch (IllegalStateException e) {
                    //Ignore exception
                    DLog.v("Mode switcher", "Attempting to close fragment that isn't shown");
                }
            }
        } else {
            if (showView) {
                manager.beginTransaction()
                        .show(modeSwitcher)
                        .commitAllowingStateLoss();

                if (!ModeType.Companion.isToggleMode(ModeManager.getModeType())) {
                    arrow.setRotation(180);
                }

                int duration = this.getResources().getInteger(INT_SLIDE_UP_DURATION);
                modeSwitcherShown();
                isSwitching = false;

            } else {
                try {
                    manager.beginTransaction()
                            .hide(modeSwitcher)
                            .commitAllowingStateLoss();

                    if (!ModeType.Companion.isToggleMode(ModeManager.getModeType())) {
                        arrow.setRotation(0);
                    }

                    modeSwitcherHidden();
                    isSwitching = false;
                } catch (IllegalStateException e) {
                    //Ignore exception
                    DLog.v("Mode switcher", "Attempting to close fragment that isn't shown");
                }
            }
        }
    }

    protected int getModeSwitcherContainerViewId()
    {
        return INVALID_CONTAINER;
    }

    protected Fragment getModeSwitcherFragment()
    {
        return null;
    }

    /**
     * Called by activities after mode switcher has been shown
     * to allow for additional mode switching view customizations
     */
    protected void modeSwitcherShown() {

    }

    protected void modeSwitcherHidden() {

    }

    /**
     * Shows a mode's splash image for 2000 ms when there is a URL, no launch splash is up and the
     * second splash view is free, then fades it.
     */
    private void modeSwitcherSplash(String splashUrl) {
        if (!TextUtils.isEmpty(splashUrl) && secondsplashView != null && !isShowingSplash && secondsplashView.getVisibility() != View.VISIBLE) {
            Picasso.get().load(splashUrl).into(secondsplashView);
            secondsplashView.setVisibility(View.VISIBLE);

            //new thread to hide splash/second splash
            new Thread() {
                @Override
                public void run() {
                    try {
                        DLog.v("ModeManager", "Second splash showing for mode");
                        sleep(2000);
                    } catch (InterruptedException e) {
                    }

                    YinzMenuActivity.this.runOnUiThread(() -> {
                        hideSplashScreens(true);
                    });

                }
            }.start();
        }
    }

    /**
     * Applies a new mode when a switcher exists: analytics, mode splash, titlebar logo and colors,
     * arrow tint and spinner drawables; it then hides the switcher, clears the ad service data and
     * requests ads again, reloads the 3D menu and reapplies the titlebar styling. Any exception
     * there is only printed, so the next URL still opens and the tab colors still change.
     */
    @Override
    public void onModeSwitched(Mode selectedMode, String nextViewUrl) {

        try {

            if (hasModeSwitcher()) {
                Log.w("ModeManager", "NBAHomeActivity: onModeSwitched() called");

                AdobeManager.setCurrentMode(selectedMode);

                if (BaseConfig.isTABLET) {
                    modeSwitcherSplash(selectedMode.getTabletSplashUrl());
                } else {
                    modeSwitcherSplash(selectedMode.getMobileSplashUrl());
                }

                if (!ModeType.Companion.isToggleMode(ModeManager.getModeType())) {
                    if (!TextUtils.isEmpty(selectedMode.getTitlebarLogoUrl())) {
                        Picasso.get().load(selectedMode.getTitlebarLogoUrl()).into(titlebarImageView);
                    }
                }
                changeStatusBarColor(Color.parseColor(BaseConfig.getPrimaryColor()));

                if (titlebar != null) {
                    titlebar.setBackgroundColor(Color.parseColor(BaseConfig.getPrimaryColor()));
                }

                // Tint the FRA arrow to match the chosen mode
                if (!ModeType.Companion.isToggleMode(ModeManager.getModeType())) {
                    // The arrow drawable is mutated before tinting so the new color stays on this
                    // view only.
                    Drawable drawable = arrow.getDrawable();
                    DrawableCompat.setTint(drawable.mutate(), Color.parseColor(BaseConfig.getArrowColor()));
                }

                try {
                    //Set the launch fragment spinner with associated assets
                    //The functionality should be skipped if the activity does not contain a launch fragment
                    if (spinnerLogo != null && spinner != null) {
                        // Spinner drawables follow the mode's configured names, with the default
                        // names when a lookup fails.
                        int spinner_resource = getResources().getIdentifier(BaseConfig.getProgressSpinner(), "drawable", getPackageName());
                        spinner.setBackground(getResources().getDrawable(spinner_resource));
                        int logo_resource = getResources().getIdentifier(BaseConfig.getProgressSpinnerLogo(), "drawable", getPackageName());
                        spinnerLogo.setBackground(getResources().getDrawable(logo_resource));
                    }
                } catch (Exception ex) {
                    int spinner_resource = getResources().getIdentifier(BaseConfig.getDefaultProgressSpinner(), "drawable", getPackageName());
                    spinner.setBackground(getResources().getDrawable(spinner_resource));
                    int logo_resource = getResources().getIdentifier(BaseConfig.getDefaultProgressSpinnerLogo(), "drawable", getPackageName());
                    spinnerLogo.setBackground(getResources().getDrawable(logo_resource));
                }

                shouldShowSwitcher = false;
                setSwitcherVisibility(false, true);

                AdService.clearAdsData();
                updateAd(true);

                load3dMenuItems();
                applyTitlebarStyling(backgroundColor, tintColor, dynamicTitleBarData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(nextViewUrl)) {
            BaseApplication.urlResolver.intentForUrl(nextViewUrl, YinzMenuActivity.this, URLResolver.LaunchType.PUSH_TOP);
        }

        if (tabBarLayout != null) {
            tabBarLayout.setBackgroundColor(Color.parseColor(BaseConfig.getPrimaryColor()));
        }

        if (tabBar != null) {
            tabBar.setBackgroundColor(Color.parseColor(BaseConfig.getPrimaryColor()));
        }

    }

    /**
     * Sets the accessibility action text on the mode switcher view: the dynamic middle image when
     * present, else the logo. setSwitcherVisibility passes true when opening, so an open switcher
     * announces the collapse action.
     */
    public void customizeModeSwitcherAction(View view, boolean isCollapse) {
        if (view == null) {
            if (titlebar.findViewById(com.belravel.common.android.R.id.title_bar_middle_image) != null)
                view = titlebar.findViewById(com.belravel.common.android.R.id.title_bar_middle_image);
            else
                view = titlebarImageView;
        }
        AccessibilityHelper.setCustomAccessibilityNodeInfo(view, null,
                isCollapse? getString(com.belravel.common.android.R.string.acc_app_mode_collapse_action) : getString(com.belravel.common.android.R.string.acc_app_mode_expand_action), false);
    }

    protected ImageView getModeSwitcherView()
    {
        return titlebarImageView;
    }

    /**
     * Shows or hides the titlebar by shouldHideTitlebar, which keeps it visible unless overridden.
     */
    protected void hideOrShowTitlebar() {
        if (titlebar != null)
            this.titlebar.setVisibility(shouldHideTitlebar() ? View.GONE : View.VISIBLE);
    }

    protected boolean shouldHideTitlebar() {
        return false;
    }

    public void setArrow(ImageView arrow) {
        this.arrow = arrow;
    }

    /**
     * True when radio data holds at least one stream.
     */
    private boolean hasRadioStream()
    {
        return radioData != null && radioData.size() > 0;
    }

    /**
     * Shows the SSO gate container and hides the main frame from accessibility services.
     */
    @Override
    public void openGate()
    {
        // Screen readers skip the main frame while the gate is open.
        if (ssoFragmentContainer != null) {
            ssoFragmentContainer.setVisibility(View.VISIBLE);
            findViewById(RESOURCE_ID_FRAME).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    /**
     * Called when the SSO gate closes.  Removes the gate fragment and hides its container.
     */
    @Override
    public void closeGate()
    {
        // On the UI thread, gives the frame back to screen readers, removes the gate fragment and
        // hides its container; nothing happens without both the container and the fragment.
        if(ssoFragmentContainer != null && ssoFragment != null) {
            runOnUiThread(new Runnable() {
		      public void run() {
		        findViewById(RESOURCE_ID_FRAME).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                getSupportFragmentManager().beginTransaction().remove(ssoFragment).commit();
		        ssoFragment = null;
                ssoFragmentContainer.removeAllViews();
                ssoFragmentContainer.setVisibility(View.GONE);
		      }
		    });
        }
    }

    /**
     * Notify SSOFragment that the gate should be retried and content data re-loaded.
     */
	@Override
        public void retryGate() {
        // Only loading fragments can reload their data.
        if (ssoFragment != null && ssoFragment instanceof RxLoadingFragment) {
            ((RxLoadingFragment)ssoFragment).loadData();
        }
    }

    private void cancelGeoFenceMonitor()
    {
    }
    

    private void registerGeoFenceMonitor() {
    }

    protected boolean isHomeActivity() {
        return false;
    }

    protected boolean isRootActivity() {
        return false;
    }

    /**
     * Analytics names from the intent take priority over the superclass's.
     */
    @Override
    public String getAnalyticsMajorString() {
        if (!TextUtils.isEmpty(analyticsMajorRes)) {
            return analyticsMajorRes;
        }
        return super.getAnalyticsMajorString();
    }

    @Override
    public String getAnalyticsMinorString() {
        if (!TextUtils.isEmpty(analyticsMinorRes)) {
            return analyticsMinorRes;
        }
        return super.getAnalyticsMinorString();
    }

    public String getmTitle() {
        return mTitle;
    }

    /**
     * Hooks for subclasses; the market one runs after every market check, success or failure.
     */
    protected void onLocationFixUpdate() {
        // do nothing...
    }

    @Override
    public void onVenueStatusUpdate() {
        // do nothing...
    }

    @Override
    public void onMarketStatusUpdate() {
        // do nothing...
    }

    protected void populateViews() {

    }

    protected boolean isGeoFencedMenuEnabled() {
        return true;
    }

    @Override
    public void setAdSource(AdSource ads) {

    }

    protected boolean showTitlebarSponsorIcon() {
        return true;
    }

    /**
     * No overrides by default; updateAd only replaces the server's ad parameters when this returns
     * a map.
     */
    @Override
    public Map<String, String> getDFPOverrideParameters () { return null; }


    /**
     * Listener for inline ads delivered with AdsData.
     */
    public interface InlineAdListener {
        public void onInlineAdsReceived(AdsData.InlineAds inlineAds);
    }
}
