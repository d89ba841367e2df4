package com.belravel.nba.mobile.home;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belravel.common.android.activity.NavigationManager;
import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.analytics.AdobeManager;
import com.belravel.common.android.fragment.DataLoader;
import com.belravel.common.android.integrations.ProximityIntegrationManager;
import com.belravel.common.android.location.GeoFencedVenueActivity;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.onboarding.OnboardingPage;
import com.belravel.common.android.onboarding.interfaces.ProvideOnboardingConfig;
import com.belravel.common.android.radio.RadioData;
import com.belravel.common.android.ui.SizeReportingRelativeLayout;
import com.belravel.common.android.ui.Titlebar;
import com.belravel.common.android.ui.flinger.HeadlineScrollView;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.util.config.ConfigLoader;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.common.integration.WhamCityInterface;
import com.belravel.nba.mobile.application.IntegrationInitializer;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleData;
import com.belravel.nba.mobile.gamestats.scores.ScoresData;
import com.belravel.nba.mobile.home.data.FilterBarConfigData;
import com.belravel.nba.mobile.home.data.HeadlinePhotoData;
import com.belravel.nba.mobile.home.data.HomeAlert;
import com.belravel.nba.mobile.home.data.HomeData;
import com.belravel.nba.mobile.home.data.VersionData;
import com.belravel.nba.mobile.http.CurrentGameRequest;
import com.belravel.nba.mobile.live.highlights.data.HighlightData;
import com.belravel.nba.mobile.media.data.MediaData;
import com.belravel.nba.mobile.social.hub.SocialHubData;
import com.belravel.nba.mobile.social.hub.TwitterKitData;
import com.belravel.nba.mobile.statistics.team.data.TeamData;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.video.ima.ImaPrerollConfigListener;
import java.util.ArrayList;
import java.util.HashMap;
import rx.Subscription;

public class HomeActivity extends GeoFencedVenueActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ImageCache.ImageCacheListener
{

    /**
     * Because this is a compile-time true, any branch guarded by it is always taken.
     */
    private static final boolean EXPAND_MODE_SUPPORTED = true;

    /**
     * Request code 10 is reserved for the Bluetooth enable result.
     */
    public static final int REQUEST_CODE_BT_ENABLE = 10;

    @Deprecated
    public static String HEADLINE_PHOTOS_CONFIG_URL;

    public static String HOME_LOGIN_URL;
    public static String HOME_LOGIN_CALLBACK;

    private static final String PREFS_FILE_NAME = "Home activity shared preferences";
    public static final String PREF_PLAYS_LIST = "Home activity preference game time play by play list";
    private static final String PREF_HAS_LOGGED_IN = "Home activity preference forced log in has logged in";
    private static final String PREF_APP_VERSION = "Home activity preference app version";
    private static final String PREF_ACCEPT_VZW_TERMS = "Home activity preference accept verizon terms of use";
    private static final String PREF_ALERTS = "Home activity preference previous alert ids";

    // the static config is loaded before the defaults below are assigned
    static
    {
        // Java runs static initializers in textual order, so every field initializer declared
        // below this block runs after loadStaticConfig(). Any value that call puts into
        // HEADLINE_PHOTOS_ROTATION_INTERVAL, CHECKINS_ENABLED, MAX_MEDIA_ITEM_COUNT and the rest
        // is reset to the literal shown here. Moving this block or those declarations changes
        // which value wins.
        Config.loadStaticConfig();
        DLog.v("Calling loadStaticConfig() statically in HomeActivity");
    }

    /**
     * The default rotation for headline photos is 30000 ms, which is 30 seconds.
     */
    public static int HEADLINE_PHOTOS_ROTATION_INTERVAL = 30000;

    public static String currentRadioStreamId;

    /**
     * Static, so the flag is shared across instances for the life of the process.
     */
    private static boolean hasLoadedTwitter = false;

    private static String RADIO_TEST_URL = "https://streaming.example/radio_gameday.mp3";

    public static boolean CHECKINS_ENABLED = false;
    private static boolean TWITTER_THUMBS = true;

    public static boolean HOME_LOGIN_ENABLED = false;
    public static boolean TAP_TEXT_ENABLED = false;

    public static boolean PLAYS_LIST_ENABLED = false;

    public static String LAUNCH_BOX_ID = null;

    public static boolean TEXT_FILTER_BUTTONS = false;

    public static boolean TICKET_UPGRADE_ENABLED = false;
    public static boolean TICKET_PURCHASE_ENABLED = false;
    public static boolean MESSAGE_CENTER_ENABLED = false;
    public static boolean VENUE_CHECKED_TABS = false;

    public static String TICKET_UPGRADE_URL;

    public static String TICKET_WEB_CONFIG_URL = null;

    /**
     * These cap the list rows at 25 media items and 25 twitter items.
     */
    public static int MAX_MEDIA_ITEM_COUNT = 25;
    public static int MAX_TWITTER_ITEM_COUNT = 25;

    public static boolean CUSTOM_TAB_BAR = false;
    /**
     * Starts as an empty string, so the tab config connection needs a URL assigned before
     * loadCustomTabConfigSync runs.
     */
    public static String TAB_BAR_CONFIG_URL = "";

    public static boolean EXPAND_MODE_ENABLED = false;

    private boolean alertDismissed;
    private boolean alertShowing;
    private View alertView;
    private View alert_close;
    private View alert_go;
    private String alert_url;
    private String alerts;
    private int availableHeight;
    private DataLoader boxLoader;
    private DataLoader.LoadFunctionWrapper boxWrapper;
    private View check_in_view;
    private ImageButton checkin_close;
    private TextView clock;
    private ObjectAnimator collapseListAnimator;
    private RelativeLayout contentFrame;
    private View currentBox;
    private BoxScoreData currentBoxData;
    private View currentGameGroup;
    private String currentGameId;
    private CurrentGameRequest currentGameRequest;
    private Subscription currentGameSubscritpion;
    private View currentScore;
    private ArrayList<TextView> currentStatButtons;
    private HomeData.HomeState currentState;
    private String currentTabId;
    private HomeAlert current_alert;
    private View draftBoardView;
    private LinearLayout draftFrame;
    private CountDownTimer draftTimer;
    private ArrayList<HomeRow> driveRows;
    private View expandButton;
    private ImageView expandButtonIcon;
    private int expandDistance;
    private ObjectAnimator expandListAnimator;
    private RelativeLayout featureFrame;
    private ImageView feature_bg;
    private ImageView feature_overlay;
    private FilterBarConfigData filterBarData;
    private RelativeLayout filterListFrame;
    private ArrayList<HomeRow> gameRows;
    protected HeadlinePhotoData headlinePhotoData;
    private RelativeLayout headlinePhotoGroupBack;
    private RelativeLayout headlinePhotoGroupFront;
    private HeadlinePhotoThread headlinePhotoThread;
    private int headline_height;
    private HighlightData highlightData;
    private ArrayList<HomeRow> highlightRows;
    private HomeData homeData;
    private TextView homeTitle;
    private Titlebar homeTitlebar;
    private AdsData.InlineAds inlineAds;
    private boolean isAppLaunch;
    private LinearLayout keydateFrame;
    int lastCount;
    int lastFirst;
    private int lastMax;
    private int lastMin;
    private View leftBox;
    private BoxScoreData leftBoxData;
    private View leftGameGroup;
    private String leftGameId;
    private View leftScore;
    private ArrayList<TextView> leftStatButtons;
    private ListView list;
    private HomeListAdapter listAdapter;
    private HashMap<String, ArrayList<HomeRow>> listDataMap;
    private LinearLayout listFilterButtonFrame;
    private ArrayList<View> listFilterButtons;
    private LinearLayout listFrame;
    private boolean listIsScrolling;
    private boolean list_expanded;
    private YinzMenuActivity.PrerollConfigListener mPrerollConfigListener;
    private int mX;
    private int mY;
    private MediaData mediaData;
    private boolean mediaReadyForAds;
    private ArrayList<HomeRow> mediaRows;
    private TextView newsTab;
    private OnSplashGoneInterface onSplashGoneInterface;
    protected boolean paused;
    private ArrayList<HomeRow> playRows;
    private boolean populatedMediaAds;
    private boolean populatedScheduleAds;
    private boolean populatedScoresAds;
    private boolean populatedTwitterAds;
    protected int portraitDisplayWidth;
    private ArrayList<String> previous_alerts;
    private RadioData radioData;
    private DataLoader radioLoader;
    private DataLoader.LoadFunctionWrapper radioWrapper;
    private boolean reported_app_visit;
    private View rightBox;
    private BoxScoreData rightBoxData;
    private View rightGameGroup;
    protected String rightGameId;
    private View rightScore;
    private ArrayList<TextView> rightStatButtons;
    private SizeReportingRelativeLayout rootFrame;
    private Animation rotateAnimation;
    private ObjectAnimator rotateAnimator;
    private ScheduleData schedData;
    private TextView schedTab;
    private boolean scheduleReadyForAds;
    private ScoresData scoresData;
    private boolean scoresReadyForAds;
    private ArrayList<HomeRow> scoresRows;
    private TextView scoresTab;
    private float scrollAlpha;
    protected int scrollChildCount;
    HeadlineScrollView.ScrollUpdateListener scrollUpdateListener;
    private HeadlineScrollView scrollView;
    private View slidingDraftView;
    private View slidingGameView;
    private View slidingOffseasonView;
    private SocialHubData socialData;
    private TeamData teamData;
    private ArrayList<HomeRow> teamRows;
    protected ArrayList<HomeRow> tempMediaRows;
    private ArrayList<HomeRow> tempScheduleRows;
    private ArrayList<HomeRow> tempScoresRows;
    private ArrayList<HomeRow> tempTwitterRows;
    private View ticketsButton;
    private int titlebar_height;
    private boolean tos_showing;
    private View transparentView;
    private TwitterKitData twitterKitData;
    private DataLoader twitterLoader;
    private boolean twitterReadyForAds;
    private ArrayList<HomeRow> twitterRows;
    private View upgradeButton;
    private VersionData versionData;
    private DataLoader versionLoader;
    private DataLoader.LoadFunctionWrapper versionWrapper;
    private WhamCityInterface whamCityInterface;
    private boolean populatedAds = false;
    private boolean readyForAds = false;
    private boolean alreadyTransitionedToLiveDraft = false;
    boolean scrolledRight = false;
    boolean scrolledFullRight = false;
    boolean scrolledFullLeft = false;
    boolean TICKET_UPGRADE_ALWAYS_SHOW = false;
    boolean TICKET_PURCHASE_ALWAYS_SHOW = false;
    boolean TICKET_PURCHASE_LAUNCH_NATIVE = false;
    /**
     * Final, so it must be assigned exactly once, in the constructor.
     */
    private final long SLIDE_DURATION;
    private boolean isAnimatingTapText;
    private boolean hasShownTapText;

    public HomeActivity()
    {
        // Slide animations take 300 ms.
        SLIDE_DURATION = 300L;
        isAnimatingTapText = false;
        hasShownTapText = false;
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        // An intent missing its action or its data is ignored here, after the superclass has
        // handled it.
        if (intent != null && intent.getAction() != null && intent.getData() != null)
        {
            Uri data = intent.getData();
            YCUrl ycUrl = new YCUrl(data.toString());

            // Only YC links are passed to the resolver. Other URIs are dropped.
            if (ycUrl.isYCLink())
            {
                YCUrlResolver.get().resolveUrl(ycUrl, this);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        //Initialize Integrations
        IntegrationInitializer integrationInitializer = new IntegrationInitializer();
        // Integrations are initialized before anything else in onCreate, so they are in place
        // before the superclass onCreate runs.
        integrationInitializer.init(this);
        if (integrationInitializer instanceof OnRequestPermissionResult) {
            mOnRequestPermissionResult = (OnRequestPermissionResult) integrationInitializer;
        }

        DLog.v("Calling onCreate() in HomeActivity");
        // Set before super.onCreate so the superclass sees the home titlebar id when it runs.
        super.ALTERNATE_TOOLBAR_ID = com.belravel.nba.mobileapp.R.id.home_activity_titlebar;

        // Recomputed on each create from Config.APP_ID. It gates updateTapText() when the splash
        // goes away.
        TAP_TEXT_ENABLED = "NBA_CLE".equals(Config.APP_ID);

        isAppLaunch = true;

        if(getApplicationContext() instanceof OnSplashGoneInterface)
            onSplashGoneInterface = (OnSplashGoneInterface)getApplicationContext();

        // Replaces the superclass handler with one bound to the thread running onCreate, which is
        // the main thread.
        super.mainHandler = new Handler();

        super.initiateMarketCheck(this, false, YinzMenuActivity.MARKET_CACHE_EXPIRATION_MILLIS);

        mPrerollConfigListener = new ImaPrerollConfigListener();

        loadHomeConfig();

        if (getApplication() instanceof WhamCityInterface)
        {
            this.whamCityInterface = (WhamCityInterface)getApplication();
        }
        else
        {
            this.whamCityInterface = null;
        }

        sendBroadcast(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        // Integrations, ALTERNATE_TOOLBAR_ID, mainHandler, the market check, the preroll listener,
        // the home config and the home broadcast are all set up before the superclass onCreate
        // runs. Keep any new setup the superclass needs above this call.
        super.onCreate(savedInstanceState);

        NavigationManager.setRootActivity(this);

        // The home screen uses "0" as its navigation id.
        currentId = "0";

        listDataMap = new HashMap<String, ArrayList<HomeRow>>();
        listFilterButtons = new ArrayList<View>();

        leftStatButtons = new ArrayList<TextView>();
        currentStatButtons = new ArrayList<TextView>();
        rightStatButtons = new ArrayList<TextView>();

        //check to see if we have to login the user when home is launched
        //can also be done when the application is started
        if(HOME_LOGIN_ENABLED)
            checkLoginStatus();

        // Becomes true only for an intent with an action and data that parses as a YC link.
        boolean readIntent = false;
        Intent launchIntent = getIntent();

        if (launchIntent != null && launchIntent.getAction() != null && launchIntent.getData() != null)
        {
            Uri data = launchIntent.getData();
            YCUrl ycUrl = new YCUrl(data.toString());

            if (ycUrl.isYCLink())
            {
                readIntent = true;
            }
        }

        // A launch that came from a beacon skips the splash, unless it also carries a link. A link
        // launch always shows the splash.
        if (!isLaunchFromBeacon() || readIntent)
        {
            showSplash();
        }

        if(Config.VZW_SHOW_TERMS)
            checkAcceptanceStatus();

        if(Config.VERSION_CHECK_ENABLED)
            appVersionCheck();

        //load teaser data
        initLoaders();

        // Called after the loaders start, with the saved state passed through unchanged.
        ProximityIntegrationManager.onActivityCreate(savedInstanceState, this);

        if (readIntent)
        {
            // The launch link is resolved only after splash, loaders and proximity setup are done.
            // onNewIntent repeats the action, data and link checks, so it resolves only the same
            // links that set readIntent.
            this.onNewIntent(getIntent());
        }
    }

    private OnRequestPermissionResult mOnRequestPermissionResult;

    @Override
    public void onRequestPermissionsResult(int requestCode, final String permissions[], final int[] grantResults)
    {

        switch (requestCode)
        {
            // Request code 2 is the location permission request. Only the first result is checked,
            // and an empty array (a cancelled request) leaves location state uninitialized.
            case 2:
            {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    //location is allowable
                    Config.initializeLocationState(this);
                }
            }
        }

        // Every request code is forwarded to the integration handler, code 2 included. This
        // happens only when IntegrationInitializer implements OnRequestPermissionResult.
        if(mOnRequestPermissionResult != null) {
            mOnRequestPermissionResult.onRequestPermissionResult(this,requestCode,permissions,grantResults);
        }
    }

    @Override
    protected void showSplash()
    {

        if (AdobeManager.ADOBE_ENABLED)
            AdobeManager.trackSplashShown();

        super.showSplash();
    }

    private void loadHomeConfig()
    {
        Node config = ConfigLoader.retrieveConfig("home_config");
        Node child;

        // Optional attributes fall back to their field defaults when absent. Enabled and Url are
        // read whenever the TicketUpgrade child exists.
        if (config.hasChildWithName("TicketUpgrade"))
        {
            child = config.getChildWithName("TicketUpgrade");
            // These static flags are overwritten on every onCreate from the current home_config,
            // so the values from the last created instance apply everywhere.
            TICKET_UPGRADE_ENABLED = child.getBooleanAttributeWithName("Enabled");
            TICKET_UPGRADE_URL = child.getAttributeWithName("Url");
            if(child.hasAttributeWithName("AlwaysShow"))
            {
                TICKET_UPGRADE_ALWAYS_SHOW = child.getBooleanAttributeWithName("AlwaysShow");
            }

        }

        if (config.hasChildWithName("TicketPurchase"))
        {
            // LaunchNative, AlwaysShow and WebConfig are each optional. A missing attribute keeps
            // the prior value.
            child = config.getChildWithName("TicketPurchase");
            TICKET_PURCHASE_ENABLED = child.getBooleanAttributeWithName("Enabled");
            if(child.hasAttributeWithName("LaunchNative"))
            {
                TICKET_PURCHASE_LAUNCH_NATIVE = child.getBooleanAttributeWithName("LaunchNative");
            }
            if(child.hasAttributeWithName("AlwaysShow"))
            {
                TICKET_PURCHASE_ALWAYS_SHOW = child.getBooleanAttributeWithName("AlwaysShow");
            }
            if(child.hasAttributeWithName("WebConfig"))
            {
                TICKET_WEB_CONFIG_URL = child.getAttributeWithName("WebConfig");
            }


        }

        if(config.hasChildWithName("UseVenueChecking"))
        {
            // Leaves VENUE_CHECKED_TABS at its previous value when the config has no
            // UseVenueChecking child.
            VENUE_CHECKED_TABS = config.getChildWithName("UseVenueChecking").getBooleanAttributeWithName("Enabled");
            DLog.v("GeoCheck", "USE VENUE CHECK: " + VENUE_CHECKED_TABS);
        }


        //message center is only enabled for the CLE app id
        MESSAGE_CENTER_ENABLED = Config.APP_ID.equals("NBA_CLE");
    }

    public String getCurrentTabId()
    {
        return currentTabId;
    }

    /**
     * Performs the connection inline and posts all view work through runOnUiThread, so it can be
     * called from a background thread. On a failed response filterBarData and the tabs keep their
     * previous state.
     */
    private void loadCustomTabConfigSync()
    {
        // Get and parse the tab bar config

            Connection schedConn = ConnectionFactory.getConnection(TAB_BAR_CONFIG_URL, ConnectionFactory.RequestMethod.GET, null, null, null, true, true, false);
            if (schedConn.successfulResponse())
            {
                DLog.v("Tabs", "Data is valid");

                byte[] schedData = schedConn.data;
                filterBarData = new FilterBarConfigData(NodeFactory.nodeFromBytes(schedData));

                    runOnUiThread( new Runnable()
                    {

                        @Override
                        public void run()
                        {
                            // The selected tab is chosen only once. Later reloads keep the user's
                            // tab. With no tabs in the config the id becomes "" rather than
                            // staying null, so this branch does not run again.
                            if(currentTabId == null)
                            {
                                if (filterBarData.tabs.size() > 0)
                                {
                                    currentTabId = filterBarData.tabs.get(0).id;
                                }
                                else
                                {
                                    currentTabId = "";
                                }
                            }

                            // The filter bar is built only while its frame is empty, so a reload
                            // does not add duplicate buttons. The list data is still reloaded
                            // every time.
                            if (listFilterButtonFrame.getChildCount() == 0)
                            {
                                setupListFilterBar(filterBarData.tabs);
                            }

                            loadListData(filterBarData.tabs);
                        }
                    });
            }
            else
            {
                DLog.v("Tabs", "Data NOT valid for Home Tab Config: response code: " + schedConn.code);
            }
    }

    //////////////////////////////////////////////////////
    // SPLASH SCREEN
    //////////////////////////////////////////////////////

    private boolean splashing = true;
    @Override
    protected void onSplashGone()
    {

        // This is cleared before any onboarding or location work, so code running from here on
        // sees the splash as finished.
        splashing = false;

        if (onSplashGoneInterface != null)
        {
            onSplashGoneInterface.onSplashGone(this, com.belravel.nba.mobileapp.R.id.home_activity_root_frame);
        }

        //initialize notifications on version 2.2+
        if (Config.NOTIFICATIONS_ENABLED && Config.OS_VERSION >= 2.2)
            initNotifications();

        if (TAP_TEXT_ENABLED) {
            updateTapText();
        }

        if (ONBOARDING_ENABLED) {
            if (getAppCustomizations().onboardingNeedsShown()) {
                // Request code 44444 marks the onboarding result. The splash is hidden here only
                // when onboarding is enabled but not needed.
                startActivityForResult(getAppCustomizations().getOnboardingIntent(this), 44444);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            } else {
                hideSplashScreens(true);
            }
        }


        //check location perms & ge location page result

        ProvideOnboardingConfig customizations;
        if (getApplication() instanceof ProvideOnboardingConfig)
        {
            customizations = (ProvideOnboardingConfig) getApplication();
        }
        else
        {
            customizations = null;
        }
        // Location state is initialized right away when the application gives no onboarding
        // instance. When the onboarding has a location page, initialization is left to that page.
        if(customizations != null && customizations.provideInstance() != null)
        {
                if(customizations.provideInstance().hasPage(OnboardingPage.PageActionType.LOCATION))
                {
                    boolean hasLoc = false;

                    DLog.v("HOME_LOC", "checking onboarding for locaiton page");

                    //check if has page for location

                    if (customizations.provideInstance().hasPage(OnboardingPage.PageActionType.LOCATION)) {
                        hasLoc = true;
                    }
                    else if (customizations.provideInstance().hasPage(OnboardingPage.PageActionType.GIMBAL))
                    {
                        hasLoc = true;
                    }

                    DLog.v("HOME_LOC", "hasLocationPage is " + hasLoc);

                   // Location state is initialized here only when neither a location page nor a
                   // GIMBAL page was found.
                   if(!hasLoc)
                    {
                        Config.initializeLocationState(this);
                    }

                }
        }
        else
        {
            Config.initializeLocationState(this);
        }



    }

}
