/*
 * Runs the app's home screen: a horizontally scrolling headline area above a tabbed list of rows.
 * onCreate sets up integrations, reads home_config into static flags and prepares the loaders;
 * loadWithNode stores the home feed in homeData and populate fills the headline by HomeData state
 * (game boxes, offseason key dates or draft board) and starts one load per tab. Each tab's
 * load/populate pair turns its model into HomeRow lists kept in listDataMap under the tab id, and
 * selectType binds the current tab's list to the adapter. Inline ads arriving on a background
 * observer are spliced into the media, schedule and scores lists once those lists exist, and
 * scroll, click and image-cache callbacks keep the ticket buttons, stat pickers, tap hint and
 * thumbnails in step with what is on screen.
 */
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
import android.graphics.Color;
import com.belravel.common.android.ads.AdService;
import com.belravel.common.android.location.LocationCache;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.integration.IntegrationEventManager;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;
import com.belravel.nba.mobile.rewards.LoyaltyManager;
import com.belravel.nba.mobileapp.R;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import android.animation.Animator;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.ui.menu.YinzToolbar;
import com.belravel.nba.mobile.util.HeadlineVerticalScrollView;
import android.text.TextUtils;
import com.belravel.nba.mobile.home.data.KeyDate;
import com.belravel.common.android.util.LeaderGraphStatValue;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreScoringPlay;
import com.belravel.nba.mobile.util.ImageCacheSetter;
import com.belravel.nba.mobile.util.LogoFactory;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import com.belravel.common.android.util.ResourceCache;
import com.belravel.common.android.util.ThumbnailCache;
import com.belravel.nba.mobile.home.data.FilterBarTab;
import com.belravel.nba.mobile.home.data.FilterBarTabType;
import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.nba.mobile.draft.results.data.HomeDraftData;
import com.belravel.nba.mobile.draft.results.data.Pick;
import com.belravel.nba.mobile.util.SubMenuEntry;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.util.CarrierData;
import com.belravel.common.android.util.Popup;
import com.belravel.nba.mobile.draft.results.DraftResultsActivity;
import com.belravel.nba.mobile.gamestats.boxscore.NCAABoxScoreActivity;
import com.belravel.nba.mobile.gamestats.schedule.data.GameSection;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats;
import com.belravel.nba.mobile.gamestats.scores.ScoresDay;
import com.belravel.nba.mobile.gamestats.scores.ScoresGame;
import com.belravel.nba.mobile.live.cameras.FencedCameraSelectionActivity;
import com.belravel.nba.mobile.live.highlights.HighlightActivity;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nba.mobile.media.data.MediaGroup;
import com.belravel.nba.mobile.tickets.TicketsActivity;
import com.belravel.nba.mobile.web.WebActivity;
import org.json.JSONException;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import com.belravel.common.android.util.Tokenizer;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;
import com.belravel.nba.mobile.live.highlights.data.Highlight;
import com.belravel.nba.mobile.live.highlights.data.HighlightSection;
import com.belravel.nba.mobile.settings.application.ApplicationSettingsActivity;
import com.belravel.nba.mobile.web.BlockingWebActivity;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class HomeActivity extends GeoFencedVenueActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ImageCache.ImageCacheListener
{

    private static final boolean EXPAND_MODE_SUPPORTED = true;

    public static final int REQUEST_CODE_BT_ENABLE = 10;

    @Deprecated
    public static String HEADLINE_PHOTOS_CONFIG_URL;

    /**
     * Target page and callback URL handed to BlockingWebActivity by checkLoginStatus when
     * HOME_LOGIN_ENABLED is true; no value is assigned to either inside this class.
     */
    public static String HOME_LOGIN_URL;
    public static String HOME_LOGIN_CALLBACK;

    /**
     * Keys of the private preferences file. checkAcceptanceStatus, the alert-id helpers,
     * checkLoginStatus and setLoggedIn read and write through identical string literals rather
     * than these constants, so a changed key has to match at every one of those call sites.
     */
    private static final String PREFS_FILE_NAME = "Home activity shared preferences";
    public static final String PREF_PLAYS_LIST = "Home activity preference game time play by play list";
    private static final String PREF_HAS_LOGGED_IN = "Home activity preference forced log in has logged in";
    private static final String PREF_APP_VERSION = "Home activity preference app version";
    private static final String PREF_ACCEPT_VZW_TERMS = "Home activity preference accept verizon terms of use";
    private static final String PREF_ALERTS = "Home activity preference previous alert ids";

    // the static config is loaded before the defaults below are assigned
    static
    {
        // Static initializers run in textual order, so any static field declared after this block
        // with an initializer ends up holding its declared value even if loadStaticConfig assigned
        // it first.
        Config.loadStaticConfig();
        DLog.v("Calling loadStaticConfig() statically in HomeActivity");
    }

    public static int HEADLINE_PHOTOS_ROTATION_INTERVAL = 30000;

    public static String currentRadioStreamId;

    private static boolean hasLoadedTwitter = false;

    private static String RADIO_TEST_URL = "https://streaming.example/radio_gameday.mp3";

    public static boolean CHECKINS_ENABLED = false;
    private static boolean TWITTER_THUMBS = true;

    /**
     * HOME_LOGIN_ENABLED gates checkLoginStatus in onCreate; TAP_TEXT_ENABLED turns on the fading
     * tap hint on the headline boxes and is recomputed from the app id on every onCreate, so any
     * earlier assignment is replaced there.
     */
    public static boolean HOME_LOGIN_ENABLED = false;
    public static boolean TAP_TEXT_ENABLED = false;

    public static boolean PLAYS_LIST_ENABLED = false;

    /**
     * Public and never set to a non-null value in this class; when it is non-null, onResume opens
     * that game once through handleLaunchFromPushNotification, which resets it to null.
     */
    public static String LAUNCH_BOX_ID = null;

    public static boolean TEXT_FILTER_BUTTONS = false;

    /**
     * Filled by loadHomeConfig. Wherever both ticket features are tested with if/else-if (the
     * scroll listener and populate), the upgrade logic takes precedence and the purchase logic
     * runs only when upgrades are off.
     */
    public static boolean TICKET_UPGRADE_ENABLED = false;
    public static boolean TICKET_PURCHASE_ENABLED = false;
    public static boolean MESSAGE_CENTER_ENABLED = false;
    public static boolean VENUE_CHECKED_TABS = false;

    public static String TICKET_UPGRADE_URL;

    /**
     * When set and TICKET_PURCHASE_LAUNCH_NATIVE is true, a tickets tap opens TicketsActivity with
     * this URL instead of the per-game ticket page.
     */
    public static String TICKET_WEB_CONFIG_URL = null;

    /**
     * Cap used by populateMedia on the number of media items across all groups; once it is
     * reached, further items and the headers of later groups are left out.
     */
    public static int MAX_MEDIA_ITEM_COUNT = 25;
    public static int MAX_TWITTER_ITEM_COUNT = 25;

    /**
     * When true, populate fetches the tab definitions from TAB_BAR_CONFIG_URL on a background
     * thread and the filter bar and list loads follow that config instead of homeData.tabs.
     */
    public static boolean CUSTOM_TAB_BAR = false;
    public static String TAB_BAR_CONFIG_URL = "";

    /**
     * Decides whether populateViews shows the expand button that slides the list over the headline
     * through toggleList.
     */
    public static boolean EXPAND_MODE_ENABLED = false;

    /**
     * Set once the user closes the alert and never cleared, so checkAlerts shows no alert again
     * for the life of this activity instance.
     */
    private boolean alertDismissed;
    private boolean alertShowing;
    private View alertView;
    private View alert_close;
    private View alert_go;
    private String alert_url;
    private String alerts;
    /**
     * Last root-frame height reported by the size listener; toggleList's end callbacks compute the
     * list height from it, so it is zero until the first layout pass.
     */
    private int availableHeight;
    /**
     * One loader and one wrapper serve all three headline games; loadBoxWithNode tells the results
     * apart by game id.
     */
    private DataLoader boxLoader;
    private DataLoader.LoadFunctionWrapper boxWrapper;
    private View check_in_view;
    private ImageButton checkin_close;
    private TextView clock;
    /**
     * Both animators are created lazily on the first toggleList call and reused for every later
     * toggle.
     */
    private ObjectAnimator collapseListAnimator;
    private RelativeLayout contentFrame;
    private View currentBox;
    private BoxScoreData currentBoxData;
    private View currentGameGroup;
    private String currentGameId;
    private CurrentGameRequest currentGameRequest;
    private Subscription currentGameSubscritpion;
    private View currentScore;
    /**
     * The picker TextViews currently bound to each headline box. updateBox clears and refills
     * them, and onClick decides which box a tapped picker belongs to by membership in these lists.
     */
    private ArrayList<TextView> currentStatButtons;
    /**
     * Headline state from the previous populateHeadlineContent call; the default branch there
     * reads it before it is reassigned at the end, so it sees the prior state (null on the first
     * call).
     */
    private HomeData.HomeState currentState;
    /**
     * Id of the selected tab; null until the custom tab config or homeData's default tab sets it.
     * Several populate methods and setButtonSelection call equals on it, so they rely on it having
     * been set first.
     */
    private String currentTabId;
    private HomeAlert current_alert;
    private View draftBoardView;
    private LinearLayout draftFrame;
    /**
     * Countdown for the draft clock; updateDraftTimer cancels the old one before creating a new
     * one, so at most one is running from this field.
     */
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
    /**
     * Recreated and started in every onResume and interrupted in onPause; the scroll listener and
     * populateHeadlineContent call into it, so they rely on onResume having created it.
     */
    private HeadlinePhotoThread headlinePhotoThread;
    private int headline_height;
    private HighlightData highlightData = null;
    private ArrayList<HomeRow> highlightRows;
    private HomeData homeData;
    private TextView homeTitle;
    private Titlebar homeTitlebar;
    private AdsData.InlineAds inlineAds;
    private boolean isAppLaunch;
    private LinearLayout keydateFrame;
    /**
     * Last first-visible index and visible count seen by the media tab's scroll listener; a change
     * in either triggers reportAds. onPause and filter taps reset lastFirst to -1 so the next
     * scroll always reports.
     */
    int lastCount;
    int lastFirst;
    /**
     * Range of list positions reportAds has already counted; -1 and -1 mean nothing counted yet,
     * which onResume and filter taps restore.
     */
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
    /**
     * Rows per tab id. Each populate method stores its list here and selectType binds the current
     * tab's list; the ad helpers insert rows into these same list objects, so an insertion changes
     * what the bound adapter shows.
     */
    private HashMap<String, ArrayList<HomeRow>> listDataMap;
    private LinearLayout listFilterButtonFrame;
    private ArrayList<View> listFilterButtons;
    private LinearLayout listFrame;
    /**
     * True while the list is being touched or flung; onClick ignores filter-button taps during
     * that time.
     */
    private boolean listIsScrolling;
    private boolean list_expanded;
    private YinzMenuActivity.PrerollConfigListener mPrerollConfigListener;
    /**
     * Running sums of the scroll deltas reported by the headline scroller; mX starts at one
     * display width in populateViews.
     */
    private int mX;
    private int mY;
    private MediaData mediaData;
    /**
     * Set when the media, schedule or scores rows have been built. The inline-ad observer inserts
     * ads at once only into a ready list; otherwise it keeps them in inlineAds for the matching
     * populate method to apply.
     */
    private boolean mediaReadyForAds;
    private ArrayList<HomeRow> mediaRows;
    private TextView newsTab;
    private OnSplashGoneInterface onSplashGoneInterface;
    protected boolean paused;
    private ArrayList<HomeRow> playRows;
    /**
     * Record whether ads were already placed into each list during this resume; onResume sets all
     * of them back to false.
     */
    private boolean populatedMediaAds;
    private boolean populatedScheduleAds;
    private boolean populatedScoresAds;
    private boolean populatedTwitterAds;
    /**
     * Width of one headline page in pixels; every scroll threshold and page offset below is a
     * multiple of it.
     */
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
    /**
     * Scroll offset measured in pages (x divided by portraitDisplayWidth): 0 on the first page, 1
     * one page in; setDraftTitlebarVisibility uses it as the title's alpha.
     */
    private float scrollAlpha;
    /**
     * Number of headline pages the scroller snaps between; it is passed to reset and used in the
     * scroll thresholds, so it must match the pages actually laid out.
     */
    protected int scrollChildCount;
    HeadlineScrollView.ScrollUpdateListener scrollUpdateListener;
    private HeadlineScrollView scrollView;
    private View slidingDraftView;
    private View slidingGameView;
    private View slidingOffseasonView;
    private SocialHubData socialData;
    private TeamData teamData;
    private ArrayList<HomeRow> teamRows;
    /**
     * Lists receiving inline ads on the observer's thread; each is written back into listDataMap
     * on the UI thread by a posted Runnable.
     */
    protected ArrayList<HomeRow> tempMediaRows;
    private ArrayList<HomeRow> tempScheduleRows;
    private ArrayList<HomeRow> tempScoresRows;
    private ArrayList<HomeRow> tempTwitterRows;
    private View ticketsButton;
    private int titlebar_height;
    /**
     * While true, onBackPressed does nothing; the agree and disagree actions of the terms popup
     * clear it.
     */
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
    /**
     * Non-null only when the Application implements WhamCityInterface; onResume then asks it to
     * update.
     */
    private WhamCityInterface whamCityInterface;
    private boolean populatedAds = false;
    private boolean readyForAds = false;
    /**
     * Makes the jump to the live draft page happen once per activity instance, so later refreshes
     * don't pull the user back after they scroll away.
     */
    private boolean alreadyTransitionedToLiveDraft = false;
    /**
     * Updated by the scroll listener on every headline scroll; the ticket button updaters and
     * updateTapText read them to decide what to show.
     */
    boolean scrolledRight = false;
    boolean scrolledFullRight = false;
    boolean scrolledFullLeft = false;
    /**
     * Instance flags set by loadHomeConfig from optional attributes; they keep their false
     * defaults when an attribute is absent.
     */
    boolean TICKET_UPGRADE_ALWAYS_SHOW = false;
    boolean TICKET_PURCHASE_ALWAYS_SHOW = false;
    boolean TICKET_PURCHASE_LAUNCH_NATIVE = false;
    private final long SLIDE_DURATION;
    /**
     * Keeps animateTapText from starting a second sequence while one runs; only the final fade-in
     * of the date clears it.
     */
    private boolean isAnimatingTapText;
    /**
     * Limits the tap hint to one showing per resume; onResume sets it back to false when
     * TAP_TEXT_ENABLED.
     */
    private boolean hasShownTapText;

    /**
     * Sets the slide duration and both tap-hint flags before any lifecycle callback runs.
     */
    public HomeActivity()
    {
        SLIDE_DURATION = 300L;
        isAnimatingTapText = false;
        hasShownTapText = false;
    }

    /**
     * Handles deep links: an intent with both an action and data whose URI is a YC link goes to
     * YCUrlResolver with this activity; anything else is only passed to the base class. onCreate
     * also calls this for its own launch intent once setup is done.
     */
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        if (intent != null && intent.getAction() != null && intent.getData() != null)
        {
            Uri data = intent.getData();
            YCUrl ycUrl = new YCUrl(data.toString());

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
        // Integrations are set up before super.onCreate, and the initializer is kept as the
        // permission listener when it implements OnRequestPermissionResult, so
        // onRequestPermissionsResult can forward results to it.
        integrationInitializer.init(this);
        if (integrationInitializer instanceof OnRequestPermissionResult) {
            mOnRequestPermissionResult = (OnRequestPermissionResult) integrationInitializer;
        }

        DLog.v("Calling onCreate() in HomeActivity");
        super.ALTERNATE_TOOLBAR_ID = com.belravel.nba.mobileapp.R.id.home_activity_titlebar;

        // Only one fixed app id enables the tap hint.
        TAP_TEXT_ENABLED = "NBA_CLE".equals(Config.APP_ID);

        // True only between here and onStart.
        isAppLaunch = true;

        if(getApplicationContext() instanceof OnSplashGoneInterface)
            onSplashGoneInterface = (OnSplashGoneInterface)getApplicationContext();

        // Created on the thread running onCreate, the main thread, so work posted to it and the
        // image callbacks given this handler run on the UI thread.
        super.mainHandler = new Handler();

        super.initiateMarketCheck(this, false, YinzMenuActivity.MARKET_CACHE_EXPIRATION_MILLIS);

        mPrerollConfigListener = new ImaPrerollConfigListener();

        // Read before super.onCreate so the ticket, venue and message-center flags are already set
        // for any title bar or view setup that the base creation triggers.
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
        super.onCreate(savedInstanceState);

        // Registers this activity as the navigation root so other screens can return to it.
        NavigationManager.setRootActivity(this);

        currentId = "0";

        // These collections are created after super.onCreate, so populate, onClick and the list
        // code that use them must run later than that call.
        listDataMap = new HashMap<String, ArrayList<HomeRow>>();
        listFilterButtons = new ArrayList<View>();

        leftStatButtons = new ArrayList<TextView>();
        currentStatButtons = new ArrayList<TextView>();
        rightStatButtons = new ArrayList<TextView>();

        //check to see if we have to login the user when home is launched
        //can also be done when the application is started
        if(HOME_LOGIN_ENABLED)
            checkLoginStatus();

        // True when the launch intent carries a YC link; it forces the splash and makes onCreate
        // replay the intent through onNewIntent once everything else is set up.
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

        // isLaunchFromBeacon returns false, so this condition holds and the splash is shown on
        // every creation.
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

        ProximityIntegrationManager.onActivityCreate(savedInstanceState, this);

        // Replayed last so the resolver runs with loaders and views already in place.
        if (readIntent)
        {
            this.onNewIntent(getIntent());
        }
    }

    /**
     * Integration listener that receives every permission result after this activity's own
     * handling; null when the initializer does not implement the interface.
     */
    private OnRequestPermissionResult mOnRequestPermissionResult;

    /**
     * Request code 2 is handled here: when the first permission in the result was granted,
     * location state is initialized (an empty result array means the request was cancelled). Every
     * result, whatever its code, is then forwarded to the integration listener when one was
     * registered.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, final String permissions[], final int[] grantResults)
    {

        switch (requestCode)
        {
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

        if(mOnRequestPermissionResult != null) {
            mOnRequestPermissionResult.onRequestPermissionResult(this,requestCode,permissions,grantResults);
        }
    }

    /**
     * Reports the splash to the analytics manager when that reporting is enabled, then shows the
     * splash as the base class does.
     */
    @Override
    protected void showSplash()
    {

        if (AdobeManager.ADOBE_ENABLED)
            AdobeManager.trackSplashShown();

        super.showSplash();
    }

    /**
     * Reads the cached home_config node and copies its optional children into the ticket and venue
     * flags. Enabled is read whenever its child exists, while AlwaysShow, LaunchNative and
     * WebConfig change a flag only when present, so their defaults come from the field
     * declarations. Example: a TicketPurchase child with Enabled and LaunchNative set true enables
     * purchase and native launch but leaves TICKET_WEB_CONFIG_URL null. Message-center enablement
     * does not come from this config at all but from the app id.
     */
    private void loadHomeConfig()
    {
        Node config = ConfigLoader.retrieveConfig("home_config");
        Node child;

        if (config.hasChildWithName("TicketUpgrade"))
        {
            child = config.getChildWithName("TicketUpgrade");
            TICKET_UPGRADE_ENABLED = child.getBooleanAttributeWithName("Enabled");
            TICKET_UPGRADE_URL = child.getAttributeWithName("Url");
            if(child.hasAttributeWithName("AlwaysShow"))
            {
                TICKET_UPGRADE_ALWAYS_SHOW = child.getBooleanAttributeWithName("AlwaysShow");
            }

        }

        if (config.hasChildWithName("TicketPurchase"))
        {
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
            VENUE_CHECKED_TABS = config.getChildWithName("UseVenueChecking").getBooleanAttributeWithName("Enabled");
            DLog.v("GeoCheck", "USE VENUE CHECK: " + VENUE_CHECKED_TABS);
        }


        //message center is only enabled for the CLE app id
        MESSAGE_CENTER_ENABLED = Config.APP_ID.equals("NBA_CLE");
    }

    /**
     * Public accessor for the selected tab id; null until a tab has been chosen.
     */
    public String getCurrentTabId()
    {
        return currentTabId;
    }

    /**
     * Blocking GET of the tab bar config, which is why populate runs it on its own thread. On
     * success the parsed config is kept in filterBarData and the UI work is posted to the main
     * thread; on failure only the response code is logged and filterBarData keeps whatever value
     * it had.
     */
    private void loadCustomTabConfigSync()
    {
        // Get and parse the tab bar config

            Connection schedConn = ConnectionFactory.getConnection(TAB_BAR_CONFIG_URL, ConnectionFactory.RequestMethod.GET, null, null, null, true, true, false);
            if (schedConn.successfulResponse())
            {
                DLog.v("Tabs", "Data is valid");

                byte[] schedData = schedConn.data;
                // Assigned on the background thread and read later on the UI thread by the posted
                // Runnable, populate and handleVenueCheckUpdate.
                filterBarData = new FilterBarConfigData(NodeFactory.nodeFromBytes(schedData));

                    runOnUiThread( new Runnable()
                    {

                        @Override
                        public void run()
                        {
                            // A tab chosen earlier is kept across refreshes; otherwise the first
                            // configured tab becomes current, or the empty string when the config
                            // lists no tabs, which keeps later equals calls on currentTabId from
                            // seeing null.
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

                            // The filter bar is built only while it is empty, so repeated config
                            // loads don't duplicate buttons; handleVenueCheckUpdate is the path
                            // that rebuilds it.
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

        // Cleared first so the updateTapText call below, which returns early while the splash is
        // up, can run.
        splashing = false;

        // The application, when it implements OnSplashGoneInterface, gets the root frame id to
        // attach its own content to.
        if (onSplashGoneInterface != null)
        {
            onSplashGoneInterface.onSplashGone(this, com.belravel.nba.mobileapp.R.id.home_activity_root_frame);
        }

        //initialize notifications on version 2.2+
        if (Config.NOTIFICATIONS_ENABLED && Config.OS_VERSION >= 2.2)
            initNotifications();

        // Shows the tap hint for the headline box that fits the current state now that the splash
        // is gone.
        if (TAP_TEXT_ENABLED) {
            updateTapText();
        }

        // With onboarding enabled, the splash is hidden here only when onboarding needs no
        // showing; otherwise the onboarding screen is started for a result with a fade transition.
        if (ONBOARDING_ENABLED) {
            if (getAppCustomizations().onboardingNeedsShown()) {
                startActivityForResult(getAppCustomizations().getOnboardingIntent(this), REQUEST_CODE_ONBOARDING);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            } else {
                hideSplashScreens(true);
            }
        }


        //check location perms & ge location page result

        ProvideOnboardingConfig customizations;
        // Location state is initialized here only when the application supplies no onboarding
        // config instance; when it does, this method leaves location initialization out in both
        // outcomes of the location-page check.
        if (getApplication() instanceof ProvideOnboardingConfig)
        {
            customizations = (ProvideOnboardingConfig) getApplication();
        }
        else
        {
            customizations = null;
        }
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

    /**
     * Creates the reusable loaders before any data arrives: boxLoader for the headline game boxes,
     * radioLoader for the radio stream list, twitterLoader built from the base config URL plus a
     * path, and the current-game request that onResume subscribes to.
     */
    private void initLoaders()
    {
        boxLoader = new DataLoader(0, this)
        {
            @Override
            protected int getLoadingPath()
            {
                return R.string.LOADING_PATH_GAMESTATS_BOXSCORE;
            }

            @Override
            protected boolean cannedEnabled()
            {
                return getCannedLoadingId() != 0;
            }

            @Override
            protected String getLoadingUrl()
            {
                return null;
            }

            @Override
            protected boolean loadRequired() {
                // Loads only when dispatchLoad supplied an id, so the box loader never fetches
                // without a game.
                return loadingId != null;
            }
        };

        boxWrapper = new DataLoader.LoadFunctionWrapper()
        {
            @Override
            public void populateCallback()
            {
                // Called after each box load; populateHeadlineBox redraws every box that already
                // has data, not just the one that arrived.
                populateHeadlineBox();
            }

            @Override
            public void loadCallback(Node root)
            {
                loadBoxWithNode(root);
            }

			@Override
			public void loadJSONCallback(String json) {

			}
		};

        radioLoader = new DataLoader(0, this)
        {

            @Override
            protected int getLoadingPath()
            {
                return R.string.LOADING_PATH_RADIO;
            }

            @Override
            protected boolean cannedEnabled()
            {
                return getCannedLoadingId() != 0;
            }

            @Override
            protected String getLoadingUrl()
            {
                return null;
            }

            @Override
            protected boolean loadRequired()
            {
                return true;
            }
        };
        // Adds location parameters to radio requests when server geo reporting is on in the base
        // config.
        radioLoader.reportLocationParameters(BaseConfig.SERVER_GEO_REPORTING_ENABLED);
        radioWrapper = new DataLoader.LoadFunctionWrapper()
        {

            @Override
            public void populateCallback()
            {
                // The stream list is handed on only when at least one stream came back.
                if (radioData != null && radioData.size() > 0)
                {
 					DLog.v("Calling setRadioStream() in Home");
 					setRadioStream(radioData);
                }
            }

            @Override
            public void loadCallback(Node root)
            {
                radioData = new RadioData(root);
                DLog.v("Got radio data in Home, size: "+radioData.size());
            }

			@Override
			public void loadJSONCallback(String json) {

			}
        };

        twitterLoader = new DataLoader(0, this)
        {
            @Override
            protected String getLoadingUrl()
            {
                return HomeActivity.this.getResources().getString(R.string.config_base_url) + HomeActivity.this.getResources().getString(R.string.LOADING_PATH_TWITTER_KIT);
            }

            @Override
            protected boolean loadRequired() {
                return true;
            }
        };

        // Polled in each onResume to set the loyalty manager's game-active flag.
        currentGameRequest = new CurrentGameRequest(this);
    }

    /**
     * populateHeadlineContent passes the left, right and current game ids in that order, whatever
     * the parameter names say; each non-null id starts one box load. An empty-string id is not
     * null and is dispatched too.
     */
    private void dispatchBoxLoaders(String scoresBoxId, String infoBoxId, String vipInfoBoxId)
	{
        if( scoresBoxId != null )
            boxLoader.dispatchLoad(scoresBoxId, boxWrapper, false);

        if( infoBoxId != null )
            boxLoader.dispatchLoad(infoBoxId, boxWrapper, false);

        if( vipInfoBoxId != null)
            boxLoader.dispatchLoad(vipInfoBoxId, boxWrapper, false);
    }

	/**
	 * Clears isAppLaunch and lets the proximity integration record the start.
	 */
	@Override
	protected void onStart()
	{
		super.onStart();
		isAppLaunch = false;
        ProximityIntegrationManager.onActivityStart(this);
	}

    private void initiateVenueCheck(){
        DLog.v("VenueCheck|GeoCheck", "INitiating venue check. current status: "+userIsInVenue());
        boolean userIsInVenue = userIsInVenue();
        // Skips the check only when the venue has 4G, the cached location is still fresh and the
        // user is already inside; the prompt is offered unless the user cancelled the location
        // dialog before, and a refetch is requested when the user is outside.
        if( !BaseConfig.VENUE_HAS_4G || LocationCache.isExpired( this, CACHE_EXPIRATION_MILLIS ) || !userIsInVenue ){
            performVenueCheck( !userCanceledLbsDialog(), false, !userIsInVenue );
        }
    }

    /**
     * The location callback may come from any thread, so the tab rebuild and refresh are posted to
     * the UI thread.
     */
    private void performVenueCheck( boolean showPrompt, boolean skipVenueCheck, boolean refetch ){
        super.venueCheck( showPrompt, skipVenueCheck, new LocationUpdateListener() {
            @Override
            public void onLocationUpdated( boolean requiresRefetch, boolean locationChanged ){
                runOnUiThread( new Runnable(){
                    @Override
                    public void run(){
                        DLog.v("VenueCheck|GeoCheck", "Retruned from venue check and refreshing. current status: "+userIsInVenue());
                        handleVenueCheckUpdate();
                        refresh( false, false );
                    }
                });
            }
        }, refetch);
    }

    /*
     * Venue transition handling
     */

    private void handleVenueCheckUpdate(){
        userIsInVenue();

        // When tabs depend on venue, the whole filter bar is rebuilt and every tab reloaded so
        // tabs appear or disappear with the new venue status; this uses only the custom tab config
        // and does nothing while it has not loaded.
        if( VENUE_CHECKED_TABS && filterBarData != null )
        {
            setupListFilterBar(filterBarData.tabs);
            loadListData(filterBarData.tabs);
        }

        // Hides the overlay when the user is in the venue.
        handleHighlightsInVenueStatus();
    }

    /**
     * Per-visit setup: resets ad state and subscribes to inline ads, opens a pending push game,
     * restarts the headline photo thread, runs the venue check, installs the preroll listener and
     * polls the current game for the loyalty flag.
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        if( VENUE_CHECKED_TABS )
            initiateVenueCheck();

        paused = false;

 		DLog.v("Calling onResume() in HomeActivity");
 		
 		// All ad flags start false on each resume so ads are placed again into the lists rebuilt
 		// by the next loads.
 		populatedAds = false;
        populatedMediaAds = false;
        populatedScheduleAds = false;
        populatedScoresAds = false;
        populatedTwitterAds = false;
        readyForAds = false;

        // Delivered on a computation thread, which is why the populate*InlineAds helpers post
        // their list swaps to the UI thread. Only media and scores are handled here; schedule ads
        // are placed from populateGames using the kept inlineAds.
        subscriptions.add(
                AdService.getInlineAdsObservable("HOME", "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation())
                        .subscribe(new Action1<AdsData.InlineAds>() {
                            @Override
                            public void call(AdsData.InlineAds inlineAds) {
                                DLog.v("INLINES", "In fragment onInlineAdsReceived");
                                // A missing or empty ad set leaves the lists as they are.
                                if (inlineAds == null)
                                    return;

                                if (inlineAds.isEmpty())
                                    return;

                                if (mediaReadyForAds) {
                                    populateMediaInlineAds(inlineAds);
                                    populatedMediaAds = true;
                                } else {
                                    // The ad set is kept for whichever list is not ready yet;
                                    // populateMedia, populateScores and populateGames apply it
                                    // when their rows are built.
                                    HomeActivity.this.inlineAds = inlineAds;
                                    populatedMediaAds = false;
                                }

                                if (scoresReadyForAds) {
                                    populateScoresInlineAds(inlineAds);
                                    populatedScoresAds = true;
                                } else {
                                    HomeActivity.this.inlineAds = inlineAds;
                                    populatedScoresAds = false;
                                }
                            }
                        })
        );

        // Forgets the impression range so every visible ad row is reported again after resume.
        lastMin = -1;
        lastMax = -1;
 		
 		// if we've been launched from a push notification, launch the appropriate button intent
 		// then clear it so it doesn't get launched again
        handleLaunchFromPushNotification();

        YinzMenuActivity.currentId = "0";

        // A new thread each time because a Java thread can be started only once and onPause
        // interrupts the previous one; it draws into the front and back photo frames found in
        // populateViews.
        headlinePhotoThread = new HeadlinePhotoThread(this, headlinePhotoGroupFront, headlinePhotoGroupBack, this);
        headlinePhotoThread.start();
	    // Lets the tap hint show once more on this visit.
	    if (TAP_TEXT_ENABLED)
	    {
	        hasShownTapText = false;
	    }
 		
		if( VENUE_CHECKED_TABS )
            initiateVenueCheck();

        if(whamCityInterface != null)
            whamCityInterface.update();

        // Installed for the visit and removed again in onPause.
        prerollConfigListener = mPrerollConfigListener;

        // The loyalty manager treats a game as active only when the current game's box state is
        // CURRENT; any error in the request sets it inactive.
        currentGameRequest.call()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BoxScoreData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LoyaltyManager.setGameIsActive(false);
                    }

                    @Override
                    public void onNext(BoxScoreData data) {
                        boolean isCurrent = data.box_state == BoxScoreData.BoxState.CURRENT;
                        LoyaltyManager.setGameIsActive(isCurrent);
                    }
                });
    }
 	
 	@Override
 	protected void onPause(){
 		super.onPause();
        // Forces the next media-list scroll to be treated as a change so impressions are reported
        // after resume.
        lastFirst = -1;
 		if(headlinePhotoThread != null && headlinePhotoThread.isAlive()){
 			headlinePhotoThread.interrupt();
 		}
        prerollConfigListener = null;
	}

    /**
     * Drops the application's splash listener before the base teardown.
     */
    @Override
    protected void onDestroy(){
        onSplashGoneInterface = null;
        super.onDestroy();
    }

    /**
     * The proximity integration sees each result before the base class handles it.
     */
    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ){
        ProximityIntegrationManager.onActivityResult( requestCode, resultCode, data, this );
        super.onActivityResult( requestCode, resultCode, data );
    }

	// if launched from push notification load the corresponding box score tab activity to catch up
	private void handleLaunchFromPushNotification()
	{
		if (LAUNCH_BOX_ID != null)
		{
			// Copied to a local before the static is cleared, so the intent still carries the id
			// and a later resume does not open the game again.
			String launchBoxId = LAUNCH_BOX_ID;
			LAUNCH_BOX_ID = null;
			Intent i = null;
			// NHL builds open the tabbed game stats screen on its overview tab, while others go
			// straight to the box score. Both use the same id extra key.
			if( Config.isNHLApp()){

				i = new Intent(this, GameStatsTabActivity.class);
				i.putExtra( "YinzMenuActivity id param", launchBoxId);

				i.putExtra( "Game stats tab activity extra selected type", GameStatsTabActivity.TYPE_OVERVIEW );
			}
			else{
				i = new Intent(this, BoxScoreActivity.class);
				i.putExtra("YinzMenuActivity id param", launchBoxId);
			}
			super.startActivity(i);
		}
	}

	/**
	 * Home feed path for the base loading flow; its parsed response arrives in loadWithNode.
	 */
	@Override
	protected int getLoadingPath()
	{
		return R.string.LOADING_PATH_HOME;
	}

	/**
	 * Replaces homeData wholesale with the parsed home feed and tells the loyalty manager whether
	 * it is a game day; populate reads homeData afterwards.
	 */
	@Override
	protected void loadWithNode(Node root)
    {
		homeData = new HomeData(root);
		// Passes the feed's game-day flag straight through.
		LoyaltyManager.setGameday(homeData.isGameday);
	}

	/**
	 * Canned home feed used when canned data is enabled.
	 */
	@Override
	protected int getCannedLoadingId()
	{
		return R.raw.home_current;
	}

	/**
	 * Canned data used by every list tab except scores when BaseConfig.CANNED is set, whatever the
	 * tab type.
	 */
	private int getCannedListLoadingId()
	{
		return R.raw.twitter;
	}

    /**
     * Styles the refresh button, adds the optional message-center icon and adds the ticket and
     * upgrade buttons hidden. TicketUpgradeButtonUpdate, TicketPurchaseButtonUpdate and
     * populateHeadlineBox decide later when those buttons appear.
     */
    @Override
    protected void populateTitlebar()
	{
		super.populateTitlebar();

        getSupportActionBar().setDisplayShowTitleEnabled(false);

		// Tint depends on the app id: one app gets a plain white filter on the icon, the others a
		// state background and the theme's headline tint.
		if (!Config.APP_ID.equals("NBA_CLE"))
		{
            refreshButton.setBackgroundResource(R.drawable.headline_icon_bg_state);
            ((ImageView) refreshButton.findViewById(R.id.view_button_titlebar_icon)).setColorFilter(getResources().getColor(R.color.headline_icon_tint));
		}
		else
		{
			((ImageView)refreshButton.findViewById(R.id.view_button_titlebar_icon)).setColorFilter(Color.argb(255, 255, 255, 255));
		}

		if(MESSAGE_CENTER_ENABLED) {

			// Message-center taps are sent as an integration action event rather than opening a
			// screen from here.
			titlebar.setAdditionalRightIconButton(this, R.drawable.icon_messages, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
                    IntegrationEventManager.performActionEvent("third party message center launch event type", HomeActivity.this);
				}
			}, 20, false);

			// The icon just added is whitened so it matches the refresh icon.
			View wamView = titlebar.rightFrame.findViewById(R.id.view_button_titlebar_icon);

			if(wamView instanceof ImageView)
			{
				((ImageView) wamView).setColorFilter(Color.argb(255, 255, 255, 255));
			}
		}
		// initialize these buttons hidden; their visibility is handled elsewhere
		if( TICKET_UPGRADE_ENABLED )
		{
	        // Both buttons reuse the same layout; only the tickets one gets its label set here,
	        // and both start GONE.
	        ticketsButton = inflate.inflate( R.layout.button_headline_upgrade, null);
	        TextView btn = (TextView)ticketsButton.findViewById(R.id.button_item_box_text);
	        btn.setText(getResources().getString(R.string.tickets));
	        titlebar.setAdditionalRightView(this, ticketsButton, false);
	        ticketsButton.setOnClickListener(this);
	        ticketsButton.setVisibility(View.GONE);

	        upgradeButton = inflate.inflate( R.layout.button_headline_upgrade, null);
	        titlebar.setAdditionalRightView(this, upgradeButton, false);
	        upgradeButton.setOnClickListener(this);
	        upgradeButton.setVisibility(View.GONE);


		}
		
		// With purchase only, no upgrade button is created and upgradeButton stays null, which is
		// why code that shows it first checks TICKET_UPGRADE_ENABLED.
		if( TICKET_PURCHASE_ENABLED )
		{
	        ticketsButton = inflate.inflate( R.layout.button_headline_upgrade, null);
	        TextView btn = (TextView)ticketsButton.findViewById(R.id.button_item_box_text);
	        btn.setText(getResources().getString(R.string.tickets));
	        titlebar.setAdditionalRightView(this, ticketsButton, false);
	        ticketsButton.setOnClickListener(this);
	        ticketsButton.setVisibility(View.GONE);
		}

     
	}

    /**
     * Inflates the home layout and sizes the headline: a page is one display width wide and
     * 229.5dp tall, the title bar 44dp. It builds the game, offseason and draft headline views
     * once and keeps them detached; populateHeadlineContent picks which one goes into the scroll
     * view. It also wires the list with its scroll listener for media ad impressions and the root
     * size listener that sizes the list below the headline.
     */
    @Override
    protected void populateViews() {

        setContentView(R.layout.home_activity_new);

        rootFrame = (SizeReportingRelativeLayout) this.findViewById(R.id.home_activity_root_frame);

        titlebar = (YinzToolbar) this.findViewById(R.id.home_activity_titlebar);

        DLog.v("Calling setupTitlebar from populateViews() in HOme Activity");
        setUpTitlebar();
        headlinePhotoGroupFront = (RelativeLayout)findViewById(R.id.home_feature_image_frame_front);
        headlinePhotoGroupBack = (RelativeLayout) findViewById(R.id.home_feature_image_frame_back);
        featureFrame = (RelativeLayout) findViewById(R.id.home_feature_frame);
        feature_overlay = (ImageView)findViewById(R.id.home_feature_overlay);

        // The headline is laid out for the portrait width read once here; all page offsets use
        // this value.
        portraitDisplayWidth = BaseConfig.DISPLAY_WIDTH;

        titlebar_height = UiUtils.pixelsFromDips(44, this); //Height of the title bar. Change this value if you change the title bar size!

        // Converted from dp and truncated; at a density of 3.0, 229.5dp becomes 688.5 and is
        // stored as 688 px.
        headline_height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 229.5f, getResources().getDisplayMetrics());

        expandDistance = headline_height - titlebar_height;

        // Height of each game box, 180dp, shared by the left, right and center boxes.
        int itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, getResources().getDisplayMetrics());
        //Start mX at the display width.
        mX = portraitDisplayWidth;


        //Size the feature frame and overlay to the headline.
        featureFrame.setLayoutParams(new RelativeLayout.LayoutParams(portraitDisplayWidth, headline_height));
        // The overlay is the same size as the feature frame so it covers the headline photos
        // exactly.
        feature_overlay.setLayoutParams(new RelativeLayout.LayoutParams(portraitDisplayWidth, headline_height));

        //Set the expand button
        expandButton = findViewById(R.id.expand_button_right);
        findViewById(R.id.expand_button_left).setVisibility(View.GONE);
        expandButtonIcon = (ImageView) findViewById(R.id.expand_button_right_icon);
        // Only the right expand button is used; the left one is always hidden above.
        expandButton.setVisibility(EXPAND_MODE_ENABLED ? View.VISIBLE : View.GONE);
        expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                toggleList();
            }
        });

        //The main frame from which everything is listed
        filterListFrame = (RelativeLayout) findViewById(R.id.filter_list_frame);

        transparentView = findViewById(R.id.transparent_placeholder_view);

        // On Gingerbread the list sits under a placeholder as tall as the headline; on later
        // versions the placeholder is hidden and the list frame is moved down with setY, the same
        // y property that toggleList animates.
        if (BaseConfig.IS_GINGERBREAD) {
            transparentView.setLayoutParams(new LinearLayout.LayoutParams(10, headline_height));
            transparentView.setVisibility(View.VISIBLE);
        } else {
            transparentView.setVisibility(View.GONE);
            filterListFrame.setY(headline_height);
        }

        //The headline scroll view
        scrollView = (HeadlineScrollView) findViewById(R.id.feature_scroll_view);

        // Called for every headline scroll step. It updates the blur, the scrolled flags,
        // scrollAlpha and the tap hint, and posts draft title and ticket button updates to the UI
        // thread.
        scrollUpdateListener = new HeadlineScrollView.ScrollUpdateListener()
        {
            @Override
            public void onScrollUpdate(int x, int y, float dx, float dy) {

                //Track the accumulated scroll offsets
                mX +=  dx;
                mY += dy;

                DLog.v("HeadlineScroll", "Scroll callback: x: " + x);

                //**********Update the blur effect ****************
                headlinePhotoThread.updateBlur(x);

                //Check if it scrolled far enough right to display ticket purchase
                int threshold = (scrollChildCount - 1) * portraitDisplayWidth - portraitDisplayWidth / 2;
                // Example with 3 pages on a 1080 px display: the threshold is 2 × 1080 − 540 =
                // 1620, so scrolledRight turns true once the last page is more than half on
                // screen; scrolledFullRight needs x to be exactly 2160 and scrolledFullLeft
                // exactly 0. With 2 pages the threshold is 540.
                scrolledRight = x > threshold;
                //Check if it scrolled into the right focused view
                scrolledFullRight = x == (scrollChildCount - 1) * portraitDisplayWidth;
                //Check if it scrolled into the left focused view
                scrolledFullLeft = x == 0;

                scrollAlpha = (float) x / (float) portraitDisplayWidth; //Goes from 0 to 1 as you scroll over one display width

                // The hint is reconsidered only when the scroller rests fully on the first or last
                // page.
                if(TAP_TEXT_ENABLED) {
                    if (scrolledFullLeft || scrolledFullRight) {
                        updateTapText();
                    }
                }

                // The draft title fades with scrollAlpha only while the home state is DRAFT.
                boolean inDraft = homeData != null && homeData.state == HomeData.HomeState.DRAFT;
                if(inDraft){

                    runOnUiThread(new Runnable(){
                        public void run(){
                            setDraftTitlebarVisibility();
                        }
                    });
                }
                // Upgrade logic wins when both ticket features are enabled.
                if(TICKET_UPGRADE_ENABLED)
                {
                    runOnUiThread(new TicketUpgradeButtonUpdate());
                }
                else if(TICKET_PURCHASE_ENABLED)
                {
                    runOnUiThread(new TicketPurchaseButtonUpdate());
                }
            }
        };

        // setScrollViewState calls this same listener by hand to sync state after a reset.
        scrollView.setScrollUpdateListener(scrollUpdateListener);

        //**********************************
        // Loading the root view from xml
        //**********************************


        //Case 1: We have a game
        slidingGameView =  inflate.inflate(R.layout.headline_game_sliding_view, null);
        //The left and right game groups start hidden

        leftGameGroup = slidingGameView.findViewById(R.id.left_game_group);
        // Both groups stay invisible until populateScoreItem fills them with box data.
        leftGameGroup.setVisibility(View.INVISIBLE);

        rightGameGroup = slidingGameView.findViewById(R.id.right_game_group);
        rightGameGroup.setVisibility(View.INVISIBLE);


        //Left snippet
        leftBox = slidingGameView.findViewById(R.id.headline_boxscore_left);

        leftBox.setLayoutParams(new LinearLayout.LayoutParams(portraitDisplayWidth, itemHeight));
        leftBox.setOnClickListener(this);
        //Right snippet
        rightBox = slidingGameView.findViewById(R.id.headline_boxscore_right);
        rightBox.setLayoutParams(new LinearLayout.LayoutParams(portraitDisplayWidth, itemHeight));
        rightBox.setOnClickListener(this);
        //Center Box, hidden
        currentBox = findViewById(R.id.headline_boxscore_center);
        // The center box comes from the activity layout rather than the sliding game view, so it
        // is not one of the horizontal pages; it stays hidden until the state is CURRENT.
        currentBox.setVisibility(View.GONE);
        currentBox.setLayoutParams(new LinearLayout.LayoutParams(portraitDisplayWidth, itemHeight));
        currentBox.setOnClickListener(this);

        //******** Set up the score views **********
        leftScore = slidingGameView.findViewById(R.id.home_score_view_left);
        rightScore = slidingGameView.findViewById(R.id.home_score_view_right);

        //Size the spacer view to fill the space between the two score views
        View spacerView = slidingGameView.findViewById(R.id.spacer_view);
        int score_width = (int)getResources().getDimension(R.dimen.headline_score_view_width);
        // Space left between the two score views. Example: a 1080 px display and 300 px score
        // width give 1080 − 600 = 480 px.
        int spacer_width = portraitDisplayWidth - score_width*2;

        DLog.v("Spacer Width: " + spacer_width + " diplay Width: " + portraitDisplayWidth + " scoreWidth" + score_width);
        spacerView.setLayoutParams(new LinearLayout.LayoutParams(spacer_width, 10));


        //Case 2: Offseason Keydates
        slidingOffseasonView = inflate.inflate(R.layout.headline_offseason_sliding_view, null);
        // Offseason content is the headline height minus 49dp.
        slidingOffseasonView.findViewById(R.id.headline_offseason_view).setLayoutParams(new LinearLayout.LayoutParams(portraitDisplayWidth, headline_height - UiUtils.pixelsFromDips(49, this)));
        keydateFrame = (LinearLayout) slidingOffseasonView.findViewById(R.id.keydate_frame);
        // A minimum of two page widths gives the scroller its two snap pages, matching the count
        // of 2 used for offseason and draft.
        slidingOffseasonView.setMinimumWidth(portraitDisplayWidth*2);

        View spacerView2 = slidingOffseasonView.findViewById(R.id.spacer_view);
        spacerView2.setLayoutParams(new LinearLayout.LayoutParams(spacer_width, 30));
        alertView = findViewById(R.id.home_alert_view);

        //Case 3: Draft Board
        slidingDraftView = inflate.inflate(R.layout.headline_draft_sliding_view, null);
        // Same sizing as the offseason view: headline height minus 49dp and two pages wide.
        slidingDraftView.findViewById(R.id.headline_draft_view).setLayoutParams(new LinearLayout.LayoutParams(portraitDisplayWidth, headline_height - UiUtils.pixelsFromDips(49, this)));
        slidingDraftView.setMinimumWidth(portraitDisplayWidth*2);
        View spacerView3 = slidingDraftView.findViewById(R.id.spacer_view);
        spacerView3.setLayoutParams(new LinearLayout.LayoutParams(spacer_width, 30));

        ImageView edgeView = (ImageView) slidingDraftView.findViewById(R.id.headline_scroll_edge);

        HeadlineVerticalScrollView scrollView =(HeadlineVerticalScrollView) slidingDraftView.findViewById(R.id.home_draft_view_scroll_view);
        // The vertical draft scroller gets the edge image view from the same layout.
        scrollView.setEdgeImage(edgeView);


        draftBoardView = findViewById(R.id.home_draft_board_view);

        listFilterButtonFrame = (LinearLayout) findViewById(R.id.filter_button_frame);

        //**********************
        //Setting up the main list
        //**********************

        listAdapter = new HomeListAdapter(this, new ArrayList<HomeRow>());
        // Images the adapter fetches are delivered to onImageRetreived on mainHandler.
        listAdapter.setCacheListener(this, mainHandler);
        list = (ListView) findViewById(R.id.list);
        list.setAdapter(listAdapter);
        list.setOnItemClickListener(this);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Touch and fling both count as scrolling; only the idle state ends it.
                switch(i)
                {
                    case SCROLL_STATE_TOUCH_SCROLL:
                        listIsScrolling = true;
                        break;
                    case SCROLL_STATE_FLING:
                        listIsScrolling = true;
                        break;
                    case SCROLL_STATE_IDLE:
                        listIsScrolling = false;
                        break;

                }
            }

            @Override
            public void onScroll(AbsListView absListView, int first, int total, int i2) {

                DLog.v("first = " + first + " total = " + total);
                //Check to see if we're in the media tab and need to do some ads work
                if(currentTabId == HomeData.ListType.getId(HomeData.ListType.MEDIA)) {
                    // Impressions are counted only while the media tab is current. The third
                    // argument is the visible item count despite its name, so first + total − 1 is
                    // the last visible position: first 4 with 6 visible reports 4 to 9.
                    if ((first != lastFirst) || (lastCount != total)) {
                        // paused is set when a media item starts playing from the list, so no
                        // impressions are reported while this screen is covered.
                        if(!paused) {
                            reportAds(first, first+total-1);
                            lastFirst = first;
                            lastCount = total;
                        }
                    }

                }
            }
        });

        // Sizes the list frame whenever the root frame changes size.
        rootFrame.setSizeReportListener(new SizeReportingRelativeLayout.SizeReportListener() {
            @Override
            public void onSizeReported(int width, int height, int oldWidth, int oldHeight) {
               DLog.v("Config","Resized Child Frame: w: " + width + " h: " + height);
                int sponsorMeasuredHeight = 0;
                if(sponsorImage != null)
                {
                    sponsorImage.measure(width,View.MeasureSpec.EXACTLY);
                    DLog.v("Config","Sponsor visible?  " + (sponsorImage.getVisibility() == View.VISIBLE) + ", h: " + sponsorImage.getHeight() + ", measured h: " + sponsorImage.getMeasuredHeight() + ", from layoutparams: " + sponsorImage.getLayoutParams().height);

                    sponsorMeasuredHeight = sponsorImage.getMeasuredHeight();
                }

                availableHeight = height;
                DLog.v("Config", "Setting filterlistframe height: " + (availableHeight - headline_height - sponsorMeasuredHeight));
                // Example: a 1800 px root with a 688 px headline and no sponsor image gives a 1112
                // px collapsed list; expanded, the 132 px title bar is subtracted instead, giving
                // 1668 px.
                int h = (list_expanded ? availableHeight - titlebar_height - sponsorMeasuredHeight : availableHeight - headline_height - sponsorMeasuredHeight);
                filterListFrame.setLayoutParams(new LinearLayout.LayoutParams(width, h));
            }
        });
    }

    /**
     * Slides the list frame between y = headline_height (collapsed) and y = titlebar_height
     * (expanded) over 300 ms and rotates the arrow icon. The frame height and the icon's content
     * description are changed only after the move ends, and list_expanded flips as soon as the
     * animation starts.
     */
    private void toggleList(){
        if (expandListAnimator == null) {
            // Expanding moves the frame's top up from under the headline to just below the title
            // bar.
            expandListAnimator = ObjectAnimator.ofFloat(filterListFrame, "y", headline_height, titlebar_height);
            expandListAnimator.setInterpolator(new DecelerateInterpolator());
            expandListAnimator.setDuration(300);
            expandListAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Once expanded, the list fills everything below the title bar.
                            filterListFrame.setLayoutParams(new LinearLayout.LayoutParams(Config.DISPLAY_WIDTH, availableHeight - titlebar_height));
                            expandButtonIcon.setContentDescription(getString(R.string.acc_home_expand_btn_shrink));
                        }
                    });

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }

        if (collapseListAnimator == null) {
            collapseListAnimator = ObjectAnimator.ofFloat(filterListFrame, "y", titlebar_height, headline_height);
            collapseListAnimator.setInterpolator(new DecelerateInterpolator());
            collapseListAnimator.setDuration(300);
            collapseListAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            filterListFrame.setLayoutParams(new LinearLayout.LayoutParams(Config.DISPLAY_WIDTH, availableHeight-headline_height));
                            expandButtonIcon.setContentDescription(getString(R.string.acc_home_expand_btn_expand));
                        }
                    });
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }

        // Chosen from the state before the flip below: hide when collapsing, show when expanding.
        rotateAnimation = AnimationUtils.loadAnimation(this, (list_expanded ? R.anim.nav_icon_arrow_rotate_hide : R.anim.nav_icon_arrow_rotate_show));
        rotateAnimation.setFillEnabled(true);
        rotateAnimation.setFillBefore(true);
        rotateAnimation.setFillAfter(true);

        if (!list_expanded) {
            expandListAnimator.start();
            expandButtonIcon.startAnimation(rotateAnimation);
        } else {
            collapseListAnimator.start();
            expandButtonIcon.startAnimation(rotateAnimation);
        }

        // The size listener reads this flag to choose between the expanded and collapsed height.
        list_expanded = !list_expanded;
    }
    /**
     * Reports an impression for each inline ad or sponsored media row in min..max that lies
     * outside the last reported range. Example: after reporting 0..5, a scroll to 3..8 reports
     * only 6, 7 and 8. With both bounds at -1, every visible row counts.
     */
    protected void reportAds(int min, int max) {
        DLog.v("first visible item = " + min);
        for (int i = min; i <=max; i++) {
            DLog.v("Checking item " + i);
            // Rows inside the previously reported window were already counted, so each visible ad
            // is reported once per stretch of continuous scrolling.
            if ( (i > lastMax) || (i < lastMin) ) { // only report rows outside the previously reported range
            if (((HomeRow) list.getItemAtPosition(i)).type == HomeRow.Type.INLINE_AD) {
                DLog.v("New ad visible at pos " + i);
                AnalyticsManager.registerInlineImpressionEvent(getAnalyticsMajorString(), getAnalyticsMinorString(),
                        ((HomeRow) list.getItemAtPosition(i)).ad.id,
                        getAnalyticsTeamId(), false);
            } else if (isMedia(((HomeRow) list.getItemAtPosition(i)).type)
                    && ((HomeRow) list.getItemAtPosition(i)).mediaItem.showingSponsor) {
                //Check for a sponsored media item here and report it
                DLog.v("Sponsored media visible at pos " + i);
                AnalyticsManager.registerSponsoredMediaImpressionEvent(getAnalyticsMajorString(), getAnalyticsMinorString(),
                        ((HomeRow) list.getItemAtPosition(i)).mediaItem.id,
                        getAnalyticsTeamId());
                }
            }
        }
        // The window just checked becomes the reference for the next call, even if the two windows
        // did not overlap.
        lastMin = min;
        lastMax = max;
    }

    /**
     * The eight row types that carry a mediaItem; onItemClick opens the same set as media.
     */
    protected boolean isMedia(HomeRow.Type type) {
        switch (type) {
            case NEWS:
            case NEWS_LG:
            case AUDIO:
            case AUDIO_LG:
            case PHOTOS:
            case PHOTOS_LG:
            case VIDEO:
            case VIDEO_LG:
                return true;
        }
        return false;
    }


	/**
	 * Shows the tickets button only when the right-hand game has a ticket link in the schedule
	 * data, and then only if always-show is set or the user has scrolled more than halfway into
	 * the last headline page.
	 */
	private class TicketPurchaseButtonUpdate implements Runnable {


		@Override
		public void run() {

			// Computed first so the tickets button is never shown for a game without a link, even
			// with always-show on.
			boolean hasTickets = hasTickets( rightGameId, schedData );

			if( TICKET_PURCHASE_ALWAYS_SHOW || scrolledRight )
				ticketsButton.setVisibility( hasTickets ? View.VISIBLE : View.GONE );
			else
				ticketsButton.setVisibility( View.GONE );
		}

	}
	/**
	 * Dispatches with no id; radioLoader always requires a load, so every call fetches the stream
	 * list again.
	 */
	private void loadRadioData()
	{
		radioLoader.dispatchLoad( radioWrapper, false );
	}


	/**
	 * Runs once home data is loaded: fills the headline, starts the custom tab config fetch when
	 * enabled, updates the ticket buttons in the offseason, then loads tab data either from the
	 * fetched custom config or from homeData.tabs. If filterBarData is still null here, the tab
	 * loads start only when loadCustomTabConfigSync finishes in the background.
	 */
	@Override
	protected void populate() {

		populateHeadlineContent();
		if( CUSTOM_TAB_BAR )
		{
			DLog.v("Tabs", "Loading Home Tab Config");
			new Thread(){
				public void run(){
					loadCustomTabConfigSync();
				}
			}.start();
		}

		// In the offseason there is no game scroll to trigger the ticket updaters, so they are run
		// once here.
		if( homeData.state == HomeData.HomeState.OFFSEASON )
		{
			DLog.v("SHOW TICKET BUTTONS");
			if( TICKET_UPGRADE_ENABLED )
			{

				this.runOnUiThread(new TicketUpgradeButtonUpdate());
			}
			else if( TICKET_PURCHASE_ENABLED )
			{
				this.runOnUiThread(new TicketPurchaseButtonUpdate());
			}
		}

		if( CUSTOM_TAB_BAR )
		{
			// Only a config that has already arrived is used here; otherwise the background fetch
			// started above loads the tabs itself.
			if( filterBarData != null )
			{
				loadListData(filterBarData.tabs);
			}
		}
		else
		{
			// homeData's default tab is adopted only when none is chosen yet, so the user's tab
			// choice survives refreshes.
			if( currentTabId == null && homeData.defaultTabId != null && homeData.defaultTabId.length() > 0 )
			{
				currentTabId = homeData.defaultTabId;
			}

			// The filter bar is built once; later refreshes only reload the data behind it.
			if( listFilterButtonFrame.getChildCount() == 0 )
			{
				setupListFilterBar(homeData.tabs);
			}

			loadListData(homeData.tabs);
		}

		// The base content view is revealed only after the headline and tab loads have been
		// started.
		childView.setVisibility(View.VISIBLE);

		// Radio data is loaded only when the title bar or the menu offers radio.
		if ( YinzMenuActivity.has_titlebar_radio || YinzMenuActivity.has_menu_radio )
		{
			this.loadRadioData();
		}

		// The open-app loyalty action is reported once per activity instance, not on every
		// refresh.
		if( !reported_app_visit )
		{
			reported_app_visit = true;
			LoyaltyManager.reportAction(this, new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.OPEN_APP) );
		}

	}

	private void checkAlerts()
	{		
		// Only the first alert in homeData is ever considered.
		if( homeData.alerts.size() > 0 )
		{
			current_alert = homeData.alerts.get(0);

			//one-time alerts are only shown if they have not been shown before
			if( current_alert.one_time ? !alertHasBeenShown( current_alert.id ) : true )
			{
				// alertHasBeenShown, called above for one-time alerts, stores the id as it checks,
				// so such an alert counts as shown from its first check even if the user never
				// dismisses it.
				if( !alertDismissed )
				{
					//show alert
					((TextView)alertView.findViewById(R.id.alert_text)).setText( current_alert.text );
					// Both buttons route through onClick, which compares the tapped view with
					// these fields.
					alert_close = alertView.findViewById(R.id.alert_button_dismiss);
					alert_close.setOnClickListener( this );
					alert_go = alertView.findViewById(R.id.alert_button_open);
					alert_go.setOnClickListener( this );

					//hide or show the go url button depending on whether we have a URL or not
					this.alert_go.setVisibility( this.current_alert.hasUrl ? View.VISIBLE : View.GONE );

					alertView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Whether the alert view is currently visible.
	 */
	private boolean alertShowing()
	{
		// Visibility of the alert view is the only record of whether an alert is up.
		return( alertView != null && alertView.getVisibility() == View.VISIBLE );
	}

	/**
	 * While an alert is visible, the headline scroller, center box and draft board are hidden and
	 * the photo shows blurred. Otherwise homeData.state picks the layout: DRAFT shows the draft
	 * pages, OFFSEASON the key dates (or nothing when there are none), and every other state the
	 * game boxes. The game ids set here are the ones loadBoxWithNode and onClick match against.
	 */
	private void populateHeadlineContent()
	{

		// Runs first so alertShowing below reflects this pass's alert.
		checkAlerts();

		if( alertShowing() )
		{
			scrollView.setVisibility(View.GONE);
			currentBox.setVisibility(View.GONE);
			headlinePhotoThread.showBlurredOnly(true);
			draftBoardView.setVisibility(View.GONE);

			if (homeTitle != null) homeTitle.setVisibility(View.GONE);
		}
		else
		{

			switch (homeData.state) {
			case DRAFT:

				// No game boxes in the draft, so the ids are cleared and dispatchBoxLoaders below
				// starts nothing.
				rightGameId = null;
				leftGameId = null;
				currentGameId = null;

				//This section handles the display of the draft content
				scrollView.setVisibility(View.VISIBLE);
				draftFrame = (LinearLayout) slidingDraftView.findViewById(R.id.home_draft_view_scroll_frame);
				draftFrame.setOnClickListener(this);
				// The draft view goes only into an empty scroller; it then has two pages and
				// starts on page 0.
				if(scrollView.getChildCount() == 0){
					scrollView.addView(slidingDraftView);
					scrollChildCount = 2;
					scrollView.reset(scrollChildCount, 0);
				}
				// Snaps once to the live draft page when the draft is running.
				if(homeData.draftData.draftRunning && !alreadyTransitionedToLiveDraft ){
					alreadyTransitionedToLiveDraft = true;
					scrollView.snapToChild(1);
				}
				currentBox.setVisibility(View.GONE);
				// The photo is blurred only while the draft is running.
				headlinePhotoThread.showBlurredOnly(homeData.draftData.draftRunning);

				this.populateDraftView(homeData.draftData);

				// A title already set is kept.
				if(TextUtils.isEmpty(mTitle)){
					setTitle(homeData.draftData.title);
				}

				setDraftTitlebarVisibility();
				break;

			case OFFSEASON:
				// Without key dates the offseason shows only the unblurred photo.
				if(!homeData.hasOffseasonDates){
					rightGameId = null;
					leftGameId = null;
					currentGameId = null;
					scrollView.setVisibility(View.GONE);
					currentBox.setVisibility(View.GONE);
					draftBoardView.setVisibility(View.GONE);
					headlinePhotoThread.showBlurredOnly( false );
					break;
				}
				currentGameId = null;
				rightGameId = null;
				leftGameId = null;
				scrollView.setVisibility(View.VISIBLE);
				// A game or draft view left from an earlier state is replaced and the scroller
				// reset to page 0; if the offseason view is already there, nothing is re-added and
				// the scroll position stays.
				if(scrollView.getChildCount() > 0 ){
					View child = scrollView.getChildAt(0);
					if(child.equals(slidingGameView) || child.equals( slidingDraftView) ){
						scrollView.removeAllViews();
						scrollView.addView(slidingOffseasonView);
						setScrollViewState(2,0);
					}
				}else{
					scrollView.addView(slidingOffseasonView);
					setScrollViewState(2,0);
				}
				currentBox.setVisibility(View.GONE);
				draftBoardView.setVisibility(View.GONE);
				headlinePhotoThread.showBlurredOnly(false);
				if(TextUtils.isEmpty(this.mTitle)){
					setTitle("");
				}
				populateOffseasonView();
				break;

			default:
				draftBoardView.setVisibility(View.GONE);
				// Ids copied from the feed; an empty string means no game for that slot.
				currentGameId = homeData.currentGameId;
				rightGameId = homeData.rightGameId;
				leftGameId = homeData.leftGameId;

				// Counts the visible boxes into scrollChildCount, which the check below then
				// adjusts.
				scrollChildCount = 0;
				// Compares with the state from the previous pass, as noted on currentState.
				if (currentState == HomeData.HomeState.CURRENT) {
					headlinePhotoThread.showBlurredOnly(true);
					if (!"".equals(currentGameId)) {
						currentBox.setVisibility(View.VISIBLE);
						scrollChildCount++;
					}
				} else {
					headlinePhotoThread.showBlurredOnly(false);
					if (!"".equals(leftGameId)) {
						leftBox.setVisibility(View.VISIBLE);
						scrollChildCount++;
					} else {
						leftBox.setVisibility(View.GONE);
					}
					if (!"".equals(rightGameId)) {
						rightBox.setVisibility(View.VISIBLE);
						scrollChildCount++;
					} else {
						rightBox.setVisibility(View.GONE);
					}
				}

				// Example: both side ids set gives 3 pages; exactly one empty gives 2; both empty
				// keeps the count of visible boxes (1 when the center box showed, else 0). A null
				// id is not equal to the empty string, so it is treated like a present id.
				if (scrollChildCount != 3 && ("".equals(rightGameId) || "".equals(leftGameId))) {
					if ("".equals(rightGameId) && "".equals(leftGameId)) {
						// no side games: keep the count of visible boxes
					}else{
						scrollChildCount = 2;
					}
				} else {
					scrollChildCount = 3;
				}
				// The game view is sized and the scroller reset only when it is first added; later
				// refreshes keep the existing page count and position even if the ids changed.
				if (scrollView.getChildCount() == 0) {
					slidingGameView.setMinimumWidth(scrollChildCount * portraitDisplayWidth);
					scrollView.addView(slidingGameView);
					scrollView.reset(scrollChildCount, scrollChildCount == 2 ? 0 : 1);
					// Starts on page 0 with 2 pages, otherwise on page 1, and the blur offset
					// matches that page: 0 or one page width.
					headlinePhotoThread.updateBlur(scrollChildCount != 2 ? portraitDisplayWidth : 0);
				}

				break;
			}

			// Passes the ids in the left, right, current order that dispatchBoxLoaders expects.
			dispatchBoxLoaders(leftGameId, rightGameId, currentGameId);
		}
		// Saved after the switch so the next call can compare with it.
		currentState = homeData.state;
	}


	// resets the scroll view to the given child count and position and notifies the scroll listener

	private void setScrollViewState(int childCount, int position){
		scrollChildCount = childCount;
		scrollView.reset(scrollChildCount, position);
		DLog.v("HeadlineScroll","Just set scrollView state");
		scrollUpdateListener.onScrollUpdate(position * portraitDisplayWidth, 0, 0, 0);
	}

	/**
	 * Routes a parsed box to the slot whose id matches, checking left, right, then current; a box
	 * matching none of them is dropped.
	 */
	private void loadBoxWithNode(Node objNode) {
		BoxScoreData box = new BoxScoreData(objNode);

		if (box.gameId.equals(leftGameId)) {
			leftBoxData = box;
		} else if (box.gameId.equals(rightGameId)) {
			rightBoxData = box;
		} else if (box.gameId.equals(currentGameId)) {
			currentBoxData = box;
		}

	}


	/**
	 * Redraws every box that has data, then sets the scroller and center box visibility by
	 * homeData.state; DRAFT and any unlisted state change nothing here.
	 */
	private void populateHeadlineBox() {

		if (leftBoxData != null) {
			setHeadlineScoreItem(leftGameGroup, leftScore, homeData, leftBoxData);
			updateBox(leftBox, leftBoxData, leftStatButtons);
		}
		if (rightBoxData != null) {
			setHeadlineScoreItem(rightGameGroup, rightScore, homeData, rightBoxData);
			updateBox(rightBox, rightBoxData, rightStatButtons);
		}
		if (currentBoxData != null) {
			setHeadlineScoreItem(rightGameGroup, rightScore, homeData, currentBoxData);
			updateBox(currentBox, currentBoxData, currentStatButtons);
		}


		//make appropriate views visible (or not) depending on state
		switch (homeData.state) {
		case OFFSEASON:
			scrollView.setVisibility( View.GONE );
			currentBox.setVisibility( View.GONE );
			break;

		case RECAP:
		case PREVIEW:

			scrollView.setVisibility( View.VISIBLE );
			currentBox.setVisibility( View.GONE );
			break;

		// While a game is live, only the center box shows and, with upgrades on, the upgrade
		// button replaces the tickets button.
		case CURRENT:
			scrollView.setVisibility( View.GONE );
			currentBox.setVisibility( View.VISIBLE );

			//update upgrade button
			if (TICKET_UPGRADE_ENABLED) {
				upgradeButton.setVisibility( View.VISIBLE );
				ticketsButton.setVisibility( View.GONE );
			}
			break;
		}

	}


	/**
	 * Inflate and populate offseason date layout
	 */
	private void populateOffseasonView(){
		if(homeData == null ){
			return;
		}
		// Cleared first so repeated population doesn't stack rows; one row per key date in feed
		// order.
		keydateFrame.removeAllViews();
		for(KeyDate date : homeData.offseasonData){
			View view = inflate.inflate(R.layout.headline_keydate_row, null);
			TextView desc = (TextView) view.findViewById(R.id.keydate_description);
			desc.setText(date.title);
			TextView dateView = (TextView) view.findViewById(R.id.keydate_date);
			dateView.setText(date.date);

			keydateFrame.addView(view);
		}
	}

	/**
	 * Fills one headline box from a box score. One app id hands the whole job to updateCleBox.
	 * FINAL and CURRENT show scores, game state, matchup and timeout dots; PREVIEW shows logos,
	 * date and time instead. For one app variant the scoring plays replace the stat leaders and
	 * the method returns before the pickers are set up; otherwise up to three pickers are labelled
	 * from boxScore.leaders and the selected one fills the leader lines.
	 */
	private void updateBox(View game_item, BoxScoreData boxScore, ArrayList<TextView> headlineScorebarTextViews) 
	{
		TextView matchup = (TextView) game_item.findViewById(R.id.headline_score_bar_matchup);

		// That app's box layout is handled entirely by updateCleBox, including its pickers.
		if("NBA_CLE".equals(Config.APP_ID))
		{
			updateCleBox(game_item, boxScore, headlineScorebarTextViews);
			return;
		}
		
		switch(boxScore.box_state) {
		case FINAL:
		case CURRENT:
	
			
			// This variant shows final-style logos in place of the normal ones; other variants
			// hide the logos once scores are shown.
			if(Config.isMLSApp()) {

				ImageView home = (ImageView) game_item.findViewById(R.id.headline_score_bar_logo_home_final);
				findViewById(R.id.headline_score_bar_logo_home_final).setVisibility(View.VISIBLE);
				game_item.findViewById(R.id.headline_score_bar_logo_home).setVisibility(View.GONE);
				
				ImageView away = (ImageView) game_item.findViewById(R.id.headline_score_bar_logo_away_final);
				findViewById(R.id.headline_score_bar_logo_away_final).setVisibility(View.VISIBLE);
				game_item.findViewById(R.id.headline_score_bar_logo_away).setVisibility(View.GONE);
				
				LogoFactory.logoForTriCode(boxScore.homeTeam.triCode, LogoFactory.BackgroundType.DARK, mainHandler, new ImageCacheSetter(home), null);
				LogoFactory.antiAliasLogo(home);
				LogoFactory.logoForTriCode(boxScore.awayTeam.triCode, LogoFactory.BackgroundType.DARK, mainHandler, new ImageCacheSetter(away), null);
				LogoFactory.antiAliasLogo(away);
			
			} else {
			
				((ImageView) game_item.findViewById(R.id.headline_score_bar_logo_home)).setVisibility(View.GONE);
				((ImageView) game_item.findViewById(R.id.headline_score_bar_logo_away)).setVisibility(View.GONE);
				
			}
						
			game_item.findViewById(R.id.headline_score_bar_score_away_view).setVisibility(View.VISIBLE);
			game_item.findViewById(R.id.headline_score_bar_score_home_view).setVisibility(View.VISIBLE);
			
			// Timeout labels show only while the game is live; INVISIBLE rather than GONE keeps
			// the layout from shifting at the final.
			game_item.findViewById(R.id.headline_score_bar_to_away).setVisibility(boxScore.box_state == BoxScoreData.BoxState.CURRENT ? View.VISIBLE : View.INVISIBLE);
			game_item.findViewById(R.id.headline_score_bar_to_home).setVisibility(boxScore.box_state == BoxScoreData.BoxState.CURRENT ? View.VISIBLE : View.INVISIBLE);

			((TextView)game_item.findViewById(R.id.headline_score_bar_score_away)).setText(boxScore.awayTeam.score);
			((TextView)game_item.findViewById(R.id.headline_score_bar_score_home)).setText(boxScore.homeTeam.score);
			TextView gameInfo = (TextView) game_item.findViewById(R.id.headline_score_bar_line);
			gameInfo.setText(boxScore.game_state);
			if (!Config.isNRLApp())
				matchup.setText(boxScore.awayTeam.triCode + " @ " + boxScore.homeTeam.triCode);
			else
				matchup.setText(boxScore.awayTeam.triCode + " v " + boxScore.homeTeam.triCode);
			
			LinearLayout to_dots_away = (LinearLayout) game_item.findViewById(R.id.headline_score_bar_to_dots_away);
			LinearLayout to_dots_home = (LinearLayout) game_item.findViewById(R.id.headline_score_bar_to_dots_home);

			// Draws the remaining timeouts of each team as filled dots.
			getTimeouts(to_dots_away, boxScore.awayTeam.timeouts);
			getTimeouts(to_dots_home, boxScore.homeTeam.timeouts);
			
			if(Config.isNCAAApp())
			{
				String title = boxScore.awayTeam.full_name + " @ " + boxScore.homeTeam.full_name;
				matchup.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
				matchup.setText(title);
			}
			if(Config.isNRLApp()) {
				String title = boxScore.awayTeam.triCode + " v " + boxScore.homeTeam.triCode;
				TextView nrlMatchupTextV = (TextView) game_item.findViewById(R.id.headline_score_bar_matchup);
				nrlMatchupTextV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
				nrlMatchupTextV.setText(title);
			}
			if (Config.isMLSApp()) {
				
				game_item.findViewById(R.id.headline_boxscore_stat_picker_parent).setVisibility(View.GONE);
				game_item.findViewById(R.id.headline_boxscore_leaders_parent).setVisibility(View.GONE);
				game_item.findViewById(R.id.headline_boxscore_mls_goals).setVisibility(View.VISIBLE);
				// Returns early when there are no scoring periods, leaving the goal rows as they
				// were.
				if (boxScore.scoringPeriods == null)
					return;
				ArrayList<BoxScoreScoringPlay> away_goals = new ArrayList<BoxScoreScoringPlay>();
				ArrayList<BoxScoreScoringPlay> home_goals = new ArrayList<BoxScoreScoringPlay>();
				// Only the first scoring period is split into home and away lists.
				for (BoxScoreScoringPlay scoring_play : boxScore.scoringPeriods.get(0)) {
					
					if (scoring_play.isHome)
						home_goals.add(scoring_play);
					else
						away_goals.add(scoring_play);
				}
				
				// At most three goals per side are shown as "description(time)" and unused rows
				// are hidden. Example: two away goals fill rows 1 and 2 and hide row 3.
				if (away_goals.size() > 0) {
					BoxScoreScoringPlay goal = away_goals.get(0);
					((TextView) game_item.findViewById(R.id.boxscore_away_goal_1)).setText(goal.description + "("+goal.time +")");
					if (away_goals.size() > 1) {
						goal = away_goals.get(1);
						((TextView) game_item.findViewById(R.id.boxscore_away_goal_2)).setText(goal.description + "("+goal.time +")");
						if (away_goals.size() > 2) {
							goal = away_goals.get(2);
							((TextView) game_item.findViewById(R.id.boxscore_away_goal_3)).setText(goal.description + "("+goal.time +")");
						} else {
							game_item.findViewById(R.id.boxscore_away_goal_3).setVisibility(View.GONE);
						}
					} else  {
						game_item.findViewById(R.id.boxscore_away_goal_2).setVisibility(View.GONE);
						game_item.findViewById(R.id.boxscore_away_goal_3).setVisibility(View.GONE);
					}
				
				} else {
					game_item.findViewById(R.id.boxscore_away_goal_1).setVisibility(View.GONE);
					game_item.findViewById(R.id.boxscore_away_goal_2).setVisibility(View.GONE);
					game_item.findViewById(R.id.boxscore_away_goal_3).setVisibility(View.GONE);
				}
				
				if (home_goals.size() > 0) {
					BoxScoreScoringPlay goal = home_goals.get(0);
					((TextView) game_item.findViewById(R.id.boxscore_home_goal_1)).setText(goal.description + "("+goal.time +")");
					if (home_goals.size() > 1) {
						goal = home_goals.get(1);
						((TextView) game_item.findViewById(R.id.boxscore_home_goal_2)).setText(goal.description + "("+goal.time +")");
						if (home_goals.size() > 2) {
							goal = home_goals.get(2);
							((TextView) game_item.findViewById(R.id.boxscore_home_goal_3)).setText(goal.description + "("+goal.time +")");
						} else {
							game_item.findViewById(R.id.boxscore_home_goal_3).setVisibility(View.GONE);
						}
					} else  {
						game_item.findViewById(R.id.boxscore_home_goal_2).setVisibility(View.GONE);
						game_item.findViewById(R.id.boxscore_home_goal_3).setVisibility(View.GONE);
					}
				} else {
					game_item.findViewById(R.id.boxscore_home_goal_1).setVisibility(View.GONE);
					game_item.findViewById(R.id.boxscore_home_goal_2).setVisibility(View.GONE);
					game_item.findViewById(R.id.boxscore_home_goal_3).setVisibility(View.GONE);
				}
				// Returns before the stat pickers are set up, because this variant shows goals
				// instead of leaders.
				return;
			} else {
				
				game_item.findViewById(R.id.headline_boxscore_stat_picker_parent).setVisibility(View.VISIBLE);
				game_item.findViewById(R.id.headline_boxscore_leaders_parent).setVisibility(View.VISIBLE);
				game_item.findViewById(R.id.headline_boxscore_mls_goals).setVisibility(View.GONE);
			}
			break;
				
		// Before a game: logos and scheduled date and time, no scores and no timeout dots.
		case PREVIEW:
			if(!Config.isMLSApp()) {
			game_item.findViewById(R.id.headline_boxscore_stat_picker_parent).setVisibility(View.VISIBLE);
			game_item.findViewById(R.id.headline_boxscore_leaders_parent).setVisibility(View.VISIBLE);
			}			
			
			ImageView homeLogo = (ImageView) game_item.findViewById(R.id.headline_score_bar_logo_home);
			homeLogo.setVisibility(View.VISIBLE);
			ImageView awayLogo = (ImageView) game_item.findViewById(R.id.headline_score_bar_logo_away);
			awayLogo.setVisibility(View.VISIBLE);

			game_item.findViewById(R.id.headline_score_bar_score_away_view).setVisibility(View.GONE);
			game_item.findViewById(R.id.headline_score_bar_score_home_view).setVisibility(View.GONE);

			game_item.findViewById(R.id.headline_score_bar_to_away).setVisibility(View.VISIBLE);
			game_item.findViewById(R.id.headline_score_bar_to_home).setVisibility(View.VISIBLE);

			
			
			// One variant names only the opponent, worded as home or away depending on
			// boxScore.isHome, and loads logos from their URLs instead of by team code.
			if (Config.isNCAAApp()) {
				
				if(boxScore.isHome)
				{
					matchup.setText(getResources().getString(R.string.one_team_vs_team_text, boxScore.awayTeam.name));
				}else
				{
					matchup.setText(getResources().getString(R.string.one_team_at_team_text, boxScore.homeTeam.name));
				}
				DLog.v("BOX_TEST", boxScore.awayTeam.name + " @ " + boxScore.homeTeam.name);
				
				setNetworkIcon(homeLogo, boxScore.homeTeam.logoUrl);
				setNetworkIcon(awayLogo, boxScore.awayTeam.logoUrl);
				
			
			}else
			{
				
				if (Config.isNRLApp()) {
					
					matchup.setText(getResources().getString(R.string.two_team_vs_team_text, boxScore.awayTeam.triCode, boxScore.homeTeam.triCode));
				
				} else {
				
					matchup.setText(getResources().getString(R.string.two_team_at_team_text, boxScore.awayTeam.triCode, boxScore.homeTeam.triCode));
				
				}
				
				LogoFactory.logoForTriCode(boxScore.homeTeam.triCode, LogoFactory.BackgroundType.DARK, mainHandler, new ImageCacheSetter(homeLogo), null);
				LogoFactory.antiAliasLogo(homeLogo);
				LogoFactory.logoForTriCode(boxScore.awayTeam.triCode, LogoFactory.BackgroundType.DARK, mainHandler, new ImageCacheSetter(awayLogo), null);
				LogoFactory.antiAliasLogo(awayLogo);
			}
			TextView gameinfo = (TextView) game_item.findViewById(R.id.headline_score_bar_line);
			// Date and time joined through a format string resource.
			gameinfo.setText(getResources().getString(R.string.date_time_text, boxScore.date_formatted, boxScore.time_formatted));

			((LinearLayout) game_item.findViewById(R.id.headline_score_bar_to_dots_away)).setVisibility(View.GONE);
			((LinearLayout) game_item.findViewById(R.id.headline_score_bar_to_dots_home)).setVisibility(View.GONE);

			
			if (Config.isWNBAApp()){
				
				game_item.findViewById(R.id.headline_boxscore_stat_picker_parent).setVisibility(View.VISIBLE);
				game_item.findViewById(R.id.headline_boxscore_leaders_parent).setVisibility(View.VISIBLE);
				
			}
			break;
		}
		
		// Passes whether this box shows the left game so the hint knows which edge page belongs to
		// it.
		if (TAP_TEXT_ENABLED)
			updateTapText(game_item, boxScore.gameId == leftGameId, homeData);
		
		TextView left = (TextView) game_item.findViewById(R.id.headline_stat_picker_left);
		left.setOnClickListener(this);
		TextView center = (TextView) game_item.findViewById(R.id.headline_stat_picker_center);
		center.setOnClickListener(this);
		TextView right = (TextView) game_item.findViewById(R.id.headline_stat_picker_right);
		right.setOnClickListener(this);
		
		// The left picker is preselected only on the first fill, while the list is still empty;
		// later refreshes keep the user's choice because the same views are cleared from the list
		// and added back.
		if (headlineScorebarTextViews.isEmpty())
			left.setSelected(true);
		
		headlineScorebarTextViews.clear();
		
		// Each leader present binds its stat to a picker through the tag, which onClick reads
		// back; pickers beyond leaders.size() keep their old text and are left out of the list.
		if (boxScore.leaders.size() >0){
			LeaderGraphStatValue stat = boxScore.leaders.get(0);
			left.setText(stat.title);
			left.setTag(stat);
			headlineScorebarTextViews.add(left);
			if (left.isSelected()) 
				setHeadlineStatLeader(left, headlineScorebarTextViews, stat, game_item);
		}
		
		if (boxScore.leaders.size() >1){
			LeaderGraphStatValue stat = boxScore.leaders.get(1);
			center.setText(stat.title);
			center.setTag(stat);
			headlineScorebarTextViews.add(center);
			
			if (center.isSelected()) 
				setHeadlineStatLeader(center, headlineScorebarTextViews, stat, game_item);
		}
		
		if (boxScore.leaders.size() >2){
			LeaderGraphStatValue stat = boxScore.leaders.get(2);
			right.setText(stat.title);
			right.setTag(stat);
			headlineScorebarTextViews.add(right);
			if (right.isSelected()) 
				setHeadlineStatLeader(right, headlineScorebarTextViews, stat, game_item);
		}

	}

    /**
     * Box layout for one app id: team codes in their primary colors, then CURRENT shows clock,
     * quarter, timeouts, fouls and a detail row; FINAL shows the final label, date, arena and
     * records; PREVIEW shows time, date, arena, placeholder scores and records. The stat pickers
     * are then set up the same way as in updateBox.
     */
    private void updateCleBox(View box, final BoxScoreData data, ArrayList<TextView> statPickers)
    {
        // Score View Header
        TextView away_tricode_tview = (TextView)box.findViewById(R.id.away_tricode);
        away_tricode_tview.setText(data.awayTeam.triCode);
        TextView home_tricode_tview = (TextView)box.findViewById(R.id.home_tricode);
        home_tricode_tview.setText(data.homeTeam.triCode);

        // Team code text takes that team's primary color.
        away_tricode_tview.setTextColor(LogoFactory.primaryColorIntForTriCode(data.awayTeam.triCode));
        home_tricode_tview.setTextColor(LogoFactory.primaryColorIntForTriCode(data.homeTeam.triCode));

        // Update scorebox view based on game status
        switch (data.box_state)
        {
            case CURRENT: //Game Is in Progress
            {

                // Time Divider
                ((TextView)box.findViewById(R.id.time)).setText(data.clock);
                ((TextView)box.findViewById(R.id.date)).setText(data.quarter);
                ((TextView)box.findViewById(R.id.location)).setText(data.detail);
                // The location row is hidden while live; FINAL and PREVIEW show it again.
                box.findViewById(R.id.location).setVisibility(View.GONE);

                // Away Team TextViews
                TextView awayTeamScore = (TextView)box.findViewById(R.id.away_score);
                awayTeamScore.setText(data.awayTeam.score);

                // Home Team TextViews
                TextView homeTeamScore = (TextView)box.findViewById(R.id.home_score);
                homeTeamScore.setText(data.homeTeam.score);
                TextView awayTeamRecord = (TextView)box.findViewById(R.id.away_record);
                awayTeamRecord.setVisibility(View.GONE);
                TextView homeTeamRecord = (TextView)box.findViewById(R.id.home_record);
                homeTeamRecord.setVisibility(View.GONE);

                TextView awayTo = (TextView) box.findViewById(R.id.away_to);
                // Converted with String.valueOf because TextView.setText(int) would treat the
                // number as a string resource id.
                awayTo.setText(String.valueOf(data.awayTeam.timeouts));
                TextView awayFoul = (TextView)box.findViewById(R.id.away_fouls);
                awayFoul.setText(data.awayTeam.fouls);
                TextView homeTo = (TextView)box.findViewById(R.id.home_to);
                homeTo.setText(String.valueOf(data.homeTeam.timeouts));
                TextView homeFoul = (TextView)box.findViewById(R.id.home_fouls);
                homeFoul.setText(data.homeTeam.fouls);

                box.findViewById(R.id.away_reset).setVisibility(View.VISIBLE);
                box.findViewById(R.id.home_reset).setVisibility(View.VISIBLE);
                TextView gameDetailLabel = (TextView) box.findViewById(R.id.detail_label);
                gameDetailLabel.setText(data.detail_label);
                TextView gameDetailValue = (TextView) box.findViewById(R.id.detail_value);
                gameDetailValue.setText(data.detail_value);
                box.findViewById(R.id.game_detail).setVisibility(View.VISIBLE);

                break;
            }
            // After the game: final label, date, arena and both records; the live-only rows are
            // hidden.
            case FINAL: //Game Is in Final
            {
                // Time Divider
                ((TextView)box.findViewById(R.id.time)).setText(getResources().getString(R.string.home_screen_final));
                ((TextView)box.findViewById(R.id.date)).setText(data.date_formatted);
                ((TextView)box.findViewById(R.id.location)).setText(data.arena);

                // Away Team TextViews
                TextView awayTeamScore = (TextView)box.findViewById(R.id.away_score);
                awayTeamScore.setText(data.awayTeam.score);

                // Home Team TextViews
                TextView homeTeamScore = (TextView)box.findViewById(R.id.home_score);
                homeTeamScore.setText(data.homeTeam.score);

                // Update Record TextViews
                TextView awayTeamRecord = (TextView)box.findViewById(R.id.away_record);
                awayTeamRecord.setText(data.awayTeam.record);
                TextView homeTeamRecord = (TextView)box.findViewById(R.id.home_record);
                homeTeamRecord.setText(data.homeTeam.record);
                awayTeamRecord.setVisibility(View.VISIBLE);
                homeTeamRecord.setVisibility(View.VISIBLE);

                box.findViewById(R.id.away_reset).setVisibility(View.GONE);
                box.findViewById(R.id.home_reset).setVisibility(View.GONE);
                box.findViewById(R.id.game_detail).setVisibility(View.GONE);
                box.findViewById(R.id.location).setVisibility(View.VISIBLE);

                box.findViewById(R.id.headline_boxscore_stat_picker_parent).setVisibility(View.VISIBLE);
                box.findViewById(R.id.headline_boxscore_leaders_parent).setVisibility(View.VISIBLE);
                box.findViewById(R.id.headline_boxscore_mls_goals).setVisibility(View.GONE);

                if(!Config.isNCAAApp())
                    ((TextView)box.findViewById(R.id.headline_score_bar_matchup)).setText(getResources().getString(R.string.two_team_at_team_text,data.awayTeam.triCode,data.homeTeam.triCode));
                else
                    ((TextView)box.findViewById(R.id.headline_score_bar_matchup)).setText(getResources().getString(R.string.two_team_at_team_text, data.awayTeam.name, data.homeTeam.name));

                break;
            }
            // Before the game: placeholder scores from a string resource and the scheduled time
            // and date.
            case PREVIEW: //Game is in Preview
            {
                // Time Divider
                ((TextView)box.findViewById(R.id.time)).setText(data.time_formatted);
                ((TextView)box.findViewById(R.id.date)).setText(data.date_formatted);
                ((TextView)box.findViewById(R.id.location)).setText(data.arena);
                box.findViewById(R.id.location).setVisibility(View.VISIBLE);

                // Away Team TextViews
                TextView awayTeamScore = (TextView)box.findViewById(R.id.away_score);
                awayTeamScore.setText(getResources().getString(R.string.empty_score));

                // Home Team TextViews
                TextView homeTeamScore = (TextView)box.findViewById(R.id.home_score);
                homeTeamScore.setText(getResources().getString(R.string.empty_score));

                // Update Record TextViews
                TextView awayTeamRecord = (TextView)box.findViewById(R.id.away_record);
                awayTeamRecord.setText(data.awayTeam.record);
                TextView homeTeamRecord = (TextView)box.findViewById(R.id.home_record);
                homeTeamRecord.setText(data.homeTeam.record);
                awayTeamRecord.setVisibility(View.VISIBLE);
                homeTeamRecord.setVisibility(View.VISIBLE);

                box.findViewById(R.id.away_reset).setVisibility(View.GONE);
                box.findViewById(R.id.home_reset).setVisibility(View.GONE);
                box.findViewById(R.id.game_detail).setVisibility(View.GONE);

                box.findViewById(R.id.headline_boxscore_stat_picker_parent).setVisibility(View.VISIBLE);
                box.findViewById(R.id.headline_boxscore_leaders_parent).setVisibility(View.VISIBLE);
                box.findViewById(R.id.headline_boxscore_mls_goals).setVisibility(View.GONE);
                break;
            }
        }

        if(TAP_TEXT_ENABLED)
        {
            // Updates the hint for the user to tap here to get to game details
            boolean isLeft = leftBox != null && box.getId() == leftBox.getId();
            updateTapText(box, isLeft, homeData);
        }

        // Set up the stats picker buttons
        TextView left = (TextView)box.findViewById(R.id.headline_stat_picker_left);
        left.setOnClickListener(this);
        TextView center = (TextView)box.findViewById(R.id.headline_stat_picker_center);
        center.setOnClickListener(this);
        TextView right = (TextView)box.findViewById(R.id.headline_stat_picker_right);
        right.setOnClickListener(this);

        if(statPickers.isEmpty())
            left.setSelected(true);

        statPickers.clear();

        if (data.leaders.size() > 0)
        {
            LeaderGraphStatValue leaderValue0 = data.leaders.get(0);
            left.setText(leaderValue0.title);
            left.setTag(leaderValue0);
            statPickers.add(left);
            if (left.isSelected())
                setHeadlineStatLeader(left, statPickers, leaderValue0, box);

        }

        if (data.leaders.size() > 1)
        {
            LeaderGraphStatValue leaderValue1 = data.leaders.get(1);
            center.setText(leaderValue1.title);
            center.setTag(leaderValue1);
            statPickers.add(center);
            if (center.isSelected())
                setHeadlineStatLeader(center, statPickers, leaderValue1, box);
        }

        if (data.leaders.size() > 2)
        {
            LeaderGraphStatValue leaderValue2 = data.leaders.get(2);
            right.setText(leaderValue2.title);
            right.setTag(leaderValue2);
            statPickers.add(right);
            if (right.isSelected())
                setHeadlineStatLeader(right, statPickers, leaderValue2, box);
        }
    }

    /**
     * Picks the box for the current state: the center box while CURRENT, both side boxes in
     * PREVIEW and RECAP; other states show no hint.
     */
    private void updateTapText()
    {
        if (homeData != null)
        {
            switch (homeData.state)
            {
                case CURRENT: //Game Is in Progress
                    updateTapText(currentBox, false, homeData);
                    break;
                case PREVIEW: // Game is in Preview
                case RECAP: //Game Is in Final
                    updateTapText(leftBox, true, homeData);
                    updateTapText(rightBox, false, homeData);
                    break;
            }
        }
    }

    /**
     * Shows the hint at most once per resume. While CURRENT it plays on the first call; in PREVIEW
     * and RECAP it plays only for the box fully in view: the left box at offset 0, the right box
     * on the last page.
     */
    private void updateTapText(View box, boolean isLeft, HomeData data)
    {
        // Nothing happens during the splash or without data or a box.
        if(data == null || box == null || splashing)
            return;

        DLog.v("TapText", "Calling updateTapText: id: " + box.getId() + " scrolled left: [" + scrolledFullLeft + "] scrolled right: [" + scrolledFullRight + "] isLeft: [" + isLeft + "] has shown: [" + hasShownTapText);
        switch (data.state)
        {
            case CURRENT:
            {
                if (!hasShownTapText)
                {
                    hasShownTapText = true;
                    animateTapText(box);
                }
                break;
            }
            case PREVIEW:
            case RECAP:
            {
                if(!hasShownTapText && ((scrolledFullRight && !isLeft) || (scrolledFullLeft && isLeft)))
                {
                    hasShownTapText = true;
                    animateTapText(box);
                }
                break;
            }
        }
    }

    /**
     * Cross-fades the date out and the hint in, holds, then swaps back. With the date visible the
     * run takes 1000 + 333 + 167 + 333 + 1000 + 333 + 167 + 333 = 3666 ms; without it the date
     * fade-out is left out of the set and the hint's own 1000 ms delay gives 3166 ms.
     */
    private void animateTapText(View box)
    {
        if(isAnimatingTapText)
            return;

        DLog.v("TapText", "Animating tap text: " + box.getId());

        final View tap_text = box.findViewById(R.id.tap_for_stats);
        final View date = box.findViewById(R.id.date);

        // Decides whether the date fade-out is part of the sequence at all.
        boolean dateVisible = date.getVisibility() == View.VISIBLE;

        // Set before the animators are built; only fadeInDate's end clears it, so a new hint can't
        // start until the last step is done.
        isAnimatingTapText = true;

        // Fade out date
        ValueAnimator fadeOutDate = ObjectAnimator.ofFloat(date, "alpha", 1.0f, 0.0f);
        fadeOutDate.setStartDelay(1000);
        fadeOutDate.setDuration(333);

        // Fade in tap for stats
        ValueAnimator fadeInTapText = ObjectAnimator.ofFloat(tap_text,  "alpha", 0.0f, 1.0f);
        fadeInTapText.setDuration(333);
        // 167 ms after the date has faded when the date was showing, otherwise a full 1000 ms wait
        // from the start.
        fadeInTapText.setStartDelay(dateVisible ? 167 : 1000); // moves up early if date is visible

        // Fade out tap for stats
        ValueAnimator fadeOutTapText = ObjectAnimator.ofFloat(tap_text, "alpha", 1.0f, 0.0f);
        fadeOutTapText.setStartDelay(1000);
        fadeOutTapText.setDuration(333);

        // Fade in date
        ValueAnimator fadeInDate = ObjectAnimator.ofFloat(date, "alpha", 0.0f, 1.0f);
        fadeInDate.setStartDelay(167);
        fadeInDate.setDuration(333);

        fadeOutDate.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                date.setVisibility(View.INVISIBLE);
            }
        });
        fadeInTapText.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {
                tap_text.setVisibility(View.VISIBLE);
                date.setVisibility(View.INVISIBLE);
            }
        });
        fadeOutTapText.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                tap_text.setVisibility(View.INVISIBLE);
            }
        });
        fadeInDate.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {
                date.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                isAnimatingTapText = false;
            }
        });

        // after() chains each step to the end of the previous one; each step's start delay then
        // counts from that end.
        AnimatorSet anim = new AnimatorSet();
        if(dateVisible)
        {
            anim.play(fadeInTapText).after(fadeOutDate);
        }
        anim.play(fadeOutTapText).after(fadeInTapText);
        anim.play(fadeInDate).after(fadeOutTapText);
        anim.start();
    }

    /**
     * Writes both teams' leader for the chosen stat into the given box and marks only the tapped
     * picker selected. A null stat changes nothing, so a picker without a bound stat does nothing
     * when tapped.
     */
    private void setHeadlineStatLeader(View view, ArrayList<TextView> statPickers, LeaderGraphStatValue graphData, View box)
    {
        if (graphData == null)
            return;

        // Update the leader names and stats
        format.formatTextView(box, R.id.headline_away_leader_name, graphData.awayLeader.name);
        format.formatTextView(box, R.id.headline_away_leader_stat, graphData.awayLeader.statLineText);

        format.formatTextView(box, R.id.headline_home_leader_name, graphData.homeLeader.name);
        format.formatTextView(box, R.id.headline_home_leader_stat, graphData.homeLeader.statLineText);

        // Update the highlighted picker button
        for (TextView statPicker : statPickers)
        {
            // The selected picker is shown in white and the others in shadow white.
            if (statPicker.equals(view))
            {
                statPicker.setSelected(true);
                statPicker.setTextColor(Color.WHITE);
            } else
            {
                statPicker.setSelected(false);
                statPicker.setTextColor(getResources().getColor(R.color.shadow_white));
            }
        }
    }

    /**
     * Draws one dot per possible timeout, the first numTimeouts filled. Example: 2 remaining out
     * of 6 gives 2 full then 4 empty dots; a count above the total fills all of them and zero or
     * less fills none.
     */
    private void getTimeouts(LinearLayout linearLayout, int numTimeouts)
    {
        linearLayout.removeAllViews();
        Resources resources = getResources();
        // One app variant uses 3 dots, the others 6.
        int total = Config.isNFLApp() ? 3 : 6;
        for (int i = 0; i < total; i++)
        {
            ImageView iv = new ImageView(this);
            if (i < numTimeouts)
                iv.setImageDrawable(resources.getDrawable(R.drawable.timeout_full));
            else
                iv.setImageDrawable(resources.getDrawable(R.drawable.timeout_empty));
            linearLayout.addView(iv);
        }
    }

    private void setHeadlineScoreItem(View cell, View view, HomeData data, BoxScoreData graph_data)
    {
        if (data == null || graph_data == null)
            return;

        populateScoreItem(cell,view,graph_data);
    }

    /**
     * Builds the small score line: team names or codes joined with the variant's separator, then a
     * state line of live game state, final result, or preview date and time. With data missing the
     * cell is hidden; otherwise it is made visible, which is how the side game groups first
     * appear.
     */
    private void populateScoreItem(View cell, View view, BoxScoreData data)
    {
        {
            if (data == null)
            {
                if(cell != null)
                    cell.setVisibility(View.INVISIBLE);
                return;
            }
            if(Config.isNCAAApp())
                format.formatTextView(view, R.id.score_view_teams, data.awayTeam.name + " @ " + data.homeTeam.name, false);
            else if(Config.isNRLApp())
                format.formatTextView(view, R.id.score_view_teams, data.awayTeam.triCode + " v " + data.homeTeam.triCode, false);
            else
                format.formatTextView(view, R.id.score_view_teams, data.awayTeam.triCode + " @ " + data.homeTeam.triCode, false);
            // States other than CURRENT, FINAL and PREVIEW get an empty line.
            String game_state;
            switch (data.box_state)
            {
                case CURRENT:
                    game_state = data.game_state;
                    break;
                case FINAL:
                    game_state = data.result;
                    break;
                case PREVIEW:
                    game_state = data.date_formatted + " " + data.time_formatted;
                    break;
                default:
                    game_state = "";
            }
            format.formatTextView(view, R.id.score_view_description, game_state, false);
        }

        cell.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the filter buttons from scratch. With fewer than two tabs the bar stays empty, so a
     * single tab shows no buttons. Each tappable child carries its FilterBarTab as the tag that
     * onClick and setButtonSelection read.
     */
    private void setupListFilterBar(ArrayList<FilterBarTab> buttons)
    {
        DLog.v("Calling setupList");
        listFilterButtons.clear();
        listFilterButtonFrame.removeAllViews();

        // The old buttons are removed before this check, so a tab list that shrinks to one also
        // clears the bar.
        if(buttons.size() < 2)
            return;

        View button;

        // Width 0 with weight 1 gives every button an equal share of the bar.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);

        for (FilterBarTab button_data : buttons)
        {
            DLog.v("Adding button");
            // A layout named by the custom tab config wins; otherwise homeData.tabType chooses
            // text or icon buttons. With CUSTOM_TAB_BAR set, filterBarData must already be loaded.
            if(CUSTOM_TAB_BAR && filterBarData.layout.length() > 0)
                button = inflate.inflate(ResourceCache.retrieveLayoutResourceId(this, filterBarData.layout), null);
            else
            {
                int resId = homeData != null &&  homeData.tabType == FilterBarTabType.TEXT
                        ? R.layout.home_filter_button_text
                        : R.layout.home_filter_button;
                button = inflate.inflate(resId, null);
            }
            button.setLayoutParams(buttonParams);

            View buttonTapArea = button.findViewById(R.id.home_filter_button);
            buttonTapArea.setTag(button_data);
            buttonTapArea.setOnClickListener(this);

            ImageView icon = (ImageView) button.findViewById(R.id.home_filter_button_icon);
            TextView text = (TextView) button.findViewById(R.id.home_filter_button_text);

            // A configured icon URL wins; otherwise an icon is chosen from the list type.
            if(icon != null)
            {
                if(button_data.icon_url.length() > 0)
                {
                    setNetworkIcon(icon, button_data.icon_url);
                }
                else
                    icon.setImageResource(getFilterIcon(button_data.list_type));
            }

            if(text != null)
            {
                text.setText(filterButtonTextForType(button_data));
            }

            // The tap area gets the same text as its content description, for accessibility.
            buttonTapArea.setContentDescription(filterButtonTextForType(button_data));
            listFilterButtons.add(buttonTapArea);

            listFilterButtonFrame.addView(button);
        }
    }

    /**
     * Uses the thumbnail cache synchronously when the image is there; otherwise it fetches on
     * mainHandler and sets the bitmap when it arrives.
     */
    private void setNetworkIcon(final ImageView imageView, String url)
    {
        if(ThumbnailCache.containsImageForUrl(url))
            imageView.setImageBitmap(ThumbnailCache.cachedImageForUrl(url));
        else
        {
            ThumbnailCache.retreiveImage(mainHandler, url, new ImageCache.ImageCacheListener() {
                @Override
                public void onImageRetreived(String url, Bitmap image, Object handle) {
                    imageView.setImageBitmap(image);
                }
            }, null);
        }
    }

    /**
     * List types without a case here, such as TEAM and SUBMENU, get the news icon.
     */
    private int getFilterIcon(HomeData.ListType type)
    {
        int icon = R.drawable.icon_news;
        switch(type)
        {
            case MEDIA: icon = R.drawable.icon_news; break;
            case SCHEDULE: icon = R.drawable.icon_cal; break;
            case HIGHLIGHTS: icon = R.drawable.icon_video; break;
            case SCORES: icon =  R.drawable.icon_cal; break;
        }
        return icon;
    }
	

	/**
	 * A non-empty configured title wins; otherwise a fixed label per list type, and empty text for
	 * the types with no case.
	 */
	private String filterButtonTextForType (FilterBarTab entry)
	{
		if (entry.title != null && entry.title.length() > 0)
		{
			return entry.title;
		}
		switch (entry.list_type)
		{
		case MEDIA:
			return "NEWS";
		case SCHEDULE:
			return "SCHEDULE";
		case HIGHLIGHTS:
			return "HIGHLIGHTS";
		case SCORES:
			return "GAMES";
		case TEAM:
			return "STATS";
		default:
			;
		}
		return "";
	}
	
	/**
	 * Needs homeData, so no tab can be selected before the home feed has loaded. When nothing is
	 * stored yet for the id, null is passed on to populateList.
	 */
	private void selectType(String id)
	{
		if (homeData == null)
			return;
		
		DLog.v("Tabs", "Selecting type for: " + id);
	
		currentTabId = id;
		
		setButtonSelection();
		
		// Setting the adapter again moves the list back to the top for the new tab.
		list.setAdapter(listAdapter);
		populateList(listDataMap.get(currentTabId));


	}
	
	
	/**
	 * Each button is selected when its tab id equals currentTabId; currentTabId must be non-null
	 * here.
	 */
	private void setButtonSelection ()
	{
		for (View c : listFilterButtons)
		{
			FilterBarTab d = (FilterBarTab) c.getTag();
			c.setSelected(currentTabId.equals(d.id));
			c.invalidate();
		}
	}
	
	
	/**
	 * invalidateViews makes the visible rows redraw from the new items.
	 */
	private void populateList(ArrayList<HomeRow> data) 
	{
		listAdapter.setItems(data);
		list.invalidateViews();
	}
	
	/**
	 * Computes slots and inserts ads into the stored media list in place, then posts a
	 * re-selection of the current tab. Example with starting_index 1, frequency 3 and rows H A B C
	 * D E F G (H a header): the slots are 1, 3 and 6, giving H A [ad] B C [ad] D E F [ad] G, with
	 * ads taken from ads.ads in turn.
	 */
	private void populateMediaInlineAds(final AdsData.InlineAds ads)
	{
		if((listDataMap.containsKey(HomeData.ListType.getId(HomeData.ListType.MEDIA))))
		{
			// The same list object stays in the map, so the inserts below change it directly.
			tempMediaRows = listDataMap.get(HomeData.ListType.getId(HomeData.ListType.MEDIA));
			int count = 0, numAds = 0;
			// The first slot always comes from starting_index, even when frequency is 0.
			LinkedList<Integer> insertAdAt = new LinkedList<Integer>();
			insertAdAt.add(ads.starting_index);

			
			for (HomeRow row : tempMediaRows)
			{
				if (row.type != HomeRow.Type.HEADER)
				{
					count++; 
					DLog.v("Counting type " + row.type + " at position " + tempMediaRows.indexOf(row));
					// A slot is recorded after every frequency-th non-header row; indexOf finds
					// that row's position before any ad is inserted.
					if ((ads.frequency != 0) && (count % ads.frequency == 0))
					{
						insertAdAt.add(tempMediaRows.indexOf(row));
					}
				}
				else
				{
					DLog.v("Skipping type " + row.type + " at position " + tempMediaRows.indexOf(row));
				}
				
			}
			
			// At this point, we know where to put the inline ads we want to put in. 
			for (Integer i : insertAdAt)
			{
				// Each slot is shifted by the ads already inserted plus one, so the ad lands after
				// the counted row.
				int actualIndex = i + numAds + 1; 
				
				if (actualIndex >= tempMediaRows.size())
				{
					break; 
				}
				
				// An ad never goes directly before a header row; it moves down past consecutive
				// headers.
				while (tempMediaRows.get(actualIndex).type == HomeRow.Type.HEADER)
				{
					actualIndex++; 
				}
				// An ad already at the target is not duplicated, but the slot still counts in
				// numAds.
				if (tempMediaRows.get(actualIndex).type != HomeRow.Type.INLINE_AD)
				{
					tempMediaRows.add(actualIndex, new HomeRow(ads.ads[numAds % ads.ads.length]));
				}
				
				numAds++; 
				
			}
		
			// The map and adapter are touched only on the UI thread.
			runOnUiThread(new Runnable(){

				@Override
				public void run() {
					listDataMap.put(HomeData.ListType.getId(HomeData.ListType.MEDIA), tempMediaRows);
					selectType(currentTabId);
					
				}
				
			});
			
		}
		
		
	}
	
	/**
	 * Same placement as populateMediaInlineAds, applied to the schedule rows; see the example
	 * there.
	 */
	private void populateScheduleInlineAds(final AdsData.InlineAds ads)
	{

		if(listDataMap.containsKey(HomeData.ListType.getId(HomeData.ListType.SCHEDULE)))
		{
			tempScheduleRows = listDataMap.get(HomeData.ListType.getId(HomeData.ListType.SCHEDULE));
			int count = 0, numAds = 0;
			LinkedList<Integer> insertAdAt = new LinkedList<Integer>();
			insertAdAt.add(ads.starting_index);

			
			for (HomeRow row : tempScheduleRows)
			{
				if (row.type != HomeRow.Type.HEADER)
				{
					count++; 
					DLog.v("Counting type " + row.type + " at position " + tempScheduleRows.indexOf(row));
					if ((ads.frequency != 0) && (count % ads.frequency == 0))
					{
						insertAdAt.add(tempScheduleRows.indexOf(row));
					}
				}
				else
				{
					DLog.v("Skipping type " + row.type + " at position " + tempScheduleRows.indexOf(row));
				}
				
			}
			
			// At this point, we know where to put the inline ads we want to put in. 
			for (Integer i : insertAdAt)
			{
				int actualIndex = i + numAds + 1; 
				
				if (actualIndex >= tempScheduleRows.size())
				{
					break; 
				}
				
				while (tempScheduleRows.get(actualIndex).type == HomeRow.Type.HEADER)
				{
					actualIndex++; 
				}
				if (tempScheduleRows.get(actualIndex).type != HomeRow.Type.INLINE_AD)
				{
					tempScheduleRows.add(actualIndex, new HomeRow(ads.ads[numAds % ads.ads.length]));
				}
				
				numAds++; 
				
			}
		
			runOnUiThread(new Runnable(){

				@Override
				public void run() {
					listDataMap.put(HomeData.ListType.getId(HomeData.ListType.SCHEDULE), tempScheduleRows);
					selectType(currentTabId);
					
				}
				
			});
			
		}
		
	}
	
	/**
	 * Same placement as populateMediaInlineAds, applied to the scores rows.
	 */
	private void populateScoresInlineAds(final AdsData.InlineAds ads)
	{

		if(listDataMap.containsKey(HomeData.ListType.getId(HomeData.ListType.SCORES)))
		{
			tempScoresRows = listDataMap.get(HomeData.ListType.getId(HomeData.ListType.SCORES));
			int count = 0, numAds = 0;
			LinkedList<Integer> insertAdAt = new LinkedList<Integer>();
			insertAdAt.add(ads.starting_index);

			
			for (HomeRow row : tempScoresRows)
			{
				if (row.type != HomeRow.Type.HEADER)
				{
					count++; 
					DLog.v("Counting type " + row.type + " at position " + tempScoresRows.indexOf(row));
					if ((ads.frequency != 0) && (count % ads.frequency == 0))
					{
						insertAdAt.add(tempScoresRows.indexOf(row));
					}
				}
				else
				{
					DLog.v("Skipping type " + row.type + " at position " + tempScoresRows.indexOf(row));
				}
				
			}
			
			// At this point, we know where to put the inline ads we want to put in. 
			for (Integer i : insertAdAt)
			{
				int actualIndex = i + numAds + 1; 
				
				if (actualIndex >= tempScoresRows.size())
				{
					break; 
				}
				
				while (tempScoresRows.get(actualIndex).type == HomeRow.Type.HEADER)
				{
					actualIndex++; 
				}
				if (tempScoresRows.get(actualIndex).type != HomeRow.Type.INLINE_AD)
				{
					tempScoresRows.add(actualIndex, new HomeRow(ads.ads[numAds % ads.ads.length]));
				}
				
				numAds++; 
				
			}
		
			runOnUiThread(new Runnable(){

				@Override
				public void run() {
					listDataMap.put(HomeData.ListType.getId(HomeData.ListType.SCORES), tempScoresRows);
					selectType(currentTabId);
					
				}
				
			});
			
		}
		
	}
	
	private void populateInlineAds (final AdsData.InlineAds ads)
	{
		final HashMap <String,ArrayList<HomeRow>> tempRows = new HashMap<String, ArrayList<HomeRow>>();
		
		for (String type: listDataMap.keySet())
		{
			if (!(type.equals(HomeData.ListType.getId(HomeData.ListType.MEDIA))))
			{
				continue;
			}
			DLog.v("Adding ads to type " + (type));
			ArrayList<HomeRow> curRows = listDataMap.get(type);
			
			DLog.v("curRows size = " + curRows.size());
			
			int count = 0, numAds = 0;
			LinkedList<Integer> insertAdAt = new LinkedList<Integer>();
			insertAdAt.add(ads.starting_index);

			
			for (HomeRow row : curRows)
			{
				if (row.type != HomeRow.Type.HEADER)
				{
					count++; 
					DLog.v("Counting type " + row.type + " at position " + curRows.indexOf(row));
					if ((ads.frequency != 0) && (count % ads.frequency == 0))
					{
						insertAdAt.add(curRows.indexOf(row));
					}
				}
				else
				{
					DLog.v("Skipping type " + row.type + " at position " + curRows.indexOf(row));
				}
				
			}
			
			// At this point, we know where to put the inline ads we want to put in. 
			for (Integer i : insertAdAt)
			{
				int actualIndex = i + numAds + 1; 
				
				if (actualIndex >= curRows.size())
				{
					break; 
				}
				
				while (curRows.get(actualIndex).type == HomeRow.Type.HEADER)
				{
					actualIndex++; 
				}
				if (curRows.get(actualIndex).type != HomeRow.Type.INLINE_AD)
				{
					curRows.add(actualIndex, new HomeRow(ads.ads[numAds % ads.ads.length]));
				}
				
				numAds++; 
				
			}
			
			tempRows.put(type, curRows);
		}
		
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				
				listDataMap = tempRows;
				selectType(currentTabId);				
			}
			
		});
	}
	
	/**
	 * Rebuilds the draft list: each pick gets a row with the clock or with round and overall
	 * number, a second line hidden when empty, and a team logo when a team code is present.
	 */
	private void populateDraftView (final HomeDraftData data)
	{
		draftFrame.removeAllViews();
		for(Pick p: data)
		{
			int res = p.showClock ? R.layout.home_draft_list_item_clock : R.layout.home_draft_list_item_no_clock;
			 View view =  inflate.inflate(res,null);
			
			 format.formatTextView(view, R.id.home_draft_list_item_team, p.title);
			 TextView line2 = format.formatTextView(view,R.id.home_draft_list_item_line2, p.description);
			 
			 // A clock row becomes the target of clock updates and restarts the countdown, so with
			 // several clock rows the last one built receives them.
			 if (p.showClock)
			 {
				 clock = format.formatTextView(view, R.id.home_draft_list_item_clock, "");
				 updateDraftTimer();

			 }
			 else
			 {
				 format.formatTextView(view, R.id.home_draft_list_item_round, p.round);
				 format.formatTextView(view, R.id.home_draft_list_item_pick, p.overall);
			 }
			 // The second line is hidden when the pick has no description.
			 int lineVisibility = (p.description.length() > 0) ? View.VISIBLE : View.GONE;
			 format.setViewVisibility(line2, lineVisibility);
			 
			 // Picks without a team code get no logo.
			 if (p.tricode.length() > 0)
			 {
				 String imageUrl = LogoFactory.logoUrl(p.tricode, LogoFactory.BackgroundType.LIGHT);

				 final ImageView logo = (ImageView)view.findViewById(R.id.home_draft_list_item_logo);
				 
				 // Cached logos are shown at once; otherwise the image arrives later through the
				 // cache callback, which shows the view.
				 if (ThumbnailCache.containsImageForUrl(imageUrl))
				 {
					 format.formatImageView(view, R.id.home_draft_list_item_logo, ThumbnailCache.cachedImageForUrl(imageUrl), true);
				 }
				 else
				 {
					 ThumbnailCache.retreiveImage(mainHandler, imageUrl, new ImageCache.ImageCacheListener() {

						@Override
						public void onImageRetreived(String url, Bitmap image,
								Object userData) {
							logo.setImageBitmap(image);
							logo.setVisibility(View.VISIBLE);
							
						}
						 
					 }, logo);
				 }

			 }
			
			 
			 draftFrame.addView(view);
			 
		}
	}

	
	
	/**
	 * Remaining time is the clock seconds at feed time minus the time elapsed since the feed
	 * timestamp, floored at 0. Example: 90 s on the clock and a 30 s old timestamp leave 60000 ms;
	 * a timestamp in the future counts as no time elapsed.
	 */
	private void updateDraftTimer()
	{
		if ((homeData ==null) || (homeData.draftData == null))
			return;
		
		HomeDraftData data = homeData.draftData;
		// Any running countdown is stopped so two timers don't write to the clock.
		if(draftTimer != null)
			draftTimer.cancel();
		long timeRemaining = 0;
		
    	try {
    		
    		// Milliseconds since the feed's timestamp, using the device clock.
    		long pollTime = new Date().getTime() - data.timestamp.getTime();
    		long start = data.seconds * 1000;
    		pollTime = Math.max(pollTime, 0);
    		start -= pollTime;
    		
			timeRemaining = Math.max(start, 0);
			
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
    	
    	DLog.v("Calling updateDraftTimer(): " + timeRemaining);
    	setClock(timeRemaining);
		
		draftTimer = new CountDownTimer(timeRemaining,1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				setClock(millisUntilFinished);
			}

			@Override
			public void onFinish() {
				setClock(0);
			}
		};
		
		// When the feed's clock is stopped, the computed value stays on screen without counting
		// down.
		if (data.clockRunning)
		{
			draftTimer.start();
		}
	}
	/**
	 * Formats milliseconds as minutes:seconds with minutes taken modulo 60. Example: 125000 ms
	 * gives 2:05, and 3725000 ms (62 min 5 s) also gives 2:05.
	 */
	private void setClock(long startTime)
	{
        int secs = (int) (startTime / 1000) % 60 ;
        int mins = (int) ((startTime / (60*1000)) % 60); 
        final String time = String.format(Locale.US, "%d:%02d", mins, secs);
        
        if (clock != null)
        {
        	// Posted to the UI thread so the clock can be set from any thread.
        	runOnUiThread(new Runnable() {

				@Override
				public void run() {
					clock.setText(time);
					DLog.v("Draft clock: " + time);
					
				}
			});
        }
	}
	
	/**
	 * Shows the title while the draft runs; otherwise it fades in with the scroll position.
	 */
	private void setDraftTitlebarVisibility()
	{
		if (homeTitle == null)
			return;
		
		if (homeData.draftData.draftRunning)
		{
			homeTitle.setVisibility(View.VISIBLE);
		}
		else
		{
			// View.setAlpha is unavailable on Gingerbread, so there the title simply appears once
			// a full page has been scrolled.
			if (BaseConfig.IS_GINGERBREAD)
			{
				homeTitle.setVisibility((scrollAlpha < 1.0f) ? View.INVISIBLE : View.VISIBLE);
			}
			else
			{
				homeTitle.setAlpha(scrollAlpha);
			}
		}

		homeTitle.setTextColor(getResources().getColor(R.color.headline_icon_tint));

	}
	
	////// LOADING ////////////////////////////////////////////////////////////////////////////////////////////////////

	// Loading The highlights list
	private void loadHighlightsWithNode(Node n) {
		
		highlightData = new HighlightData(n);

	}
	
	// Loads data for list view
	private void loadListData(ArrayList<FilterBarTab> tabEntries)
	{
		DLog.v("Tabs", "Loading home list.  Is list null? " + (tabEntries == null));		
		// Starts one load per tab, each with its own wrapper: the load callback parses into the
		// matching model and the populate callback turns it into rows. With CANNED set, every list
		// except scores uses the same canned resource.
		for (FilterBarTab entry : tabEntries)
		{		
			DLog.v("Tabs", "Loading data for tab type: " + entry.list_type + " id: " +  entry.id);
			switch(entry.list_type)
			{
			case MEDIA:
				// Media uses the short media path unless canned data is on.
				int mediaLoadingPath = BaseConfig.CANNED ? getCannedListLoadingId() 
								                : R.string.LOADING_PATH_MEDIA_SHORT;
				super.loadWithPath(mediaLoadingPath, new LoadingActivity.LoadFunctionWrapper() {

					@Override
					public void populateCallback() {
						populateMedia();

					}

					@Override
					public void loadCallback(Node responseRoot) {
						loadMediaWithNode(responseRoot);
						
					}
					
				}, false, false, false, true);
				break;
			case SCHEDULE:
				// Some app variants, chosen through Config and the app id, use the team game list
				// path; the rest use the home game list. Both paths end in populateGames.
				if (Config.isNCAAApp() || Config.APP_ID.contains("USAB") || Config.isNRLApp())
				{
					int loadingSchedulePath = BaseConfig.CANNED ? getCannedListLoadingId() 
					                : R.string.LOADING_PATH_TEAM_GAME_LIST;
					
					super.loadWithPath(loadingSchedulePath, new LoadingActivity.LoadFunctionWrapper() {

						@Override
						public void populateCallback() {
							populateGames();

						}

						@Override
						public void loadCallback(Node responseRoot) {
							loadGamesWithNode(responseRoot);
							
						}
						
					}, false, false, false, true);
				}
				else
				{
					int cannedHomeGameListLoadingPath = BaseConfig.CANNED ? getCannedListLoadingId()
							: R.string.LOADING_PATH_GAME_HOME_LIST;

					super.loadWithPath(cannedHomeGameListLoadingPath, new LoadingActivity.LoadFunctionWrapper() {

						@Override
						public void populateCallback() {
							populateGames();

						}

						@Override
						public void loadCallback(Node responseRoot) {
							loadGamesWithNode(responseRoot);

						}

					}, false, false, false, true);
				}
				break;
			case HIGHLIGHTS:
				int highlights1LoadingPath = BaseConfig.CANNED ? getCannedListLoadingId() 
						                : R.string.LOADING_PATH_HIGHLIGHTS;
				super.loadWithPath(highlights1LoadingPath, new LoadingActivity.LoadFunctionWrapper() {

					@Override
					public void populateCallback() {
						populateHighlights();

					}

					@Override
					public void loadCallback(Node responseRoot) {
						loadHighlightsWithNode(responseRoot);
						
					}
					
				}, false, false, false, true);
				break;
			case SCORES:
				int scoresLoadingpath = R.string.LOADING_PATH_SCORES;
				
				super.loadWithPath(scoresLoadingpath, new LoadingActivity.LoadFunctionWrapper() {

					@Override
					public void populateCallback() {
						populateScores();

					}

					@Override
					public void loadCallback(Node responseRoot) {
						loadScoresWithNode(responseRoot);
						
					}
					
				}, false, false, false, true);
				break;
			case TEAM:
				int teamLoadingPath = BaseConfig.CANNED ? getCannedListLoadingId() 
						                : R.string.LOADING_PATH_TEAM_STATS;
				
				super.loadWithPath(teamLoadingPath, new LoadingActivity.LoadFunctionWrapper() {

					@Override
					public void populateCallback() {
						populateTeam();

					}

					@Override
					public void loadCallback(Node responseRoot) {
						loadTeamWithNode(responseRoot);
						
					}
					
				}, false, false, false, true);
				break;
			case SUBMENU:
				// Submenu tabs fetch their own URL on a separate thread instead of going through
				// the base loader.
				loadSubMenuConfig(entry);
				break;
			default:
				break;
			}

		}
	}

	// Loads the config for a home list that uses the submenu format
	// Pass off load to loadSubMenuWithNode
	private void loadSubMenuConfig(final FilterBarTab entry)
	{
		new Thread() {
			@Override
			public void run()
			{
				DLog.v("Tabs", "Loading submenu for id : " + entry.id + " at url: " + entry.url);
				// Blocking fetch on its own thread; parsing also happens there and only
				// populateSubMenu is posted to the UI thread. A failed response leaves that tab
				// without rows.
				Connection c = ConnectionFactory.getConnection(entry.url, ConnectionFactory.RequestMethod.GET, null, null, null, true, true, false);

				if (c.successfulResponse()) {
					DLog.v("Tabs", "Submenu Data is valid");
					final Node node = NodeFactory.nodeFromBytes(c.data);
					loadSubMenuWithNode(node, entry);
				} else {
					DLog.v("Tabs", "Data NOT valid: response code: " + c.code);
				}
			}
		}.start();
	}
	
	/**
	 * Accepts two feed shapes: Section nodes with Item children (with an optional heading row per
	 * section), or a single Items node. KEEPSAKE items flagged high_memory are kept only on
	 * memory-rich devices; every other item becomes a row. Example: a section of 3 items, one a
	 * high-memory keepsake, gives a header plus 2 rows on a low-memory device.
	 */
	private void loadSubMenuWithNode(Node node, final FilterBarTab entry)
	{
		// Boolean.valueOf is true only for the text "true" in any letter case; a missing value
		// counts as false.
		boolean useHeaders = Boolean.valueOf(node.getTextForChild("UseHeaders"));
		final ArrayList<HomeRow> rows = new ArrayList<HomeRow>();
		if(node.hasChildWithName("Section"))
		{
			for(Node sectionNode : node.getChildrenWithName("Section"))
			{
				if(useHeaders)
					rows.add(new HomeRow(sectionNode.getAttributeWithName("Heading")));
				for(Node itemNode : sectionNode.getChildrenWithName("Item"))
				{
					SubMenuEntry sEntry = new SubMenuEntry(itemNode);
					if(sEntry.type == SubMenuEntry.SubMenuEntryType.KEEPSAKE ) {
						if (sEntry.high_memory)
						{
							if(BaseConfig.memoryRichDevice())
								rows.add(new HomeRow(sEntry));
						}
                        else
						{
                            rows.add(new HomeRow(sEntry));
                        }
					}
					else {
                        rows.add(new HomeRow(sEntry));
                    }
				}
			}
		}
		else
		{
			// Without sections, the items are read from the Items child.
			node = node.getChildWithName("Items");
			for(Node itemNode : node.getChildrenWithName("Item"))
			{

				SubMenuEntry sEntry = new SubMenuEntry(itemNode);
				if(sEntry.type == SubMenuEntry.SubMenuEntryType.KEEPSAKE ) {
					if (sEntry.high_memory)
					{
						if(BaseConfig.memoryRichDevice())
							rows.add(new HomeRow(sEntry));
					}
					else {
                        rows.add(new HomeRow(sEntry));
                    }
				}
                else {
                    rows.add(new HomeRow(sEntry));
                }
			}
		}
		
		// The rows are built off the UI thread and handed over in one post.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				populateSubMenu(rows, entry);
			
			}
			
		});

	}

	


	/**
	 * Stores the rows of a submenu tab and shows them if that tab is the current one.
	 */
	private void populateSubMenu(ArrayList<HomeRow> subMenuRows, FilterBarTab tab){
		// Stored under the tab's own id, so each submenu tab keeps separate rows.
		this.listDataMap.put(tab.id, subMenuRows);
		if (currentTabId.equals(tab.id)) {
			selectType(tab.id);
		}
		else
			DLog.v("Tabs", "Could not select type for current type: " + currentTabId);
	}

	/* Processes a media menu node and loads it into the media model */
	private void loadMediaWithNode(Node requestedNode) {
		// The parsed model waits for populateMedia, which turns it into rows.
		mediaData = new MediaData(requestedNode);
	}

	/**
	 * Controls the population of media data into presentation-friendly containers that the media list adapter can display.
	 */
	private void populateMedia() {

		// Flatten the groups and their items into rows, up to MAX_MEDIA_ITEM_COUNT items.
		mediaRows = new ArrayList<HomeRow>();
		// total_count counts items across all groups. Example with a cap of 25 and groups of 20
		// and 10 items: header, 20 items, header, 5 items; a third group adds nothing, not even
		// its header.
		int total_count = 0;
		for (MediaGroup group : mediaData) {
			if(total_count < MAX_MEDIA_ITEM_COUNT){
				mediaRows.add(new HomeRow(group));
			}
			for (MediaItem item : group) {

				if(total_count < MAX_MEDIA_ITEM_COUNT){
					// The item's own thumbnail type wins; when it has none, the feed-wide
					// large-image flag decides.
					mediaRows.add(new HomeRow(item, item.thumbnailType != null ? (item.thumbnailType == MediaItem.ThumbnailType.LARGE) : mediaData.hasLargeImages, mediaData.topCropImages));
				}

				total_count = total_count + 1;
			}
		}


		listDataMap.put(HomeData.ListType.getId(HomeData.ListType.MEDIA), mediaRows);
		// Marked ready before the ads are applied so the ad observer inserts directly from now on.
		this.mediaReadyForAds = true;
		// Ads that arrived before the rows are applied now, unless they were already placed on
		// this resume.
		if(!populatedMediaAds && this.inlineAds != null){
			this.populateMediaInlineAds(this.inlineAds);
		}

		// Show the list right away if the media tab is the current one.

		if (currentTabId.equals(HomeData.ListType.getId(HomeData.ListType.MEDIA)))
			selectType(HomeData.ListType.getId(HomeData.ListType.MEDIA));
		else
			DLog.v("Tabs", "Could not select type for current type: " + currentTabId);

	}

	
	private void loadScoresWithNode(Node requestedNode){
		scoresData = new ScoresData(requestedNode);
	}
	
	/**
	 * One header row per day, then that day's games; ads kept from earlier are applied once the
	 * rows exist.
	 */
	private void populateScores(){
		DLog.v("CALLED POPULATE SCORES");
		scoresRows = new ArrayList<HomeRow>();
		for(ScoresDay day : scoresData){
			scoresRows.add(new HomeRow(day.name));
			for(ScoresGame game : day){
				scoresRows.add(new HomeRow(game));
			}
		}


		listDataMap.put(HomeData.ListType.getId(HomeData.ListType.SCORES), scoresRows);
		
		// Lets later ad deliveries insert into the scores list directly.
		this.scoresReadyForAds = true;
		if(!populatedScoresAds && this.inlineAds != null){
			this.populateScoresInlineAds(this.inlineAds);
		}

		if (currentTabId.equals(HomeData.ListType.getId(HomeData.ListType.SCORES)))
			selectType(HomeData.ListType.getId(HomeData.ListType.SCORES));
	}

	/* Processes a game menu node and loads it into the view model */
	private void loadGamesWithNode(Node requestedNode) {
		// Schedule model that populateGames reads; hasTickets and the ticket updaters also read it
		// for the right-hand game.
		schedData = new ScheduleData(requestedNode);
	}

	/* Processes a team menu node and loads it into the team model */
	private void loadTeamWithNode(Node requestedNode){
		teamData = new TeamData(requestedNode);
	}

	/**
	 * The whole team model goes into a single row.
	 */
	private void populateTeam(){
		teamRows = new ArrayList<HomeRow>(1);
		teamRows.add(new HomeRow(teamData));

		listDataMap.put(HomeData.ListType.getId(HomeData.ListType.TEAM), teamRows);

		if (currentTabId.equals(HomeData.ListType.getId(HomeData.ListType.TEAM)))
			selectType(HomeData.ListType.getId(HomeData.ListType.TEAM));
	}
	
	/**
	 * One header per schedule section, then its games with the schedule's client value.
	 */
	private void populateGames() {
		DLog.v("CALLED POPULATE GAMES");
		gameRows = new ArrayList<HomeRow>();
		for (GameSection section : schedData) {

			gameRows.add(new HomeRow(section.heading));

			for (ScheduleGameStats stats : section) {
				gameRows.add(new HomeRow(stats, schedData.client));
			}
		}

		listDataMap.put(HomeData.ListType.getId(HomeData.ListType.SCHEDULE), gameRows);
		// Lets later ad deliveries go straight to the schedule list.
		this.scheduleReadyForAds = true;
		if(!populatedScheduleAds && this.inlineAds != null){
			this.populateScheduleInlineAds(this.inlineAds);
		}


		if (currentTabId.equals(HomeData.ListType.getId(HomeData.ListType.SCHEDULE)))
			selectType(HomeData.ListType.getId(HomeData.ListType.SCHEDULE));
	}

	private void loadTwitterWithJSON(String jsonString) {
		try {
			this.socialData = new SocialHubData(jsonString,"0",Config.APP_ID);
		} catch (JSONException e) {
			DLog.v("CAUGHT JSON EXCEPTION: message: " + e.getMessage() + " cause: " + e.getCause());
			this.socialData = null;
			e.printStackTrace();
		}             
	}

	/**
	 * Dispatches on which known view was tapped, in priority order; the base onClick runs
	 * afterwards for every tap except one on the full overlay, which returns early.
	 */
	@Override
	public void onClick(View view) {
		DLog.v("onClick");
		if (view.equals(fullOverlayView)){
			return;
		}
		else if (view.equals(alert_close)) {
			// Repopulating right after the dismissal brings the headline back; alertDismissed
			// keeps checkAlerts from showing the alert again.
			alertView.setVisibility(View.GONE);
			alertDismissed = true;
			populate();

		} else if (view.equals(alert_go)) {
			// The alert link opens in WebActivity with the alert id as the analytics minor value.
			Intent intent = new Intent(this, WebActivity.class);
			intent.putExtra("YinzMenuActivity title param", current_alert.title);
			intent.putExtra("YinzMenuActivity url param", current_alert.url);
			intent.putExtra("YinzMenuActivity major res param", this.getResources().getString(R.string.analytics_res_major_alert_link));
			intent.putExtra("YinzMenuActivity minor res param", current_alert.id);
			startActivity(intent);

		} else if (listFilterButtons.contains(view) && !listIsScrolling) {
			lastMin = -1;
			lastMax = -1;
			lastFirst = -1;
			selectType(((FilterBarTab) view.getTag()).id);
		} else if (view.equals(leftBox) || view.equals(rightBox) || view.equals(currentBox)) {
			// A box opens its game only when its id is non-null.
			String gameId = null;
			if (view.equals(leftBox) && leftGameId != null) {
				gameId = leftGameId;
			} else if (view.equals(rightBox) && rightGameId != null) {
				gameId = rightGameId;
			} else if (view.equals(currentBox) && currentGameId != null) {
				gameId = currentGameId;
			}
			DLog.v("onClick gameId = " + gameId);
			if (gameId != null) {

				Intent intent;
				// The game screen depends on the app variant; all of them read the id from the
				// same extra.
				if(Config.isNCAAApp()){
					intent = new Intent(this, NCAABoxScoreActivity.class);
					intent.putExtra("YinzMenuActivity id param", gameId);
				}
				else if(Config.isNRLApp()){
					intent = new Intent(this, BoxScoreActivity.class);
					intent.putExtra("YinzMenuActivity id param", gameId);
				}
				else {
					intent = new Intent(this, GameStatsTabActivity.class);
					intent.putExtra("YinzMenuActivity id param", gameId);
				}
				startActivity(intent);
			}
		} else if (view.equals(draftFrame)) {
			// The draft board opens the full draft results.
			startActivity(new Intent(this, DraftResultsActivity.class));
		} else if (view.equals(upgradeButton)) {
			Intent intent = new Intent(this, WebActivity.class);
			intent.putExtra("YinzMenuActivity title param", "SEAT UPGRADE");
			intent.putExtra("YinzMenuActivity url param", TICKET_UPGRADE_URL);
			intent.putExtra("YinzMenuActivity major res param", "UPGRADE");
			startActivity(intent);
		} else if (view.equals(ticketsButton)) {
			if(TICKET_WEB_CONFIG_URL == null){
				DLog.v("TICKET_WEB_CONFIG_URL WAS NULL");
			}
			// Native ticketing needs both the flag and a config URL; otherwise the right-hand
			// game's own ticket link is opened when it has one.
			if(this.TICKET_PURCHASE_LAUNCH_NATIVE && TICKET_WEB_CONFIG_URL != null){
				Intent intent = new Intent(this, TicketsActivity.class);
				intent.putExtra("YinzMenuActivity url param", TICKET_WEB_CONFIG_URL);
				startActivity(intent);
			}
			else {
				if (hasTickets(rightGameId, schedData)) {
					ScheduleGameStats game = schedData.gameForId(rightGameId);
					if (game != null && game.has_tickets_link) {
						Intent intent = new Intent(this, WebActivity.class);
						intent.putExtra("YinzMenuActivity title param", game.tickets_label.toUpperCase(Locale.US));
						intent.putExtra("YinzMenuActivity url param", game.tickets_url);
						intent.putExtra("YinzMenuActivity major res param", "TKT");
						intent.putExtra("YinzMenuActivity minor res param", game.id);
						startActivity(intent);
					}
				}
			}
		} else if (leftStatButtons.contains(view)) {
			setHeadlineStatLeader(view, leftStatButtons, (LeaderGraphStatValue) view.getTag(), leftBox);
		} else if (currentStatButtons.contains(view)) {
			setHeadlineStatLeader(view, currentStatButtons, (LeaderGraphStatValue) view.getTag(), currentBox);
		} else if (rightStatButtons.contains(view)) {
			setHeadlineStatLeader(view, rightStatButtons, (LeaderGraphStatValue) view.getTag(), rightBox);
		}
		// The base class also sees every tap that reached this point.
		super.onClick(view);
	}

	/**
	 * False for a null or empty id, missing schedule data or an unknown game; otherwise the game's
	 * ticket-link flag. All callers pass rightGameId.
	 */
	private boolean hasTickets(String gameRightId, ScheduleData schedData) {
		if (gameRightId == null || gameRightId.length() == 0 || schedData == null) {
			return false;
		}
		ScheduleGameStats game = schedData.gameForId(gameRightId);
		if (game == null) {
			return false;

		} else {
			return game.has_tickets_link;
		}
	}

	/**
	 * Back is swallowed while the terms popup is up.
	 */
	@Override
	public void onBackPressed(){
		if(tos_showing)
			return;
		else
			super.onBackPressed();
	}


	/**
	 * Opens the tapped row according to its type; rows of other types do nothing.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HomeRow item = listAdapter.itemAtIndex(position);
		DLog.v("Tabs", "on item click");
		switch (item.type) {
		case NEWS:
		case NEWS_LG:
		case AUDIO:
		case AUDIO_LG:
		case PHOTOS:
		case PHOTOS_LG:
		case VIDEO:
		case VIDEO_LG:
			// A live event that hasn't started is refused with a popup unless the item is a YC
			// link.
			if (item.mediaItem.live_event && !item.mediaItem.live_now && item.mediaItem.subtype != MediaItem.Subtype.YCURL) {
				Popup.popup(this, getResources().getString(R.string.not_live_error_title), getResources().getString(R.string.not_live_error_message));
				break;
			}

			// With exclusive-carrier content enabled, exclusive items play only on that carrier
			// and others get a popup naming it; paused is set after playback starts so no
			// impressions are reported meanwhile.
			if(Config.EXCLUSIVE_CARRIER_ENABLED){
				if(item.mediaItem.exclusive){
					if(CarrierData.getCarrier() == Config.EXCLUSIVE_CARRIER){
						MediaActivity.playMediaItem(this, item.mediaItem, getResourceId(item.mediaItem.type));
						paused = true;
					}
					else{
						Popup.popup(this, (CarrierData.WirelessCarrier.fullCarrierName(Config.EXCLUSIVE_CARRIER) + " " + getResources().getString(R.string.exclusive_content)), MediaActivity.getCarrierMessage(this));
					}
				}
				else{
					MediaActivity.playMediaItem(this, item.mediaItem, getResourceId(item.mediaItem.type));
					paused = true;
				}
			}
			else{
				MediaActivity.playMediaItem(this, item.mediaItem, getResourceId(item.mediaItem.type));
				paused = true;
			}
			break;
		case HIGHLIGHT:
			HighlightActivity.openHighlight(this, item.highlight);
			break;
		case CAMERAS:
			Intent intent = null;


			if(BaseConfig.VENUE_CHECK_VERSION > 0)
				intent = new Intent(this, FencedCameraSelectionActivity.class);
			else
				intent = new Intent(this, FencedCameraSelectionActivity.class);

			// One variant passes the loading group on to the camera screen.
			if(Config.isNCAAApp() && this.getLoadingGroup() != null)
				intent.putExtra("Extra string group id parameter value", this.getLoadingGroup());

			startActivity(intent);
			break;
		case SCHEDULE:
			Intent schedIntent;
			if(Config.isNCAAApp()){
				schedIntent = new Intent(this, NCAABoxScoreActivity.class);
				schedIntent.putExtra("YinzMenuActivity id param", item.game.id);
			}
			else if(Config.isNRLApp()){
				schedIntent = new Intent(this, BoxScoreActivity.class);
				schedIntent.putExtra("YinzMenuActivity id param", item.game.id);
			}
			else{
				// The overview tab of the game stats screen is requested explicitly here; the NCAA
				// and NRL box score screens get only the game id.
				schedIntent = new Intent(this, GameStatsTabActivity.class);
				schedIntent.putExtra("YinzMenuActivity id param", item.game.id);
				schedIntent.putExtra("Game stats tab activity extra selected type", GameStatsTabActivity.TYPE_OVERVIEW);
			}

			super.startActivity(schedIntent);
			break;
		case SCORES_GAME:
			Intent stintent = new Intent(this, GameStatsTabActivity.class);
			stintent.putExtra("YinzMenuActivity id param", item.game.id);
			stintent.putExtra("Game stats tab activity extra selected type", GameStatsTabActivity.TYPE_OVERVIEW);
			super.startActivity(stintent);
			break;
		case SUBMENU_ITEM:
			// Submenu entries are resolved as YC links, the same way deep links are.
			SubMenuEntry subItem = item.menuEntry;
			YCUrl url = new YCUrl(subItem.url);
			YCUrlResolver.get().resolveUrl(url, this);
			break;
		default:
			break;
		}
	}

	/**
	 * Helper function to assign different string resources to each major group for analytics purposes
	 * @param type	The major group type
	 * @return A string resource
	 */
	private String getResourceId(MediaItem.Type type) {
		// Only VIDEO maps to an analytics resource string; every other type gives null.
		switch (type) {
		case VIDEO:
			return this.getResources().getString(R.string.analytics_res_major_video_vod);
		}
		return null;
	}

	/**
	 * Cache callback for images requested with a handle. An ImageView handle is set directly; for
	 * model handles the row is found by its tag (media id, submenu title or game id), so a row
	 * that is no longer on screen is skipped.
	 */
	@Override
	public void onImageRetreived(String imageURL, Bitmap bitmap, Object imgViewRef) {
		if (imgViewRef instanceof ImageView) {
			ImageView imageView = (ImageView) imgViewRef;
			if (imageView != null) {
				imageView.setImageBitmap(bitmap);
				imageView.setVisibility(View.VISIBLE);
			}        	
		} else if (imgViewRef instanceof MediaItem) {
			MediaItem mediaItem = (MediaItem) imgViewRef;
			// Rows are tagged with the media item id, which is how the bitmap finds its row.
			View mediaRow = list.findViewWithTag(mediaItem.id);
			if (mediaRow != null && bitmap != null){
				format.formatImageView(mediaRow, R.id.media_item_image, bitmap, true);
			}
		} else if (imgViewRef instanceof SubMenuEntry) {
			SubMenuEntry subMenuItem = (SubMenuEntry) imgViewRef;
			View subMenuRow = list.findViewWithTag(subMenuItem.title);
			if (subMenuRow != null && bitmap != null){
				format.formatImageView(subMenuRow, R.id.submenu_item_image, bitmap);
			}
		} else if (imgViewRef instanceof ScoresGame) {
			ScoresGame gameItem = (ScoresGame) imgViewRef;
			View scoresRow = list.findViewWithTag(gameItem.game_id);
			if (scoresRow != null && bitmap != null) {
				int resId;
				// One variant compares against the away team's raw logo URL, the others against
				// the generated logo URL; a match goes into the left slot, anything else into the
				// right.
				if(Config.isBigEastApp()){
					resId = imageURL.equals(gameItem.away_Scores_team.logoUrl) ? R.id.schedule_item_logo_left : R.id.schedule_item_logo_right;
				}
				else{
					resId = imageURL.equals(LogoFactory.logoUrl(gameItem.away_Scores_team.triCode, LogoFactory.BackgroundType.LIGHT)) ? R.id.schedule_item_logo_left : R.id.schedule_item_logo_right;
				}
				format.formatImageView(scoresRow, resId, bitmap);
				format.setViewVisibility(scoresRow, resId, View.VISIBLE);
			}
		} else if (imgViewRef instanceof ScheduleGameStats) {
			ScheduleGameStats gameItem = (ScheduleGameStats) imgViewRef;		
			View scheduleRow = list.findViewWithTag(gameItem.id);			
			// One variant has a single logo slot and shows only the opponent's logo in it.
			if (scheduleRow != null && bitmap != null && Config.isNCAAApp()) {				
				boolean right = imageURL.equals(gameItem.opponentLogoUrl);
				if (right){
					format.formatImageView(scheduleRow, R.id.ncaa_schedule_item_logo, bitmap);
					format.setViewVisibility(scheduleRow, R.id.ncaa_schedule_item_logo, View.VISIBLE);
				}
			}
			else if (scheduleRow != null && bitmap != null) {
				int resId;
				// Example: for a home game the opponent's logo goes left and the team's own goes
				// right; for an away game the sides swap.
				boolean left = imageURL.equals(LogoFactory.logoUrl(gameItem.opponentTriCode, LogoFactory.BackgroundType.LIGHT));
				if (left) {
					resId = gameItem.home ? R.id.schedule_item_logo_left : R.id.schedule_item_logo_right;
				} 
				else {
					resId = gameItem.home ? R.id.schedule_item_logo_right : R.id.schedule_item_logo_left;
				}
				format.formatImageView(scheduleRow, resId, bitmap);
				format.setViewVisibility(scheduleRow, resId, View.VISIBLE);
			}
		}
	}

    /**
     * Analytics major resource for this screen.
     */
    @Override
    protected int getAnalyticsMajorResource() {
        return com.belravel.nba.mobileapp.R.string.analytics_res_major_home;
    }

    /**
     * Extra analytics data is the major analytics string.
     */
    public Object getAnalyticsExtraDataObject() {
         return getAnalyticsMajorString();
    }

    /* Terms of use acceptance check */
    private void checkAcceptanceStatus(){
        final HomeActivity me = HomeActivity.this;
        final SharedPreferences pref = super.getSharedPreferences("Home activity shared preferences", MODE_PRIVATE);
        boolean accepted = pref.getBoolean("Home activity preference accept verizon terms of use" ,false);
        // Shown until accepted: agree stores the flag and clears tos_showing, view agreement shows
        // the full text and then asks again by calling this method, and disagree finishes the
        // activity. Acceptance is kept in preferences, so later launches skip the popup.
        if (!accepted)
        {
            final String terms_used = loadVerizonTermsText()+getResources().getString(com.belravel.nba.mobileapp.R.string.VZW_NBA_COPYRIGHT);
            Popup.forcedPopup(me,
            		getResources().getString(com.belravel.nba.mobileapp.R.string.VZW_SHORT_TERMS_TITLE), 
            		getResources().getString(com.belravel.nba.mobileapp.R.string.VZW_TERMS_AGREE),
            		new Runnable() {
						@Override
						public void run() {
				            final SharedPreferences.Editor editor = pref.edit();
				            editor.putBoolean("Home activity preference accept verizon terms of use", true);
				            editor.commit();	
				            tos_showing = false;
						}
					}, getResources().getString(com.belravel.nba.mobileapp.R.string.agree), 
            		new Runnable() {
						@Override
						public void run() {
							Popup.actionPopup(me, 
									getResources().getString(com.belravel.nba.mobileapp.R.string.VZW_LONG_TERMS_TITLE), 
									terms_used, 
									new Runnable() {
										public void run(){
											checkAcceptanceStatus();
										}
									}, getResources().getString(com.belravel.nba.mobileapp.R.string.done));
							}
					 	}, getResources().getString(com.belravel.nba.mobileapp.R.string.view_agreement), 
					 new Runnable() {
							@Override
							public void run() {
								tos_showing = false;
								HomeActivity.this.finish();
							}
						}, getResources().getString(com.belravel.nba.mobileapp.R.string.disagree));
        }
    }    
    
    /**
     * Reads the raw terms resource in 4096-byte chunks into memory and decodes it with the
     * platform default charset; an IOException gives a fixed error message instead.
     */
    private String loadVerizonTermsText(){
        try {
            final ByteArrayOutputStream output = new ByteArrayOutputStream();
            final InputStream is = getResources().openRawResource(com.belravel.nba.mobileapp.R.raw.verizon_terms); 
            final byte[] buffer = new byte[4096];
            while (true) {
            	final int n = is.read(buffer);
                if (n==-1) break;
                output.write(buffer,0,n);
            }
            return new String(output.toByteArray());
        } catch(IOException e){
            final String msg = "Error loading license agreement";
            DLog.e(msg,e);
            return "Error loading license agreement.";
        }
    }
    
    
    /**
     * Checks and records in one step: the first call for an id returns false and stores the id,
     * every later call returns true.
     */
    private boolean alertHasBeenShown(String alert_id){
        loadAlertIds();
        final boolean contains = previous_alerts.contains(alert_id);
        if(!contains){
            addAlertId(alert_id);
        }
        return contains;
    }
    
    
    /**
     * Reloads alerts as well, and addAlertId appends to that string, so this must run before
     * addAlertId.
     */
    private void loadAlertIds(){
        final SharedPreferences pref = super.getSharedPreferences("Home activity shared preferences", MODE_PRIVATE);
        alerts = pref.getString("Home activity preference previous alert ids", "");
        previous_alerts = Tokenizer.tokenizeString(alerts);
    }
    
    /**
     * Appends the id comma-separated. Example: a stored a1 and a new a2 become a1,a2.
     */
    private void addAlertId(String alert_id){
        final SharedPreferences pref = super.getSharedPreferences("Home activity shared preferences", MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();
        if(alerts.length() > 0){
            alerts += ",";
        }
        alerts += alert_id;
        editor.putString("Home activity preference previous alert ids", alerts);
        editor.commit();
    }
    
    /**
     * WebActivity intent and the extra keys it reads; they are the same literal keys onClick uses
     * when it opens web pages directly.
     */
    protected Intent getIntentForWebActivity() {
        return new Intent(HomeActivity.this, WebActivity.class);
    }
    
    protected String getIntentExtraResourceMajorKeyForWebActivity() {
        return "YinzMenuActivity major res param";
    }

    protected String getIntentExtraResourceMinorKeyForWebActivity() {
        return "YinzMenuActivity minor res param";
    }

    protected String getIntentExtraTitleKeyForWebActivity() {
        return "YinzMenuActivity title param";
    }

    protected String getIntentExtraUrlKeyForWebActivity() {
        return "YinzMenuActivity url param";
    }

    /**
     * Asks once about push notifications unless onboarding covers that. Both answers set the
     * acknowledged flag in the push preferences file and in BetterC2DMManager.HAS_ACKED; enabling
     * also opens the app settings with the popup extra.
     */
    private void initNotifications(){
        final SharedPreferences settings = getSharedPreferences("C2DM Preferences File Name", MODE_PRIVATE);
        final SharedPreferences.Editor edit = settings.edit();
        if (!BetterC2DMManager.HAS_ACKED && !ONBOARDING_ENABLED){
            Popup.actionPopup(HomeActivity.this, getResources().getString(com.belravel.nba.mobileapp.R.string.push_notification_dialog_title), getResources().getString(com.belravel.nba.mobileapp.R.string.push_notification_pop_up_description,  getResources().getString(com.belravel.nba.mobileapp.R.string.push_app_name)), 
            		new Runnable() {
            public void run(){
                    edit.putBoolean("Pref Has Acked", true);
                    BetterC2DMManager.HAS_ACKED = true;
                    edit.commit();
    				Intent settings_intent = new Intent(HomeActivity.this, ApplicationSettingsActivity.class);
    				settings_intent.putExtra("Notifications enabled from popup", true);
    				HomeActivity.this.startActivity(settings_intent);
                }
            }, getResources().getString(com.belravel.nba.mobileapp.R.string.push_notification_enable), new Runnable() {
                public void run(){
                    edit.putBoolean("Pref Has Acked", true);
                    BetterC2DMManager.HAS_ACKED = true;
                    edit.commit();
                }
            }, getResources().getString(com.belravel.nba.mobileapp.R.string.push_notification_disable));
        }
    }
    
    
    private HeadlinePhotoData loadConfigSync(String url){
   	   	DLog.v("HEADLINE", "In loadConfigSync");
   	    final HeadlinePhotoData data;
   	    final Connection c = ConnectionFactory.getConnectionNoParameters(url);
   	    Node n; 
   	    if(c.successfulResponse()){
   	        n = NodeFactory.nodeFromBytes(c.data);
   	        if(n == null){
   	        	n = new Node();
   	        }
   	        data = new HeadlinePhotoData(n);
   	    }
   	    else{
   	    	n = new Node();
   	        data = new HeadlinePhotoData(n);
   	    }
   	    return data;
    }

    /**
     * Opens the blocking login page with no transition unless the logged-in flag is already
     * stored; setLoggedIn stores it.
     */
    private void checkLoginStatus(){
        final SharedPreferences pref = super.getSharedPreferences("Home activity shared preferences", MODE_PRIVATE);
        final boolean logged_in = pref.getBoolean("Home activity preference forced log in has logged in" ,false);
        if (logged_in){
            return;
        }
        final Intent web = new Intent(HomeActivity.this, BlockingWebActivity.class);
        web.putExtra("Blocking Web activity extra url", HOME_LOGIN_URL);
        web.putExtra("Blocking Web activity extra callback url", HOME_LOGIN_CALLBACK);
        web.putExtra("Blocking Web activity extra analytics major res", "LOGIN");
        web.putExtra("Blocking Web activity extra analytics minor res", "");
        startActivity(web);
        HomeActivity.this.overridePendingTransition(0, 0);
    }
    
    /**
     * Stores the logged-in flag as true whatever value success has.
     */
    public static void setLoggedIn(BlockingWebActivity activity, boolean success){
        final SharedPreferences pref = activity.getSharedPreferences("Home activity shared preferences", MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("Home activity preference forced log in has logged in", true);
        editor.commit();
        DLog.v("Committed the logged in boolean in Prefs");
    }
    
    /**
     * Fetches the version feed once per creation. A required update offers only opening the store
     * page or closing the app; an optional one can be dismissed.
     */
    private void appVersionCheck()
    {
        DLog.v("Calling appVersionCheck() in HomeActivity");
        versionLoader = new DataLoader(0, this) {
            @Override
            protected int getLoadingPath() {
                return com.belravel.nba.mobileapp.R.string.LOADING_PATH_HOME_VERSION;
            }

            @Override
            protected boolean cannedEnabled() {
                return (getCannedLoadingId() != 0);
            }

            @Override
            protected String getLoadingId() {
                return null;
            }

            @Override
            protected String getLoadingUrl() {
                return null;
            }
            
            @Override
            protected boolean loadRequired() {
            	return true;
            }
        };

        versionWrapper = new DataLoader.LoadFunctionWrapper() {
            public void loadCallback(Node node) {
                versionData = new VersionData(node);
            }
            
            @Override
            public void loadJSONCallback(String json)
            {
            	
            }

            @Override
            public void populateCallback()
            {
                if (versionData.updateAvailable)
                {
                    if (versionData.updateRequired)
                    {
                        /* Force the user - this update is necessary */
                    	Popup.forcedPopup(HomeActivity.this,
                        						  getResources().getString(com.belravel.nba.mobileapp.R.string.force_update_required_text),
                        						  versionData.message,
                        						  new Runnable()
                    		 {
        								@Override
        								public void run()
        								{
        									Intent goToMarket = new Intent(Intent.ACTION_VIEW);
        				                    // The store is opened through the application context,
        				                    // which needs FLAG_ACTIVITY_NEW_TASK, and the activity
        				                    // then finishes.
        				                    goToMarket.setData(Uri.parse("market://details?id=" + HomeActivity.this.getPackageName()));
        				                    goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        				                    HomeActivity.this.getApplicationContext().startActivity(goToMarket);
        				                    HomeActivity.this.finish();									
        								}
                        		 	}, getResources().getString(com.belravel.nba.mobileapp.R.string.force_update_ok_text),
                        		 	new Runnable()
                        		 	{
										@Override
										public void run()
										{
											HomeActivity.this.finish();
										}
                        		 	}, getResources().getString(com.belravel.nba.mobileapp.R.string.not_now), null, null); // End of forcedPopup() call
                    }
                    else
                    {
                        /* Allow the user to choose - this update is optional */
                        Popup.actionPopup(HomeActivity.this,
                        								  getResources().getString(com.belravel.nba.mobileapp.R.string.force_update_available_text),
                        								  versionData.message,
                        								  new Runnable()
                        		 {
													@Override
													public void run()
													{
                                                        Intent goToMarket = new Intent(Intent.ACTION_VIEW);
                                                        goToMarket.setData(Uri.parse("market://details?id=" + HomeActivity.this.getPackageName()));
                                                        goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        HomeActivity.this.getApplicationContext().startActivity(goToMarket);
                                                        HomeActivity.this.finish();
													}
                              		 			},
                              		 			getResources().getString(com.belravel.nba.mobileapp.R.string.force_update_ok_text),
                              		 			new Runnable()
                              		 			{

													@Override
													public void run()
													{
														/* Do Nothing */
														
													}
                              		 			}, 
                              		 			getResources().getString(com.belravel.nba.mobileapp.R.string.not_now),
                              		 			null,
                              		 			null); // End of actionPopup() call
                    }
                }
            }
        }; // End of LoadFunctionWrapper()
        // Dispatched without an id; the version loader always requires a load.
        versionLoader.dispatchLoad(versionWrapper, false);
    }
    
    @Override
    public boolean shouldAutoupdate()
    {
        return true;
    }
    
    @Override
    protected boolean usesRefreshButton() {
        return true;
    }
    
    
    /**
     * Chooses between the upgrade and tickets buttons. venue is true when the right-hand game is a
     * home game. Before the user passes halfway into the last page, and without always-show,
     * upgrade shows only while a game is live. Past that point a live home game shows upgrade;
     * otherwise tickets show when always-show purchase with native launch is set, or when the
     * right-hand game has a ticket link.
     */
    private class TicketUpgradeButtonUpdate implements Runnable
    {
		public void run() 
		{
			// Without home data both buttons are hidden.
			if (homeData == null)
			{
				DLog.v("Home data was null!");
				ticketsButton.setVisibility(View.GONE);
				upgradeButton.setVisibility(View.GONE);
				return;
			}
			
			
	        final boolean  venue;
	        if(schedData != null){
	            final ScheduleGameStats stats = schedData.gameForId(rightGameId);
	            if(stats != null){
	                venue = stats.home;
	            }
	            else{
	                venue = false;
	            }
	        }
	        else{
	            venue = false;
	        }
	            
	        // Check if we should be displaying the upgrade button
	        if(!TICKET_UPGRADE_ALWAYS_SHOW && HomeActivity.this.scrolledRight == false)
	        {
	            // Before scrolling right, only a live game shows the upgrade button and tickets
	            // stay hidden.
	            if (homeData.state == HomeData.HomeState.CURRENT)//Make sure the state flag is current
	            {
	                upgradeButton.setVisibility(View.VISIBLE);
	                ticketsButton.setVisibility(View.GONE);
	            }
	            else
	            {
	                ticketsButton.setVisibility(View.GONE);
	                upgradeButton.setVisibility(View.GONE);
	            }
	        }
	        else
	        {
	            if ((homeData.state == HomeData.HomeState.CURRENT) && venue == true)
	            {
	                // Automatically display the forward arrow level button
	                upgradeButton.setVisibility(View.VISIBLE);
	                ticketsButton.setVisibility(View.GONE);
	            }
	            else
	            {                
	                // Native always-show purchase shows tickets even without a per-game link.
	                if (HomeActivity.this.TICKET_PURCHASE_ALWAYS_SHOW && HomeActivity.this.TICKET_PURCHASE_LAUNCH_NATIVE)
	                {
		                ticketsButton.setVisibility(View.VISIBLE);
		                upgradeButton.setVisibility(View.GONE);
	                }
	                else
	                {
                        boolean get_tickets_visible = HomeActivity.this.hasTickets(rightGameId, schedData);
                        ticketsButton.setVisibility(get_tickets_visible ? View.VISIBLE : View.GONE);
                        upgradeButton.setVisibility(View.GONE);
	                }
	            } 
	        }
		}
    }

    
    
    /**
     * With no highlights, an optional drives row and an unavailable row are added; each section
     * then adds a header and its highlights.
     */
    private void populateHighlights(){
        highlightRows = new ArrayList<HomeRow>();
        HighlightActivity.showRewindListItem(Config.APP_ID);
        if (highlightData.size() == 0)
        {
        	// Still need to insert the drives row if available
            if (HighlightActivity.alwaysShowDrivesItem(Config.APP_ID)) {
                highlightRows.add(new HomeRow(HomeRow.Type.DRIVES));
            }
            
            // No highlights available, show the unavailable row
            HomeRow row = new HomeRow(HomeRow.Type.NO_HIGLIGHTS, highlightData.unavailable_text, highlightData.unavailableImageUrl);
            highlightRows.add(row);
        }

        // Sections are iterated even when size() was 0, so an empty model adds only the rows
        // above.
        for(HighlightSection section : highlightData){
        	highlightRows.add(new HomeRow(section));
            for(Highlight highlight : section){
                highlightRows.add(new HomeRow(highlight));
            }
        }
        // Shown at once only when the highlights tab is current.
        listDataMap.put(HomeData.ListType.getId(HomeData.ListType.HIGHLIGHTS), highlightRows);
        if(currentTabId.equals(HomeData.ListType.getId(HomeData.ListType.HIGHLIGHTS))){
            selectType(HomeData.ListType.getId(HomeData.ListType.HIGHLIGHTS));
        }
    }

    private void handleHighlightsInVenueStatus() {
        if (userIsInVenue()) {
            overlayView.setVisibility(View.GONE);
        } 
        else
        {
        	highlightRows = new ArrayList<HomeRow>();
        	if (highlightData != null) {
        		highlightRows.add(new HomeRow(HomeRow.Type.REPLAYS_UNAVAILABLE, highlightData.unavailable_text));
        	} else {
        		highlightRows.add(new HomeRow(HomeRow.Type.REPLAYS_UNAVAILABLE, "This feature is only available inside the venue."));
        	}
        }
    }
    
    /**
     * Returns false, so onCreate always shows the splash.
     */
    private boolean isLaunchFromBeacon() {
    	return false;
    }
}
