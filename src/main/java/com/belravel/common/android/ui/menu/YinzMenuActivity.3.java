package com.belravel.common.android.ui.menu;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belravel.common.android.R;
import com.belravel.common.android.activity.NavigationManager;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.ads.DFPCustomParametersProvider;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.analytics.ThirdPartyAnalyticsInterface;
import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.bus.events.DockedPlayerActiveEvent;
import com.belravel.common.android.integrations.ProximityIntegrationManager;
import com.belravel.common.android.interfaces.SSOGateListener;
import com.belravel.common.android.loading.YinzNodeListener;
import com.belravel.common.android.location.CheckLocationThread;
import com.belravel.common.android.media.DockedPlayerManager;
import com.belravel.common.android.mode.Mode;
import com.belravel.common.android.mode.ModeManager;
import com.belravel.common.android.mode.ModeType;
import com.belravel.common.android.radio.PulseRadioButtonListener;
import com.belravel.common.android.radio.RadioButtonListener;
import com.belravel.common.android.radio.RadioService;
import com.belravel.common.android.radio.Stream;
import com.belravel.common.android.ui.IconButton;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.ui.menu.side.ExpandableNavigationMenu;
import com.belravel.common.android.ui.tabs.YinzBottomTabBar;
import com.belravel.common.android.util.BitmapUtils;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ResourceCache;
import com.belravel.common.android.util.RxBus;
import com.belravel.common.android.util.VideoSplashHelper;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.residemenu.ResideMenu;
import java.util.ArrayList;
import java.util.Objects;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 
 * Class to generate the sliding menu on root item screens.  Uses listener to propagate toolbar clicks and menu item selections to corresponding activities
 * 
 */
@SuppressWarnings("unused")
public abstract class YinzMenuActivity extends YinzActivity
		implements NavigationMenu.NavigationMenuListener, View.OnClickListener, YinzNodeListener, ModeManager.OnModeSwitchListener, YinzBottomTabBar.BottomTabListener, DFPCustomParametersProvider, SSOGateListener {

	protected FragmentManager manager;
	protected ExpandableNavigationMenu sideMenu;
	//Radio function
    public static boolean has_titlebar_radio;
    public static int RESOURCE_ID_TITLEBAR_BACKROUND_ROOT;
    public static int RESOURCE_ID_TITLEBAR_RADIO_BUTTON_BUFFER;
    public static int RESOURCE_ID_TITLEBAR_RADIO_BUTTON_PLAY;
    public static int RESOURCE_ID_TITLEBAR_RADIO_BUTTON_STOP;
    public static int RESOURCE_ID_TITLEBAR_RADIO_BUTTON_LABEL;
    public static int RESOURCE_ID_TITLEBAR_RADIO_BUTTON_LOGO;
    public static int RESOURCE_LAYOUT_TITLEBAR_RADIO_BUTTON;
    public static boolean RADIO_ANIM_PULSE = false;
    private RadioButtonListener radioTitlebarListener;
    private RadioButtonListener radioMenuListener;

    private ArrayList<RadioButtonListener> radioButtonListeners = new ArrayList<RadioButtonListener>();
    
    private static Stream currentRadioStream;

    // Video Splash
	public static VideoSplashHelper videoSplashHelper;

    protected String mTitle = "";
    public static int RESOURCE_STRING_RADIO_BRANDING_LOGO_URL = 0;
    protected ImageView radioLogoView;
    public int titlebarColor;
    protected boolean isFullScreen = false;
    public boolean showAvatarIconInTitleBar = false;
    protected int menuPosition;
    private ThirdPartyAnalyticsInterface thirdPartyAnalyticsListener;
    protected Resources resources;
    private Subscription yinzNetworkStatusSub;
	protected CompositeSubscription subscriptions;

	protected Fragment modeSwitcher;
	public static int RESOURCE_ID_ARROW_DOWN = 0;
	private ImageView arrow;
	private ImageView titlebarImageView;
	private boolean shouldShowSwitcher = false;
	protected boolean isSwitching = false;
	private Handler handler;
	private ViewGroup mediaPlayerContainer;
	public static DockedPlayerManager dockedPlayerManager;
	private DrawerLayout mDrawerLayout;
	public YinzToolbar titlebar;

	protected View radioTitlebarButton;
	private ImageView radioTitlebarBuffer;
	private ImageView radioTitlebarPlay;
	private ImageView radioTitlebarStop;
	private TextView radioTitlebarLabel;

    private Subscription geoFencedMenuReloadSubscription;
    private CheckLocationThread mCheckLocationThread;

    public static int RESOURCE_ID_TITLEBAR_SPONSOR_ICON;

	public static int RESOURCE_ID_TITLEBAR_AVATAR_ICON;

	public static  int RESOURCE_ID_TITLEBAR_SPONSOR_URL;

	public static boolean MULTIPLE_THEMES = false;

	//Google Ads
	private String fullPageAdKey;
	private AdManagerAdView gAdView;

    //3D Menu
    public ResideMenu resideMenu;
    private Subscription menuSubscription;
    
	@Override
	protected void onResume() {
		
		// Memory diagnostics run only when the BitmapUtils debug flag is on, before any resume
		// work allocates views.
		if (BitmapUtils.MEMORY_DEBUG)
			BitmapUtils.memoryCheck(this);

        // The radio listener is registered here and removed in onPause, so it is active only while
        // this screen is in the foreground; button states are refreshed at once because playback
        // may have changed while paused.
        if ( YinzMenuActivity.has_titlebar_radio )
        {
            RadioService.addRadioListener(radioServiceListener);
            updateRadioButtonStates();
            resumeRadioAnimationIfBuffering();
        }
		
		super.onResume();

		// Cleared on every resume so a switch started before the pause does not block the next
		// one.
		isSwitching = false;
		updateAd();
		
		sideMenu.setPosition(menuPosition);

		//Check on activity resume if proximity dots should appear
		ArrayList<View> indicatorViews = ProximityIntegrationManager.getIndicatorViews(this);
		// Each proximity indicator is appended to the right side of the titlebar on every resume.
		if(indicatorViews.size() > 0){
			for (View v : indicatorViews)
				titlebar.setAdditionalRightView(this, v, true);
		}

		if(sideMenu != null){
			if(ExpandableNavigationMenu.isBottomNav() && hideorshowBottomNav() && !isFullScreen){
				loadTabs();
			}

			// The 3D menu is created once and reused; later resumes only refresh its background
			// and items.
			if(ExpandableNavigationMenu.is3dMoreMenu()){
				setUp3DMenu();
			}
		}

		if(dockedPlayerManager != null && mediaPlayerContainer != null) {
			// Cleared first so repeated resumes do not stack docked players. At most one player is
			// attached, checked in the order audio, video, Brightcove, and the active event is
			// posted only when one is attached.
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
	 * Builds the 3D menu on first use, scaled to 0.6 of the screen, then reloads its background
	 * and items every time.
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
		// The background is set only when a non-empty image URL is configured; otherwise the menu
		// keeps its current background.
		if(resideMenu!=null && !TextUtils.isEmpty( ExpandableNavigationMenu.getBackgroundImageUrl()))
		resideMenu.setBackground(ExpandableNavigationMenu.getBackgroundImageUrl(),getApplicationContext());
		load3dMenuItems();
	}

	@Override
	protected void onPause()
	{
        // Pairs with the registration in onResume.
        RadioService.removeRadioListener(radioServiceListener);
		AnalyticsManager.endFullPageAdView(fullPageAdKey);
		if (this.subscriptions != null && !this.subscriptions.isUnsubscribed()) {
			this.subscriptions.unsubscribe();
		}

		videoSplashHelper.clearSubscriptions();
		dockedPlayerManager.clearObservers(this);

        dockedPlayerManager.saveVideoLastKnownPosition(this);
		dockedPlayerManager.saveBrightcoveMediaLastKnownPosition(this);
		super.onPause();
		// The switcher always starts hidden after a pause; the arrow rotation is reset so it
		// points down again to match.
		shouldShowSwitcher = false;
		if (hasModeSwitcher()) {
			shouldShowSwitcher = false;
			manager.beginTransaction().hide(modeSwitcher).commit();
			if (arrow != null) {
				arrow.setRotation(0);
			}
			modeSwitcherHidden();
		}
		// Drops every pending callback so nothing posted for this screen runs after it leaves the
		// foreground.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	protected void onDestroy() {
		// Both radio listeners are removed because either may have been registered while the
		// screen was alive.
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
        // Each subscription is unsubscribed only if it exists and is still active.
        if(menuSubscription != null && !menuSubscription.isUnsubscribed())
            menuSubscription.unsubscribe();

        if(geoFencedMenuReloadSubscription != null && !geoFencedMenuReloadSubscription.isUnsubscribed())
            geoFencedMenuReloadSubscription.unsubscribe();

        if (yinzNetworkStatusSub != null && !yinzNetworkStatusSub.isUnsubscribed())
            yinzNetworkStatusSub.unsubscribe();

		super.onDestroy();
	}

	@Override
	public void finish() {
		// The mode switch listener is removed here, when the activity finishes, rather than in
		// onDestroy.
		NavigationManager.removeActivity(this);
		ModeManager.removeOnModeSwitchListener(this);
		super.finish();
	}

	@Override
	public void onBackPressed() {
		mDrawerLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		// When the 3D menu is open, back only closes it and the screen stays.
		if (ExpandableNavigationMenu.is3dMoreMenu() && resideMenu.isOpened()) {
			resideMenu.closeMenu();
		} else {
			super.onBackPressed();
		}
	}

	
	/**
	 * Builds the titlebar contents: title, theme background, radio button, colors, sponsor, mode
	 * switcher and avatar. Full-screen screens hide the titlebar and skip all of it.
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
			// The drawable name is the root resource string with the current resource id appended;
			// for a root of "bg_" and id 2 it looks up "bg_2".
			String resourceString = resources.getString(RESOURCE_ID_TITLEBAR_BACKROUND_ROOT) + BaseConfig.getCurrentResourceId();
			DLog.v("Setting titlebar resource: " + resourceString);
			int titlebarBgResourceId = ResourceCache.retrieveDrawableResourceId(this, resourceString);
			titlebar.setBackgroundResource(titlebarBgResourceId);
		}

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

                // Starts hidden; the radio listener decides when to show it.
                radioTitlebarButton.setVisibility(View.GONE);
                titlebar.setAdditionalRightView(this, radioTitlebarButton, true);

                // The listener is created once and added to the list once; later calls only rebind
                // it to the newly inflated views, so the list holds no duplicates.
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
                // Both the logo URL string and the logo view id must be configured, since zero
                // means unset.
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

		getSupportActionBar().setDisplayShowTitleEnabled(true);

		if (getSupportActionBar() != null && this.titlebarColor != 0)
		{
			getSupportActionBar().setBackgroundDrawable(new ColorDrawable(this.titlebarColor));
		}
		// The status bar and titlebar both take the configured primary color.
		changeStatusBarColor(Color.parseColor(BaseConfig.getPrimaryColor()));
		Log.w("Mode", "Tint color: change titlebar color: primary: "+BaseConfig.getPrimaryColor() + " alternate:"+BaseConfig.getAlternateColor());
		if (titlebar != null) {
			titlebar.setBackgroundColor(Color.parseColor(BaseConfig.getPrimaryColor()));
		}
		if(RESOURCE_ID_TITLEBAR_SPONSOR_ICON != 0) {
			if (showTitlebarSponsorIcon()) {
				titlebar.setAdditionalRightUntintedIconButton(this, RESOURCE_ID_TITLEBAR_SPONSOR_ICON, v -> {
					// The URL is read when the icon is tapped; an empty string does nothing.
					String linkUrl = getResources().getString(RESOURCE_ID_TITLEBAR_SPONSOR_URL);
					if (!linkUrl.isEmpty()) {

						BaseApplication.urlResolver.intentForUrl(linkUrl, this, URLResolver.LaunchType.PUSH_TOP);
					}
				}, 1);
			}
		}

		if(hasModeSwitcher()) {
			// The status bar color is stored for screens with a mode switcher.
			YinzActivity.STATUS_BAR_COLOR = Color.parseColor(BaseConfig.getPrimaryColor());
			// Toggle mode types get pill buttons, one per mode; all other types get a logo with a
			// drop-down arrow.
			if (!ModeType.Companion.isToggleMode(ModeManager.getModeType())){
				setDropDownModeInTitleBar();
			}
			else {
				setToggleModeInTitleBar();
			}
		}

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
			// The avatar is a 30dp square with 10dp on each side, centered vertically.
			LinearLayout.LayoutParams avatarLayoutParams = new LinearLayout.LayoutParams(UiUtils.dpToPixels(30), UiUtils.dpToPixels(30));
			avatarLayoutParams.gravity = Gravity.CENTER_VERTICAL;
			avatarLayoutParams.rightMargin = UiUtils.dpToPixels(10);
			avatarLayoutParams.leftMargin = UiUtils.dpToPixels(10);
			button.setLayoutParams(avatarLayoutParams);
		}
	}
	/**
	 * Full display width in pixels.
	 */
	private int getScreenWidth() {
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}
	/**
	 * Adds the current mode's logo, centered, followed by a down arrow tinted with the configured
	 * arrow color.
	 */
	private void setDropDownModeInTitleBar() {
		Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		titlebarImageView = new ImageView(this);
		// With an empty logo URL the image view is still added, but it stays blank.
		if (!TextUtils.isEmpty(ModeManager.getCurrentMode().getTitlebarLogoUrl())) {
			Picasso.get().load(ModeManager.getCurrentMode().getTitlebarLogoUrl()).into(titlebarImageView);
		}
		titlebarImageView.setContentDescription(getString(R.string.accessibility_app_mode_button));
		// The view has not been laid out yet, so its width is 0 here and the margin is a quarter
		// of the screen; on a 1080 px screen that is 270 px.
		layoutParams.leftMargin = (getScreenWidth()-titlebarImageView.getWidth()) / 4;
		titlebar.addView(titlebarImageView, layoutParams);
		arrow = new ImageView(this);
		Picasso.get().load(RESOURCE_ID_ARROW_DOWN).resize(UiUtils.dpToPixels(24), UiUtils.dpToPixels(24)).
				into(arrow, new Callback() {
					@Override
					public void onSuccess() {
						// The tint is applied only after the image loads; if loading fails the
						// arrow stays untinted.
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
	 * Builds a pill-shaped row with one equally weighted button per mode. The current mode gets
	 * the primary color and its selected logo, and the others get the unselected color and their
	 * unselected logo.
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

			// A new drawable is fetched for each tint, so the row background and each button are
			// tinted separately. The row background uses the unselected color, and if none is set
			// the row gets no background.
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
			// Tapping a button makes that mode current and runs the same switch handling as other
			// switches, even when it is already current.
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
			// The 5dp padding keeps each logo inside its pill.
			iv.setPadding(UiUtils.dpToPixels(5), UiUtils.dpToPixels(5), UiUtils.dpToPixels(5), UiUtils.dpToPixels(5));
			ln.addView(iv, iconParams);
		}
		ln.setPadding(UiUtils.dpToPixels(2), UiUtils.dpToPixels(2), UiUtils.dpToPixels(2), UiUtils.dpToPixels(2));
		// The margin is screen width minus 40dp per mode, converted back to dp. At density 3 on a
		// 1080 px screen with two modes: 40dp is 120 px, 1080 - 240 = 840, 840 / 3 = 280.
		layoutParams.leftMargin = (int) ((getScreenWidth() - (UiUtils.dpToPixels(40)* ModeManager.getModes().size())) / Resources.getSystem().getDisplayMetrics().density);
		titlebar.addView(ln, layoutParams);
	}
}
