package com.belravel.common.android.ui.menu;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import com.squareup.picasso.Picasso;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.ads.DFPCustomParametersProvider;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.interfaces.SSOGateListener;
import com.belravel.common.android.loading.YinzNodeListener;
import com.belravel.common.android.mode.ModeManager;
import com.belravel.common.android.model.DynamicTitleBarData;
import com.belravel.common.android.radio.PulseRadioButtonListener;
import com.belravel.common.android.radio.RadioButtonListener;
import com.belravel.common.android.radio.Stream;
import com.belravel.common.android.ui.DynamicTitlebarInflater;
import com.belravel.common.android.ui.FramedProgressSpinner;
import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.ui.menu.side.ExpandableNavigationMenu;
import com.belravel.common.android.ui.tabs.YinzBottomTabBar;
import com.belravel.common.android.ui.videosplash.VideoSplashView;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.ThumbnailCache;
import com.belravel.common.android.util.config.BaseConfig;
import java.util.ArrayList;

public abstract class YinzMenuActivity extends YinzActivity implements NavigationMenu.NavigationMenuListener, View.OnClickListener, YinzNodeListener, ModeManager.OnModeSwitchListener, YinzBottomTabBar.BottomTabListener, DFPCustomParametersProvider, SSOGateListener {
    public static boolean EXPAND_MENU_MODE = false;
    public static boolean RADIO_ANIM_PULSE = false;
    public YinzToolbar titlebar;
    protected String mTitle = "";
    public static int RESOURCE_ID_NETWORK_STATUS_TEXT = 0;
    public static int RESOURCE_ID_NETWORK_STATUS = 0;
    public static int RESOURCE_ID_NETWORK_STATUS_OFFLINE = 0;
    public static int RESOURCE_ID_NETWORK_STATUS_ONLINE = 0;
    public static int RESOURCE_ID_ALERT = 0;
    public static int RESOURCE_ID_SPINNER = 0;
    public static int RESOURCE_ID_SPINNER_LOGO = 0;
    public static int RESOURCE_ID_SPINNER_FRAME = 0;
    public static boolean USE_FRAME_ANIMATION_SPINNER = false;
    public static int RESOURCE_ID_FRAME_SPINNER = 0;
    public static int RESOURCE_ID_FRAME_SPINNER_FRAME = 0;
    public static int RESOURCE_ID_FRAME = 0;
    public static int RESOURCE_ID_SPONSOR_IMAGE = 0;
    public static int RESOURCE_ID_SPLASH = 0;
    public static int RESOURCE_ID_SECONDSPLASH = 0;
    public static int RESOURCE_ID_SECOND_ANIMATED_VIDEO_SPLASH = 0;
    public static int RESOURCE_ID_SECOND_ANIMATED_VIDEO_SPLASH_CONTAINER = 0;
    public static int RESOURCE_ID_TITLEBAR = 0;
    public static int RESOURCE_ID_TITLEBAR_DEFAULT_LOGO = 0;
    public static boolean has_titlebar_radio = false;
    public static int RESOURCE_ID_AD_FRAME = 0;
    public static int RESOURCE_ID_AD_IMAGE_FRAME = 0;
    public static int RESOURCE_ID_AD_VIEW = 0;
    public static int RESOURCE_ID_FULL_PAGE_AD_FRAME = 0;
    public static int RESOURCE_ID_FULL_PAGE_AD_IMAGE_FRAME = 0;
    public static int RESOURCE_ID_FULL_PAGE_AD_VIEW = 0;
    public static int RESOURCE_ID_FULL_SCREEN_AD_FRAME = 0;
    public static int RESOURCE_ID_FULL_SCREEN_AD_WEB_VIEW = 0;
    public static int RESOURCE_ID_FULL_SCREEN_AD_BUTTON = 0;
    public static int RESOURCE_ID_WEB_AD_VIEW = 0;
    public static int RESOURCE_ID_AD_BUTTON = 0;
    public static int RESOURCE_ID_FULL_PAGE_AD_BUTTON = 0;
    public static int RESOURCE_ID_OVERLAY = 0;
    public static int RESOURCE_ID_OVERLAY_LABEL = 0;
    public static int RESOURCE_ID_OVERLAY_HEADER = 0;
    public static int RESOURCE_ID_OVERLAY_LOGO = 0;
    public static int RESOURCE_ID_OVERLAY_SPONSOR = 0;
    public static int RESOURCE_ID_FULL_OVERLAY = 0;
    public static int RESOURCE_ID_FULL_OVERLAY_LABEL = 0;
    public static int RESOURCE_ID_SIDE_MENU = 0;
    public static int RESOURCE_ID_SIDE_MENU_CONTAINER = 0;
    public static int RESOURCE_ID_SIDE_MENU_BACKGROUND_IMAGE = 0;
    public static int RESOURCE_ID_SSO_FRAGMENT_CONTAINER = 0;
    public static int RESOURCE_LAYOUT = 0;
    public static int RESOURCE_SIDE_ROOT = 0;
    public static int RESOURCE_ID_TITLEBAR_RADIO_BUTTON_BUFFER = 0;
    public static int RESOURCE_ID_TITLEBAR_RADIO_BUTTON_PLAY = 0;
    public static int RESOURCE_ID_TITLEBAR_RADIO_BUTTON_STOP = 0;
    public static int RESOURCE_ID_TITLEBAR_RADIO_BUTTON_LOGO = 0;
    public static int RESOURCE_ID_TITLEBAR_RADIO_BUTTON_LABEL = 0;
    public static int RESOURCE_LAYOUT_TITLEBAR_RADIO_BUTTON = 0;
    public static int RESOURCE_STRING_RADIO_BRANDING_LOGO_URL = 0;
    public static int RESOURCE_ID_MEDIA_PLAYER = 0;
    public static int RESOURCE_ID_ACTIVITY_TAB_BAR = 0;
    public static int RESOURCE_ID_ACTIVITY_TAB_BAR_LAYOUT = 0;
    protected boolean isFullScreen = false;
    private ViewGroup adFrame;
    private View adButton;
    private int backgroundColor;
    private int tintColor;
    private DynamicTitleBarData dynamicTitleBarData;
    private ArrayList<RadioButtonListener> radioButtonListeners = new ArrayList<>();
    protected View radioTitlebarButton;
    private ImageView radioTitlebarPlay;
    private ImageView radioTitlebarStop;
    protected ImageView radioLogoView;
    private TextView radioTitlebarLabel;
    private ImageView radioTitlebarBuffer;
    private RadioButtonListener radioTitlebarListener;
    private boolean lowLevelFeature;
    private static Stream currentRadioStream;

    /**
     * Builds the radio button for the dynamic titlebar when has_titlebar_radio is set. Each call
     * inflates a new view, so the result must be attached again wherever it is used.
     */
    public View setUpRadioButtonInDynamicTitleBar() {
        if (has_titlebar_radio) {
            DLog.v("Found has titlebar radio");
            if (childScreenTitlebarRadioEnabled()) {
                Log.d("DynamicTitlebar", "Found child titlebar radio enabled");
                // The view is inflated with no parent. The caller attaches it, usually through
                // DynamicTitlebarInflater.constructTitlebar.
                View inflate2 = inflate.inflate(RESOURCE_LAYOUT_TITLEBAR_RADIO_BUTTON, null);
                this.radioTitlebarButton = inflate2;
                this.radioTitlebarBuffer = (ImageView) inflate2.findViewById(RESOURCE_ID_TITLEBAR_RADIO_BUTTON_BUFFER);
                this.radioTitlebarPlay = (ImageView) this.radioTitlebarButton.findViewById(RESOURCE_ID_TITLEBAR_RADIO_BUTTON_PLAY);
                this.radioTitlebarStop = (ImageView) this.radioTitlebarButton.findViewById(RESOURCE_ID_TITLEBAR_RADIO_BUTTON_STOP);
                this.radioTitlebarLabel = (TextView) this.radioTitlebarButton.findViewById(RESOURCE_ID_TITLEBAR_RADIO_BUTTON_LABEL);
                this.radioTitlebarButton.setOnClickListener(this);
                // The listener is created only once and added to radioButtonListeners only then.
                // Later calls rebind the same listener to the freshly inflated views, so repeated
                // titlebar rebuilds never add duplicate listeners.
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
                // A resource id of 0 means it is not configured. Both the logo URL string and the
                // logo view id must be set before any branding logo is shown.
                if (RESOURCE_STRING_RADIO_BRANDING_LOGO_URL != 0 && RESOURCE_ID_TITLEBAR_RADIO_BUTTON_LOGO != 0) {
                    this.radioLogoView = (ImageView) this.radioTitlebarButton.findViewById(RESOURCE_ID_TITLEBAR_RADIO_BUTTON_LOGO);
                    String resourceUrl = getResources().getString(RESOURCE_STRING_RADIO_BRANDING_LOGO_URL);
                    // On a cache hit the bitmap is set at once. Otherwise it is fetched through
                    // mainHandler and shown only if the result is non-null. A failed fetch leaves
                    // the logo view's visibility unchanged.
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
                // Brings the newly inflated play, stop and buffer views in line with the current
                // stream state right away.
                updateRadioButtonStates();
            }
            // This returns whatever radioTitlebarButton already holds when the child screen has
            // the radio disabled. That can be null or a view from an earlier call.
            return this.radioTitlebarButton;
        }
        // Null tells the titlebar inflater there is no radio button to place.
        return null;
    }

    /**
     * In full-screen mode a request to show the titlebar hides it instead. Unlike hideTitlebar,
     * this method needs titlebar to be non-null.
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
     * The colors and data are stored before any rebuild, so later rebuilds can reuse them. Dynamic
     * data with changes replaces the titlebar contents entirely. Otherwise, only activities with a
     * mode switcher repopulate it. The background, text and status bar colors are applied in every
     * case.
     */
    public void applyTitlebarStyling(int color, int textColor, DynamicTitleBarData data) {
        this.backgroundColor = color;
        this.tintColor = textColor;
        this.dynamicTitleBarData = data;
        DLog.v("Mode", "Custom titlebar styling");
        if (data != null && data.hasChanges()) {
            this.titlebar.removeAllViews();
            DynamicTitlebarInflater inflater = new DynamicTitlebarInflater(this, this.dynamicTitleBarData);
            // setUpRadioButtonInDynamicTitleBar() runs as an argument here, so every restyle
            // inflates a new radio button view.
            View constructedTitle = inflater.constructTitlebar(this.titlebar, this.mTitle, textColor, color, RESOURCE_ID_TITLEBAR_DEFAULT_LOGO, setUpRadioButtonInDynamicTitleBar(), hasRadioStream(), isHomeActivity());
            if (constructedTitle != null) {
                this.titlebar.addView(constructedTitle);
            }
        } else if (hasModeSwitcher()) {
            this.titlebar.removeAllViews();
            populateTitlebar();
            // Re-applies mTitle because removeAllViews() cleared the views that showed it.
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
     * Binds every view reference from the layout given by the static resource ids. These ids must
     * be assigned before this runs. Ids that are absent from the layout leave their fields null.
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
        // Runs before the spinner and ad views are bound, so it relies only on state set up
        // earlier.
        updateRadioButtonStates();
        this.alert = super.findViewById(RESOURCE_ID_ALERT);
        this.spinner = (ProgressSpinner) super.findViewById(RESOURCE_ID_SPINNER);
        this.spinnerLogo = (ImageView) super.findViewById(RESOURCE_ID_SPINNER_LOGO);
        this.spinnerFrame = super.findViewById(RESOURCE_ID_SPINNER_FRAME);
        // getIdentifier returns 0 for an unknown drawable name, and getDrawable(0) throws. The
        // catch then falls back to the default spinner drawables from BaseConfig.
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
        // The frame-animation spinner views are bound only when enabled; otherwise their fields
        // keep their previous values.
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
        // This shared tag marks each of the three ad close buttons. These lookups dereference the
        // result immediately, so the layout must contain all three button ids.
        this.fullScreenAdButton.setTag("YinzMenuActivity ad close button");
        this.webAdView = (WebView) super.findViewById(RESOURCE_ID_WEB_AD_VIEW);
        this.adButton = super.findViewById(RESOURCE_ID_AD_BUTTON);
        this.adButton.setTag("YinzMenuActivity ad close button");
        this.fullPageAdButton = super.findViewById(RESOURCE_ID_FULL_PAGE_AD_BUTTON);
        this.fullPageAdButton.setTag("YinzMenuActivity ad close button");
        this.mediaPlayerContainer = (ViewGroup) super.findViewById(RESOURCE_ID_MEDIA_PLAYER);
        this.sideActivityFrame = super.findViewById(RESOURCE_SIDE_ROOT);
        this.ssoFragmentContainer = (FrameLayout) super.findViewById(RESOURCE_ID_SSO_FRAGMENT_CONTAINER);
        DLog.v("Menu", "LOOKING FOR MENU");
        // The expandable menu is used when the global flag is set or when the layout's menu view
        // already has that type.
        if (EXPAND_MENU_MODE || (superFindViewById(RESOURCE_ID_SIDE_MENU) instanceof ExpandableNavigationMenu)) {
            DLog.v("Menu", "EXPAND MENU FOUND");
            this.sideMenu = (ExpandableNavigationMenu) superFindViewById(RESOURCE_ID_SIDE_MENU);
            this.sideMenuContainer = (FrameLayout) super.findViewById(RESOURCE_ID_SIDE_MENU_CONTAINER);
            if (ExpandableNavigationMenu.isBottomNav()) {
                // The value 5 is Gravity.RIGHT, used for bottom navigation. The value 3 below is
                // Gravity.LEFT.
                this.sideMenu.setForegroundGravity(5);
                this.sideMenuBackGroundImage = (ImageView) super.findViewById(RESOURCE_ID_SIDE_MENU_BACKGROUND_IMAGE);
                // The background image is loaded only when a URL is configured. An empty or null
                // URL leaves the image view as it is in the layout.
                if (!TextUtils.isEmpty(ExpandableNavigationMenu.getBackgroundImageUrl())) {
                    Picasso.get().load(ExpandableNavigationMenu.getBackgroundImageUrl()).into(this.sideMenuBackGroundImage);
                }
            } else {
                this.sideMenu.setForegroundGravity(3);
            }
        } else {
            DLog.v("Menu", "SIDE MENU FOUND");
        }
        // The menu position is read from sideMenu before the null check near the end of this
        // method.
        this.menuPosition = this.sideMenu.getPosition();
        // Bottom navigation needs both the tab bar layout and the tab bar inside it. The tab bar's
        // "more" button reports back to this activity.
        if (ExpandableNavigationMenu.isBottomNav()) {
            this.tabBarLayout = super.findViewById(RESOURCE_ID_ACTIVITY_TAB_BAR_LAYOUT);
            this.tabBar = (YinzBottomTabBar) this.tabBarLayout.findViewById(RESOURCE_ID_ACTIVITY_TAB_BAR);
            this.tabBar.setOnMoreButtonClickedListener(this);
            updateBottomTab();
        }
        // An ALTERNATE_TOOLBAR_ID of 0 means the layout's own titlebar is the action bar.
        // Otherwise that titlebar, if present, is hidden and titlebar stays unset here.
        if (ALTERNATE_TOOLBAR_ID == 0) {
            this.titlebar = (YinzToolbar) super.findViewById(RESOURCE_ID_TITLEBAR);
            setUpTitlebar();
        } else if (super.findViewById(RESOURCE_ID_TITLEBAR) != null) {
            super.findViewById(RESOURCE_ID_TITLEBAR).setVisibility(View.GONE);
        }
        DLog.v("Menu", "Menu position: " + this.menuPosition);
        // The listener is attached last, so menu callbacks cannot arrive before the views above
        // are bound.
        if (this.sideMenu != null) {
            this.sideMenu.setListener(this);
        }
    }

    /**
     * Does nothing unless a side menu exists and bottom navigation is on. The work is posted to
     * the UI thread, so this may be called from any thread.
     */
    public void refreshMenuItemViews() {
        Log.d("YinzMenuActivity", "refreshMenuItemViews() called");
        if (this.sideMenu != null && ExpandableNavigationMenu.isBottomNav()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    YinzMenuActivity.this.sideMenu.loadEntries();
                    // Clearing and nulling tabs makes loadTabs() rebuild them from the reloaded
                    // menu entries instead of reusing the old list.
                    if (YinzMenuActivity.this.tabs != null) {
                        YinzMenuActivity.this.tabs.clear();
                        YinzMenuActivity.this.tabs = null;
                    }
                    YinzMenuActivity.this.loadTabs();
                    // The 3D "more" menu is rebuilt only when it is enabled, because it depends on
                    // the reloaded entries.
                    if (ExpandableNavigationMenu.is3dMoreMenu()) {
                        YinzMenuActivity.this.setUp3DMenu();
                    }
                }
            });
        }
    }

    /**
     * Makes titlebar the support action bar when it exists. Independently of that, a drawer toggle
     * is wired whenever the layout has a drawer.
     */
    public void setUpTitlebar() {
        if (this.titlebar != null) {
            setSupportActionBar(this.titlebar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                // Bottom navigation has no hamburger icon. The drawer indicator is also disabled
                // further down.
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
            // This static flag is only ever set to true here and is never cleared, so it stays set
            // for all later activities.
            USES_NAV_DRAWER = true;
            this.mDrawerToggle = new ActionBarDrawerToggle(this, this.mDrawerLayout, this.titlebar, RESOURCE_ID_STRING_DRAWER_OPEN, RESOURCE_ID_STRING_DRAWER_CLOSE) {
                @Override
                public void onDrawerClosed(View drawerView) {
                    super.onDrawerClosed(drawerView);
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                    super.onDrawerOpened(drawerView);
                    // Analytics fire only on open, not on close. The third-party tracker is
                    // optional.
                    AnalyticsManager.registerMenuOpened();
                    if (YinzMenuActivity.this.thirdPartyAnalyticsListener != null) {
                        YinzMenuActivity.this.thirdPartyAnalyticsListener.trackEvent("menu");
                    }
                }
            };
            // The toggle is registered as the drawer listener, which is how it receives the open
            // events above.
            this.mDrawerLayout.setDrawerListener(this.mDrawerToggle);
            if (ExpandableNavigationMenu.isBottomNav()) {
                this.mDrawerToggle.setDrawerIndicatorEnabled(false);
            }
        }
    }

    /**
     * Same as updateAd(false).
     */
    protected void updateAd() {
        updateAd(false);
    }

}
