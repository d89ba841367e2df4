package com.belravel.common.android.ui.menu;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.squareup.picasso.Picasso;
import com.belravel.common.android.accessibility.AccessibilityHelper;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.ads.AdService;
import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.ads.DFPCustomParametersProvider;
import com.belravel.common.android.ads.PrerollConfig;
import com.belravel.common.android.analytics.AdobeManager;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.consents.YCConsentManager;
import com.belravel.common.android.interfaces.SSOGateListener;
import com.belravel.common.android.loading.RxLoadingFragment;
import com.belravel.common.android.loading.YinzNodeListener;
import com.belravel.common.android.mode.Mode;
import com.belravel.common.android.mode.ModeManager;
import com.belravel.common.android.mode.ModeType;
import com.belravel.common.android.model.DynamicTitleBarData;
import com.belravel.common.android.radio.RadioData;
import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.ui.menu.side.ExpandableNavigationMenu;
import com.belravel.common.android.ui.tabs.YinzBottomTabBar;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.residemenu.ResideMenu;
import java.util.List;
import java.util.Map;

/**
 * Activity that provides the menu infrastructure for the BelraVel application.  This extends YinzActivity.
 * <p>It hosts the title bar, the navigation menus, the mode switcher and the SSO gate.</p>
 */

public abstract class YinzMenuActivity extends YinzActivity implements NavigationMenu.NavigationMenuListener,
        View.OnClickListener, YinzNodeListener, ModeManager.OnModeSwitchListener, YinzBottomTabBar.BottomTabListener,
        DFPCustomParametersProvider, SSOGateListener {

    public static int RESOURCE_ID_FRAME;

    public static int RESOURCE_ID_SLIDE_DOWN_ANIM = 0;

    public static int INT_SLIDE_DOWN_DURATION = 0;

    public static int RESOURCE_ID_SLIDE_UP_ANIM = 0;

    public static int INT_SLIDE_UP_DURATION = 0;

    protected NavigationMenu menu_2;

    protected ProgressSpinner spinner;

    protected ImageView spinnerLogo;

    /**
     * The layout that houses the tab bar
     */
    protected View tabBarLayout;

    /**
     * The bottom navigation view (if enabled)
     */
    protected YinzBottomTabBar tabBar;

    /**
     * The reside menu
     */
    public ResideMenu resideMenu;

    /**
     * Title bar for this host activity
     */
    public YinzToolbar titlebar;

    public int titlebarColor;

    private DrawerLayout mDrawerLayout;

    private static RadioData radioData;

    private int backgroundColor;

    private ImageView titlebarImageView;

    private ImageView secondsplashView;

    private int tintColor;

    private DynamicTitleBarData dynamicTitleBarData;

    public Fragment ssoFragment;
    public FrameLayout ssoFragmentContainer;

    protected boolean isShowingSplash;

    protected boolean lbs_prompt_showing = false;

    protected String mTitle = "";

    protected String analyticsMajorRes = "";

    protected String analyticsMinorRes = "";

    //interface for optional global YC url resolver
    public interface YinzMenuActivityYCUrlResolver {
        String getYCUrlforIntent(Intent intent);
    }

    /**
     * Called when this activity returns an activity result
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	DLog.v("GeoCheck", "onActivityResult returned with code: "+requestCode);
    	// These request codes come back from prompts this activity starts itself. They are
    	// consumed here and never reach super, so any other handling of these codes must live in
    	// this branch.
    	if(requestCode == 22222 || requestCode == 33333)
    	{
            DLog.v("GeoCheck|Keepsake", "onActivityResult returned blocked");
    		lbs_prompt_showing = false;
    	}
    	else if(requestCode == 44444)
        {
            // Request code 44444 only dismisses the splash screens without animation, and the
            // result data is ignored.
            hideSplashScreens(false);
        }
        else
        {
            DLog.v("GeoCheck|Keepsake", "super onActivityResult called");
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    protected FragmentManager manager;

    /**
     * True if data loading is underway for this activity
     * @return If this activity loads data
     */
    protected boolean isLoading()
    {
        return false;
    }

    private ImageView arrow;

    protected Fragment modeSwitcher;

    public boolean hasModeSwitcher()
    {
        // -4 is the default container id from getModeSwitcherContainerViewId, so a subclass
        // enables the switcher only by overriding that method with a real view id.
        return ModeManager.isInitialized && getModeSwitcherContainerViewId() != -4;
    }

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

    public static void tintMenuItemModeSwitch(Context context, MenuItem item) {
        final Drawable wrappedDrawable = DrawableCompat.wrap(item.getIcon());
        Drawable mutableCopyOfDrawable = wrappedDrawable.mutate();

        DrawableCompat.setTint(mutableCopyOfDrawable, Color.parseColor(BaseConfig.getPrimaryColor()));

        item.setIcon(wrappedDrawable);
    }

    @Override
    public void startActivity(Intent intent) {
        // A title bar color of 0 means none was set, so no extra is added. Any launched activity
        // reads the color under this exact key.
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

    private ViewGroup fullPageAdFrame;
    private ImageView fullPageAdView;
    private View fullPageAdButton;
    private ViewGroup fullPageAdImageFrame;
    private AdsData.Ad fullPageAd;

    private void showFullPageDFPAd(AdsData.Config config) {
        final AdManagerAdView adView = new AdManagerAdView(this);

        // The ad view is created just above and has no size yet, so a tablet always gets 540x720
        // and anything else 320x480.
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
        // The frame is re-centred on every call, replacing whatever layout params it held before.
        fullPageAdImageFrame.setLayoutParams(centerRuleLayoutParams);

        // The close button stays hidden until onAdLoaded, and hides again on failure.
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
                    // "%YCADSLOT%" is rewritten in place in the config's own lists, so later
                    // readers of the same config see "interstitial" instead of the placeholder.
                    if (entry.getValue().get(i).equals("%YCADSLOT%")) {
                        entry.getValue().set(i, "interstitial");
                    }
                }
                builder.addCustomTargeting(entry.getKey(), entry.getValue());
            }
        }

        Bundle extras = new Bundle();
        // npa is "1", meaning non-personalized ads, whenever AdMob consent is not granted.
        extras.putString("npa", YCConsentManager.getInstance(YinzMenuActivity.this).getAdMobConsentStatus() ? "0" : "1");
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

        adView.loadAd(builder.build());

        // The listener is attached after loadAd. A load that completes before this line would not
        // make the close button visible.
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

        // This raises the close button above the newly added ad view so it stays tappable.
        fullPageAdButton.bringToFront();
    }


    @Override
    public void moreTabClicked() {
        Log.d("YinzMenuActivity","moreTabClicked() called");
        // A session is started if needed so the menu-open event has one to record against. If
        // starting fails, the event is skipped.
        if(!AnalyticsManager.hasCurrentSession())
        {
			AnalyticsManager.startSession(this, true);
        }
		if(AnalyticsManager.hasCurrentSession())
        {
			AnalyticsManager.registerMenuOpened();
        }
        // The 3D more menu opens the reside menu and locks the drawer closed. It also hides the
        // drawer from accessibility so the two menus never both take input. Plain bottom nav opens
        // the end drawer instead.
        if(ExpandableNavigationMenu.isBottomNav() && ExpandableNavigationMenu.is3dMoreMenu()) {
            resideMenu.openMenu(1);
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            mDrawerLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        } else if (ExpandableNavigationMenu.isBottomNav()) {
            mDrawerLayout.openDrawer(Gravity.END);
        }
    }

    public interface NavigationMenuIntentResolver {

        Intent intentForEntry(Context context, NavigationMenuEntry entry);

        Intent intentForEntryNoAnalytics(Context context, NavigationMenuEntry entry);
    }

    private FrameLayout frame;

    public ViewGroup getFrame()
    {
        return frame;
    }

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
        // The switcher fragment is added hidden, so the first toggle has to show it;
        // shouldShowSwitcher starts false to match.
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



    private boolean shouldShowSwitcher = false;

    protected boolean isSwitching = false;

    public void toggleModeSwitcherView()
    {
        // isSwitching is cleared only by the delayed callbacks in setSwitcherVisibility, or at
        // once on the non-animated path. If the IllegalStateException path is taken, it stays true
        // and every later toggle is ignored.
        if (isSwitching) return;

        if (hasModeSwitcher()) {
            isSwitching = true;
            Log.w("ModeManager", "CLICKED");
            // The desired state flips before the transaction runs, so a transaction that fails
            // still leaves shouldShowSwitcher inverted.
            shouldShowSwitcher = !shouldShowSwitcher;
            setSwitcherVisibility(shouldShowSwitcher, true);
        }
    }

    public boolean getLockToPortrait() {
        return true;
    }

    private Handler handler;

    protected void setSwitcherVisibility(boolean showView, boolean animated) {
        // The accessibility action is set before the null check below, so it is updated even when
        // the switcher is only being set up.
        customizeModeSwitcherAction(null, showView);

        // If the switcher was never set up, this call only sets it up and returns without showing
        // or hiding it, so the first toggle after a missed setup shows nothing while
        // shouldShowSwitcher has already flipped.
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
                // commitAllowingStateLoss lets the non-animated path run after the activity state
                // has been saved, and a lost commit is accepted rather than throwing.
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
        return -4;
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

    private void modeSwitcherSplash(String splashUrl) {
        // The second splash is skipped while the main splash shows, or if it is already visible.
        // This stops overlapping timers from starting.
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

    @Override
    public void onModeSwitched(Mode selectedMode, String nextViewUrl) {

        // Any failure in the mode-specific styling is logged and swallowed, so the navigation and
        // tab bar coloring below still run.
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
                // BaseConfig colors are read after the mode switch, so these calls pick up the new
                // mode's palette.
                changeStatusBarColor(Color.parseColor(BaseConfig.getPrimaryColor()));

                if (titlebar != null) {
                    titlebar.setBackgroundColor(Color.parseColor(BaseConfig.getPrimaryColor()));
                }

                // Tint the FRA arrow to match the chosen mode
                if (!ModeType.Companion.isToggleMode(ModeManager.getModeType())) {
                    Drawable drawable = arrow.getDrawable();
                    DrawableCompat.setTint(drawable.mutate(), Color.parseColor(BaseConfig.getArrowColor()));
                }

                // If a configured spinner drawable cannot be resolved, the defaults are used. A
                // failure inside this fallback is caught by the outer handler.
                try {
                    //Set the launch fragment spinner with associated assets
                    //The functionality should be skipped if the activity does not contain a launch fragment
                    if (spinnerLogo != null && spinner != null) {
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

                // The state is reset before hiding, so the next toggle opens the switcher again.
                shouldShowSwitcher = false;
                setSwitcherVisibility(false, true);

                // Cached ad data belongs to the previous mode, so it is cleared before the forced
                // refresh.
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

    public void customizeModeSwitcherAction(View view, boolean isCollapse) {
        if (view == null) {
            // The middle title image is preferred when the layout has one. Otherwise the mode
            // switcher image view carries the accessibility action.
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
        if (ssoFragmentContainer != null) {
            ssoFragmentContainer.setVisibility(View.VISIBLE);
            // The main frame is hidden from accessibility while the gate is visible, so focus
            // cannot reach content behind it. closeGate restores it.
            findViewById(RESOURCE_ID_FRAME).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    /**
     * Called when the SSO gate closes.  Removes the gate fragment and hides its container.
     */
    @Override
    public void closeGate()
    {
        if(ssoFragmentContainer != null && ssoFragment != null) {
            // This runs on the UI thread because the gate may be closed from a background
            // callback. Nothing happens unless both the container and the fragment are set.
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

    @Override
    public Map<String, String> getDFPOverrideParameters () { return null; }


    public interface InlineAdListener {
        public void onInlineAdsReceived(AdsData.InlineAds inlineAds);
    }

    public interface PrerollConfigListener {
        public void onPrerollConfigLoaded(final PrerollConfig prerollConfig);
    }

    // Denote ad preference: DFP vs YC vs none
    public enum AdSource {
        DOUBLECLICK,
        BELRAVEL,
        NONE;

        public static AdSource fromString(String adSource) {
            // "DC" maps to DoubleClick. "YC" and the empty string both map to BelraVel, and any
            // other value gives NONE. A null argument throws.
            if (adSource.equals("DC")) return DOUBLECLICK;
            if (adSource.equals("YC") || adSource.equals("")) return BELRAVEL;

            return NONE;
        }
    }

    // Supplies extras for ad requests
    public interface AdExtrasInterface {
        Bundle getAdExtras();
    }
}
