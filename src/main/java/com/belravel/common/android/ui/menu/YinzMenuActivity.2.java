package com.belravel.common.android.ui.menu;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.belravel.common.android.accessibility.AccessibilityHelper;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.ads.DFPCustomParametersProvider;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.analytics.ThirdPartyAnalyticsInterface;
import com.belravel.common.android.bus.events.ForceRefreshNavMenuEvent;
import com.belravel.common.android.bus.events.NetworkMenuLoadComplete;
import com.belravel.common.android.bus.events.YinzNetworkStatusUpdate;
import com.belravel.common.android.interfaces.SSOGateListener;
import com.belravel.common.android.loading.YinzNodeListener;
import com.belravel.common.android.location.YinzGeoFenceListener;
import com.belravel.common.android.location.YinzLocationManager;
import com.belravel.common.android.location.events.GeofenceStateChangeEvent;
import com.belravel.common.android.mode.ModeManager;
import com.belravel.common.android.radio.RadioService;
import com.belravel.common.android.radio.Stream;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.ui.menu.side.ExpandableNavigationMenu;
import com.belravel.common.android.ui.tabs.YinzBottomTabBar;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.ProfileHeadShotManager;
import com.belravel.common.android.util.RxBus;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.residemenu.ResideMenu;
import com.belravel.residemenu.ResideMenuItem;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Extend this.  Upon creation, a menu sets up its views via setupViews and populateViews.
 */
public abstract class YinzMenuActivity extends YinzActivity implements NavigationMenu.NavigationMenuListener, View.OnClickListener, YinzNodeListener, ModeManager.OnModeSwitchListener, YinzBottomTabBar.BottomTabListener, DFPCustomParametersProvider, SSOGateListener {
	private static Intent radio_intent;

    /* Provided parameters */
	protected String mTitle = "";		protected String analyticsMajorRes = "";
    public static String RADIO_MSG_UNAUTH;
    public static String RADIO_MSG_LEAVING;
    public static int RESOURCE_ID_RADIO_ERROR_TITLE;
    public static int RESOURCE_ID_RADIO_ERROR_MSG;
	public static int RESOURCE_ID_NETWORK_STATUS_ONLINE_COLOR	= 0;
	public static int RESOURCE_ID_NETWORK_STATUS_OFFLINE_COLOR	= 0;
    public static int RESOURCE_BOTTOM_BAR_ITEMS;
    protected String analyticsMinorRes = ""; protected String path = "";
    protected String id_2 = "";		
	protected String url = ""; protected boolean isFullScreen = false;

	/* Internal navigation */
    public ResideMenu resideMenu;
	protected ExpandableNavigationMenu sideMenu;	public int titlebarColor;
    protected volatile List<NavigationSideMenuEntry> tabs;
	public YinzToolbar titlebar;
    protected View tabBarLayout;
    protected CompositeSubscription subscriptions;//rxjava subscription for event manager
	protected YinzBottomTabBar tabBar;
    private static Stream currentRadioStream;
    protected static YinzLocationManager.GeoFixRequest latest_request;

    protected AdSource adSource;
    private Handler handler;
    protected boolean isNBAFeature;
    protected boolean isNFLFeature;
    protected boolean isNHLFeature;
    private DrawerLayout mDrawerLayout;
    private ThirdPartyAnalyticsInterface thirdPartyAnalyticsListener;

    private Subscription menuSubscription;
    private Subscription geoFencedMenuReloadSubscription;

	private Subscription yinzNetworkStatusSub;

	private ViewGroup yinzNetworkStatus;
	private TextView yinzNetworkStatusText;
	private ImageView yinzNetworkStatusOnlineIcon;
	private ImageView yinzNetworkStatusOfflineIcon;
	private boolean lowLevelFeature;
	
	private boolean previouslyOutOfRadioMarket = false;
    private FrameLayout frame;
    protected Resources resources;
    private boolean shouldAddMoreMenu;

    /**
     * Geofence and callback for {@link Stream}s that utilize GPS fences
     */
	private YinzGeoFenceListener geoRadioCallback = new YinzGeoFenceListener() {
		@Override
		public void onAcceptiblePositionFix(final Location location, final YinzLocationManager.GeoFixRequest or) {
			DLog.v("onAcceptiblePositionFix");
			latest_request = or;
			// currentRadioStream is static and read here without a null check, so a stream must be
			// set before this fence callback fires. Only server-side fences check the fix here.
			if (currentRadioStream.fence_type == Stream.FenceType.SERVER) {
				DLog.v("onAcceptible Position Fix callback for server-side fence in GeoRadioListener in YinzMenu");
				checkExistingLocationForRadio(or, location);
			}
		}

		@Override
		public void onEnteringRadius() { }

		@Override
		public void onLeavingRadius() {
			Popup.popup(YinzMenuActivity.this, getString(com.belravel.common.android.R.string.radio_unavailable), TextUtils.isEmpty(RADIO_MSG_LEAVING) ? getString(com.belravel.common.android.R.string.default_left_location_warning) : RADIO_MSG_LEAVING);
			// Leaving the fence warns the user and stops playback. A configured RADIO_MSG_LEAVING
			// overrides the default text.
			stopRadioService(radio_intent, currentRadioStream);
		}

		@Override
		public void onUnauthorizedLocation(YinzLocationManager.GeoFixRequest geoFixRequest) {
			// A fix that timed out shows an unknown-location message. Any other rejection shows
			// the home-market warning.
			if (geoFixRequest != null && geoFixRequest.reason == YinzLocationManager.GeoFixRequest.AcceptanceReason.TIMEOUT) {
				Popup.popup(YinzMenuActivity.this, getString(com.belravel.common.android.R.string.unknown_geolocation), getString(com.belravel.common.android.R.string.default_unknown_location_warning));
			} else {
				Popup.popup(YinzMenuActivity.this, getString(com.belravel.common.android.R.string.radio_unavailable), TextUtils.isEmpty(RADIO_MSG_UNAUTH) ? getString(com.belravel.common.android.R.string.default_home_market_only_warning) : RADIO_MSG_UNAUTH);
			}

			stopRadioService(radio_intent, currentRadioStream);
			// Records that the user was outside the radio market at least once.
			previouslyOutOfRadioMarket = true;
		}


	};

    /**
     * Listener for radio service playback events
     */
	private String monitor_id = "";
	private RadioService.RadioServiceListener radioServiceListener = new RadioService.RadioServiceListener() {

		private String radioAnalyticsKey;

		@Override
		public void onBufferingStarted() {
		}

		@Override
		public void onStarted() {
			String accountId = null;
			if(BaseConfig.MULTIPLE_URLS) {
				accountId = BaseConfig.CURRENT_URL_ID;
			}
			String stationId = "";
			if (currentRadioStream != null) {
				stationId = currentRadioStream.id;
			}
			// The returned key is kept so onStopped() can close the same page view.
			this.radioAnalyticsKey = AnalyticsManager.startPageView(
					getRadioStreamAnalyticsMajorString(),
					stationId,
					getAnalyticsGanString(),
					accountId);
		}

		@Override
		public void onStopped(RadioService.RadioStoppageReason reason) {
			// Any stop, including an error, also stops the service through the shared intent.
			if (radio_intent != null)
				stopRadioService(radio_intent, currentRadioStream);

			switch (reason) {
				case ERROR:
					Popup.popup(YinzMenuActivity.this,
							(RESOURCE_ID_RADIO_ERROR_TITLE != 0) ? getString(RESOURCE_ID_RADIO_ERROR_TITLE) : "Radio Error",
							(RESOURCE_ID_RADIO_ERROR_MSG != 0) ?  getString(RESOURCE_ID_RADIO_ERROR_MSG) : "An error has occurred attempting to play this stream.  Please try again later."
					);
					DLog.v("Radio", "Updating radio state from error");
					// Button states are refreshed on the UI thread because this callback may run
					// on a service thread.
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

			AnalyticsManager.endPageView(radioAnalyticsKey);
		}

	};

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
		if(ModeManager.isInitialized) {
			ModeManager.setOnModeSwitchListener(this);
		}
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
			id_2 = intent.getStringExtra("YinzMenuActivity id param");
		if (intent.hasExtra("YinzMenuActivity url param"))
			url = intent.getStringExtra("YinzMenuActivity url param");
		if (intent.hasExtra("YinzMenuActivity full screen param"))
			isFullScreen = intent.getBooleanExtra("YinzMenuActivity full screen param", false);
        // Portrait is forced only on phone builds whose subclass asks for the lock.
        if (!BaseConfig.isTabletApp && this.getLockToPortrait()) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

		if (getApplicationContext() instanceof ThirdPartyAnalyticsInterface)
			thirdPartyAnalyticsListener = (ThirdPartyAnalyticsInterface) getApplicationContext();

		lowLevelFeature = intent.getBooleanExtra("Yinz Menu Activity is low level feature", false);

		// Feature flags are read only in multi-URL builds. Otherwise all three stay false.
		if (BaseConfig.MULTIPLE_URLS) {
			this.isNBAFeature = BaseConfig.isNBAFeature();
			this.isNHLFeature = BaseConfig.isNHLFeature();
			this.isNFLFeature = BaseConfig.isNFLFeature();
		}

		this.resources = getResources();
		// Views are set up after resources, ad source and subscriptions are assigned, because
		// setupViews() and populateViews() may use them.
		adSource = defaultAdSource();
		subscriptions = new CompositeSubscription();
		setupViews();
        populateViews();
		// The radio intent is static and created only once, so all menu activities share it for
		// starting and stopping RadioService.
		if (radio_intent == null) radio_intent = new Intent(this, RadioService.class);
		// The title bar is shown only when the subclass allows it, the view exists, and the screen
		// is not full screen. Every other case hides it.
		if (hideorshowTitlebar() && titlebar != null && !isFullScreen) {
			showTitlebar();
			populateTitlebar();
		} else {
			hideTitlebar();
		}
		updateBottomTab();

		yinzNetworkStatusSub = RxBus.getInstance().register(YinzNetworkStatusUpdate.class, new Action1<YinzNetworkStatusUpdate>() {
			@Override
			public void call(YinzNetworkStatusUpdate yinzNetworkStatusUpdate) {
				updateNetworkStatusUI(yinzNetworkStatusUpdate.online);
				RxBus.getInstance().removeLastStickyEvent();
			}
		});


		menuSubscription = RxBus.getInstance().register(NetworkMenuLoadComplete.class, new Action1<NetworkMenuLoadComplete>() {
			@Override
			public void call(NetworkMenuLoadComplete completed) {
				Log.e("YinzMenuActivity", "received network menu relod complete in " + YinzMenuActivity.this.toString());
				refreshMenuItemViews();
			}
		});

		// Geofence changes trigger a nav menu rebuild, posted from the UI thread, only when the
		// subclass enables geofenced menus.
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

    public void updateBottomTab()
	{
		// tabBarLayout is only dereferenced when tabBar is non-null. On the hide branch both are
		// dereferenced with no null check, so views without a tab bar must not reach this method.
		if (hideorshowBottomNav() && tabBar != null && !isFullScreen){
			tabBar.setVisibility(View.VISIBLE);
			tabBarLayout.setVisibility(View.VISIBLE);
		} else {
			tabBar.setVisibility(View.GONE);
			tabBarLayout.setVisibility(View.GONE);
		}
	}

    private void load3dMenuItems() {
        if (resideMenu != null) {
            DLog.v("residecheck", "reload 3D menu");
            List<ResideMenuItem> itemlist = new ArrayList<>();
            LinkedHashMap<View, String> listMap = new LinkedHashMap<>();
			ArrayList<NavigationSideMenuEntry> target = sideMenu.entries;
			for (int i = 0; i<target.size();i++) {
				NavigationSideMenuEntry entry = target.get(i);
				// An entry is shown only if it is non-null, marked for Android, and marked for the
				// current form factor: tablet entries on tablets, mobile entries otherwise.
				if(entry != null &&
						(!BaseConfig.isTABLET || entry.isTabletEntry()) &&
						(BaseConfig.isTABLET || entry.isMobileEntry()) &&
						entry.isAndroidEntry()
						){
 					ResideMenuItem item;
 					// A Type 2 entry uses the profile headshot instead of its own icon, but only
 					// when a headshot exists.
 					if (entry.Type == 2 && !ProfileHeadShotManager.profileHeadshotIsEmpty()) {
						item = new ResideMenuItem(this, entry.type.name(), entry.url, ProfileHeadShotManager.getProfileHeadShotUrl(), entry.name, entry.getTintColorWhenIn3d(), true);
					} else {
						item = new ResideMenuItem(this, entry.type.name(), entry.url, entry.icon_uri, entry.name, entry.getTintColorWhenIn3d(), false);
					}
					item.setTag(entry);
					final ResideMenuItem clickItem = item;
					item.setOnClickListener(view -> {
                        navigationItemClicked(((NavigationSideMenuEntry) view.getTag()));
						AnalyticsManager.registerSideNavigationClickEvent(clickItem.getTitle());
                    });
					itemlist.add(item);
					// Spoken text falls back to the entry title when no accessibility text is set.
					String strMessage = TextUtils.isEmpty(entry.getAccessibilityText()) ? entry.title : entry.getAccessibilityText();
					listMap.put(item, strMessage);
				}
			}

			AccessibilityHelper.createAccessibilityList(getString(com.belravel.common.android.R.string.acc_expandable_nav_list), listMap);

			// With a header image, the image item goes first and an empty ResideMenuItem is
			// appended last. Both are added after listMap is built, so neither appears in the
			// accessibility list.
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

	public void loadTabs() {
		if (sideMenu != null && sideMenu.entries != null && tabBar != null) {
			// Entries are popped only while tabs is null or empty. Calling this again reuses the
			// existing tabs instead of popping more entries from the side menu.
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
            if (ExpandableNavigationMenu.tabStyle == ExpandableNavigationMenu.TabStyle.Bump && tabBar.getIsTabSelected()) {
                if (frame != null) {
                    ViewGroup.LayoutParams params = frame.getLayoutParams();
                    if (params instanceof ConstraintLayout.LayoutParams) {//just for safety
                        ConstraintLayout.LayoutParams bottomBarLayoutParams = (ConstraintLayout.LayoutParams) params;
                        // A Bump-style tab bar with a selected tab pulls the content frame 30 dp
                        // under the bar. Every other case resets the margin to 0, so switching
                        // styles never leaves a stale negative margin.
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

            // With a bottom tab bar, the drawer stays locked closed so it cannot be swiped open.
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
			updateBottomTab();
            tabBarLayout.invalidate();
		}
	}

	private void updateNetworkStatusUI(boolean online) {

		Log.d("NETWORK_STATUS", "updateNetworkStatusUI() called with: online = [" + online + "]");

		// Hidden + offline: show the offline banner and keep it.
		// Visible + online: show the online banner, then hide it after a second.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Banner state machine. Hidden and offline shows the offline banner. Visible and
				// online shows the online banner for 1000 ms, then hides it. Hidden and online, or
				// visible and offline, leaves the banner as it is.
				if (yinzNetworkStatus.getVisibility() == View.GONE) {
					if (!online) {
						//we just lost connection so show the offline UI
						yinzNetworkStatusText.setText(getResources().getString(com.belravel.common.android.R.string.yinz_offline));
						yinzNetworkStatusOnlineIcon.setVisibility(View.GONE);
						yinzNetworkStatusOfflineIcon.setVisibility(View.VISIBLE);
						// RESOURCE_ID_NETWORK_STATUS_OFFLINE_COLOR defaults to 0, so it must be
						// set to a real color resource before the first offline update reaches
						// this line.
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

}
