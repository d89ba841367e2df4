package com.belravel.common.android.ui.menu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.ads.DFPCustomParametersProvider;
import com.belravel.common.android.interfaces.SSOGateListener;
import com.belravel.common.android.loading.YinzNodeListener;
import com.belravel.common.android.location.CheckLocationThread;
import com.belravel.common.android.location.GeoFencedVenueActivity;
import com.belravel.common.android.location.YinzGeoDispatcher;
import com.belravel.common.android.location.YinzLocationManager;
import com.belravel.common.android.mode.ModeManager;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.onboarding.interfaces.ProvideOnboardingConfig;
import com.belravel.common.android.ui.tabs.YinzBottomTabBar;
import com.belravel.common.android.ui.videosplash.VideoSplashView;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.FileSystemUtils;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.VideoSplashHelper;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;

public abstract class YinzMenuActivity extends YinzActivity implements NavigationMenu.NavigationMenuListener, View.OnClickListener, YinzNodeListener, ModeManager.OnModeSwitchListener, YinzBottomTabBar.BottomTabListener, DFPCustomParametersProvider, SSOGateListener {

    //Splash
    public static long SPLASH_DURATION = 5 * 1000; //in milliseconds
	private ImageView splashView;
	public static VideoSplashHelper videoSplashHelper;

	public static boolean FADE_SPLASH = false;
					
	public static int RESOURCE_ID_ANIMATION_FADE_OUT;
	
	private static BaseConfig.MarketMode MARKET = BaseConfig.MarketMode.UNKNOWN; //default market mode
	
	private boolean geoDialogShowing = false;
	protected boolean isShowingSplash;
	
	//Second splash
	private ImageView secondsplashView;
	private VideoSplashView secondSplashVideoView;
	private ViewGroup secondSplashVideoViewContainer;
	public static boolean SECONDSPLASH_ENABLED;

	public static String SECONDSPLASH_CONFIGSERVER_URL;
	public static String SECONDSPLASH_URL;
	private Bitmap secondsplashImage;
	public static long SECONDSPLASH_DURATION;
	protected static File secondsplashFile;
	private static boolean usingMarketSplash = false;
	public boolean secondSplashDoesNotExist = false;
	protected String path = "";

	//Onboarding tutorial flag
	public static boolean ONBOARDING_ENABLED = false;

	public static String LOC_CHECK_URL;
    private CheckLocationThread mCheckLocationThread;

    /**
     * Sends savedLoc to LOC_CHECK_URL, upgraded to https, on a CheckLocationThread. The callback
     * updates the market from a "YinzNode" child and then succeeds, retries with another provider,
     * or fails.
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

                    // marketStatus() is read after updateMarketFromNode, so it reflects any change
                    // that reply made.
                    DLog.v("MarketCheck", "GEOFENCED: BelraVel server returned code " + checkLocationResult + " status = " + marketStatus().name());
                    // For anything to have changed from UNKNOWN we must have
                    // received an explicit success response

                    if (marketStatusKnown()) {
                        // The best location is stored only after the server has given a market
                        // status, so an unhelpful reply never replaces a good fix.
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
                                    // Without fine location permission GPS cannot be used, so the
                                    // same NETWORK request is repeated with a forced update, which
                                    // stops any further NETWORK retry.
                                    requestSingleMarketFix(originalRequest, true);
                                } else {
                                    // This request object is changed in place, so later branches
                                    // see the new provider.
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
	 * Hides the spinner, clears the dialog flag and cancels the single fix request before telling
	 * listeners, so a late fix for this request is not handled again.
	 */
	protected void onMarketUpdateSuccess(YinzLocationManager.GeoFixRequest originalRequest) {
		DLog.v("MarketCheck", "onMarketUpdateSuccess()");
		this.postHideGeoFixingSpinner();
		geoDialogShowing = false;

		if(originalRequest != null)
			YinzGeoDispatcher.getInstance().cancelSingleFixRequest(originalRequest.id);

		onMarketStatusUpdate();
	}

	/**
	 * alertUser is not read here, and the cleanup is the same as on success; onMarketStatusUpdate
	 * still runs so listeners can react to a status that stayed unknown.
	 */
	protected void onMarketUpdateFailure(YinzLocationManager.GeoFixRequest originalRequest, boolean alertUser) {
		DLog.v("MarketCheck", "Market update failed");
		this.postHideGeoFixingSpinner();
		geoDialogShowing = false;

		if(originalRequest != null)
			YinzGeoDispatcher.getInstance().cancelSingleFixRequest(originalRequest.id);
		onMarketStatusUpdate();
	}

	/**
	 * Rounds meters to whole miles: 2414 m becomes 1.5 miles and rounds to "2".
	 */
	private String getMiles(int meters) {
		float miles = meters/1609.344f;

		return String.valueOf(Math.round(miles));
	}

	

	/**
	 * Blocks touches while the splash is up. After SPLASH_DURATION a background thread hands
	 * control to the UI thread, which hides the splash, plays a video splash, or falls back to the
	 * image second splash. With no splash view this returns at once and onSplashGone is never
	 * called from here.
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
						// On this path FLAG_NOT_TOUCHABLE is not cleared here, so whatever runs
						// from onSplashGone has to restore touch input.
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
								// The prepared, completion and error listeners are set before the
								// views become visible so that the first prepare is muted and
								// handled.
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
		// The download runs alongside the splash timer and stores what it gets for later launches;
		// it writes the static second-splash fields that showSecondSplash reads.
		if(SECONDSPLASH_ENABLED){
			downloadSecondSplashImageAndVideo();
		}
	}

	/**
	 * The video container starts fully transparent but visible so the video can begin drawing
	 * behind the splash. start() is called both before and after the fade, so the video is already
	 * loading while the fade runs.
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
	 * setFillAfter keeps the faded state until the view is set to GONE when the animation ends.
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
	 * When the video ends, every splash layer is hidden and touches are allowed again.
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
	 * Returning true marks the error as handled, so no completion callback follows. The player is
	 * released here, and the image second splash takes over.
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

	private void muteVideoSplash(){
		secondSplashVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				Log.d("Video Splash", "muteVideoSplash() called : Media Player ready [" + mp.isPlaying() + "]");
				// Volume is set to zero before start so the splash never plays sound.
				mp.setVolume(0F,0F);
				mp.start();
			}
		});
	}

	/**
	 * Uses the file path already chosen by the download thread if there is one; otherwise the path
	 * is worked out here from the market mode at this moment.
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

		// A duration of zero turns the image second splash off even when the file exists.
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
							// When onboarding is enabled, the views and the touch block are left
							// for the onboarding flow to clear.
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
			// The flag is set after onSplashGone, so code run from onSplashGone still sees the
			// earlier value.
			secondSplashDoesNotExist = true;
		}
	}

	/**
	 * True when either the market-only or the regular splash image is already on disk.
	 */
	public static boolean hasAnySecondSplashReady(Context context){
		String filedir = FileSystemUtils.getApplicationFileDirectory(context, "Images").getPath();
		File marketOnly =  new File(filedir, "market_splash.jpg");
		File marketAnywhere = new File(filedir, "splash.jpg");

		DLog.v("SECOND", "Checking if any file exists: market: " + marketOnly.exists() + " regular: " + marketAnywhere.exists());

		return marketOnly.exists() || marketAnywhere.exists();
	}
	
	/**
	 * Runs on a background thread. It fetches the splash config and picks items for this device:
	 * for phones, Platform "Android"; for tablets, "AndroidTablet" with the current orientation.
	 * Items with MarketOnly go in the "Land" node and the others in the "Port" node, whatever the
	 * orientation. When several items match, the last one wins.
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

				// A video is downloaded only when its version differs from the cached one. An
				// empty URL clears that cache instead.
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
				if(inMarket && splashUrlLand.length() > 0){
					SECONDSPLASH_URL = splashUrlLand;
					// Duration is given in seconds, 4 by default, and stored in milliseconds: 4
					// becomes 4000.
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

				// Once the path is set it stays, even if the market choice below changes later in
				// the same run.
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

				// A download happens when the file is missing or its version changed. With no URL
				// and a changed version, both stored images are deleted.
				if (!secondsplashFile.exists() || !oldVersion.equals(getCurrentSplashVersion())) {
					if(!TextUtils.isEmpty(SECONDSPLASH_URL)) {
						// The version is copied into a local variable so the listener records the
						// version that went with this request.
						String version = oldVersion;
						ImageCache.retreiveImage(mainHandler, SECONDSPLASH_URL, new ImageCache.ImageCacheListener() {
							@Override
							public void onImageRetreived(String url, Bitmap bitmap, Object rcvdExtraInfo) {
								secondsplashImage = bitmap;
								writeSecondSplash(secondsplashImage, version);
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
}
