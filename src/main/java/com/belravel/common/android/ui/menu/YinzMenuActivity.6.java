package com.belravel.common.android.ui.menu;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.belravel.common.android.activity.NavigationManager;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.ads.AdService;
import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.ads.DFPCustomParametersProvider;
import com.belravel.common.android.analytics.AdobeManager;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.analytics.ThirdPartyAnalyticsInterface;
import com.belravel.common.android.analytics.events.AnalyticsBannerAdPageViewEvent;
import com.belravel.common.android.consents.YCConsentManager;
import com.belravel.common.android.interfaces.SSOGateListener;
import com.belravel.common.android.loading.YinzNodeListener;
import com.belravel.common.android.mode.ModeManager;
import com.belravel.common.android.radio.RadioButtonListener;
import com.belravel.common.android.radio.RadioData;
import com.belravel.common.android.radio.RadioService;
import com.belravel.common.android.radio.Stream;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.ui.menu.side.ExpandableNavigationMenu;
import com.belravel.common.android.ui.menu.side.SideNavigationMenu;
import com.belravel.common.android.ui.tabs.YinzBottomTabBar;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageFormatter;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.RxBus;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.residemenu.ResideMenu;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Base for screens that host the side menu, the banner ad frame and the radio controls; subclass
 * content goes into the inner frame, not the window root.
 */
public abstract class YinzMenuActivity extends YinzActivity implements NavigationMenu.NavigationMenuListener, View.OnClickListener, YinzNodeListener, ModeManager.OnModeSwitchListener, YinzBottomTabBar.BottomTabListener, DFPCustomParametersProvider, SSOGateListener {
	public static int RESOURCE_ID_RADIO_ICON_ON;
	public static int RESOURCE_ID_RADIO_ICON_OFF;
	public static int RESOURCE_ID_TITLEBAR_RADIO_BUTTON_PLAY;
	public static int RESOURCE_ID_TITLEBAR_RADIO_BUTTON_BUFFER;
	public static int RESOURCE_ID_TITLEBAR_RADIO_BUTTON_STOP;
	public static boolean USES_NAV_DRAWER = false;
	public static boolean SUPPRESS_TRANSITIONS = false;
	public static String AD_NRL_SITE;
	public static String PAGE_ID;
	public static NavigationMenuIntentResolver INTENT_RESOLVER;

	public static boolean has_menu_radio = false;
	private AdManagerAdView gAdView;

	public static String RESOURCE_STRING_RESOURCE_MAJOR_AD;
	public static String RESOURCE_STRING_EVENT_MINOR_AD;

	private DrawerLayout mDrawerLayout;
	protected NavigationMenu menu_2;
	public ResideMenu resideMenu;

	protected ExpandableNavigationMenu sideMenu;
	protected FrameLayout sideMenuContainer;
	protected ActionBarDrawerToggle mDrawerToggle;

	public int titlebarColor;

	protected View childView;

	private RadioButtonListener radioMenuListener;
	private ArrayList<RadioButtonListener> radioButtonListeners = new ArrayList<RadioButtonListener>();
	protected static String currentId = null;


	private WebView webAdView;

	private ViewGroup adFrame;
	private ImageView adView;
	private View adButton;
	private ViewGroup adImageFrame;
	private ImageView fullPageAdView;

	private static RadioData radioData;
	private static Stream currentRadioStream = null;
	private FrameLayout frame;

	private void requestDoubleClickAd(final String unit_id, final AdsData.Config config) {

		adButton.setOnClickListener(this);
		adButton.setVisibility(View.INVISIBLE);

		adView.setVisibility(View.GONE);

		// Display width in dp, e.g. 1080 px at density 3.0 gives 360; this is only logged, since
		// the request uses the fixed BANNER size.
		float width = BaseConfig.DISPLAY_WIDTH / BaseConfig.DISPLAY_DENSITY_FACTOR;
		int height = 50;

		// A null or empty unit id hides the whole ad frame and makes no request.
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

			// Any custom parameter value equal to this placeholder is rewritten to "sticky" in
			// place, so the shared config map is changed and later requests see "sticky" rather
			// than the placeholder.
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
            // "npa" is "1" (non-personalised ads) unless the consent manager reports AdMob
            // consent, in which case it is "0".
            extras.putString("npa", YCConsentManager.getInstance(this).getAdMobConsentStatus() ? "0" : "1");
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

			AdManagerAdRequest adRequest =  adRequestBuilder.build();

			// When an image frame exists, its contents are replaced by the banner; otherwise the
			// banner is put first in the outer frame without removing what is already there.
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
					// The close button stays hidden until an ad loads, and is hidden again if
					// loading fails.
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
	
	@Override
	protected void onPostCreate(final Bundle savedInstanceState){
		super.onPostCreate(savedInstanceState);

		if(mDrawerToggle != null){
			mDrawerToggle.syncState();
		}
	}

	/**
	 * Returns true only when the ad image was laid out with a non-zero width and height; a null ad
	 * returns false before any view is touched.
	 */
	private boolean setAdBitmap(Context context, Bitmap adImageBitmap, AdsData.Ad the_ad){

		if(the_ad == null){
			return false;
		}

		final ImageFormatter.ImageSpecs adDims;

		// A full page type always takes the full width branch into the full page view, ahead of
		// any network height.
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
	
	protected void setWebAdView(final AdsData.Ad the_ad) {

			// Frame height is the smaller of width/6.4 (e.g. 1080 px gives 168) and 56 dp, so the
			// banner keeps a 6.4:1 ratio but never grows past 56 dp.
			final int maxAdFrameHeight = (int)(BaseConfig.DISPLAY_WIDTH / 6.4f);
			final int maxWebAdFrameHeight = UiUtils.pixelsFromDips(56, this);
			final LinearLayout.LayoutParams mainAdParams = new LinearLayout.LayoutParams(BaseConfig.DISPLAY_WIDTH, Math.min(maxWebAdFrameHeight, maxAdFrameHeight));
			adFrame.setLayoutParams(mainAdParams);

			final RelativeLayout.LayoutParams webAdParams = new RelativeLayout.LayoutParams(UiUtils.pixelsFromDips(320, this), UiUtils.pixelsFromDips(60, this));
			// Ads that are not persistent are pushed down by 18 dp within the centred 320x60 dp
			// box.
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
					// Any navigation away from the ad's own URL opens in an external viewer and
					// counts as an ad click; only the ad URL itself loads inside the WebView.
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

					// An impression is counted only when the finished page is the ad URL, not for
					// redirects or other pages.
					if (url.equals(the_ad.web_ad_url)) {
						AnalyticsManager.registerBannerImpressionEvent(getAnalyticsMajorString(), getAnalyticsMinorString(), the_ad.id, getAnalyticsTeamId());
						RxBus.getInstance().post(new AnalyticsBannerAdPageViewEvent(the_ad.id, the_ad.clickthrough_url, the_ad.image_url, the_ad.analytics_name));
					}
				}
			});

			// Placeholders are filled only when a site is set; PAGE_ID must then be non-null, or
			// replace throws.
			if (AD_NRL_SITE != null) {
				the_ad.web_ad_url = the_ad.web_ad_url.replace("?SITE?", AD_NRL_SITE);
				// The random value is drawn before PAGE_ID is substituted, so it is compared
				// against the page id.
				the_ad.web_ad_url = the_ad.web_ad_url.replace("?RANDOM?", getRandomIdNotMatching(PAGE_ID));
				the_ad.web_ad_url = the_ad.web_ad_url.replace("?PAGEID?", PAGE_ID);
				the_ad.web_ad_url = the_ad.web_ad_url.replace("?CUSTOMER?", "ANDROID.APP");
                try {
                    final String FAKE_USER_AGENT = "Mozilla/5.0 (Linux; U; Android 4.0.4; en-gb; GT-I9300 Build/IMM76D) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30";
                    // The user agent is URL encoded before being put into the query string; the
                    // catch only logs, leaving that placeholder unreplaced.
                    the_ad.web_ad_url = the_ad.web_ad_url.replace("?USERAGENT?", URLEncoder.encode(FAKE_USER_AGENT, "UTF-8"));
                }catch(UnsupportedEncodingException e) {
                    DLog.e("Couldn't encode URL: " + the_ad.web_ad_url, e);
                }


			}

            DLog.v("ADS", "Attempting to load : " + the_ad.web_ad_url);
            webAdView.loadUrl(the_ad.web_ad_url);

			UiUtils.pixelsFromDips(320, this);
	}
	
	private String getRandomPageId() {
		
    	// floor(random * 90000000) + 10000000 always gives an eight digit number from 10000000 to
    	// 99999999, e.g. 0.5 gives 55000000.
    	double x = Math.floor(Math.random() * 90000000) + 10000000;
		
		String id = Long.toString((long)x);
		return id;
	}
	
	private String getRandomIdNotMatching(final String currentAdId) {
		
		String new_id = currentAdId;
		// Compares references, not text, so the loop stops after one pass whenever getRandomPageId
		// returns a new String object, even if its digits equal currentAdId; only a null
		// currentAdId is sure to differ.
		while (new_id == currentAdId) {
			new_id = getRandomPageId();
		}
		return new_id;
	}
	
	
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
	
	protected void updateNavSponsorLogo(final boolean showLogo) {
		if (menu_2 != null) {
			menu_2.updateSponsorLogo(showLogo);
		}

		if (sideMenu != null) {
			sideMenu.updateSponsorLogo(showLogo);
		}
	}
	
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
	
	@Override
	public void setContentView(int id) {
		// Inflated with the inner frame as parent for layout params but not attached, then swapped
		// in as the only child.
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
	
	@Override
	public <T extends View> T findViewById(int id) {
		// Looks in the content view first and falls back to the whole window, so setContentView
		// must have run before any lookup.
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
	
	@Override
	public void navigationViewProvided(NavigationMenuEntry entry, View v) {
		switch (entry.type) {
		case RADIO:
			has_menu_radio = true;

			DLog.v("Received radio Menu View from side menu");
			ImageView radio_bufferImageView = (ImageView) v.findViewById(RESOURCE_ID_TITLEBAR_RADIO_BUTTON_BUFFER);
			ImageView radio_playImageView = (ImageView) v.findViewById(RESOURCE_ID_TITLEBAR_RADIO_BUTTON_PLAY);
			ImageView radio_stopImageView = (ImageView) v.findViewById(RESOURCE_ID_TITLEBAR_RADIO_BUTTON_STOP);
			// One listener is kept for the menu radio view; a later view rebinds it instead of
			// adding another to the list.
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
	

	@Override
	public void navigationItemClicked(NavigationMenuEntry entry) {
        if (entry == null) {
			return;
		}
		
		DLog.v("Menu", "Navigation item clicked: Entry type: " + entry.type + " entry id: " + entry.id + " currentId: " + currentId + " current group: " + BaseConfig.CURRENT_URL_ID);

		// Every menu tap clears the title bar colour and any league override before navigating.
		titlebarColor = Color.TRANSPARENT;
		BaseConfig.popLeagueOverride(overrideLeague);
		overrideLeague = null;
		if(BaseConfig.MULTIPLE_URLS) {
			DLog.v("RADIO", "In Multiple urls case");
			// In multi-URL mode every entry must be a NavigationSideMenuEntry, or this cast
			// throws.
			NavigationSideMenuEntry sideMenuEntry = (NavigationSideMenuEntry)entry;
			BaseConfig.CURRENT_URL_ID.equals(sideMenuEntry.group_id);
			BaseConfig.CURRENT_URL_ID.equals(BaseConfig.DEFAULT_URL_ID);
			// The base URL switches to the entry's group before the entry is resolved, so the
			// intent is built against that group.
			BaseConfig.setBaseUrlFromKey(sideMenuEntry.group_id);
			BaseConfig.CURRENT_URL_ID = sideMenuEntry.group_id;
			// Tapping the current entry pops back instead of reopening it: to the root for the
			// venue home, else to the second screen.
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
				Intent intent = INTENT_RESOLVER.intentForEntry(this, entry);
				 if (intent == null) {
						return;
					}
				currentId = entry.id;
				// The 300 ms delay lets the menu close before the new screen starts.
				NavigationManager.setSecondIntentDelayed(this, intent, 300L, SUPPRESS_TRANSITIONS);
			}
		} else {
			DLog.v("Menu", "Calling single stack: current_id = " + currentId + " clicked id = " + entry.id);
			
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
	        		// App launch entries go to launchApp even when the intent is null, so the
	        		// missing app case still prompts the user.
	        		if(entry.type == NavigationMenuEntry.EntryType.APP_DL_LAUNCH){
	        			currentId = entry.id;
	        			launchApp(intent, this, entry);
	        			return;
	        		}
	        		// A null intent leaves currentId unchanged and does nothing else.
	        		if(intent != null){
		        		currentId = entry.id;
		        		NavigationManager.setSecondIntentDelayed(this, intent, 300L, SUPPRESS_TRANSITIONS);
	        		}
	        	}
			}
		}

        Log.d("YinzMenuActivity", "navigationItemClicked() called with: entry = [" + entry.url + "], 3d [" + ExpandableNavigationMenu.is3dMoreMenu() + "]");
        // Entries whose URL contains MENU_OPEN leave the menu open; all others close it and make
        // the drawer visible to accessibility again.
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
	 * A null intent or a missing activity leads to the same result: a store prompt for store
	 * builds or test entries, a plain message otherwise.
	 */
	private void launchApp(final Intent launchIntent, final Context context, final NavigationMenuEntry entry ) {
		String errMsg = getResources().getString(com.belravel.common.android.R.string.acl_app_not_installed_message, entry.app_launch_app_name);
		// A non-empty custom message replaces the default not-installed text.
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
				// Opens the store listing for the entry's package; the cancel action does nothing.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + entry.app_launch_package_name));
				startActivity(intent);
			}
		}, download, new Runnable() {
			@Override
			public void run() {}
		}, cancel);
	}

}
