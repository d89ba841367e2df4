package com.belravel.common.android.ui.menu;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import com.belravel.common.android.R;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.ads.AdData;
import com.belravel.common.android.ads.AdService;
import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.ads.DFPCustomParametersProvider;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.interfaces.SSOGateListener;
import com.belravel.common.android.loading.YinzNodeListener;
import com.belravel.common.android.location.YinzLocationManager;
import com.belravel.common.android.mode.ModeManager;
import com.belravel.common.android.radio.RadioButtonListener;
import com.belravel.common.android.radio.RadioData;
import com.belravel.common.android.radio.Stream;
import com.belravel.common.android.ui.FramedProgressSpinner;
import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.ui.tabs.YinzBottomTabBar;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.VideoSplashHelper;
import com.belravel.common.integration.util.URLResolver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * YinzActivity extension to provide
 * basic core functionality, including analytics,
 * common utility methods to be used by descendants,
 * etc, for activities derived from @link{ChildMenuActivity}
 * or @link{RootMenuActivity}
 * 
 * @see YinzActivity
 *
 */
public abstract class YinzMenuActivity extends YinzActivity
	implements NavigationMenu.NavigationMenuListener,
	View.OnClickListener,
	YinzNodeListener,
	ModeManager.OnModeSwitchListener,
	YinzBottomTabBar.BottomTabListener,
	DFPCustomParametersProvider,
	SSOGateListener {

	public static AdService.AdMediaListener adMediaListener;
	
	private ImageView titlebarImageView;

	// Webview analytics resource major for ad clicks
	public static String AD_WEB_ANALYTICS_RES_MAJOR_STRING;

	protected View spinnerFrame;
	protected ProgressSpinner spinner;
	
	public static boolean USE_FRAME_ANIMATION_SPINNER = false;
	
	protected View frame_spinnerFrame;
	protected FramedProgressSpinner frame_spinner;
		
	private ArrayList<RadioButtonListener> radioButtonListeners = new ArrayList<RadioButtonListener>();
	
	public static boolean has_titlebar_radio = false;
	
	public static String WEB_ACTIVITY_EXTRA_TITLE;
	public static String WEB_ACTIVITY_EXTRA_URL;
	public static String WEB_ACTIVITY_EXTRA_ANALYTICS_RES_MAJOR;
	public static String WEB_ACTIVITY_EXTRA_ANALYTICS_RES_MINOR;
	
	protected boolean lbs_prompt_showing = false;
	
	private boolean userCancelledLBSWindow;
	
	public YinzToolbar titlebar;
		
	// Splash stuff
	public static int RESOURCE_ID_ANIMATION_FADE_OUT;
	
	protected boolean isShowingSplash;
	protected static File secondsplashFile;
	public static VideoSplashHelper videoSplashHelper;
	private ImageView splashView;
	private ImageView secondsplashView;
	public boolean secondSplashDoesNotExist = false;
	
	private ProgressDialog geoDialog;
	private boolean geoDialogShowing = false;
	private boolean userDismissedGeoCheck;
	private ProgressDialog subscriptionDialog;

	/**
	 * Saves the second splash as a quality-100 JPEG and records its version only after the file
	 * write succeeds. A null bitmap deletes the stored file instead, and the version is left as it
	 * was. Any failure is logged and swallowed, so callers never see an exception.
	 */
	protected void writeSecondSplash(Bitmap splash,String splash_version){
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
			if(splash!=null){
				if (splash.compress(Bitmap.CompressFormat.JPEG, 100, baos)) {
					// The stream is closed only on the success path. If write throws, the catch
					// below runs and the file may hold partial data while the version stays
					// unchanged.
					OutputStream stream = new FileOutputStream(secondsplashFile);
					stream.write(baos.toByteArray()); 
					stream.close(); 
					// The version is written last, so a failed compress or write never marks a
					// stale file as current.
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
	 * Decodes the given file into the second splash view. On a missing file the first splash view
	 * is hidden, not the second one.
	 */
	protected void loadSplashFromFile(File file){
		FileInputStream fis;
		try {
			fis = new FileInputStream(file);
			// This check runs after the FileInputStream constructor, which already needs a
			// non-null file.
			if (file != null) {
				DLog.v("SECOND", "Retriveing splash from local file path: " + file.getPath());
			}
			// decodeStream returns null for undecodable data, which leaves the second splash view
			// blank without raising an error.
			Bitmap splash = BitmapFactory.decodeStream(fis);
			secondsplashView.setImageBitmap(splash);
		} catch (FileNotFoundException e) {
			e.printStackTrace(); 
			Log.d("SECOND", "Couldn't decode the bitmap");
			splashView.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * The first splash fades out with the second-splash flag false, so touch input is only
	 * restored here if secondSplashDoesNotExist is set.
	 */
	protected void animateSecondSplash(){
		// Fade out the first splash, then show the second splash
		hideSplash(splashView, true,false);
		Log.d("SECOND", "Set secondsplashView to visible");
		secondsplashView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * isShowingSplash is cleared after the hide calls are started, before any fade has finished.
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
	 * splashView must be non-null. secondsplashView may be null and is then skipped.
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
	 * Hides one splash view, with or without a fade. FLAG_NOT_TOUCHABLE is cleared only when the
	 * view being hidden is the last splash: either the second one, or the first when no second
	 * exists.
	 */
	private void hideSplash(final ImageView view, boolean animate, final boolean isSecondSplashScreen) {
		if (animate) {
			Animation fadeoutAnim = AnimationUtils.loadAnimation(YinzMenuActivity.this, RESOURCE_ID_ANIMATION_FADE_OUT);
			// Fill-after keeps the faded state so the view does not flash back before it is set
			// GONE.
			fadeoutAnim.setFillAfter(true);
			view.startAnimation(fadeoutAnim);
			// The listener is attached after startAnimation. The end callback still fires, because
			// the animation runs on later frames.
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
	 * An empty string means no splash version has been stored yet.
	 */
	protected String getCurrentSplashVersion() {
		SharedPreferences settings = super.getSharedPreferences("SplashPrefs",MODE_PRIVATE);
		return settings.getString("SplashVersion","");
	}
	
	protected void setCurrentSplashVersion(String version) {
		SharedPreferences settings = super.getSharedPreferences("SplashPrefs",MODE_PRIVATE);
		SharedPreferences.Editor mEdit1 = settings.edit();
		mEdit1.putString("SplashVersion",version);
		// commit writes synchronously, so the version is on disk before the method returns.
		mEdit1.commit();
	}
	
	public static enum AdSource {
		DOUBLECLICK,
		BELRAVEL,
		NONE;
		
		/**
		 * "DC" maps to DOUBLECLICK. "YC" and the empty string map to BELRAVEL, and anything else
		 * maps to NONE. A null string throws NullPointerException.
		 */
		public static AdSource fromString(String string) {
			if (string.equals("DC")) {
				return DOUBLECLICK;
			}
			else if (string.equals("YC") || string.equals("")) {
				return BELRAVEL;
			}
			return NONE;
		}
	}
	
	protected AdSource adSource;
	
	// Ad views
	private ViewGroup adFrame;
	private View adButton;
	private ImageView adView;
	private AdsData.Ad dynamic_ad;
	
	private ViewGroup fullPageAdFrame;
	private View fullPageAdButton;
	private ImageView fullPageAdView;
	private AdsData.Ad fullPageAd;
	private String fullPageAdKey;
		
	private ViewGroup fullScreenAdFrame;
	private View fullScreenAdButton;
	
	// Radio
	public static ArrayList<String> radioScreens = new ArrayList<String>();
	private static RadioData radioData;
	private static Stream currentRadioStream;
	protected View radioTitlebarButton;
	private TextView radioTitlebarLabel;
	
	private ImageView arrow;
	
	private static boolean radio_launch_pending_refresh = false;
	private static Intent radio_intent;
	
	public static boolean always_show_radio = true;
	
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
	 * In frame mode this only marks the spinner ready and announces it; it stays hidden until a
	 * window focus change or showSpinner makes it visible. The plain spinner is shown right away.
	 * Nothing happens if the views are null.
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
	 * The post* variants can be called from any thread. They queue the work on the UI thread,
	 * which is the only thread allowed to touch views and dialogs.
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
	 * Reuses a single cancelable dialog. If it is already showing, it is dismissed and shown
	 * again. A back press marks that the user dismissed the location check. BadTokenException,
	 * raised when the activity window is gone, is only logged.
	 */
	protected void showGeoFixingSpinner() {
		try {
			if (geoDialog == null) {
				geoDialog = new ProgressDialog(this) {
					@Override
					public void onBackPressed() {
						DLog.v("Calling on back pressed in geo dialog");
						// The flags change only when the dialog was showing, so a repeated back
						// press does not set userDismissedGeoCheck again.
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
	 * The dialog is dropped after dismissal, so the next show builds a fresh one tied to the
	 * current window.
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
	
	protected void showSubscriptionSpinner() {
		try {
	        if (subscriptionDialog == null) {
	        	// The dialog starts non-cancelable inside ProgressDialog.show and is made
	        	// cancelable just below.
	        	subscriptionDialog = ProgressDialog.show(this, "", "Checking Subscription...", true, false); 
	        	
	        }
	        else{
	        	subscriptionDialog.show();
	        }
		}
		catch (WindowManager.BadTokenException e) {
			DLog.e("Token exception trying to show SubscriptionDialog", e);
		}
		// If show threw before anything was assigned, subscriptionDialog stays null and this step
		// is skipped.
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
	
	@Override
	public void onLowMemory() {
		ImageCache.clearCache();
	}

	@Override
	public void onClick (View v) {
		// Close buttons only hide their frame. Both full-page and full-screen closes end the view
		// tracked under fullPageAdKey.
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
			// The radio toggle is ignored until setRadioStream has chosen a stream.
			if (currentRadioStream != null) {
				toggleRadio();
			}
		}
		else if (v.equals(this.titlebar) || v.equals(this.titlebarImageView) ||
				(v.equals(this.arrow) && this.hasModeSwitcher())) {
			this.toggleModeSwitcherView();
		}
	}
	
	protected AdSource defaultAdSource() {
		return AdSource.BELRAVEL;
	}
	
	/**
	 * Web ads with an http link open through the in-app WEB feature and carry title, URL and
	 * analytics extras. Other links are resolved as app URLs. Media ads go to adMediaListener.
	 * Unknown types return before any click analytics are sent.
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
	
	protected boolean childScreenTitlebarRadioEnabled() {
		return radioScreens.contains(getAnalyticsMajorString());
	}
	
	/**
	 * An empty list removes the titlebar button and drops all radio listeners. Otherwise the first
	 * stream becomes current. The stream data is stored only when the button exists, but a pending
	 * radio launch is retried in either case.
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
					// The parent check avoids adding a view that is already attached, which would
					// throw IllegalStateException.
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

		// The flag is cleared before relaunching, so the pending launch runs only once.
		if (radio_launch_pending_refresh) {
			radio_launch_pending_refresh = false;

			DLog.v("Just set stream and re-initiatingRadioService()");
			initiateRadioService(radio_intent, currentRadioStream);
		}
	}
	
	protected void setRadioStreamCustom(RadioData streams) {
		setRadioStream(streams);
		// When the in-home-market value is "O", the titlebar radio button is removed even if
		// setRadioStream added it.
		if ("O".equals(streams.getInHomeMarket())) {
			this.titlebar.removeView(this.radioTitlebarButton);
		}
	}
	
	/**
	 * When Wi-Fi is off, or WifiManager is unavailable, a popup offers the Wi-Fi settings with
	 * request code 11111. Cancelling it sets the same flag as the location prompt.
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
												DLog.v("request code is: "+11111);											
												startActivityForResult(settingsIntent, 11111);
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
	 * Returns true when the requested provider is on. Otherwise it can prompt once at a time and
	 * returns false. Settings open with request code 22222 for the network provider and 33333 for
	 * GPS.
	 */
	public boolean checkLbsSettings(final YinzLocationManager.Provider provider, boolean showPopup) {
		boolean networkEnabled = com.belravel.common.android.location.YinzLocationManager.networkEnabled();
		boolean gpsEnabled = com.belravel.common.android.location.YinzLocationManager.gpsEnabled();
		
		DLog.v("Network enabled: "+networkEnabled + ", gps? "+gpsEnabled);
		
		if (provider == YinzLocationManager.Provider.NETWORK && networkEnabled ||
				provider == YinzLocationManager.Provider.GPS && gpsEnabled) {
			return true;
		}
		
		// lbs_prompt_showing stops a second popup from stacking while one is already open.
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
				              			    		startActivityForResult(settingsIntent, 22222);
				              			    	}
				              			    	else {
				              			    		startActivityForResult(settingsIntent, 33333);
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
}
