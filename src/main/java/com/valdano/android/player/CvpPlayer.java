/*
 * Drives one video session at a time and leaves the playback itself to subclasses through
 * playContent, stopPlayer and the other abstract methods. The static setAppConfiguration must run
 * first, because the constructor throws without it. initMedia then resets per-video state and gets
 * the metadata bean from the cache, a download or the caller. Next it either records C3 ad ranges
 * or sends a FreeWheel ad request whose completion plays prerolls. handleVideoSource builds the
 * stream URL, fetching a token first when an access token is set. Events pass through
 * putPlayerEvent into a queue that one thread drains into fireCallback, so setPlayerListener must
 * come before initPlayer and initMedia or their events are dropped.
 */
package com.valdano.android.player;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.conviva.ConvivaContentInfo;
import com.conviva.LivePass;
import com.conviva.platforms.AndroidApi;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.valdano.android.AppConfigInfo;
import com.valdano.android.ConfigLoader;
import com.valdano.android.CvpError;
import com.valdano.android.PlayerConstants;
import com.valdano.android.PlayerError;
import com.valdano.android.ads.AdDisplaySlot;
import com.valdano.android.analytics.AnalyticEventListener;
import com.valdano.android.analytics.AnalyticEventPoster;
import com.valdano.android.commons.PlayerUtils;
import com.valdano.android.commons.beans.Action;
import com.valdano.android.commons.beans.ClosedCaptionTrack;
import com.valdano.android.commons.beans.CustomTimingEvent;
import com.valdano.android.commons.beans.VideoXmlBean;
import com.valdano.android.commons.cache.VideoXmlBeanCache;
import com.valdano.android.commons.utils.CvpDownloadUtils;
import com.valdano.android.player.closedCaption.Settings;
import com.valdano.android.player.nexstream.Player;
import com.valdano.android.regionalBlackout.BlackoutManager;
import com.valdano.android.utils.NetworkClientCallback;
import com.valdano.android.utils.StringUtils;
import com.valdano.android.utils.SystemUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IAdInstance;
import tv.freewheel.ad.interfaces.IAdManager;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.IEvent;
import tv.freewheel.ad.interfaces.IEventListener;
import tv.freewheel.ad.interfaces.ISlot;

/**
 * Base class of the CVP video players.
 *
 * To get a player object, below is a sample:
 * CvpPlayer player = CvpPlayer.create(PlayerType pt, activity, videoFrameLayout)
 *
 * The implementations provide the same set of APIs defined in this file.
 */
public abstract class CvpPlayer {
	/** full screen display mode */
	public static final int DISPLAY_MODE_NORMAL = 0;
	/** fit the aspect display mode. width and height */
	public static final int  DISPLAY_MODE_FIT = 1;
	/** fill the aspect display mode */
	public static final int  DISPLAY_MODE_FILL = 2;

    /** timeout passed with the FreeWheel ad request */
    private static final Double defaultTimeout = 10d;
    /** The Advertising ID provided by GooglePlayServices. */
    protected static String advertisingID = "";

	/** screen size */
	private static PlayerConstants.ScreenSize screenSize = PlayerConstants.ScreenSize.normal;

	protected static final String TAG = "CVP_CvpPlayer";
	/** log level for debugging purpose */
	protected static int logLevel = PlayerConstants.NEXPLAYER_LOG_STANDARD;
	
	/**
	 * Static, so it applies to every player instance. A nonzero value replaces the configured ad
	 * network id in createAdContext. It is also used as both the site section id and the video
	 * player id in submitRequestToFW. Zero means the configured values are used.
	 */
	private static int adNetworkOverride;
	
	/** Freewheel Custome Ad Timer Interval in millisecond*/
	private static int adTimerInterval = 1000;
	
	/** Delay subtracted from the token heartbeat interval for the first heartbeat **/
	private static int heartbeatDelay = 0;

	/**
	 * Static copy of the analytics node from the last setAppConfiguration call. initPlayer passes
	 * it to ConfigLoader.updateConfig, so it stays null until configuration has been set.
	 */
	private static String analyticsContext;
	
	/**
	 * Name of the file under the external storage root that restoreCaptionSettings reads to
	 * rebuild the shared caption Settings.
	 */
	public static final String CAPTION_SETTING_FILENAME = ".cvpdb";

	/**
	 * Static, so LivePass is initialised once per process. initConviva sets it only after
	 * initWithSettings returns without an exception, so a failed attempt is retried on the next
	 * configLoaded callback.
	 */
	protected static boolean isLivePassInitialized = false;

	
	protected Activity activity;
	
	/**
	 * Bound to the activity's main looper, so the slot.play() calls and the onPlayerInit callback
	 * posted here run on the main thread whatever thread posts them.
	 */
	protected final Handler mHandler;

	
	protected FrameLayout videoBase;
	
	/**
	 * Thread running eventPostingRunnable. setPlayerListener creates it once, the runnable clears
	 * it when it exits, and onDestroy polls this field to wait for that exit.
	 */
	private Thread eventThread;
	
	// use this to prevent race condition on code flow
	private boolean destroyed = false;
	
	
	/**
	 * Start offset from the 'seek' override, or -1 when none was given; applyOverrides(null) puts
	 * it back to -1.
	 */
	protected int startPosition = -1;
	protected SurfaceView mSurfaceView;
	/**
	 * Ad break ranges in whole content seconds, filled by continueToPlayEvent from the C3 or C4
	 * actions. monitorMidroll and the range helpers test the current second against them and flag
	 * each one as played.
	 */
	protected ArrayList<MidrollAd> midRollAds = new ArrayList<MidrollAd>();
	/**
	 * Maps a FreeWheel midroll slot time position, truncated to whole seconds, to the slot custom
	 * id. playMidroll uses it to find the slot when no slot position matches the second exactly.
	 */
	protected SparseArray<String> midrolls = new SparseArray<String>();
	/**
	 * Midroll positions converted with playerPosToSeek, handed to the listener by the
	 * PLAYER_ON_MIDROLL_LIST event.
	 */
	protected ArrayList<Integer> midrollsPoints = new ArrayList<Integer>();
	/**
	 * Raw midroll positions in seconds, in the order they were added. getAspenAdEventData counts
	 * through this list to number midroll ad blocks.
	 */
	protected ArrayList<Integer> midrollTimePositions = new ArrayList<Integer>();	
	/**
	 * Remaining preroll slots after the first one. slotEndedListener plays the next one each time
	 * a slot ends and sets this back to null when none are left.
	 */
	protected Iterator<ISlot> adSlotIter = null;

	protected String adSection;
	protected String androidFileSelection;
	protected AspenEventPoster aspenEventPoster;
	protected AnalyticEventPoster analyticEventPoster;
	/**
	 * Static AudioManager set by the first setAppConfiguration call. onStart, onResume, onStop and
	 * the mute methods use it directly, so configuration has to have run first.
	 */
	protected static AudioManager audMgr;
	protected ClosedCaptionTrack closedCaptionTrack;
	protected int contentDuration;
	/**
	 * Content end in milliseconds. monitorMidroll compares whole seconds, so a value of 600500
	 * ends content once the playhead reaches second 601.
	 */
	protected int contentEndPosition;
	protected boolean contentEnded;
	/**
	 * Playhead in milliseconds, reset to 0 for each video. monitorMidroll divides it by 1000 to
	 * compare it against the second-based ad ranges.
	 */
	protected int currentPosition;
	/** heartbeat timer for turnerToken */
	protected Timer heartbeatTimer;
	/**
	 * Extra token request parameters from the 'tokenParams' config. Only initMedia calls with a
	 * non-null playerConfigs assign it, so other calls keep the map from the previous video.
	 * refreshHeartbeat writes accessTokenType into this same map.
	 */
	protected Map<String, String> tokenParams;
	protected String accessToken;
	protected String accessTokenType;
	/**
	 * Source override for the video XML download, from the 'dataSrc' key; it is passed to
	 * downloadContentXml on a cache miss.
	 */
	private String dataSrc;
	/**
	 * Ad asset id template from the 'adVideoAssetId' key. When set, it is used instead of the
	 * configured one in submitRequestToFW and is reported as adAssetId in ad playhead events.
	 */
	private String adVideoAssetId;
	protected String mvpdId;
	/**
	 * Replaces the bean's videoSrc in handleVideoSource before the stream URL or the token path is
	 * derived.
	 */
	protected String videoSrcOverride;
	protected String androidFileSelectionOverride;
	protected String adSectionOverride;
	protected String mainVideoUrl;
	protected String videoId;
	protected VideoXmlBean videoDataBean;
	/**
	 * Listener for all outward events. While it is null, putPlayerEvent drops events instead of
	 * queueing them.
	 */
	protected CvpPlayerCallback playerCallbackListner;
	protected Map<String, String> convivaTags;
	protected Map<String, Object> youboraTags;
	protected boolean isMuted;
	/**
	 * Set when audio focus is lost and cleared on the next gain, so the focus listener only
	 * resumes playback that it paused itself.
	 */
	private boolean resumeOnAudioFocus;
	private PowerManager.WakeLock wakeLock;
	/** current custom Ad Slot ID */
	private String currentSlotCustomId;
	
	/**
	 * Bitrate cap parsed from the ConfigLoader value in continueToPlayEvent; a value that fails to
	 * parse leaves the previous cap.
	 */
	protected int maxBitrate;
	
	/**
	 * Token sent with each heartbeat request. Every valid token reply that carries one replaces
	 * it.
	 */
	protected String turnerToken;

	/**
	 * Static, so getCurrentVideoId reports the video most recently started by any instance.
	 */
	protected static String currentVideoId;

    /**
     * Bitrate cap from the 'maxBitrate' override. It is 0 when none is given, and an unparsable
     * value keeps the previous cap.
     */
    protected int maxBitrateOverride;

	/**
	 * Heartbeat timer period in milliseconds, parsed from the token reply's ttl. onResume reuses
	 * it when it restarts the timer.
	 */
	private int heartbeatInterval;
	
	/** flag indicates if the token heartbeat is tracked */
	protected boolean trackingTAuth = false;
	
	/**
	 * Unbounded queue between the threads that raise events and the posting thread. An event of
	 * type -1 tells that thread to stop.
	 */
	private BlockingQueue<PlayerEvent> eventQueue = new LinkedBlockingQueue<PlayerEvent>();
	
	
	
	protected int uVideoWidth;
	protected int uVideoHeight;
	/**
	 * Video size used for the width and height fields of ad events. getAdEventData overwrites
	 * these fields with the slot's size for FreeWheel slots.
	 */
	protected int mVideoWidth;
	protected int mVideoHeight;
	
	protected boolean isOnSaveInstanceStatePaused = false;
	
	protected int ccTimerCount = 0;
	protected boolean noCcDataWarningSent = false;
	protected boolean ccExistInStream = false;
	
	protected IAdContext adContext;
	/**
	 * Static FreeWheel manager shared by all players. Until setAdManager is called,
	 * createAdContext creates no context and playback takes the no-ads path.
	 */
	private static IAdManager adManager;
	protected IConstants adConstants;
	/** current ad instance. saved for reference of ad click URLs */
	private IAdInstance currentAdInstance;
	/** current custom Ad Timer, for reporting playhead progress at 1000ms interval */
	private Timer adTimer;
	/** current FW Ad Slot, saved for reference on Slot Events */
	private ISlot currentSlot;
	/**
	 * Number of the current ad break, reported as adBlockId. It is 0 for the preroll, counted by
	 * position for midrolls, and placed after all midrolls for the postroll.
	 */
	protected int adBlockId = 0;
	/**
	 * Creatives seen in the current break. fireCallback resets it on PLAYER_ON_AD_STARTED and
	 * pre-increments it on each creative start, so the first creative reports adImpressionId 1.
	 */
	protected int adCreativeCount = 0;	
	/**
	 * Ad progress ticks in the current video. sendAdPlayhead and the C3 branch of monitorMidroll
	 * each add one per call, and startVideo resets it.
	 */
	protected int adTimeSpentPlaying = 0;
	/**
	 * Set once a preroll start is reported; from then on, midroll and postroll block ids are
	 * shifted up by one. startVideo does not reset it.
	 */
	protected boolean prerollExist = false;
	/** a flag indicate if a cvperror is fired */
	protected boolean cvpErrorState = false;
	
	/** companion ad display slots */
	protected ArrayList<AdDisplaySlot> adDisplaySlots = new ArrayList<AdDisplaySlot>();
	
	/**
	 * One of the DISPLAY_MODE constants; setDisplayMode maps anything outside 0..2 to
	 * DISPLAY_MODE_NORMAL.
	 */
	protected int displayMode = DISPLAY_MODE_FIT;
	
	/** is audio focus or not */
	protected boolean audioFocusOn = false;
	
	/**
	 * Caption settings shared by all instances. getCaptionSetting creates them lazily, or
	 * restoreCaptionSettings replaces them.
	 */
	protected static Settings captionSetting;
	
	protected static final String FW_PREROLL = "temporal-slot-preroll";
	/**
	 * Midroll slot ids are this prefix plus the index into midRollAds, for example
	 * temporal-slot-midroll-0 for the first C4 range.
	 */
	protected static final String FW_MIDROLL_PREFIX = "temporal-slot-midroll-";
	protected static final String FW_POSTROLL = "temporal-slot-postroll";
	
	protected static final String TOKEN_WINDOW = "300";
	
	/** contain all values to be passed to FW as key values */
	protected Map<String, String> adKeyValues = new HashMap<String, String>();
	
	/**
	 * Ad parameters keyed by name. createAdContext applies all of them to each new context after
	 * the device id parameter.
	 */
	protected Map<String, AdParameter> adParameters = new HashMap<String, AdParameter>();
	
	/** flag indicates if we are playing ad breaks or not */
	protected boolean inAds = false;
	
	/** flag for disabling preroll */
	protected boolean disablePreroll = false;
	
	/** flag indicates this video is new or not */
	protected boolean newVideo = false;
	
	/**
	 * Set when monitorMidroll detects the end of content. After that, monitorMidroll returns at
	 * once until the next video resets it.
	 */
	private boolean contentEndHandled = false;
	
	/**
	 * Registered in the constructor for ACTION_AUDIO_BECOMING_NOISY and unregistered in onDestroy.
	 */
	private HeadphoneReceiver headphoneReceiver;
	
	/**
	 * create new instance of CvpPlayer with given type of implementation
	 * 	
	 * @param playerType PlayerType.NEXSTREAM or PlayerType.PRIMETIME
	 * @param act the Activiy instance
	 * @param fl the FrameLayout to put the internal playback object 
	 * @return a new instance of player, or null for other types
	 */
	public static CvpPlayer create( PlayerConstants.PlayerType playerType, Activity act, FrameLayout fl ){

		// keep the screen on while the player is shown
		((ViewGroup)fl.getParent()).setKeepScreenOn(true);
		
		// Picks the implementation by PlayerType. Any other type returns null, after the parent
		// view has already been set to keep the screen on. Because of the cast above, the frame
		// layout's parent must be a ViewGroup.
		if ( playerType.equals(  PlayerConstants.PlayerType.NEXSTREAM  ) ) 
			return new Player( act, fl );
		
		if ( playerType.equals(  PlayerConstants.PlayerType.PRIMETIME  ) ) 
			return new com.valdano.android.player.primetime.Player( act, fl );
		return null;
	}
	

	
	/**
	 * 
	 * @param activity parent activity for the player
	 * @param videoBase frame layout for the player to inject its internal view object
	 * @throws RuntimeException if the app configuration was not transferred correctly. 
	 */
	public CvpPlayer(Activity activity, FrameLayout videoBase) throws RuntimeException{
		
	
		// Fails fast when ConfigLoader reports no configuration, so setAppConfiguration must run
		// before any player is built.
		if ( ConfigLoader.getAppConfiguration() ==  false)	
			throw new RuntimeException("CvpPlayer configuration isn't set.  Please set CvpPlayer configuration with CvpPlayer.setAppConfiguration(AppConfigInfo) method.");
		
		this.activity = activity;
		this.videoBase = videoBase;

  		mHandler = new Handler(activity.getMainLooper());
  		
		aspenEventPoster = new AspenEventPoster();
		// Register headphone receiver
        headphoneReceiver = new HeadphoneReceiver();
        IntentFilter headphoneIntentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        // Registered on the activity passed in, and onDestroy unregisters it from that same
        // activity, so onDestroy has to run for every constructed player.
        activity.registerReceiver(headphoneReceiver, headphoneIntentFilter);
		
	}

	/**
	 * get the screen size of the device: normal, large or extra large
	 * @return
	 */
	public static PlayerConstants.ScreenSize getScreenSize(){
		return screenSize;
	}

	/**
	 * get the caption setting for the current instance
	 * @return
	 */
	public static Settings getCaptionSetting(){
		
		// Lazily creates a default Settings. The thread in restoreCaptionSettings may later
		// replace the shared object, so callers should fetch it again rather than keep a
		// reference.
		if ( captionSetting == null)
			captionSetting = new Settings();
		
		return captionSetting; 
		
	}

	
	 /**
     * @return id of the current video
     */
    public static String getCurrentVideoId() {
    	return currentVideoId;
    }


	public static String getCurrentAdId(){
		return advertisingID;
	}
	
	/**
	 * set app configuration
	 * @param info
	 */
	public static void setAppConfiguration( AppConfigInfo info ){
		setAppConfiguration( info, null );
	}
	
	/**
	 * set app configuration
	 * @param info
	 */
	public static void setAppConfiguration( AppConfigInfo info, String altConfigTag ){
        
        analyticsContext = info.getAnalyticsContext();
          setAppConfiguration(
          		info.getApplicationContext(), 
          		info.getPlayerConfigContext(), 
          		info.getPropertyName(), 
          		info.getAnalyticsContext(), 
          		altConfigTag);
	
	}

	/**
	 * set up the app configuration for this player without an alternative config tag
	 */
	public static void setAppConfiguration(
			Context context, 
			String deviceContext, 
			String featureSet, 
			String analyticsContext 
			){
		CvpPlayer.analyticsContext = analyticsContext;
		setAppConfiguration(context, deviceContext, featureSet, analyticsContext, null);
	}

	/**
	 * set up the app configuration for this player
	 * @param context the context
	 * @param deviceContext for example, "/ipad" or "/tablet" or "/mobile"
	 * @param featureSet the brand
	 * @param analyticsContext the analytic node
	 * @param altConfigTag not mandatory; should not contain last slash ("/")
	 */
	public static void setAppConfiguration(
			Context context, 
			String deviceContext, 
			String featureSet, 
			String analyticsContext, 
			String altConfigTag 
			){

		// Every configuration call empties the video bean cache, so metadata cached under an
		// earlier configuration is downloaded again.
		Log.d(TAG,"Flush Cache now");
		VideoXmlBeanCache.getInstance().evictAll();

        if ( audMgr == null)
            audMgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

		// Runs only while no shared Settings exists. If getCaptionSetting was called before the
		// first configuration, it has already created one, and then neither Player.init nor the
		// file restore runs here.
		if (captionSetting == null) {
			
			// set instance for the first time
			Player.init( context );  
	
			// Starts the restore on its own thread and returns at once; the shared Settings is
			// assigned from that thread.
			restoreCaptionSettings();
		}

        CvpPlayer.analyticsContext = analyticsContext;

    	ConfigLoader.setAppConfiguration(context, deviceContext, featureSet, analyticsContext, altConfigTag);

				
		// determins the screen layout
		if (context != null) {
			// Classifies the screen from the size bits of screenLayout. LARGE gives large, and
			// NORMAL or SMALL give normal. Anything else, such as XLARGE or UNDEFINED, sets tablet
			// and gives xlarge through the last else-if.
			int screenSize = context.getResources().getConfiguration().screenLayout
					& Configuration.SCREENLAYOUT_SIZE_MASK;
	
			boolean tablet = false;
	
			if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
				tablet = true;
				screenSize = Configuration.SCREENLAYOUT_SIZE_LARGE;
			} else if (screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
				tablet = false;
				screenSize = Configuration.SCREENLAYOUT_SIZE_NORMAL;
			} else if (screenSize == Configuration.SCREENLAYOUT_SIZE_SMALL) {
				tablet = false;
				screenSize = Configuration.SCREENLAYOUT_SIZE_NORMAL;
	
			} else {
				tablet = true;
				screenSize = Configuration.SCREENLAYOUT_SIZE_XLARGE;
			}
	
			if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE)
				CvpPlayer.screenSize = PlayerConstants.ScreenSize.large;
	
			else if (screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL)
				CvpPlayer.screenSize = PlayerConstants.ScreenSize.normal;
	
			else if (tablet == true)
				CvpPlayer.screenSize = PlayerConstants.ScreenSize.xlarge;
			else
				CvpPlayer.screenSize = PlayerConstants.ScreenSize.normal;
		}
		
		Log.v(TAG, "setAppConfiguration: playerContext=" + deviceContext +"|brand=" + featureSet +
				"|analyticNode=" + analyticsContext +"|screenSize=" + CvpPlayer.screenSize);
		
}

	
	
	/**
	 * Reads the saved caption settings on a new thread, so the file access never blocks the
	 * caller. The result lands in the static captionSetting whenever that thread finishes.
	 */
	private static void restoreCaptionSettings(){
		
		Thread thread = new Thread(){

			@Override
			public void run() {
				BufferedReader reader = null;

				if (CvpPlayer.captionSetting != null){ // supposed to null at INIT
					CvpPlayer.captionSetting.removeCaptionSettingsCallback(null);
				}
				
				// A default Settings is installed before reading. A missing file, an unmounted
				// storage or a failed parse therefore all leave the defaults in place.
				CvpPlayer.captionSetting = new Settings();
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					// mount success
					File captionSettingfile = new File(Environment.getExternalStorageDirectory(),
							CvpPlayer.CAPTION_SETTING_FILENAME);
					Log.d(TAG, "captionFileName=" + captionSettingfile.getAbsolutePath());

					if (captionSettingfile.exists()) {
						
						
						try {
							reader = new BufferedReader(new InputStreamReader(
									new FileInputStream(captionSettingfile)));
							StringBuffer sb = new StringBuffer();
							String line = null;
							// Each line is joined back with a newline, so the text handed to
							// deserialze matches the file apart from a possible final newline.
							while ((line = reader.readLine()) != null) {
								sb.append( line + "\n");
							}

							CvpPlayer.captionSetting = Settings.deserialze(sb
									.toString());
							
							reader.close();
						
						} 
						catch (Exception e) {
							Log.d(TAG,"restoreCaptionSetting failed", e);
							// Any read or parse failure deletes the file, so the same bad content
							// is not read again on the next start.
							captionSettingfile.delete();
							
						} 
						
						finally {
							if (reader != null) {
								try {
									reader.close();
								} 
								catch (IOException e) {
									Log.d(TAG, "Problem occured. Cannot close reader : "
											+ e.getMessage());
								}
							}
						}
					}
				} else {
					Log.d(TAG,
							"restoreCaptionSetting failed - not Environment.MEDIA_MOUNTED");
				}

			}

			
		};
		
		thread.start();
		
	}
	
	/**
	 * set Freewheel advertising manager instance
	 * @param adManager the Adv Manager from Freewheel
	 */
	public static void setAdManager( IAdManager adManager ){
		CvpPlayer.adManager = adManager;
	}
	
	/** 
	 * forward an ad click to the current FW ad instance while in an ad break
	 * */
	public void processAdClick(){
		// Acts only during an ad break, once an impression has recorded currentAdInstance. The
		// click goes to that instance's renderer controller.
		if (inAds && currentAdInstance != null) {
			Log.d(TAG, "processAdClick enter, in Ad break");
			currentAdInstance.getRendererController().processEvent(adConstants.EVENT_AD_CLICK());
		}else{
			Log.d(TAG, "Not in Ad break or custom Ad click disabled");
		}
	}

	/**
	 * set adNetworkOverride property
	 * @param adNetworkOverride
	 */
	public static void setAdNetworkOverride(int adNetworkOverride) {
		CvpPlayer.adNetworkOverride = adNetworkOverride;
	}

	/**
	 * set the log level, valid range NEXPLAYER_LOG_NONE to NEXPLAYER_LOG_LEVEL_4
	 * @param logLevel
	 */
	public static void setLogLevel(int logLevel){
		// Levels outside NEXPLAYER_LOG_NONE to NEXPLAYER_LOG_LEVEL_4 are ignored, and the old level
		// is kept.
		if ( logLevel >= PlayerConstants.NEXPLAYER_LOG_NONE &&  logLevel <= PlayerConstants.NEXPLAYER_LOG_LEVEL_4 )
			CvpPlayer.logLevel = logLevel;
	}
		
	/**
	 * turn on/off closed captions
	 * @param on
	 *            Set true to turn on, false to turn off
	 */
	public void setCaptions(boolean on){
		
		// Skips the write when the state is unchanged. The flag lives in the shared Settings, so
		// it applies to every player instance.
		if ( on == getCaptionSetting().isCcEnabled() )
			return;
		getCaptionSetting().setCcEnabled(on);

		
	}

	/**
	 * get if caption is enabled (on) or not
	 * @return true / false
	 */
	public static boolean isCaptionsEnabled(){
		return getCaptionSetting().isCcEnabled();
	}


	/**
	 * set the display mode : 0 - normal, 1 - aspect fit, 2 - aspect fill
	 * @param mode
	 */
	public void setDisplayMode( int mode ){
		// 2 is kept as DISPLAY_MODE_FILL, while 3 or -1 become DISPLAY_MODE_NORMAL instead of
		// being rejected.
		displayMode = (mode <= DISPLAY_MODE_FILL && mode >= 0) ? mode : DISPLAY_MODE_NORMAL; 
		
	}
	
	/**
	 * set the ad section
	 * @param section
	 */
	public void setAdSection( String section ){
		
		// Used by createAdContext and in ad event data when no adSection override is set; null
		// falls back to the configured section.
		adSection = section;
	}

	/**
	 * set android file gateway selection
	 */
	public void setAndroidFileSelection( String fileSelection ){
		// Default file selection used when parsing video XML. An androidFileSelection override
		// from initMedia takes precedence over it.
		androidFileSelection = fileSelection;		
	}

	
	/**
	 * set Freewheel Adv Key Value
	 * @param key
	 * @param value
	 */
	public void setAdKeyValue(String key, String value) {
		// A null key is ignored and a null value removes the entry. The values are sent as key
		// values on the next ad request.
		if (key == null)
			return;
				
		if (value != null)
			this.adKeyValues.put(key, value);
		else
			this.adKeyValues.remove(key);
		
	}
	
	/**
	 * set companion ad display slots 
	 * @param adDisplaySlots the companion ad display slots
	 */
	public void setAdDisplaySlots( ArrayList<AdDisplaySlot> adDisplaySlots){
		// Kept by reference. createAdContext registers one companion slot per entry, named
		// companion-slot plus its index, and requestCompleteListener pairs each entry with the
		// slot of the same index.
		this.adDisplaySlots = adDisplaySlots;
	}

	/**
	 * set a FreeWheel Ad parameter
	 * @param key 
	 * @param value
	 * @param level the parameter level
	 * @see IAdContext
	 */
	public void setAdParameter(String key, Object value,
			int level) {
		
		// Same null rules as setAdKeyValue. The parameters take effect on the next
		// createAdContext.
		if (key == null)
			return;
				
		if (value != null)
			this.adParameters.put(key, new AdParameter(key, value, level));
		else
			this.adParameters.remove(key);
		
	}
	
	/**
	 * create a ad context and register event lister for the events
	 */
	private void createAdContext() {
		// Builds a fresh FreeWheel context for the current video. It does nothing for PRIMETIME
		// players or when there is no ad manager. When FreeWheel is disabled by config, it
		// disposes any old context and leaves adContext null, which sends continueToPlayEvent down
		// the no-ads path.
		if (adManager != null && getPlayerType() != PlayerConstants.PlayerType.PRIMETIME) {
			// An old context is moved to paused and then stopped before dispose, the same sequence
			// used when a new video starts.
			if (adContext != null) {
				adContext.setVideoState(adConstants
						.VIDEO_STATE_PAUSED());
				adContext
						.setActivityState(adContext.getConstants()
								.ACTIVITY_STATE_PAUSE());

				// simulate to streamEnded
				adContext.setVideoState(adConstants
						.VIDEO_STATE_STOPPED());
				adContext
						.setActivityState(adContext.getConstants()
								.ACTIVITY_STATE_STOP());

				// dispose the previous context
				adContext.dispose();
				adContext = null;
			}
	
			if (ConfigLoader.isDisableFW()) {
				Log.v(TAG, "-------------------exiting creatAdContext--------------FW disabled via config");
				return;
			}
			
			// make and init a new adContext
			adContext = adManager.newContext();
			adContext.setActivity(activity);
			adConstants = adContext.getConstants();
			// Only the request-complete listener is added here. The impression and slot listeners
			// are added in submitRequestToFW, just before the request goes out.
			adContext.addEventListener(
					adConstants.EVENT_REQUEST_COMPLETE(),
					requestCompleteListener);
	
			adContext.setProfile(ConfigLoader.getFwAdPlayerProfile(), null, null, null);
			adContext.setCapability(adConstants.CAPABILITY_CHECK_COMPANION(), adConstants.CAPABILITY_STATUS_OFF());
			adContext.setCapability(adConstants.CAPABILITY_CHECK_TARGETING(), adConstants.CAPABILITY_STATUS_OFF());
			
			// Section precedence is the adSection override, then setAdSection, then the configured
			// section. For example, a null override with setAdSection("x") sends "x".
			String fwAdSection = adSectionOverride != null ?
 adSectionOverride : adSection==null ? ConfigLoader.getFwAdSection() : adSection;

			int fwAdNetworkId = adNetworkOverride != 0 ? adNetworkOverride : ConfigLoader.getFwAdNetworkId();
	
			adContext.setSiteSection(fwAdSection, 0, fwAdNetworkId, 0,0);
			
			Log.v(TAG, "FwAdSection=" + fwAdSection + "|FwAdNetworkId=" + fwAdNetworkId);
			Log.v(TAG, "getFwAdPlayerProfile=" + ConfigLoader.getFwAdPlayerProfile());
			
	
			// Companion slot names count from 0 in list order, and requestCompleteListener relies
			// on the same numbering.
			int slotIndex = 0;
			for (AdDisplaySlot adSlot : adDisplaySlots) {
				
				adContext.addSiteSectionNonTemporalSlot("companion-slot" + slotIndex,
						adSlot.getAdUnit(), adSlot.getWidth(), adSlot.getHeight(), null, true,
						"text/html_doc_lit_mobile", "text/html_doc_lit_mobile");
				slotIndex++;
			}
			
			// Passes the configured device-id setting as the Google advertising id parameter, at
			// override level.
			adContext.setParameter(adConstants.PARAMETER_GOOGLE_ADVERTISING_ID(), 
					ConfigLoader.getFwEnableDeviceId(), adConstants.PARAMETER_LEVEL_OVERRIDE());
	
			if (!adParameters.isEmpty()) {
				for (String key : adParameters.keySet()) {
					AdParameter ap = adParameters.get(key);
	
					Log.v(TAG, "setAdParameter - " + ap.toString());
					adContext.setParameter(ap.getKey(), ap.getValue(), ap.getLevel());
				}
			}
		}

	}
	/**
	 * Copies per-play overrides from the 'playConfigOverrides' map. With null, every override
	 * field is reset, but mvpdId and disablePreroll keep their earlier values. With a map, absent
	 * keys become null, except that an absent seek or an unparsable maxBitrate leaves the previous
	 * value.
	 */
	private void applyOverrides(Map<String, String> playConfigOverrides) {
		if (playConfigOverrides == null) {
			androidFileSelectionOverride = null;
			adSectionOverride = null;
			adVideoAssetId = null;
			dataSrc = null;
			videoSrcOverride = null;
			maxBitrateOverride = 0;
			startPosition = -1;
		}
		else {
			androidFileSelectionOverride = playConfigOverrides.get("androidFileSelection");
			adSectionOverride = playConfigOverrides.get("adSection");
			adVideoAssetId = playConfigOverrides.get("adVideoAssetId");
			dataSrc = playConfigOverrides.get("dataSrc");
			videoSrcOverride = playConfigOverrides.get("videoSrc");
			mvpdId = playConfigOverrides.get("mvpdId");
			String mbr = playConfigOverrides.get("maxBitrate");
			// The seek value must be an integer string; otherwise Integer.parseInt throws
			// NumberFormatException out of initMedia.
			if ( playConfigOverrides.containsKey("seek"))
				startPosition = Integer.parseInt( playConfigOverrides.get("seek") );
			if (mbr != null) {
				try {
					maxBitrateOverride = Integer.parseInt(mbr);

				} 
				catch (NumberFormatException e) {
					Log.d(TAG, "ERROR parsing Override maxBitrate " + mbr );
				}
			}
			else {
                maxBitrateOverride = 0;
			}

			// Only 'true' or 'yes', in any letter case, disables the preroll. Any other value, or
			// no value, enables it.
			String disablePreroll = playConfigOverrides.get("disablePreroll");
			if ( disablePreroll != null &&
				( disablePreroll.equalsIgnoreCase("true") || disablePreroll.equalsIgnoreCase("yes")  ) ) 

				this.disablePreroll = true;
			else
				this.disablePreroll = false;
		}
	}

	/**
	 * init the video with given videoId and accessToken.
	 * start to play video after call this
	 * @param videoId
	 * @param androidFileSelection file selection override, may be null
	 * @param accessToken An empty string can be used for free content.
	 */
	public void initMedia(String videoId, String androidFileSelection, String accessToken) {
        // Resets all overrides and analytics tags first. A non-null file selection is set after
        // the reset so it survives. With null, the two-argument overload runs and resets again.
        applyOverrides(null);
        setConvivaTags(null);
        setYouboraTags(null);

		if(androidFileSelection != null){
			androidFileSelectionOverride = androidFileSelection;
			Log.v(TAG, "initMedia|videoId=" + videoId +"|androidFileSelectionOverride=" + androidFileSelectionOverride);
			startVideo(videoId, accessToken);
		}
        else {
			initMedia(videoId, accessToken);
		}
	}
	
	/**
	 * init the video with given videoId and accessToken.
	 * start to play video after call this
	 * 
	 * @param videoId
	 * @param accessToken An empty string can be used for free content.
	 * @param playerConfigs configuration parameters for specific content
	 */
	public void initMedia(String videoId, String accessToken, Map<String, Map<String, String>> playerConfigs) {
		
		// Recognised keys are playConfigConvivaTags, playConfigOverrides, tokenParams and the
		// playConfigYoubora groups read by buildYouboraTags. With null, the call behaves like
		// initMedia(videoId, accessToken).
		if (playerConfigs != null) {
			Map<String, String> playerConfigConvivaTags;
			Map<String, Object> playerConfigYouboraTags;
			Map<String, String> playConfigOverrides;
			playerConfigConvivaTags = playerConfigs.get("playConfigConvivaTags");
			// buildYouboraTags also assigns youboraTags itself; setYouboraTags below stores the
			// same map.
			playerConfigYouboraTags = buildYouboraTags(playerConfigs);
			playConfigOverrides = playerConfigs.get("playConfigOverrides");
			tokenParams = playerConfigs.get("tokenParams");

			applyOverrides(playConfigOverrides);
			setConvivaTags(playerConfigConvivaTags);
			setYouboraTags(playerConfigYouboraTags);
			if(playerConfigConvivaTags != null){
				Log.d("CONVIVA", "initMedia convivaTags " + playerConfigConvivaTags.toString());
			}
			if(playerConfigYouboraTags != null){
				Log.d("YOUBORA", "initMedia youboraTags " + playerConfigYouboraTags.toString());
			}
			
			Log.d(TAG, "initMedia Override maxBitrate "+maxBitrateOverride);

			Log.v(TAG, "initMedia|androidFileSelectionOverride=" + androidFileSelectionOverride +"|adSectionOverride=" + adSectionOverride);
			Log.v(TAG, "initMedia|dataSrcOverride=" + dataSrc);
			startVideo(videoId, accessToken);
		}
        else{
			initMedia(videoId, accessToken);
		}
	}
	
	/**
	 * init the video with given videoId and accessToken.
	 * start to play video after call this
	 * 
	 * @param videoId
	 * @param accessToken An empty string can be used for free content.
	 */
	public void initMedia(String videoId, String accessToken) {
        // Plain start: clears the overrides and analytics tags, then startVideo looks up the
        // metadata by id.
        applyOverrides(null);
        setConvivaTags(null);
        setYouboraTags(null);

        startVideo(videoId, accessToken);
	}

    private void setConvivaTags(Map<String, String> convivaTags) {
    this.convivaTags = convivaTags;
    }

    private void setYouboraTags(Map<String, Object> youboraTags) {
        this.youboraTags = youboraTags;
    }

    /**
     * Disposes the previous ad context, clears every per-video field (positions, ad ranges, ad
     * counters, slot state) and records the id, then playVideo finds the metadata. The reset comes
     * first because the download callback and the ad listeners of the new video write into these
     * same fields.
     */
    private void startVideo(String videoId, String accessToken) {
        // destroy current ad context
        if (adContext != null) {
            adContext.setVideoState(adConstants
                    .VIDEO_STATE_PAUSED());
            adContext
                    .setActivityState(adConstants
                            .ACTIVITY_STATE_PAUSE());

            // simulate to streamEnded
            adContext.setVideoState(adConstants
                    .VIDEO_STATE_STOPPED());
            adContext
                    .setActivityState(adConstants
                            .ACTIVITY_STATE_STOP());

            // dispose the previous context
            adContext.dispose();
            adContext = null;
        }

        this.cvpErrorState = false;
        this.mainVideoUrl = null;
        this.videoDataBean = null;
        this.currentPosition = 0;
        this.contentDuration = 0;
        this.contentEndPosition = 0;
        this.contentEnded = false;
        this.contentEndHandled = false;
        this.midRollAds.clear();
        this.midrolls.clear();
        this.midrollsPoints.clear();
        this.midrollTimePositions.clear();
        this.adBlockId = 0;
        this.adSlotIter = null;
        this.currentSlot = null;
        this.currentSlotCustomId = null;
        this.inAds = false;
        this.adCreativeCount = 0;
        this.adTimeSpentPlaying = 0;
        this.newVideo = true;

        this.videoId = videoId;
        // Static copy used by getCurrentVideoId.
        currentVideoId  = videoId;

        this.accessToken = accessToken;

        // The caption track comes from the shared Settings, so a track chosen with
        // setClosedCaptionTrack carries over to the next video.
        this.closedCaptionTrack = getCaptionSetting().getCcTrack();

        this.playVideo(videoId);
	}

	
	/**
	 * init the video with given VideoBean and accessToken.
	 * start playing video after call this.
	 * @param vdBean
	 *            data bean containing videoId, videoSrc, etc
	 * @param accessToken
	 *            An empty string can be used for free content.
	 * @param playerConfigs configuration parameters for specific content
	 */
	public void initMedia(VideoXmlBean vdBean, String accessToken, Map<String, Map<String, String>> playerConfigs) {
		
		Map<String, String> playerConfigConvivaTags = null;
        Map<String, Object> playerConfigYouboraTags = null;
		Map<String, String> playConfigOverrides = null;

		// Unlike the id-based overload, a null playerConfigs still runs applyOverrides(null) and
		// clears the tags here. The bean is then used directly, with no cache lookup or download.
		if (playerConfigs != null) {
			playConfigOverrides = playerConfigs.get("playConfigOverrides");
			playerConfigConvivaTags = playerConfigs.get("playConfigConvivaTags");
			playerConfigYouboraTags = buildYouboraTags(playerConfigs);
			tokenParams = playerConfigs.get("tokenParams");
		}

		applyOverrides(playConfigOverrides);
		setConvivaTags(playerConfigConvivaTags);
        setYouboraTags(playerConfigYouboraTags);
		startVideoBean(vdBean, accessToken);
	}
	
	/**
	 * init the video with given VideoBean and accessToken.
	 * start to play video after call this
	 * @param vdBean
	 *            VideoBean VideoBean
	 * @param accessToken An empty string can be used for free content.
	 */
	public void initMedia(VideoXmlBean vdBean, String accessToken) {
		androidFileSelectionOverride = null;
		adSectionOverride = null;
		adVideoAssetId = null;
		dataSrc = null;
		mvpdId = null;
		videoSrcOverride = null;
		maxBitrateOverride = 0;
		// This resets maxBitrate as well. startPosition and disablePreroll keep their earlier
		// values.
		maxBitrate = 0;
		startVideoBean(vdBean, accessToken);
    }

	
    /**
     * Same reset as startVideo, except that currentSlot and currentSlotCustomId keep their values.
     * vdBean must not be null, because its id is read below. onVideoDataReady is called directly
     * because the metadata is already in hand.
     */
    private void startVideoBean(VideoXmlBean vdBean, String accessToken) {
	
		// destroy current ad context
		if ( adContext != null ){
			adContext.setVideoState( adConstants.VIDEO_STATE_PAUSED() );
			adContext.setActivityState( adConstants.ACTIVITY_STATE_PAUSE() );
			
			// simulate to streamEnded
			adContext.setVideoState( adConstants.VIDEO_STATE_STOPPED() );
			adContext.setActivityState( adConstants.ACTIVITY_STATE_STOP() );
	
			// dispose the previous context
			adContext.dispose();
			adContext = null;
		}

		this.cvpErrorState = false;
		this.mainVideoUrl = null;
		this.videoDataBean = null;

		contentEndHandled = false;
		currentPosition = 0;
		contentDuration = 0;
		contentEndPosition = 0;
		contentEnded = false;
		midRollAds.clear();
		midrolls.clear();
		midrollsPoints.clear();
		midrollTimePositions.clear();

		adBlockId = 0;
		adSlotIter = null;
		inAds = false;
		
		adCreativeCount = 0;
		adTimeSpentPlaying = 0;
		newVideo = true;

		videoDataBean = vdBean;
		videoId = vdBean.getVideoId();
		currentVideoId = videoId;

		this.accessToken = accessToken; 	

		closedCaptionTrack = getCaptionSetting().getCcTrack();
		
		onVideoDataReady();

	}

	/**
	 * Returns full video metadata, or null if not set.
	 *
	 * @return XML data passed to initMedia
	 */
	public VideoXmlBean getMeta() {
		return videoDataBean;
	}

	/**
	 * 
	 * @param listener to listen and handle player events
	 */
	public void setPlayerListener(CvpPlayerCallback listener){

		// create the player thread to process the player events
		// we do this so that the slow player listener (widget) will not 
		// slow down the player 
		if ( listener != null && eventThread == null){
			// The posting thread is created on the first non-null listener and then reused. Later
			// calls only swap the listener, and passing null makes putPlayerEvent drop events
			// without stopping the thread. Queued callbacks run on that thread, not on the UI
			// thread.
			eventThread = new Thread( eventPostingRunnable );
			eventThread.setName("PlayerEventPostingThread");
			eventThread.start();
		}
		
		playerCallbackListner = listener;
		
	}

	
	/**
	 * 
	 * @param listener to listen and handle Analytics debug infos
	 */
	public void setAnalyticEventListener(AnalyticEventListener listener){


		// If the first listener is null and no poster exists yet, nothing is set.
		if ( listener != null && analyticEventPoster == null)
			analyticEventPoster = new AnalyticEventPoster();

		// may be 'null'
		if ( analyticEventPoster != null)
			analyticEventPoster.setEventListener( listener );
		
	}

    /**
     * @return true if media volume is zero.
     */
    public boolean isMuted() {
        // Reads the system music stream volume, so it reflects volume changes made outside the
        // player, not the isMuted field that muteVideo sets.
        return audMgr != null && audMgr.getStreamVolume(AudioManager.STREAM_MUSIC) == 0;
    }

    /**
     * Initialises LivePass once per process when the config enables it, using the gateway URL,
     * logging flag and customer key from ConfigLoader. It runs from the configLoaded callback
     * because those values come from the loaded config.
     */
    private void initConviva() {
        if (!isLivePassInitialized && ConfigLoader.isEnableConviva()) {
            try {
                Map<String, Object> settings = new HashMap<String, Object>();

                settings.put("gatewayUrl", ConfigLoader.getConvivaServiceUrl());
                settings.put("enableLogging", ConfigLoader.isConvivaEnableLogging());
                Log.v(TAG, "ConvivaGatewayUrl=" + ConfigLoader.getConvivaServiceUrl()+"|ConvivaEnableLogging=" + ConfigLoader.isConvivaEnableLogging());

                settings.put("platformApi", new AndroidApi(activity.getApplicationContext()));
                LivePass.initWithSettings(ConfigLoader.getConvivaCustomerKey(), settings, activity.getApplicationContext());
                if (ConfigLoader.isConvivaEnableLogging()) {
                    LivePass.toggleTraces(true);
                }

                isLivePassInitialized = true;
            } catch (Exception e) {
                Log.v(TAG, "LivePass.init failed", e);
            }
        }
        else{
            Log.v(TAG, "Conviva=" + ConfigLoader.getConvivaServiceUrl() + "|ConvivaEnableLogging=" + ConfigLoader.isConvivaEnableLogging());
        }
    }
	
	// subclass may override this for implement different conditions
	protected boolean isConvivaEnabledForEvent() {

        // Live status comes from the bean's isLive value through PlayerUtils.isEnabledFlag. Live
        // content needs the live switch, other content needs the VOD switch, and the global
        // Conviva switch must also be on. For example, live content with only VOD enabled returns
        // false.
        boolean isLive = false;

        boolean enabled = false;
        boolean configProvidesIsLive = (videoDataBean != null && videoDataBean.getData("isLive") != null && PlayerUtils.isEnabledFlag(videoDataBean.getData("isLive")));
        if (configProvidesIsLive){
            isLive = true;
        }else{
            isLive = false;
        }
                
        if (isLive && ConfigLoader.isEnableConvivaLive()) {
        	Log.d("CONVIVA", "event is live and conviva is enabled");
            enabled =true;
        }
        if (!isLive && ConfigLoader.isEnableConvivaVod()) {
            enabled =true;
        	Log.d("CONVIVA", "event is vod and conviva is enabled");
        }
            
        Log.d("CONVIVA", "isEnableConvivaLive()=" + ConfigLoader.isEnableConvivaLive());
        Log.d("CONVIVA", "isEnableConvivaVod()=" + ConfigLoader.isEnableConvivaVod());
        return ConfigLoader.isEnableConviva() && enabled;

	}

	/**
	 * Builds the content info from tags, with defaults: the bean's video id as asset name,
	 * mainVideoUrl as stream URL, a fixed player name and the detected connection type. The passed
	 * map is changed in place, and what is left becomes custom tags. For example, {cdnName:A,
	 * show:B} yields custom tags show, connectionType and playerVersion, with A as the reporting
	 * CDN name. videoDataBean must be set.
	 */
	protected ConvivaContentInfo setConvivaMetadata(Map<String, String> tags, ConvivaContentInfo contentInfo)
	{
		if(tags == null)
		{
			tags = new HashMap<String, String>();
		}
        String cdnName = null;
		if(tags.containsKey("cdnName"))
		{
			cdnName = tags.get("cdnName");
		}
		String assetName;
		if(tags.containsKey("assetName"))
		{
			assetName = tags.get("assetName");
		}
		else
		{
			assetName = videoDataBean.getVideoId();
		}
		String streamUrl;
		if(tags.containsKey("streamUrl"))
		{
			streamUrl = tags.get("streamUrl");
		}
		else
		{
			streamUrl = mainVideoUrl;
		}
		String playerName;
		if(tags.containsKey("playerName"))
		{
			playerName = tags.get("playerName");
		}
		else
		{
			playerName = "Android CVP Player";
		}
		String viewerId = null;
		if(tags.containsKey("viewerId"))
		{
			viewerId = tags.get("viewerId");
		}
		String resource = null;
		if(tags.containsKey("resource"))
		{
			resource = tags.get("resource");
		}
		String connectionType;
		if(tags.containsKey("connectionType"))
		{
			connectionType = tags.get("connectionType");
		}
		else
		{
			connectionType = SystemUtils.getConnectionType(this.activity).getType();
		}
		tags.put("connectionType", connectionType);
		String playerVersion;
		if(tags.containsKey("playerVersion"))
		{
			playerVersion = tags.get("playerVersion");
		}
		else
		{
			playerVersion = "1.3.21.0";
		}
		tags.put("playerVersion", playerVersion);

		// isLive may be overriden from playerConfig
		if ( tags.get("isLive") == null  && videoDataBean.getData("isLive")!= null ){
			
			tags.put("isLive", videoDataBean.getData("isLive"));
            Log.d("CONVIVA", "isLive from config=" + videoDataBean.getData("isLive"));
		}
        boolean isLive = false;
		// isLive is true only for 'true' or 'yes' in any letter case. A tag from playerConfig wins
		// over the bean's value.
		if(tags.get("isLive") != null){
            if (tags.get("isLive").equalsIgnoreCase("true") || tags.get("isLive").equalsIgnoreCase("yes") ) {
                isLive = true;
                Log.d("CONVIVA", "isLive is true");
            }
			else
            Log.d("CONVIVA", "isLive is false");
		}

        //not sending video specific tags
        tags.remove("streamUrl");
        tags.remove("cdnName");
		tags.remove("isLive");
		tags.remove("playerName");
		tags.remove("viewerId");
		tags.remove("isLive");
        tags.remove("resource");

        //contentInfo params
        ConvivaContentInfo cvInfo = new ConvivaContentInfo(assetName, tags);
        if(cdnName!=null){ //don't add if not set
            cvInfo.defaultReportingCdnName = cdnName;
        }
		cvInfo.streamUrl = streamUrl;
		cvInfo.playerName = playerName;
		cvInfo.isLive = isLive;
        if(viewerId!=null){
            cvInfo.viewerId = viewerId;
        }
        if(resource!=null){
            cvInfo.defaultReportingResource = resource;
        }
		return cvInfo;
	}
	
	/**
	 * Merges tags into options in place and returns options. Map values are merged one level deep,
	 * key by key, and other values replace the option. For example, options {media:{a:1}} with
	 * tags {media:{b:2}, title:t} becomes {media:{a:1,b:2}, title:t}.
	 */
	protected Map<String, Object> setYouboraMetadata(Map<String, Object> tags, Map<String, Object> options)
	{
		if(tags.isEmpty())
		{
			return options;
		}

        for (Map.Entry<String, Object> tag: tags.entrySet()) {
            String superKey = tag.getKey();
            Object superValue = tag.getValue();

            if (superValue instanceof Map) {
                Map<String, Object> subTags = (Map<String, Object>)superValue;
                for (Map.Entry<String, Object> subTag: subTags.entrySet()) {
                    String key = subTag.getKey();
                    Object value = subTag.getValue();
                    if(options.containsKey(superKey)){
                        //options has current subkey so check if there are any more subkeys under it
                        ((Map) options.get(superKey)).put(key, value);

                    }else{
                        //options doesn't have key under supertag so create it
                        Map<String, Object> innerValue = new HashMap<String, Object>();
                        innerValue.put(key, value);
                        options.put(superKey, innerValue);
                    }

                }
            } else {
                options.put(superKey, superValue);
            }
        }

        return options;
	}
	
	/**
	 * Flattens the root group into top-level keys and puts each other group under a fixed key:
	 * network, device, media, ads, properties or extraParams. Every value goes through
	 * StringUtils.checkForBooleanValue. Group maps are rebuilt as new maps, so the caller's maps
	 * are not changed.
	 */
	private Map<String, Object> buildYouboraTags(Map<String, Map<String, String>> playerConfigs) {
        Map<String, String> playerConfigYouboraRootTags = playerConfigs.get("playConfigYouboraRootTags");
        Map<String, String> playerConfigYouboraNetworkTags = playerConfigs.get("playConfigYouboraNetworkTags");
        Map<String, String> playerConfigYouboraDeviceTags = playerConfigs.get("playConfigYouboraDeviceTags");
        Map<String, String> playerConfigYouboraMediaTags = playerConfigs.get("playConfigYouboraMediaTags");
        Map<String, String> playerConfigYouboraAdsTags = playerConfigs.get("playConfigYouboraAdsTags");
        Map<String, String> playerConfigYouboraPropertiesTags = playerConfigs.get("playConfigYouboraPropertiesTags");
		Map<String, String> playerConfigYoubroaExtraParamsTags = playerConfigs.get("playConfigYouboraExtraParamsTags");
		

        youboraTags = new HashMap<String, Object>();
		if(playerConfigYouboraRootTags != null){
			for (Map.Entry<String, String> tag : playerConfigYouboraRootTags.entrySet()) {
				String key = tag.getKey();
				String value = tag.getValue();
				youboraTags.put(key, StringUtils.checkForBooleanValue(value));
			}
		}
		if(playerConfigYouboraNetworkTags != null){
			youboraTags.put("network", playerConfigYouboraNetworkTags);
		}
		if(playerConfigYouboraDeviceTags != null){
			youboraTags.put("device", playerConfigYouboraDeviceTags);
		}
		if(playerConfigYouboraMediaTags != null){
			youboraTags.put("media", playerConfigYouboraMediaTags);
		}
		if(playerConfigYouboraAdsTags != null){
			youboraTags.put("ads", playerConfigYouboraAdsTags);
		}
		if(playerConfigYouboraPropertiesTags != null){
			youboraTags.put("properties", playerConfigYouboraPropertiesTags);
		}
		if(playerConfigYoubroaExtraParamsTags != null){
			youboraTags.put("extraParams", playerConfigYoubroaExtraParamsTags);
		}

		
		// Replacing the value of an existing key is not a structural change, so putting the
		// converted map back while iterating entrySet does not break the iteration.
		for (Map.Entry<String, Object> tag: youboraTags.entrySet()) {
			String tagKey = tag.getKey();
			Object tagValue = tag.getValue();
			if (tagValue instanceof Map) {
				Map<String, String> subTags = (Map<String, String>)tagValue;
				Map<String, Object> subTagsFilter = new HashMap<String, Object>();
				for (Map.Entry<String, String> subTag: subTags.entrySet()) {
					String subTagKey = subTag.getKey();
					String subTagValue = subTag.getValue();
					subTagsFilter.put(subTagKey, StringUtils.checkForBooleanValue(subTagValue));
				}
				youboraTags.put(tagKey, subTagsFilter);
				
			}
		}
        // Any tag turns Youbora on through ConfigLoader for later events. This method only ever
        // sets the switch to true.
        if(!youboraTags.isEmpty()){
			ConfigLoader.setEnableYoubora(true);
        }

		return youboraTags;
	}
	
	// subclass may override this for implement different conditions
	protected boolean isYouboraEnabledForEvent() {

		boolean enabled = ConfigLoader.isEnableYoubora();
		Log.d("YOUBORA", "isEnableYoubora()=" + enabled);

        return enabled;
	}

	protected Map<String, Object> getYouboraMetadata() {

		return ConfigLoader.getYouboraConfig();

	}

	/**
	 * initialize the player
	 */
	public void initPlayer() {

		// load configurations
		Log.v(TAG, "--------------------------download configs------------------");
		// Loads the remote configuration asynchronously. The callback returns early when no
		// listener is set, so setPlayerListener must come first. On success, onPlayerInit is
		// posted straight to the main thread rather than through the event queue. On failure, a
		// fatal CONFIG_LOAD_ERROR goes through the queue as PLAYER_ON_ERROR.
		ConfigLoader.updateConfig(
				new ConfigLoader.ConfigLoaderCallback() {
					
					@Override
					public void configLoaded(boolean success) {

						Log.v(TAG, "--------------------------configLoaded|success="+ success+ "------------------");

						if(playerCallbackListner == null)
							return;

						
						// initialize Conviva
                        initConviva();

						if (success)
						{
							mHandler.post(new Runnable() {						
								@Override
								public void run() {
									Log.v(TAG, "--------------------------ONNNNNNNNN------download configs------------------");
	
									try {
										// The player id in every callback is this object's
										// hashCode as a decimal string.
										playerCallbackListner.onPlayerInit(Integer.toString(CvpPlayer.this.hashCode()));
									} catch (Exception e) {
										Log.e(TAG, "error calling onPlayerInit on playerCallbackListner "
												+ e.toString());
									}
								}
							});
	
						} else {
	
							Map<String, String> errorParams = new HashMap<String, String>();
							errorParams.put("message", "appConfig XML");

							CvpError cvpError = new CvpError(
									CvpError.ErrorCategory.INITIALIZATION_ERROR,
									CvpError.ErrorSeverity.FATAL, 
									CvpError.ErrorCode.CONFIG_LOAD_ERROR,
									errorParams);
							putPlayerEvent(PLAYER_ON_ERROR,
									obtainErrorMessage(cvpError,
											new PlayerError(PlayerError.ErrorType.PLAYER_APP_CONFIG_XML_ERROR)));
						}

					}
					
				}, analyticsContext );

	}

	/**
	 * Mutes the audio.
	 */
	public void muteVideo() {
		// PLAYER_STATE_PLAY is the playing state of the implementations. Mute and unmute only act
		// then, and they toggle the system music stream.
		if(getState() == PlayerConstants.PLAYER_STATE_PLAY && audMgr.getStreamVolume(AudioManager.STREAM_MUSIC) > 0){
			// Mutes the whole music stream, not just this player, and records the state in
			// isMuted.
			audMgr.setStreamMute(AudioManager.STREAM_MUSIC,true);
			isMuted = true;
		}
	}

	/**
	 * Unmutes the audio.
	 */
	public void unmuteVideo() {
		// Unmutes only while playing and only when the stream volume reads 0.
		if(getState() == PlayerConstants.PLAYER_STATE_PLAY && audMgr.getStreamVolume(AudioManager.STREAM_MUSIC) == 0){
			audMgr.setStreamMute(AudioManager.STREAM_MUSIC, false);
			isMuted = false;
		}
	}


	/**
	 * set the closed caption source track
	 * @param track
	 */
	public void setClosedCaptionTrack(ClosedCaptionTrack track) {
		// Stored both here and in the shared Settings, so the next startVideo reads the same
		// track.
		closedCaptionTrack = track;
		getCaptionSetting().setCcTrack( track );
	}

	/**
	 * get the closed caption source track
	 * @return the caption track info in a ClosedCaptionTrack object
	 */
	public ClosedCaptionTrack getClosedCaptionTrack() {
		return closedCaptionTrack;
	}

	/**
	 * refresh the caption display on ad start and end;
	 * implemented by the specific player
	 */
	protected abstract void blinkCaption();
	
	

	/**
	 * should be called whenever returning from a stop to this activity.
	 */
	public void onStart(){
        // Requests focus for the music stream. On a grant, audioFocusOn keeps onResume from asking
        // again.
        if ( audMgr.requestAudioFocus( afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN )
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED){

			Log.d(TAG, "onStart|requestAudioFocus|AudioManager.AUDIOFOCUS_REQUEST_GRANTED");
            audioFocusOn = true;
        }
		
	}
	
	/**
	 * should be called whenever returning from a pause to this activity.
	 */
	public void onResume() {

		// Refreshes the advertising id in the background and restarts the heartbeat and ad
		// playhead timers that onPause or onStop cancelled. It also asks for audio focus if it is
		// not held, and tells the ad context the activity resumed while the video stays paused.
		updateAdvertisingId();
		
		// resume turner token heartbeat if needed
		if (trackingTAuth == true && !cvpErrorState && heartbeatTimer == null) {
			// The restarted heartbeat runs at once (delay 0) and then every heartbeatInterval ms,
			// unlike the first schedule, which waits one interval minus heartbeatDelay. It is
			// skipped after an error, because PLAYER_ON_ERROR clears trackingTAuth and sets
			// cvpErrorState.
			Log.d(TAG, "heartbeatInterval:"+heartbeatInterval);
			heartbeatTimer = new Timer();
			heartbeatTimer.schedule(new TimerTask() {
				
				@Override
				public void run() {
					try {
						refreshHeartbeat(videoDataBean.getVideoSrc(), tokenParams);
					} catch (Exception e) { 
						Log.d(TAG, "Error on onHeartbeatTime: " + e.toString());
					}
				}
			}, 0L, heartbeatInterval);
		}

		
		// requesting audio focus
		if ( !audioFocusOn && 
				audMgr.requestAudioFocus( afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN )
						== AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
			
			Log.v(TAG, "onResume|requestAudioFocus|AudioManager.AUDIOFOCUS_REQUEST_GRANTED");
			audioFocusOn = true;
		}

		if (adContext != null) {
			adContext.setVideoState(adConstants.VIDEO_STATE_PAUSED());
			adContext.setActivityState(adConstants.ACTIVITY_STATE_RESUME());
		}
		
		Log.d(TAG, "Starting ad timer");
		
		// The ad timer is restarted only inside a break, with its first tick after 1000 ms.
		if (this.inAds && this.adTimer == null) {
			Log.d(TAG, "Start ad timer");
			
			adTimer = new Timer();
			adTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					sendAdPlayhead();
				}
			}, 1000, adTimerInterval);
		}
	}
	
	/**
	 * Cancels and clears the timer while trackingTAuth is set. Both token callbacks call it before
	 * scheduling a new timer, so the older one is cancelled first.
	 */
	private void stopHeartbeat(){
		if (trackingTAuth == true && heartbeatTimer != null) {
			Log.d(TAG, "Stopping token heartbeat");
			heartbeatTimer.cancel();
			heartbeatTimer = null;
		}
	}
	
	/**
	 * should be called whenever pausing this activity.
	 */
	public void onPause() {
				
		// Stops the heartbeat and marks the ad context paused. The ad playhead timer keeps running
		// until onStop.
		stopHeartbeat();

		if (adContext != null) {
			adContext.setVideoState(adConstants.VIDEO_STATE_PAUSED());
			adContext.setActivityState(adConstants.ACTIVITY_STATE_PAUSE());
		}
	}

	public void onSaveInstanceState() {

	}

	/**
	 * should be called whenever stopping this activity
	 */
	public void onStop() {

		// abandon audio focus
		if ( audioFocusOn && audMgr.abandonAudioFocus(afChangeListener) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED){

			Log.d(TAG,"onStop|abandonAudioFocus|AudioManager.AUDIOFOCUS_REQUEST_GRANTED");
			audioFocusOn = false;
		}
		
		if (adContext != null) {
			adContext.setActivityState(adConstants.ACTIVITY_STATE_STOP());
			
			try{
				//sleep to give FW some time
				Thread.sleep(200);
			}catch(InterruptedException e){
				//nothing
			}
			Log.v(TAG, "------------------adContext.stopped-------");
		}
		
		// The ad timer is cancelled only inside a break; onResume restarts it while inAds is still
		// true.
		if (this.inAds && this.adTimer != null) {
			Log.d(TAG, "Stop ad timer");
			this.adTimer.cancel();
			this.adTimer = null;
		}
	}

	
	/**
	 * should be called whenever destroying this activity
	 */
	public void onDestroy() {

		// Tears down in order: timers, audio focus, the ad context and slot state, then the
		// posting thread, the listener and the posters, and finally the receiver. Events queued
		// before the stop marker are still delivered before the thread exits.
		if (adTimer != null){
			adTimer.cancel();
			adTimer = null;
		}
		
		stopHeartbeat();
		trackingTAuth = false;
		
		// abandon audio focus
		if (audioFocusOn) {
			Log.v(TAG, "onDestroy|abandonAudioFocus");
			CvpPlayer.audMgr.abandonAudioFocus(afChangeListener);
		}

		if (adContext != null) {
			
			
			adContext.setVideoState(adConstants.VIDEO_STATE_STOPPED());
			adContext.setActivityState(adConstants.ACTIVITY_STATE_STOP());
			
			// dispose the previous context
			adContext.dispose();
			adContext = null;
		}
			
		this.inAds = false;

		
		this.currentSlot = null;
		this.currentSlotCustomId = null;
		
		// exit player event posting thread
		// so that playerCallbackListner will not be callback at this point, 
		// which will use current object 
		if ( eventThread != null && eventThread.isAlive()){
			// The stop marker goes to the back of the queue, and the loop below polls every 100 ms
			// until the posting thread clears eventThread. Calling onDestroy from a listener
			// callback, which runs on that thread, would therefore wait forever.
			eventQueue.add( new PlayerEvent( -1, null ));
			while ( eventThread != null ) {
				Log.d(TAG,"wait for PlayerEventThread to exit");
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
				}
			}
		}
		
		
		// Cleared only after the posting thread has exited, so no queued event reaches the
		// listener after this point.
		playerCallbackListner = null;
		this.aspenEventPoster = null;
		
		if ( analyticEventPoster != null){
			analyticEventPoster.destroy();
			analyticEventPoster = null;
		}
		if (headphoneReceiver != null) {
			activity.unregisterReceiver(headphoneReceiver);
			headphoneReceiver = null;
		}
		this.resumeOnAudioFocus = false;
		
		// ContentStartTask and PlayerTask check this flag so that a task finishing after
		// destruction does not start playback. fireCallback checks it on stop events.
		destroyed = true;
		
	}
	
	/**
	 * implements player close functionality
	 */
	public abstract void close();
	
	/* Abstract Methods */
	public abstract int getCurrentPosition();
	public abstract int getDuration();
	public abstract boolean isPlaying();
	public abstract int getState();
	public abstract void pause();
	public abstract void resume();
	public abstract boolean canPause();
	@Deprecated
	public boolean canSeekBackward(){ return true; } ;
	@Deprecated
	public boolean canSeekForward(){ return true; }
	public abstract void seekTo(int msec);
	/** seek used internally by the player */
	protected abstract void seekToInternal(int msec);
	public abstract void stop();
	public abstract void resize(int width, int height);
	public abstract void resizeToOriginal();
	public abstract void resizeToAspectFit();
	public abstract void resizeToAspectFill();
	/** Called on request content video pause by freewheel */
	protected abstract void onRequestContentVideoPauseByFW();
	/** Called on request content video resume by freewheel */
	protected abstract void onRequestContentVideoResumeByFW();
	
	/**
     * Prepares player and starts streaming when media data is available.
	 * @param videoId 
     */
    protected void playVideo(String videoId) {

    	// A cached bean for the id wins. Otherwise the bean is still null from startVideo's reset,
    	// and the XML is downloaded from dataSrc, with videoXmlCallback continuing the flow. A
    	// bean passed through initMedia(VideoXmlBean, ...) bypasses this method.
    	VideoXmlBean vdObj =  VideoXmlBeanCache.getInstance().get(videoId);
        if ( vdObj != null)
        	videoDataBean = vdObj;

        if ( videoDataBean == null)
    		CvpDownloadUtils.downloadContentXml( dataSrc, videoId, videoXmlCallback );
    	else
    		onVideoDataReady();
    }
    
    private void onVideoDataReady() {

        // A null bean stops the flow here without any event.
        if (videoDataBean != null) {
    		startBackgroundTasks();
        }
    }
    
    
    private void startBackgroundTasks() {
    	
    	// The AsyncTask is created and started from the UI thread, where its onPostExecute is
    	// delivered. THREAD_POOL_EXECUTOR lets it run beside other tasks instead of in the serial
    	// queue.
    	activity.runOnUiThread(new Runnable() {
			
			public void run() {
				new ContentStartTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);	
			}
		});
		
		
	}
    

    /**
     * Resolves the content source (fetching its token when one is needed) off the UI thread and
     * then starts content playback.
     */
    class PlayerTask extends AsyncTask<Void, Void, Void> {
		protected Void doInBackground(Void... args) {
			if (!destroyed) {
				handleVideoSource();
			}
			return null;
		}
    }

    /**
     * Resolves the advertising id in the background. Then, on the main thread, it either hands
     * PRIMETIME content with validatorType '0' to the BlackoutManager or continues to the ad and
     * source steps.
     */
    private class ContentStartTask extends AsyncTask<Void, Void, Void> {
		protected Void doInBackground(Void... args) {
			Context context = activity.getApplicationContext();
			
			boolean isLimitAdTrackingEnabled = false;
			try {
				// Outcomes: limit-ad-tracking on gives the empty string, and an I/O or repairable
				// Play Services error falls back to ANDROID_ID. Any other exception leaves null,
				// and then submitRequestToFW sends neither the device id key nor the optout key.
				AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);

				isLimitAdTrackingEnabled = adInfo.isLimitAdTrackingEnabled();
				if(!isLimitAdTrackingEnabled) {

					advertisingID = adInfo.getId(); //could be zeros if a user has opted out and says the limit ad tracking is false
				}
				else
				{
					advertisingID = "";
				}


			} catch (IOException | GooglePlayServicesRepairableException e) {
				advertisingID = android.provider.Settings.Secure.getString(context.getContentResolver(),android.provider.Settings.Secure.ANDROID_ID);
			} catch (Exception e) { // Unrecognized type of exception
				advertisingID = null;
			} 
			

			return null;

		}
		

		// Runs on main thread
		@Override
		protected void onPostExecute(Void args) {

			// matches("0") is a whole-string regex match, so only the exact value '0' takes the
			// blackout path. That branch does not call continueToPlayEvent itself.
			String validatorType = videoDataBean.getData("validatorType");
			
			// Only register for blackout events if we are playing Prime Time content
			if (getPlayerType() == PlayerConstants.PlayerType.PRIMETIME
					&& validatorType != null && validatorType.matches("0")) {
				BlackoutManager bm = BlackoutManager.getBlackoutManager(activity.getApplicationContext());
				bm.updateServiceUrl(ConfigLoader.getServiceUrl());
				bm.updateShouldManageBlackout(true);
				bm.kickoffBlackoutManager(videoDataBean, activity.getApplicationContext());
			} else {
				BlackoutManager bm = BlackoutManager.getBlackoutManager(activity.getApplicationContext());
				bm.updateShouldManageBlackout(false);

				// Skips playback when the player was destroyed while the id lookup ran.
				if (destroyed == false) {
					Log.d(TAG, "------------------continue to play event");
					continueToPlayEvent();
				} else {
					Log.d(TAG, "------------------do not continue to play event");
				}
			}	
		}

		
	}
    
    
    /**
     * Announces the media, then chooses the ad path. C3 content takes its ad ranges from the
     * bean's actions and goes straight to the source step, with no ad request. Other content gets
     * a new ad context. If one exists, the request is submitted and the source step waits for its
     * completion; otherwise the URL is built, PLAYER_ON_BEGIN is sent and the source step runs at
     * once.
     */
    protected void continueToPlayEvent() {
    	
		putPlayerEvent(PLAYER_ON_MEDIA_INIT, null);

		
		// Captions are announced only when the metadata lists tracks; the subclass reacts to the
		// event.
		if( videoDataBean.getClosedCaptionTracks().size() > 0 ){
			// let the player implementation decide what to do based on availability of captions
			putPlayerEvent(PLAYER_ON_CLOSED_CAPTION_DATA, null);
			
		}
		
		if ( analyticEventPoster != null){
			analyticEventPoster.putVideoData(videoDataBean.getDataMap());
		}

        // get bitrate overide
		if (ConfigLoader.getMaxBitrate() != null) {
			String mbr = ConfigLoader.getMaxBitrate();
			if (mbr != null ) {
				try {
					maxBitrate = Integer.parseInt(mbr);
					
				} catch (NumberFormatException e) {
					Log.d(TAG, "ERROR parsing maxBitrate " + mbr );
				}
			}
			else{
				maxBitrate = 0;
			}
		}

		// For C3, each action's start and end in content seconds becomes one ad range, and
		// prepareMidRollForC3 publishes the positions.
		if(videoDataBean.isC3()) { // C3 logic
			List<Action> actionList = videoDataBean.getActions();
			for (Action action : actionList) {
				
				int start = action.getStartTime();
				int end  = action.getEndTime();
				MidrollAd madAd = new MidrollAd( start,end );
				midRollAds.add(madAd);

			}
			prepareMidRollForC3();
			handleVideoSource();
			
		} else {
         
			createAdContext();
			if(videoDataBean.isC4()) {
				
				// Note that first action is the preroll
				List<Action> actionList = videoDataBean.getActions();
				// For C4, the first action is the preroll, and each later range spans from the end
				// of one action to the start of the next. For example, actions 0-30, 600-630 and
				// 1200-1260 give ranges 30-600 and 630-1200, and submitRequestToFW places midroll
				// slots at seconds 30 and 630.
				if (actionList.size() > 1) {
					int currentContentStart = actionList.get(0).getEndTime();
					
					for (int i = 1; i < actionList.size(); i++) {
						MidrollAd madAd = new MidrollAd(currentContentStart, actionList.get(i).getStartTime());
						midRollAds.add(madAd);
						currentContentStart = actionList.get(i).getEndTime();
					}
				}
				
			}
			
			if (adContext != null) {

				// False means the request was not sent (a PRIMETIME player or no bean), so content
				// starts without ads.
				boolean fwResult = submitRequestToFW();

				if (!fwResult)
					handleVideoSource();

			} 
			else {
				if (PlayerUtils.isAbsoluteUrl(videoDataBean.getVideoSrc())) {
					mainVideoUrl = videoDataBean.getVideoSrc();
				} else {
					mainVideoUrl = ConfigLoader.getMediaSrc()
							+ videoDataBean.getVideoSrc();
				}
				putPlayerEvent(PLAYER_ON_BEGIN, null);
				handleVideoSource();
			}

        }

    }

	
	/**
	 * instantiate an instance of PlayerError with PlayerError.ErrorType.PLAYER_LOAD_AMR_ERROR error type
	 * @param category error category
	 * @param message
	 * @return
	 */
	protected PlayerError getAmrPlayerError(String category, String message) {
		return new PlayerError( PlayerError.ErrorType.PLAYER_LOAD_AMR_ERROR, category, 
				videoId, mainVideoUrl, message );
	}

	/**
	 * submit the video and preset parameters to Freewheel
	 * @return true for success submitting reqeust; 
	 * false if failed; in this case, we need to handle the video source
	 */
	protected boolean submitRequestToFW() {
	    
		// PrimeTime does NOT use FreeWheel
        if (this.getPlayerType() == PlayerConstants.PlayerType.PRIMETIME) {
            Log.v(TAG, "PT player ---- returing submitRequestToFW");
            return false;
        }

		// Impression and slot start and end listeners are registered on each new context, because
		// createAdContext builds a fresh one for every video.
		adContext.addEventListener(adConstants.EVENT_AD_IMPRESSION(), impressionListener);
		adContext.addEventListener(adConstants.EVENT_AD_IMPRESSION_END(), impressionEndListener);
		adContext.addEventListener(adConstants.EVENT_SLOT_ENDED(), slotEndedListener);
		adContext.addEventListener(adConstants.EVENT_SLOT_STARTED(), slotStartedListener);

		String fwVideoId = "";
		
		if ( videoDataBean != null ){
			
			if ( videoDataBean.getFreewheelId() != null){
				fwVideoId = videoDataBean.getFreewheelId();
				Log.v(TAG, "videoDataBean.getFreewheelId=" + fwVideoId );
			}
			else {
				// When the bean has no FreeWheel id, the id comes from a template: the override or
				// the configured value. The template may contain one ${...} placeholder, which is
				// resolved from the bean's data.
				String strFwVideoId = adVideoAssetId == null? ConfigLoader.getFwAdVideoAssetId() : adVideoAssetId;

                // For pre${video.id}suf, the prefix 'pre' is cut off and the suffix after '}' is
                // 'suf'. The key becomes 'video.id', then 'id' after the first dot, and the result
                // is 'pre' + getData('id') + 'suf'. A key without a dot is used whole.
                if (  strFwVideoId.indexOf("${") >=0 &&
					strFwVideoId.indexOf("}") > 0 ){

                    String fwVideoIdPrefix = "";

                    int start = strFwVideoId.indexOf("${");
                    if (start > 0) {
                    	fwVideoIdPrefix = strFwVideoId.substring(0, start);
                    	strFwVideoId = strFwVideoId.substring(start);
                    	start = 0;
                    }

					String fwVideoIdSuffix = "";
                    int end = strFwVideoId.indexOf("}");
                    if (end >= 0 && end < strFwVideoId.length() - 1) {
                    	fwVideoIdSuffix = strFwVideoId.substring(end + 1);
                    	strFwVideoId = strFwVideoId.substring(start, end);
                    }

                    String key = strFwVideoId.replaceAll("\\$\\{", "").replaceAll("\\}", "");
					key = key.substring(key.indexOf('.') + 1);
					fwVideoId = "";
					try {
						fwVideoId = videoDataBean.getData(key);
						fwVideoId = fwVideoIdPrefix + fwVideoId + fwVideoIdSuffix;
						// The resolved id is stored on the bean, so a cached bean skips the
						// template next time.
						videoDataBean.setFreewheelId(fwVideoId);
					} catch (Exception e) {
					}

				} else {
					fwVideoId = strFwVideoId;
					videoDataBean.setFreewheelId(fwVideoId);
				}
				Log.v(TAG, "---------------------------fwVideoId=" + fwVideoId );
				
			}

		}
		else{
			fwVideoId = ""; 
		}

		// Duration comes from the bean's trt and also positions the postroll slot.
		double videoDuration = videoDataBean != null ? videoDataBean.getTrt() : 0.0 ;
		int siteSectionId = adNetworkOverride != 0 ? adNetworkOverride : ConfigLoader.getFwAdNetworkId();
		int profileId = ConfigLoader.getFwSensitiveFallbackId();
		int playerId = adNetworkOverride != 0 ? adNetworkOverride : ConfigLoader.getFwAdVideoNetworkId();

		adContext.setVideoPlayer(playerId);

		adContext.setVideoAsset(fwVideoId, videoDuration,
				null,
				true, (int)Math.random(),
				siteSectionId,
				0, profileId);
		
		
		// Slots are a preroll at 0, one midroll per C4 range at its start second, and a postroll
		// at the duration. Custom key values from setAdKeyValue go in after the built-in keys.
		adContext.addTemporalSlot(FW_PREROLL, adConstants.ADUNIT_PREROLL(),	(double)0, null, 0, (double)0, null, null, (double)0);
		if(videoDataBean != null && videoDataBean.isC4()) {
			for(int i = 0; i < midRollAds.size(); i++) {
				adContext.addTemporalSlot(FW_MIDROLL_PREFIX + i, adConstants.ADUNIT_MIDROLL(),	(double)midRollAds.get(i).start, null, 0, (double)0, null, null, (double)0);
			}
		}
		adContext.addKeyValue("_fw_ar", getFWar());
		String fwae = getFWae();
		if ( fwae != null )
			adContext.addKeyValue("_fw_ae", fwae);
		adContext.addKeyValue("_fw_cvp_player", "android");
		
		if (!adKeyValues.isEmpty()) {
			for (String key : adKeyValues.keySet()) {
				adContext.addKeyValue(key, adKeyValues.get(key));
			}
		}
		
		adContext.addTemporalSlot(FW_POSTROLL, adConstants.ADUNIT_POSTROLL(),
				videoDuration, null, 0, (double)0, null, null, (double)0);

		adContext.registerVideoDisplayBase( videoBase );

		// The context is fully configured before this check. Without a bean, though, the request
		// is not submitted, and the caller moves on to the source step, which reports the missing
		// bean.
		if ( videoDataBean == null )
			return false;
		
        adContext.addKeyValue("osgrouping", "ANDROID");
		// These keys are sent only when the OCR config switch is on: platform, app id, the device
		// id with an opt-out flag, and a device grouping.
		if (ConfigLoader.isOcrOn()) {
			adContext.addKeyValue("platform", "MBL");
		
			String rptAppID = ConfigLoader.getAppId();
			if (rptAppID != null) {
				adContext.addKeyValue("_fw_nielsen_app_id", rptAppID);
			}
			if (advertisingID != null) {
				adContext.addKeyValue("_fw_did_google_advertising_id", advertisingID);
				// The lookups store this empty literal when limit-ad-tracking is on, so that case
				// is sent as optout 1 and any resolved id as optout 0.
				if(advertisingID == "")
				{
					adContext.addKeyValue("optout", "1");
				}
				else
				{
					adContext.addKeyValue("optout", "0");
				}
			}
							
			// Mapping: tablet to TAB, phone to PHN, and anything else (player) to PMP.
			String devicegrouping = getTabletDevice();
			if (devicegrouping.equalsIgnoreCase("tablet"))
				adContext.addKeyValue("devicegrouping", "TAB");
			else
			if (devicegrouping.equalsIgnoreCase("phone"))
				adContext.addKeyValue("devicegrouping", "PHN");
			else
				adContext.addKeyValue("devicegrouping", "PMP");
		}

        // Sent with the 10 second timeout. requestCompleteListener continues the flow when the
        // response arrives.
        adContext.submitRequest( defaultTimeout );

        return true;
		
	}
    
	/**
	 * check if the current device is tablet, phone or player
	 * @return
	 */
	protected String getTabletDevice(){
		// Large and extra-large screens count as tablets. Otherwise, a device without a telephony
		// radio is a player and the rest are phones.
		int devicegrouping = activity.getApplicationContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		if (devicegrouping == Configuration.SCREENLAYOUT_SIZE_LARGE || devicegrouping == Configuration.SCREENLAYOUT_SIZE_XLARGE)
			return "tablet";
		if (((TelephonyManager)activity.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE)).getPhoneType() == TelephonyManager.PHONE_TYPE_NONE)
			return "player";
		else
			return "phone";
	}
	
	/**
	 * gets the MD5 hex of the mvpd id for FW ad request
	 * @return
	 */
	protected String getFWae() {
		
		// Hashes the lowercased mvpdId with MD5 and returns 32 lowercase hex characters, each byte
		// padded to two digits (byte 0x0a becomes '0a'). It returns null when mvpdId is null or
		// MD5 is unavailable, and then no _fw_ae key is sent.
		Log.v(TAG, "-----------------mvpdId===" +  mvpdId);
		
		if (mvpdId != null) {
			try {
				MessageDigest md = MessageDigest.getInstance("MD5");
				md.update(mvpdId.toLowerCase(Locale.US).getBytes());
				byte byteData[] = md.digest();
				// convert the byte to hex format
				StringBuffer sb = new StringBuffer();

				for (int i = 0; i < byteData.length; i++) {
					String hex = Integer
							.toHexString(0xff & byteData[i]);
					if (hex.length() == 1) {
						sb.append('0');
					}

					sb.append(hex);
				}
				return sb.toString();
			} catch (Exception ex) {
				Log.e( TAG, "no MD5", ex );
			}
		}
		return null;
	}

	/**
	 * gets the content availablity for FW ad request
	 * @return
	 */
	protected String getFWar() {
		
		// Returns '1' when the bean names a non-blank authTokenType, otherwise '0', including when
		// there is no bean.
		String type = videoDataBean != null ? 
				videoDataBean.getData("authTokenType") : null;
		if (type != null && !type.trim().equals(""))
			return "1";
		return "0";
	}

	/**
	 * get ad event data info for posting to aspen
	 * @param eventType
	 * @param info
	 * @return
	 */
	private Map<String, Object> getAdEventData( int eventType, IEvent info ){
		// Finds the slot named in the event, classifies it as preroll, midroll or postroll, and
		// builds the base fields with getAspenAdEventData. The slot's id, total duration and size
		// are written afterwards, so the slot's width and height replace the video size. A null
		// event gives an empty map.
		Map<String,Object> adOptions = new HashMap<String,Object>();

		
		if (info != null) {
			String customId = (String)info.getData().get(adConstants.INFO_KEY_CUSTOM_ID());
			ISlot adSlot = adContext.getSlotByCustomId(customId);
			int timePositionClass = adSlot.getTimePositionClass();

			String adType = "";
			int adTimePosition = 0;
			if (timePositionClass == adConstants.TIME_POSITION_CLASS_PREROLL()) {
				adType = "preroll";
			} else if (timePositionClass == adConstants.TIME_POSITION_CLASS_MIDROLL()) {
				adType = "midroll";
				adTimePosition = (int)adSlot.getTimePosition();
			} else if (timePositionClass == adConstants.TIME_POSITION_CLASS_POSTROLL()) {
				adType = "postroll";
				adTimePosition = (int)adSlot.getTimePosition();
			}

			adOptions = getAspenAdEventData(eventType, adType, adTimePosition);
			adOptions.put("slotId", adSlot.getCustomId());
			adOptions.put("duration", adSlot.getTotalDuration());
			adOptions.put("width", adSlot.getWidth());
			adOptions.put("height", adSlot.getHeight());
		}

		

		return adOptions;
	}

	/**
	 * get ad event data info for posting to aspen
	 * @param eventType
	 * @param adType
	 * @param adTimePosition
	 * @return
	 */
	protected Map<String, Object> getAspenAdEventData(int eventType,
			String adType, int adTimePosition) {
		// Numbers ad breaks for reporting. A preroll is block 0 and sets prerollExist. A midroll
		// start counts its place in midrollTimePositions, plus one after a preroll, so with a
		// preroll and positions [300, 900] an ad at 900 is block 2. A midroll end reuses the
		// stored adBlockId. A postroll is midRollAds.size(), plus one after a preroll.
		Map<String,Object> adOptions = new HashMap<String,Object>();
		
		adOptions.put("adSection", adSection == null ? ConfigLoader.getFwAdSection() : adSection);
		adOptions.put("adType", adType);
		if(adType.equals("preroll")) {
			if(eventType == PLAYER_ON_AD_STARTED) {
				adOptions.put("adBlockId", Integer.toString(0));
				prerollExist = true;
			} else if(eventType == PLAYER_ON_AD_ENDED) { 
				adOptions.put("adBlockId", Integer.toString(0));
			}
		} else if(adType.equals("midroll")) {
			 if(eventType == PLAYER_ON_AD_STARTED) {
				int addToId = prerollExist ? 1 : 0;
				for (int midrollTimePosition : midrollTimePositions) {
					if ( midrollTimePosition == adTimePosition) {
						break;
					}
					addToId++;
				}
				 
				// When a stored range starts at the ad's position, its length in seconds is added
				// as the duration string.
				for(MidrollAd mad: midRollAds) {
					if(mad.getStart() == adTimePosition) {
						adOptions.put("duration", Integer.toString(mad.end - mad.start));
						break;
					}
				}
				adOptions.put("adBlockId", Integer.toString(addToId));
				adBlockId = addToId;
			 } else if(eventType == PLAYER_ON_AD_ENDED) {
				adOptions.put("adBlockId", Integer.toString(adBlockId));
			 }
		} else if(adType.equals("postroll")) {
			int adId = prerollExist ? midRollAds.size() + 1 : midRollAds.size();
			adOptions.put("adBlockId", Integer.toString(adId));
		}
		
		adOptions.put("width", Integer.toString(mVideoWidth));
		adOptions.put("height", Integer.toString(mVideoHeight));

		return adOptions;

	}

	/**
	 * Runs on the ad Timer thread and is synchronized. It returns without reporting when the timer
	 * was cleared, when the slot's playhead is 0, when there is no current slot (the
	 * NullPointerException is caught) or when the slot class is unknown.
	 */
	private synchronized void sendAdPlayhead() {
		if (this.adTimer == null) {
			// it's been unset because it's not ready
			return;
		}

		double playheadTime, totalDuration, countdown = 0;
		String adType, slotId = null;

		try {
			playheadTime = currentSlot.getPlayheadTime();

			if (playheadTime == 0) {
				return;
			}

			totalDuration = currentSlot.getTotalDuration();

			if (currentSlot.getTimePositionClass() == adConstants.TIME_POSITION_CLASS_PREROLL()) {
				adType = "preroll";
			} else if (currentSlot.getTimePositionClass() == adConstants.TIME_POSITION_CLASS_POSTROLL()) {
				adType = "postroll";
			} else if (currentSlot.getTimePositionClass() == adConstants.TIME_POSITION_CLASS_MIDROLL()) {
				adType = "midroll";
			} else {
				adType = null;
			}

			if (adType == null) {
				return;
			}

		} catch (NullPointerException e) {
			return;
		}

		// One tick per adTimerInterval (1000 ms), so the count tracks seconds of ad play.
		adTimeSpentPlaying++;

		// Countdown is the whole seconds left, floored and clamped at 0; a total of 30.0 and a
		// playhead of 12.4 give 17.
		countdown = Math.floor(totalDuration - playheadTime);

		if (countdown < 0) {
			countdown = 0;
		}

		Map<String, Object> adOptions = new HashMap<String, Object>();
		adOptions.put("playhead", playheadTime);
		adOptions.put("duration", totalDuration);
		adOptions.put("countdown", countdown);
		adOptions.put("adTimeSpentPlaying", adTimeSpentPlaying);
		adOptions.put("adType", adType);

		try {
			slotId = currentSlot.getCustomId();
			if (slotId != null) {
				adOptions.put("slotId", slotId);
			}
		} catch (NullPointerException e) {
			adOptions.put("slotId", "");
		}

		if (this.adVideoAssetId != null) {
			adOptions.put("adAssetId", adVideoAssetId);
		} else {
			adOptions.put("adAssetId", "");
		}

		putPlayerEvent(PLAYER_ON_AD_PLAY_HEAD, adOptions);
	}

	/**
	 * Returns the event raised on playhead of a given time
	 *
	 * @param cur				current playhead time
	 * @param buffer 			buffer time at the playhead
	 * @param duration 			total duration
	 * @param startRange 		starting time of the seekable window
	 * @param endRange 			ending time of the seekable window
	 * @param timeSpentPlaying 	time spent playing
	 * @param timeSpentBuffering time spent buffering
	 * @return 					an event object
	 */
	protected Map<String, Object> obtainPlayHeadMessage(int cur,
			int buffer, int duration, int startRange,
			int endRange, long timeSpentPlaying, int timeSpentBuffering) {

		// Key names and boxed types must match what fireCallback casts for PLAYER_ON_PLAY_HEAD:
		// timeSpentPlaying is a Long and the rest are Integers.
		Map<String,Object> playheadOptions = new HashMap<String,Object>();

		playheadOptions.put("cur", cur);
		playheadOptions.put("buffer", buffer);
		playheadOptions.put("duration", duration);
		playheadOptions.put("seekableRangeStart", startRange);
		playheadOptions.put("seekableRangeEnd", endRange);
		playheadOptions.put("timeSpentPlaying", timeSpentPlaying);
		playheadOptions.put("timeSpentBuffering", timeSpentBuffering);

		return playheadOptions;

	}

	/**
	 * Returns PLAYER_ON_ERROR event data for the given errors
	 * 
	 * @param cvpError the CvpError
	 * @param playerError the PlayerError
	 * @return		an event object
	 * @see CvpError 
	 */
	protected Map<String, Object> obtainErrorMessage(CvpError cvpError, PlayerError playerError) {

		// fireCallback reads errorType for the analytics report and errorNode for onCvpError.
		Map<String,Object> errorOptions = new HashMap<String,Object>();
		errorOptions.put("errorNode", cvpError);
		errorOptions.put("errorType", playerError );
		return errorOptions;
	}

	/**
	 * Returns PLAYER_ON_ERROR event
	 *
	 * @param type	PlayerError
	 * @param details	error message
	 * @return		an event object
	 */
	protected Map<String, Object> obtainErrorMessage(PlayerError type,
			String details) {

		// No errorNode is put here, so onCvpError receives a null CvpError for events built this
		// way.
		Map<String,Object> playerOptions = new HashMap<String,Object>();

		playerOptions.put("errorType", type);
		playerOptions.put("errorMsg", details);

		return playerOptions;
	}

	/**
	 * Returns PLAYER_ON_ERROR event
	 *
	 * @param type	PlayerError
	 * @param category	 error sub type
	 * @param details	error message
	 * @return		an event object
	 */
	protected Map<String, Object> obtainErrorMessage(PlayerError type, String category,
			String details) {

		Map<String,Object> errorOptions = new HashMap<String,Object>();

		errorOptions.put("errorType", type);
		errorOptions.put("errorSubType", category);

		errorOptions.put("errorMsg", details);

		return errorOptions;
	}

	/**
	 * if current second is part of a midroll ad break
	 * @param second : in second
	 * @return
	 */
	protected boolean isInAdPosition(int second) {
		// Both ends are inclusive, so a range 300-360 matches seconds 300 and 360.
		for (MidrollAd mrAd : midRollAds) {
            if (mrAd.getStart() <= second && second <= mrAd.getEnd()) {
                return true;
            }
        }
		return false;
	}

	/**
	 * check to see if the current position is within a midrall ad
	 */
	protected void monitorMidroll() {

		// Acts at most once per playhead second, through lastMidrollSecond. It acts only while
		// playing, before the content end is handled and when ad ranges exist.
		if (!isPlaying()) return;
		if(contentEndHandled) return;
		if (midRollAds.size() <= 0) return;
		int currentSecond = this.currentPosition / 1000;
		if (currentSecond == lastMidrollSecond)
			return;
		else
			lastMidrollSecond = currentSecond;
		// Inside a range, a range that was already played is skipped only when the playhead lands
		// exactly on its start. A new range is flagged as played. For C4 its FreeWheel midroll is
		// then played, while for C3 the break is only reported, with synthetic playhead events on
		// later seconds.
		if(isInAdPosition(currentSecond)){
			if(!inAds){
				if(isAdBreakPlayed(currentSecond)) { // fastforward
					if(isMidrollStartAt(currentSecond))
						seekToInternal( getNextContentStart(currentSecond) * 1000 );
				} else { // playing for the first time
					markMidrollPlayed(currentSecond);
					if ( videoDataBean != null && videoDataBean.isC4() ) { 
						playMidroll(currentSecond); 
						// If no impression has set inAds by this point, the content jumps past the
						// range.
						if(!inAds) {
							seekToInternal( getNextContentStart(currentSecond) * 1000 ); 
						} 
					} else {
						// C3 does not pause or seek here; only the ad timer and the paused and
						// ad-started events mark the break.
						if (this.adTimer == null){
							adTimer = new Timer();
							adTimer.schedule(new TimerTask() {
								@Override
								public void run() {
									sendAdPlayhead();
								}
							}, 0, adTimerInterval);
						}
						inAds = true;
						
						Map<String, Object> adOptions = getAspenAdEventData(PLAYER_ON_AD_STARTED, "midroll", currentSecond);
						if (analyticEventPoster != null){
							analyticEventPoster.putEvent(PLAYER_ON_PAUSED, null );
							analyticEventPoster.putEvent(PLAYER_ON_AD_STARTED, adOptions );
						}
						putPlayerEvent(PLAYER_ON_PAUSED, null);
						putPlayerEvent(PLAYER_ON_AD_STARTED, adOptions);
					}
				}
			} else {
				// While playback stays inside a C3 range, each new second sends a playhead event
				// with zero timing and the current slot id.
				adTimeSpentPlaying++;
				Map<String, Object> adOptions = new HashMap<String, Object>();

				adOptions.put("playhead", 0.0);
				adOptions.put("duration", 0.0);
				adOptions.put("countdown", 0.0);
				adOptions.put("adTimeSpentPlaying", adTimeSpentPlaying);
				adOptions.put("adType", "midroll");
				adOptions.put("slotId", currentSlotCustomId);
				adOptions.put("adAssetId", adVideoAssetId);

				putPlayerEvent(PLAYER_ON_AD_PLAY_HEAD, adOptions);
			}
		}
		else{
			// Leaving a C3 range closes the break with ad-ended and resumed events.
			if(this.videoDataBean != null && this.videoDataBean.isC3() && inAds) {
				
				inAds = false;
				Map<String, Object> adOptions = getAspenAdEventData(PLAYER_ON_AD_ENDED, "midroll", currentSecond);
				if (analyticEventPoster != null){
					analyticEventPoster.putEvent(PLAYER_ON_AD_ENDED, adOptions);
					analyticEventPoster.putEvent(PLAYER_ON_RESUMED, null);
				}
				putPlayerEvent(PLAYER_ON_AD_ENDED, adOptions);
				putPlayerEvent(PLAYER_ON_RESUMED, null);
				
			}
			else if ((this.currentPosition / 1000) > (this.contentEndPosition / 1000)) {
				// The end is compared in whole seconds, so with contentEndPosition 600000 it
				// triggers at second 601. C4 stops the player; C3 starts postroll reporting with
				// stopped and ad-started events.
				contentEndHandled = true;

				if ( videoDataBean != null && videoDataBean.isC4()) {

                    stopPlayer();

                }
				else if(videoDataBean != null && videoDataBean.isC3()){
					contentEnded = true;
					inAds = true;
					if (this.adTimer == null)
					{
						adTimer = new Timer();
						adTimer.schedule(new TimerTask() {
							@Override
							public void run() {
								sendAdPlayhead();
							}
						}, 0, adTimerInterval);

					}
					// report postroll
					Map<String, Object> adOptions = getAspenAdEventData(PLAYER_ON_AD_STARTED, "postroll", currentSecond);
					if (analyticEventPoster != null){
						analyticEventPoster.putEvent(PLAYER_ON_STOPPED, null);
						analyticEventPoster.putEvent(PLAYER_ON_AD_STARTED, adOptions);
					}
					
					putPlayerEvent(PLAYER_ON_STOPPED, null);
					putPlayerEvent(PLAYER_ON_AD_STARTED, adOptions);

				}
            }
		}

	}

	/**
	 * find the start of an unplayed midroll that the given second has passed,
	 * within 30 seconds after its end
	 * @param second
	 * @return the start of the midroll, -1 if not found
	 */
	protected int findMidRollToPlay(int second) {
		// An unplayed range 300-360 is returned for seconds 301 to 389; second 300 itself is
		// excluded by the strict comparison.
		for (MidrollAd mad : midRollAds) {
			if (!mad.isPlayed() && second > mad.getStart() && mad.getEnd() + 30 > second) {
				return mad.getStart();
			}
		}
		return -1;
	}

	/**
	 * jump to to next after ad non-linear A/B
	 * @param second
	 * @return
	 */
	protected int getNextContentStart(int second) {
		// Second 310 inside 300-360 returns 360, and a second outside every range is returned
		// unchanged.
		int start = second;

		for (MidrollAd mrAd : midRollAds) {
			if (mrAd.getStart() <= second && second <= mrAd.getEnd()) {
				start = mrAd.getEnd();
				break;
			}
        }

		return start;
	}

	/**
	 * check if a midroll starts at the current second
	 * @param second  : being checked
	 * @return true if so
	 */
	private boolean isMidrollStartAt(int second) {

		boolean found = false;

		for(MidrollAd mrAd : midRollAds){

			if(mrAd.getStart() == second){
				found = true;
				break;
			}
		}
		return found;
	}
	
	/**
	 * @param  : second
	 * @return true, if this second (and it's adbreak) has been played
	 */
	private boolean isAdBreakPlayed(int second) {
		boolean played = false;

		for (MidrollAd mad:midRollAds) {
			if (mad.isPlayed() && mad.getStart() <= second && second <= mad.getEnd()) {
				played = true;
				break;
			}
        }

		return played;
	}
	/**
	 * mark particular midroll as played
	 * @param second 
	 */
	private void markMidrollPlayed(int second) {
		// Flags only the first range that contains the second.
		for (MidrollAd mad:midRollAds) {
			if (mad.getStart() <= second && second <= mad.getEnd()) {
				mad.setPlayed(true);
				break;
			}
        }
		
	}
	/**
	 * prepare the information to play content video when there is no signal from FW or adContext doesn't init
	 */
	private void handleVideoSource() {
		
		// Final step before playback. A missing bean or videoSrc is reported as PLAYER_ON_ERROR.
		// Otherwise the override is applied, and a null or blank access token plays at once. Any
		// other token first goes through downloadTokenTask, and its callback then calls
		// playContent.
		if (videoDataBean == null || videoDataBean.getVideoSrc() == null){

			if ( videoDataBean == null ){
			
				Map<String, String> errorParams = new HashMap<String, String>();
				errorParams.put("message", "Null videoDataBean");

				putPlayerEvent(
						PLAYER_ON_ERROR,
						obtainErrorMessage(
								new CvpError(
										CvpError.ErrorCategory.CONTENT_ERROR,
										CvpError.ErrorSeverity.CRITICAL,
												CvpError.ErrorCode.CONTENT_XML_LOAD_ERROR, errorParams),
								new PlayerError(PlayerError.ErrorType.PLAYER_LOAD_ERROR,
										PlayerError.PLAYER_ERROR_CATEGORY_VIDEOXML_DOWNLOAD, videoId, mainVideoUrl,
										"Null videoDataBean")));
			}
			else{
				
				Map<String, String> errorParams = new HashMap<String, String>();
				errorParams.put("message", "Null Android video asset");
				
				putPlayerEvent(
						PLAYER_ON_ERROR, 
						obtainErrorMessage(
								new CvpError(
										CvpError.ErrorCategory.CONTENT_ERROR,
										CvpError.ErrorSeverity.CRITICAL,	
												CvpError.ErrorCode.CONTENT_XML_LOAD_ERROR, errorParams),
								new PlayerError(PlayerError.ErrorType.PLAYER_LOAD_ERROR, 
										PlayerError.PLAYER_ERROR_CATEGORY_VIDEOXML_DOWNLOAD, videoId, mainVideoUrl, 
										"Null Android video asset")));				

			}
			return;
		}
		
		if (videoSrcOverride != null){
			videoDataBean.setVideoSrc( videoSrcOverride );
		}

		if ( accessToken == null ||
			accessToken.trim().isEmpty() ){
			
            // A relative source is prefixed with the configured media base. For C3,
            // PLAYER_ON_BEGIN is sent only here or in the token callback, because its path skipped
            // the ad request.
            if ( PlayerUtils.isAbsoluteUrl(videoDataBean.getVideoSrc())){
                mainVideoUrl = videoDataBean.getVideoSrc();
            }
            else{
                mainVideoUrl = ConfigLoader.getMediaSrc() + videoDataBean.getVideoSrc();
            }
            
    		// for C3 the begin event is only sent here
    		if(videoDataBean.isC3()) { 
                putPlayerEvent(PLAYER_ON_BEGIN, null);
            }
            playContent();

		}
		else{
			downloadTokenTask( videoDataBean.getVideoSrc(), tokenParams );
		}

    }

    private String getUrlPath( String url ){
        try {
            URL _url = new URL( url );
            return _url.getPath();
        } catch (MalformedURLException e) {
            return "";
        }
    }

	/**
	 * Runs on the heartbeat Timer thread and is synchronized. It does nothing once stopHeartbeat
	 * has cleared the timer.
	 */
	private synchronized void refreshHeartbeat( String videoSrc, Map<String, String> tokenParams2){
		if (heartbeatTimer != null) {
			Log.d(TAG, "onHeartbeatTime entered");
			// This mutates the caller's tokenParams map, so it must be mutable. A null map is
			// replaced by a new one. Heartbeats always ask for a token of type "turner".
			if (tokenParams2 == null)
				tokenParams2 = new HashMap<String, String>();
			tokenParams2.put("accessTokenType", "turner");
			heartbeatTokenTask(videoDataBean.getVideoSrc(), tokenParams2, turnerToken);
		}
	}

	protected void downloadTokenTask( String videoSrc, Map<String, String> tokenParams2 ){
		
		try {

			String mediaSrcPathPrefix = videoSrc.substring(0, videoSrc.lastIndexOf('/')+1); 
			if ( PlayerUtils.isAbsoluteUrl( mediaSrcPathPrefix ) ){
				mediaSrcPathPrefix = getUrlPath(mediaSrcPathPrefix);
				mediaSrcPathPrefix = mediaSrcPathPrefix + "*";
			}
			else
				mediaSrcPathPrefix = ConfigLoader.getMediaSrcPath() + mediaSrcPathPrefix + "*";

			CvpDownloadUtils.downloadAkamaiToken(
					mediaSrcPathPrefix, 
					videoId,
					TOKEN_WINDOW,
					accessToken,
					tokenParams2,
					akamaiTokenCallback,
					videoDataBean,
					mvpdId
					);
		} catch (Exception e) {
			Log.e(TAG, "Token download failed", e);
		}

	}
	
	/**
	 * Same path rule as downloadTokenTask, but it sends the heartbeat token, and answers go to
	 * heartbeatTokenCallback.
	 */
	protected void heartbeatTokenTask( String videoSrc, Map<String, String> tokenParams2, String heartbeatAccessToken ){
		
		try {

			String mediaSrcPathPrefix = videoSrc.substring(0, videoSrc.lastIndexOf('/')+1); 
			if ( PlayerUtils.isAbsoluteUrl( mediaSrcPathPrefix ) ){
				mediaSrcPathPrefix = getUrlPath(mediaSrcPathPrefix);
				mediaSrcPathPrefix = mediaSrcPathPrefix + "*";
			}
			else
				mediaSrcPathPrefix = ConfigLoader.getMediaSrcPath() + mediaSrcPathPrefix + "*";

			CvpDownloadUtils.downloadAkamaiToken(
					mediaSrcPathPrefix, 
					videoId,
					TOKEN_WINDOW,
					heartbeatAccessToken,
					tokenParams2,
					heartbeatTokenCallback,
					videoDataBean,
					mvpdId
					);
		} catch (Exception e) {
			Log.e(TAG, "Token download failed", e);
		}

	}
	
	/**
	 * Holds a key, a value and a FreeWheel parameter level for setParameter; nothing changes them
	 * after construction.
	 */
	private class AdParameter{
		private String key;
		private Object value;
		private int level;
		
		public AdParameter(String key, Object value, int level){
			this.key = key;
			this.value = value;
			this.level = level;
		}

		public String getKey() {
			return key;
		}
		public Object getValue() {
			return value;
		}
		public int getLevel() {
			return level;
		}

		@Override
		public String toString() {
			return "key:" + key + "|value:" + value + "|level:" + level;
		}

		
	}
	
	
	/**
	 * A range in whole content seconds, plus a played flag that stays set for the rest of the
	 * video.
	 */
	private class MidrollAd {	
		
		private boolean played;
		public boolean isPlayed() {
			return played;
		}
		public void setPlayed(boolean played) {
			this.played = played;
		}
		private int start;
		private int end;
		public MidrollAd(int start, int end) {
			this.start = start;
			this.end = end;
		}
		public int getStart() {
			return start;
		}
		
		public int getEnd() {
			return end;
		}
	}
	
	// download content xml
	private NetworkClientCallback videoXmlCallback = new NetworkClientCallback(){
		
		@Override
		public void onFailure(Throwable throwable, String msg) {
			
			// Reports a critical CONTENT_XML_LOAD_ERROR with the throwable as sub code; nothing is
			// retried.
			Log.v(TAG, "----------------------videoDataDownloadCallbackHandler|failed", throwable);
			Map<String, String> errorParams = new HashMap<String, String>();
			errorParams.put("subCode", throwable.toString());
			errorParams.put("message", "video xml: " + msg);
			CvpError cvpError = new CvpError(
					CvpError.ErrorCategory.CONTENT_ERROR,
					CvpError.ErrorSeverity.CRITICAL,
					CvpError.ErrorCode.CONTENT_XML_LOAD_ERROR,
					errorParams);
			putPlayerEvent(
					PLAYER_ON_ERROR,
					obtainErrorMessage(
							cvpError,
							new PlayerError(
									PlayerError.ErrorType.PLAYER_LOAD_ERROR,
									PlayerError.PLAYER_ERROR_CATEGORY_VIDEOXML_DOWNLOAD,
									videoId,
									mainVideoUrl,
									"video xml download failed|" + throwable.toString())));
		
		}

		@Override
		public void onSuccess(String response) {
			
			CvpError cvpError;
			
			
			// The per-play override wins over setAndroidFileSelection when choosing the file the
			// parser picks.
			String fileSelection = androidFileSelectionOverride == null 
					? androidFileSelection : androidFileSelectionOverride;
			
			videoDataBean = CvpDownloadUtils.parseVideoXml( response, fileSelection );

			if (videoDataBean == null || videoDataBean.getVideoSrc() == null) {
					
				Map<String, String> errorParams = new HashMap<String, String>();
				errorParams.put("message", "Null videoDataBean");				
				cvpError = new CvpError(
						CvpError.ErrorCategory.CONTENT_ERROR,
						CvpError.ErrorSeverity.CRITICAL,	
						CvpError.ErrorCode.CONTENT_XML_PARSE_ERROR,
						errorParams);					
				putPlayerEvent(
						PLAYER_ON_ERROR,
						obtainErrorMessage(
								cvpError,
								new PlayerError(PlayerError.ErrorType.PLAYER_LOAD_ERROR,
										PlayerError.PLAYER_ERROR_CATEGORY_VIDEOXML_DOWNLOAD, videoId, mainVideoUrl,
										"Null videoDataBean")));
			}
			else {
				videoDataBean.setVideoId(videoId);

				// The bean is cached after onVideoDataReady, so the next initMedia for this id
				// skips the download. A bean without videoSrc is reported as a parse error above
				// and is not cached.
				onVideoDataReady();
				VideoXmlBeanCache.getInstance().put(videoId, videoDataBean);
			}
		}

	};


	/**
	 * Runs when the ad request completes. It sets the stream URL, sends PLAYER_ON_BEGIN, publishes
	 * midrolls and starts companion ads. Then it plays the first preroll or, when there is none or
	 * prerolls are disabled, goes straight to the source step.
	 */
	private IEventListener requestCompleteListener = new IEventListener(){

		@Override
		public void run(IEvent event) {

 			
			if (videoDataBean != null) {
				if ( PlayerUtils.isAbsoluteUrl(videoDataBean.getVideoSrc())){
					mainVideoUrl = videoDataBean.getVideoSrc();
				}
				else {
					mainVideoUrl = ConfigLoader.getMediaSrc() + videoDataBean.getVideoSrc();
				}
			}

			putPlayerEvent(PLAYER_ON_BEGIN, null);
						
			prepareMidRoll();
			
			// play companion
            if( adDisplaySlots != null ) {
				// The index advances only while a context exists, which keeps it in step with the
				// companion-slot names from createAdContext. Views are added through a post to
				// each layout.
				int i = 0;
				Iterator<AdDisplaySlot> iterator = adDisplaySlots.iterator();
				while (iterator != null && iterator.hasNext()) {

					final RelativeLayout slotLayout = iterator.next().getLayout();
					// only insert and play when ad is returned
					if (adContext != null) {
						
						final ISlot companionSlot = adContext.getSlotByCustomId("companion-slot" + i);
				
						if ( companionSlot != null ){
	
							slotLayout.post( new Runnable() {
								
								@Override
								public void run() {
									
									slotLayout.addView(companionSlot.getBase());
									companionSlot.play();																
								}
							} );
							
						}
						i++;
					}
	
				}

            }
            	
			List<ISlot> prerolls = null;
			if ( adContext != null)
				prerolls = adContext.getSlotsByTimePositionClass(adConstants.TIME_POSITION_CLASS_PREROLL());

			if (prerolls != null && !disablePreroll ) {

				Log.v(TAG, "onRequestComplete(), total preroll slots: " + prerolls.size());
				Iterator<ISlot> iter = prerolls.iterator();
				if (iter != null && iter.hasNext() ) {

					final ISlot slot  = iter.next();
					// The other prerolls stay in adSlotIter. slotEndedListener plays them one
					// after another and calls handleVideoSource after the last one.
					adSlotIter = iter;

					Log.v(TAG, "onRequestComplete(), playing slot: " + slot.toString() + "|timePosition=" + slot.getCustomId() + "|width" + slot.getWidth() + "|height=" + slot.getHeight());
					mHandler.post( new Runnable() {
						
						@Override
						public void run() {
							slot.play();
						}
					});

				} else {

					handleVideoSource();

				}

			} else {

				handleVideoSource();

			}

		}
		
	};
	
	/**
	 * akamai token callback
	 */
	private NetworkClientCallback akamaiTokenCallback = new NetworkClientCallback(){

		// Handles the first token request of a video. Failures and non-valid codes are reported as
		// TOKEN_SERVICE_ERROR events. A VALID_TOKEN reply when there is no bean also falls to the
		// last branch.
		@Override
		public void onFailure(Throwable throwable, String msg) {

			Log.v(TAG, "GetAkamaiToken failed", throwable);

			Map<String, String> errorParams = new HashMap<String, String>();
			errorParams.put("subCode", throwable.toString());
			errorParams.put("message", "Token download failed");
			CvpError cvpError = new CvpError(
					CvpError.ErrorCategory.TOKEN_SERVICE_ERROR,
					CvpError.ErrorSeverity.CRITICAL,
							CvpError.ErrorCode.TOKEN_SERVICE_LOAD_ERROR,
							errorParams);
			putPlayerEvent(
					PLAYER_ON_ERROR,
					obtainErrorMessage(
							cvpError,
							new PlayerError(
									PlayerError.ErrorType.TOKEN_SERVICE_ERROR,
									PlayerError.PLAYER_ERROR_CATEGORY_VIDEOTOKEN_DOWNLOAD,
									videoId,
									mainVideoUrl,
									"Token download failed|" + throwable.toString())));

		}

		@Override
		public void onSuccess(String response) {
			
			CvpError cvpError;

			CvpDownloadUtils.MsgResult msgResult = CvpDownloadUtils
					.parseResponse(response);

			if (msgResult.msgCode.equalsIgnoreCase("VALID_TOKEN")
					&& videoDataBean != null) {

				String authParams = msgResult.msgResult;

				// A reply with a heartbeat token starts the renewal timer. The ttl is used as the
				// Timer period in milliseconds, and the first run waits heartbeatInterval minus
				// heartbeatDelay.
				if (msgResult.turnerToken != null) {

					stopHeartbeat();

					// turner token heartbeat
					heartbeatInterval = Integer.valueOf(msgResult.ttl);
					Log.d(TAG, "heartbeatInterval:"+heartbeatInterval);
					turnerToken = msgResult.turnerToken;
					heartbeatTimer = new Timer();
					heartbeatTimer.schedule(new TimerTask() {

						@Override
						public void run() {
							try {
								refreshHeartbeat(videoDataBean.getVideoSrc(), tokenParams);
							} catch (Exception e) { 
								Log.d(TAG, "Error on onHeartbeatTime: " + e.toString());
							}
						}
					}, heartbeatInterval - heartbeatDelay, heartbeatInterval);

					trackingTAuth = true;

					Log.d(TAG, "turnerToken received");
					Log.d(TAG, "ttl:" + msgResult.ttl);
					Log.d(TAG, "timestamp:" + msgResult.timestamp);
				}

				if (PlayerUtils.isAbsoluteUrl(videoDataBean
						.getVideoSrc())) {
					mainVideoUrl = videoDataBean.getVideoSrc();
				} else {
                    mainVideoUrl = ConfigLoader.getMediaSrc() + videoDataBean.getVideoSrc();
				}

                // The token result is appended as the hdnea query parameter, so a source ending in
                // master.m3u8 with result 'abc' becomes master.m3u8?hdnea=abc.
                mainVideoUrl = mainVideoUrl + "?hdnea=" + authParams;

				// for C3 the begin event is only sent here
				if(videoDataBean.isC3()) { 
                    putPlayerEvent(PLAYER_ON_BEGIN, null);
                }

				playContent();

			} else if (msgResult.msgCode
					.equalsIgnoreCase("EXCEPTION")) {
				Map<String, String> errorParams = new HashMap<String, String>();
				errorParams.put("subCode", msgResult.msgCode);
				errorParams.put("message", msgResult.msgResult);				
				cvpError = new CvpError(
						CvpError.ErrorCategory.TOKEN_SERVICE_ERROR,
						CvpError.ErrorSeverity.CRITICAL,	
						CvpError.ErrorCode.TOKEN_SERVICE_PARSE_ERROR,
						errorParams);
				PlayerError error = new PlayerError(
						PlayerError.ErrorType.TOKEN_SERVICE_ERROR,
						PlayerError.PLAYER_ERROR_CATEGORY_VIDEOTOKEN_DOWNLOAD,
						videoId,
						mainVideoUrl,
						"Token Parsing failed: (" + msgResult.msgCode
								+ ") " + msgResult.msgResult);
				putPlayerEvent(
						PLAYER_ON_ERROR,
						obtainErrorMessage(
								cvpError,
								error));

			} else {
				Map<String, String> errorParams = new HashMap<String, String>();
				errorParams.put("subCode", msgResult.msgCode);
				errorParams.put("message", msgResult.msgResult);				
				cvpError = new CvpError(
						CvpError.ErrorCategory.TOKEN_SERVICE_ERROR,
						CvpError.ErrorSeverity.CRITICAL,	
								CvpError.ErrorCode.TOKEN_SERVICE_ERROR,
								errorParams);
				PlayerError error = new PlayerError(
						PlayerError.ErrorType.TOKEN_SERVICE_ERROR,
						PlayerError.PLAYER_ERROR_CATEGORY_VIDEOTOKEN_DOWNLOAD,
						videoId,
						mainVideoUrl,
						"Token Service failed: (" + msgResult.msgCode
								+ ") " + msgResult.msgResult);
				putPlayerEvent(
						PLAYER_ON_ERROR,
						obtainErrorMessage(
								cvpError,
								error));
			}
		}

	};

	/**
	 * Heartbeat token callback
	 */
	private NetworkClientCallback heartbeatTokenCallback = new NetworkClientCallback(){
		// Handles heartbeat requests. A valid reply with a token reschedules the timer with the
		// new ttl, and a valid reply without a token leaves the running timer as it is. Any
		// failure or other code raises a VALIDATION_ERROR event and then stops playback.
		@Override
		public void onFailure(Throwable throwable, String msg) {

			Log.v(TAG, "heartbeatTokenDownloadCallbackHandler failed", throwable);
			
			CvpError cvpError;
			
			Map<String, String> errorParams = new HashMap<String, String>();
			errorParams.put("subCode", throwable.toString());
			errorParams.put("message", "Token download failed");
			cvpError = new CvpError(
					CvpError.ErrorCategory.VALIDATION_ERROR,
					CvpError.ErrorSeverity.CRITICAL,
							CvpError.ErrorCode.HEARTBEAT_LOAD_ERROR,
							errorParams);
			putPlayerEvent(
					PLAYER_ON_ERROR,
					obtainErrorMessage(
							cvpError,
							new PlayerError(
									PlayerError.ErrorType.TOKEN_SERVICE_ERROR,
									PlayerError.PLAYER_ERROR_CATEGORY_VIDEOTOKEN_DOWNLOAD,
									videoId,
									mainVideoUrl,
									"Token download failed|" + throwable.toString())));

			// Stops playback after a failed heartbeat. If a listener is set, PLAYER_ON_ERROR also
			// cancels the heartbeat when the posting thread handles it.
			stop();
		}

		@Override
		public void onSuccess(String response) {
			
			CvpError cvpError;

			CvpDownloadUtils.MsgResult msgResult = CvpDownloadUtils
					.parseResponse(response);

			if (msgResult.msgCode.equalsIgnoreCase("VALID_TOKEN")
					&& videoDataBean != null) {
				String authParams = msgResult.msgResult;
				if (msgResult.turnerToken != null) {
					Log.d(TAG, "turnerToken received");
					Log.d(TAG, "ttl:" + msgResult.ttl);
					Log.d(TAG, "timestamp:" + msgResult.timestamp);
					turnerToken = msgResult.turnerToken;
					Log.d(TAG, "result.ttl:" + msgResult.ttl);

					stopHeartbeat();

					// turner token heartbeat
					heartbeatInterval = Integer.valueOf(msgResult.ttl);
					turnerToken = msgResult.turnerToken;
					Log.d(TAG, "Creating a new heartbeat timer with interval: " + heartbeatInterval);
					trackingTAuth = true;
					heartbeatTimer = new Timer();
					heartbeatTimer.schedule(new TimerTask() {
						@Override
						public void run() {
							try {
								refreshHeartbeat(videoDataBean.getVideoSrc(), tokenParams);
							} catch (Exception e) { 
								Log.d(TAG, "Error on onHeartbeatTime: " + e.toString());
							}
						}
					}, heartbeatInterval - heartbeatDelay, heartbeatInterval);
				}


			} else if (msgResult.msgCode
					.equalsIgnoreCase("EXCEPTION")) {
				Map<String, String> errorParams = new HashMap<String, String>();
				errorParams.put("subCode", msgResult.msgCode);
				errorParams.put("message", msgResult.msgResult);
				cvpError = new CvpError(
						CvpError.ErrorCategory.VALIDATION_ERROR,
						CvpError.ErrorSeverity.CRITICAL,
						CvpError.ErrorCode.HEARTBEAT_PARSE_ERROR,
						errorParams);
				PlayerError error = new PlayerError(
						PlayerError.ErrorType.TOKEN_SERVICE_ERROR,
						PlayerError.PLAYER_ERROR_CATEGORY_VIDEOTOKEN_DOWNLOAD,
						videoId,
						mainVideoUrl,
						"Token Parsing failed: (" + msgResult.msgCode
						+ ") " + msgResult.msgResult);
				putPlayerEvent(
						PLAYER_ON_ERROR,
						obtainErrorMessage(
								cvpError,
								error));
				stop();

			} else {
				Log.d(TAG, "Token Service failed: " + msgResult.msgCode + " msg:" + msgResult.msgResult);
				Map<String, String> errorParams = new HashMap<String, String>();
				errorParams.put("subCode", msgResult.msgCode);
				errorParams.put("message", msgResult.msgResult);				
				cvpError = new CvpError(
						CvpError.ErrorCategory.VALIDATION_ERROR,
						CvpError.ErrorSeverity.CRITICAL,	
						CvpError.ErrorCode.HEARTBEAT_ERROR,
						errorParams
						);
				PlayerError error = new PlayerError(
						PlayerError.ErrorType.TOKEN_SERVICE_ERROR,
						PlayerError.PLAYER_ERROR_CATEGORY_VIDEOTOKEN_DOWNLOAD,
						videoId,
						mainVideoUrl,
						"Token Service failed: (" + msgResult.msgCode
						+ ") " + msgResult.msgResult);
				putPlayerEvent(
						PLAYER_ON_ERROR,
						obtainErrorMessage(
								cvpError,
								error));
				stop();
			}
		}
	};

	/**
	 * Updates every active timing event at each playhead position. With no exit pending, a time
	 * inside start..end inclusive sends ENTER. WITH_EXIT behaviours then set an exit pending, and
	 * ONCE with SINGLE_NO_EXIT deactivates the event. With an exit pending, times inside
	 * start..end exclusive send COUNTDOWN for countdown behaviours, and the first time outside
	 * sends EXIT once. For example, with start 100, end 130 and COUNTDOWN_WITH_EXIT, 100 sends
	 * ENTER, 101 to 129 send COUNTDOWN and 130 sends EXIT.
	 */
	protected void processCustomTimingEvents(int videoTime, CustomTimingEvent.EVENT_TYPE eventType) {
		List<CustomTimingEvent> customTimingEvents  = videoDataBean.getCustomTimingEvents(eventType);
		if (customTimingEvents == null) {
			return;
		}
		for (int i = 0; i < customTimingEvents.size(); i++) { 
			CustomTimingEvent timingEvent = customTimingEvents.get(i);
			Log.d("CVP_CvpPlayer SQUEEZE", " Current time (video):" + videoTime); 
			if (timingEvent.isActive()) {
				if (timingEvent.shouldSendExit()){
					if (videoTime >= timingEvent.getOriginalStartTime() && videoTime < timingEvent.getOriginalEndTime()) {
						if (timingEvent.getBehavior() == CustomTimingEvent.BEHAVIOR.COUNTDOWN_NO_EXIT || 
								timingEvent.getBehavior() == CustomTimingEvent.BEHAVIOR.COUNTDOWN_WITH_EXIT) {
							timingEvent.getCustomTimingEventResponse().setResponseType(CustomTimingEvent.RESPONSE_TYPE.COUNTDOWN);
							// Send countdown response
							sendTimingResponse(timingEvent, videoTime);
						} 
						else if (timingEvent.getBehavior() == CustomTimingEvent.BEHAVIOR.SINGLE_WITH_EXIT) {
							Log.d("CVP_CvpPlayer SQUEEZE", "Do not send countdown " + timingEvent.getCustomTimingEventResponse().toString());
						}
						else {
							Log.e("CVP_CvpPlayer SQUEEZE", "Should not be here!! Something is wrong. Check you event settings" + timingEvent.getCustomTimingEventResponse().toString());
						} 
					}
					else if (timingEvent.getBehavior() == CustomTimingEvent.BEHAVIOR.SINGLE_WITH_EXIT || 
							timingEvent.getBehavior() == CustomTimingEvent.BEHAVIOR.COUNTDOWN_WITH_EXIT) {
						timingEvent.setSendExit(false);
						timingEvent.getCustomTimingEventResponse().setResponseType(CustomTimingEvent.RESPONSE_TYPE.EXIT);
						sendTimingResponse(timingEvent, videoTime);
					}
					else {
						Log.e("CVP_CvpPlayer SQUEEZE", "Should not be here!! Something is wrong. Check you event settings" + timingEvent.getCustomTimingEventResponse().toString());
					}
				}
				else if (videoTime >= timingEvent.getOriginalStartTime() && videoTime <= timingEvent.getOriginalEndTime())
				{
					timingEvent.getCustomTimingEventResponse().setResponseType(CustomTimingEvent.RESPONSE_TYPE.ENTER);
					if (timingEvent.getBehavior() == CustomTimingEvent.BEHAVIOR.SINGLE_WITH_EXIT || 
							timingEvent.getBehavior() == CustomTimingEvent.BEHAVIOR.COUNTDOWN_WITH_EXIT) {
						timingEvent.setSendExit(true);
					}
					Log.d("CVP_CvpPlayer SQUEEZE", "Entered the range for timing event " );
					// Send response containing the start and the end range
					sendTimingResponse(timingEvent, videoTime);
					if (timingEvent.getFrequency() == CustomTimingEvent.FREQUENCY.ONCE && timingEvent.getBehavior() == CustomTimingEvent.BEHAVIOR.SINGLE_NO_EXIT) {
						Log.d(TAG, "Event is frequency ONCE, setting it to not active");
						timingEvent.setActive(false);
					}
				} 
				else {
					Log.d("CVP_CvpPlayer SQUEEZE", "Did not find a timing event here");
				}
			} else {
				Log.d("CVP_CvpPlayer SQUEEZE", "Already fired!! Ignore.  " + timingEvent.toString());
			}
		}
	}

	/**
	 * Countdown is the end minus the current time, and start and end are converted with
	 * seekToPlayerPos; an end of 130 at time 110 gives a countdown of 20.
	 */
	private void sendTimingResponse(CustomTimingEvent timingEvent, int videoTime) {
		int originalStart = timingEvent.getOriginalStartTime();
		int originalEnd = timingEvent.getOriginalEndTime();
		timingEvent.getCustomTimingEventResponse().setCountdown(originalEnd - videoTime);
		timingEvent.getCustomTimingEventResponse().setStartTime(videoDataBean.seekToPlayerPos(originalStart));
		timingEvent.getCustomTimingEventResponse().setEndTime(videoDataBean.seekToPlayerPos(originalEnd));
		Log.d("CVP_CvpPlayer SQUEEZE", "Send response " + timingEvent.getCustomTimingEventResponse().toString());
		Map<String, Object> timingEventObject = new HashMap<String, Object>();
		timingEventObject.put("customTimingEvent", timingEvent.getCustomTimingEventResponse()); 
		putPlayerEvent(PLAYER_ON_CUSTOM_TIMING_EVENT, timingEventObject);
	}

	/*============================================================================================================
	 ** Player Event Section
	 *============================================================================================================
	 */

	/**
	 * event when player is initialized
	 */
	public static final int PLAYER_ON_INIT = 1;

	/**
	 * event when media(video xml) is downloaded and parsed
	 */
	public static final int PLAYER_ON_MEDIA_INIT = 2;

	/**
	 * event when content video begins
	 */
	public static final int PLAYER_ON_BEGIN = 3;

	/**
	 * event when content video starts playing
	 */
	public static final int PLAYER_ON_PLAY = 4;

	/**
	 * event when content video is paused
	 */
	public static final int PLAYER_ON_PAUSED = 5;

	/**
	 * event when content video is resumed from pause
	 */
	public static final int PLAYER_ON_RESUMED = 6;

	/**
	 * event when content video is stopped
	 */
	public static final int PLAYER_ON_STOPPED = 7;

	/**
	 * event when content video is finished
	 */
	public static final int PLAYER_ON_COMPLETED = 8;

	/**
	 * event in which data related to playing time
	 */
	public static final int PLAYER_ON_PLAY_HEAD = 9;

	/**
	 * event when ad(any) starts
	 */
	public static final int PLAYER_ON_AD_STARTED = 10;

	/**
	 * event when ad(any) finishes
	 */
	public static final int PLAYER_ON_AD_ENDED = 11;

	/**
	 * event when midroll info is ready
	 */
	public static final int PLAYER_ON_MIDROLL_LIST = 12;

	/**
	 * event when player falls into 'buffering' state
	 */
	public static final int PLAYER_ON_BUFFERING_BEGIN = 13;

	/**
	 * event when player recovers from 'buffering' state
	 */
	public static final int PLAYER_ON_BUFFERING_END = 14;

	/**
	 * event when captions are available
	 */
	public static final int PLAYER_ON_CLOSED_CAPTION_DATA = 15;

	/**
	 * An error condition occurs
	 */
	public static final int PLAYER_ON_ERROR = 100;

	/**
	 * event when the video is interrupted
	 */
	public static final int PLAYER_ON_INTERRUPTED = 16;

	/**
	 * Event raised when an audio only stream begins.
	 */
	public static final int PLAYER_ON_AUDIO_ONLY_BEGIN = 19;

	/**
	 * Event raised when an audio only stream ends.
	 */
	public static final int PLAYER_ON_AUDIO_ONLY_END = 20;

	
	/**
	 * event when ad play head update
	 */
	public static final int PLAYER_ON_AD_PLAY_HEAD = 18;

	
	/**
	 * event when stream change
	 */
	public static final int PLAYER_ON_BITRATE_INIT = 24;
	public static final int PLAYER_ON_BITRATE_SWITCH_START = 25;
	public static final int PLAYER_ON_BITRATE_SWITCH_STOP = 26;
	public static final int PLAYER_ON_CUSTOM_TIMING_EVENT = 27; 

	/**
	 * fireCallback adds adImpressionId and franchise to the data of both creative events before
	 * reporting them.
	 */
	public static final int PLAYER_ON_AD_CREATIVE_ENDED = 22;
	public static final int PLAYER_ON_AD_CREATIVE_STARTED = 21;
	
	/**
	 * Last playhead second handled by monitorMidroll, so repeated calls within one second do
	 * nothing.
	 */
	private int lastMidrollSecond = 0;

	/**
	 * Records the started slot's custom id and looks the slot up, so sendAdPlayhead can read its
	 * playhead. Errors are only logged, leaving the previous values.
	 */
	private IEventListener slotStartedListener = new IEventListener() {

		@Override
		public void run(IEvent event) {
			if(event != null){
				try{
					currentSlotCustomId = (String)event.getData().get(adConstants.INFO_KEY_CUSTOM_ID());
				}catch(Exception e){
					Log.d(TAG, e.toString());
				}
			}

			if(adContext != null && currentSlotCustomId != null){
				try{
					currentSlot = adContext.getSlotByCustomId(currentSlotCustomId);
				}catch(Exception e){
					Log.d(TAG, e.toString());
				}
			}

		}
	};


	/**
	 * While prerolls remain in adSlotIter, it only starts the next one on the main thread. After
	 * the last slot it cancels the ad timer and acts by the ended slot's class. A midroll ends the
	 * break and resumes content; a postroll ends the break and sends PLAYER_ON_COMPLETED; a
	 * preroll ends the break and starts content through handleVideoSource.
	 */
	private IEventListener slotEndedListener = new IEventListener() {
		
		@Override
		public void run(IEvent event) {
		    if (adSlotIter != null
		    		&& adSlotIter.hasNext()) {
					final ISlot slot  = adSlotIter.next();
					Log.v(TAG, "onSlotEnded(), but have a more slot to play, playing slot: " + slot.toString());
					mHandler.post( new Runnable() {
						
						@Override
						public void run() {
							slot.play();
						}
					});

		    } else { // reset adSlotIter
		    	if (adTimer != null)
		    	{
		    		adTimer.cancel();
		    		adTimer = null;
		    	}
		    	adSlotIter = null;
				String slotId;
				if (event != null) {
					slotId = (String) event.getData().get(adConstants.INFO_KEY_CUSTOM_ID());
				}
				else
					slotId = null;

				ISlot slot = null;
				if( adContext != null && slotId != null )
					slot =  adContext.getSlotByCustomId(slotId);

				if(slot != null && slot.getTimePositionClass() == adConstants.TIME_POSITION_CLASS_MIDROLL()) {

					if (inAds == true) {

						Map<String, Object> adOptions = getAdEventData(PLAYER_ON_AD_ENDED, event);
						if (analyticEventPoster != null){
							analyticEventPoster.putEvent(PLAYER_ON_AD_ENDED, adOptions);
						}
						putPlayerEvent(PLAYER_ON_AD_ENDED, adOptions);
						inAds = false;
					}

					onRequestContentVideoResumeByFW();
				} 
				else if( slot!= null && slot.getTimePositionClass() == adConstants.TIME_POSITION_CLASS_POSTROLL()) {

					if (inAds == true) {

						Map<String, Object> adOptions = getAdEventData(PLAYER_ON_AD_ENDED, event);
						if (analyticEventPoster != null){
							analyticEventPoster.putEvent(PLAYER_ON_AD_ENDED, adOptions);
						}
						putPlayerEvent(PLAYER_ON_AD_ENDED, adOptions);
						inAds = false;
					}
					
					if (analyticEventPoster != null){
						analyticEventPoster.putEvent(PLAYER_ON_COMPLETED, null);
						Log.v(TAG, "###########PLAYER_ON_COMPLETED#######" );
					}
					putPlayerEvent(PLAYER_ON_COMPLETED, null);
					
				} else if (slot != null && slot.getTimePositionClass() == adConstants.TIME_POSITION_CLASS_PREROLL()) {

					if (inAds == true) {

						Map<String, Object> adOptions = getAdEventData(PLAYER_ON_AD_ENDED, event);
						if (analyticEventPoster != null){
							analyticEventPoster.putEvent(PLAYER_ON_AD_ENDED, adOptions);
						}
						inAds = false;

						putPlayerEvent(PLAYER_ON_AD_ENDED, adOptions);
					}

					handleVideoSource();
				}

			  currentSlot = null;
			  currentSlotCustomId = null;

		  }

		}
	};

	/**
	 * Each impression updates the current slot and finds the ad instance with the event's ad id,
	 * for clicks and creative data. The first impression of a break sets inAds, starts the
	 * playhead timer and sends PLAYER_ON_AD_STARTED. Every impression sends
	 * PLAYER_ON_AD_CREATIVE_STARTED.
	 */
	private IEventListener impressionListener = new IEventListener() {

		@Override
		public void run(IEvent event) {
			currentSlotCustomId = (String)event.getData().get(adConstants.INFO_KEY_CUSTOM_ID());
			currentSlot = adContext.getSlotByCustomId(currentSlotCustomId);

			int adId = (Integer) event.getData().get(adConstants.INFO_KEY_AD_ID());
			if(currentSlot != null){
				for (IAdInstance adInstance : currentSlot.getAdInstances()) {
					if(adInstance.getAdId() == adId){
						currentAdInstance = adInstance;
					}
				}
			}
			
			if (inAds == false) {

				inAds = true;
				if (adTimer == null){
					adTimer = new Timer();
					adTimer.schedule(new TimerTask() {
						@Override
						public void run() {
							sendAdPlayhead();
						}
					}, 0, adTimerInterval
					);
				}

				Map<String, Object> adOptions = getAdEventData(PLAYER_ON_AD_STARTED, event);

				if (analyticEventPoster != null){
					analyticEventPoster.putEvent(PLAYER_ON_AD_STARTED, adOptions);
				}
				putPlayerEvent(PLAYER_ON_AD_STARTED, adOptions);
			}
			
			// Send creative started
			Map<String, Object> creativeAdOptions = getAdEventData(PLAYER_ON_AD_CREATIVE_STARTED, event);
			creativeAdOptions.put("creativeAdId",event.getData().get(adConstants.INFO_KEY_CREATIVE_ID()));

			try{
				String creativeAPI = currentAdInstance.getActiveCreativeRendition().getCreativeAPI();
				creativeAdOptions.put("creativeAPI",creativeAPI);
				creativeAdOptions.put("adId",adId);
				Log.v(TAG,"creativeAPI: " + creativeAPI + ", adId: " + adId + ", " +
						", creativeId: " + event.getData().get(adConstants.INFO_KEY_CREATIVE_ID()));
			}catch (Exception e) {
				Log.d(TAG,"Invalid adInstance");
				creativeAdOptions.put("creativeAPI","");
			}

			try{
				// The click-through is the first click callback URL, or empty when there is none
				// or the lookup throws.
				ArrayList<String> callbackUrls = currentAdInstance.getEventCallbackURLs(adConstants.EVENT_AD_CLICK(), adConstants.EVENT_TYPE_CLICK());
				if( !callbackUrls.get(0).isEmpty() ){
					creativeAdOptions.put("clickThruUrl",callbackUrls.get(0));
				}else{
					creativeAdOptions.put("clickThruUrl","");
				}
			}catch (Exception e) {
				creativeAdOptions.put("clickThruUrl","");
			}

			putPlayerEvent(PLAYER_ON_AD_CREATIVE_STARTED, creativeAdOptions);

		}
		
	};

	/**
	 * Mirrors the creative part of impressionListener for the end of a creative, using the ad
	 * instance from the last impression.
	 */
	private IEventListener impressionEndListener = new IEventListener() {
		
		@Override
		public void run(IEvent event) {
			// Send creative ended event
			Map<String, Object> adOptions = getAdEventData(PLAYER_ON_AD_CREATIVE_ENDED, event);
			
			adOptions.put("creativeAdId",event.getData().get(adConstants.INFO_KEY_CREATIVE_ID()));

			try{
				String creativeAPI = currentAdInstance.getActiveCreativeRendition().getCreativeAPI();
				int adId = (Integer) event.getData().get(adConstants.INFO_KEY_AD_ID());
				adOptions.put("creativeAPI",creativeAPI);
				adOptions.put("adId",adId);
				Log.v(TAG,"ImpressionEnded: creativeAPI: " + creativeAPI + ", adId: " + adId + ", creativeId: " + event.getData().get(adConstants.INFO_KEY_CREATIVE_ID()));
			}catch (Exception e) {
				adOptions.put("creativeAPI","");
			}

			try{
				ArrayList<String> callbackUrls = currentAdInstance.getEventCallbackURLs(adConstants.EVENT_AD_CLICK(), adConstants.EVENT_TYPE_CLICK());
				if( !callbackUrls.get(0).isEmpty() ){
					adOptions.put("clickThruUrl",callbackUrls.get(0));
				}else{
					adOptions.put("clickThruUrl","");
				}
			}catch (Exception e) {
				adOptions.put("clickThruUrl","");
			}

			putPlayerEvent(PLAYER_ON_AD_CREATIVE_ENDED, adOptions);
		}
	};

	private static class PlayerEvent {
		private int type;
		private Map<String, Object> data;

		public PlayerEvent(int type, Map<String, Object> data) {
			this.type = type;
			this.data = data;
		}

		public int getType() {
			return type;
		}

		public Map<String, Object> getData() {
			return data;
		}
	}

	/**
	 * Returns without queueing while no listener is set. The data map is queued by reference, and
	 * fireCallback adds keys to some maps, so a map should not be reused after it is put here.
	 */
	protected void putPlayerEvent(int type, Map<String, Object> data) {
		if (playerCallbackListner == null)
			return;
		eventQueue.add(new PlayerEvent(type, data));
	}

	private Runnable eventPostingRunnable = new Runnable() {

		@Override
		public void run() {
			PlayerEvent event;
			try {

				// take() blocks until an event arrives, so the thread idles while the queue is
				// empty. The -1 marker or an interrupt ends the loop.
				while ((event = eventQueue.take()) != null) {
					if (event.getType() == -1)
						break;
					fireCallback(event.getType(), event.getData());
				}

			} catch (InterruptedException e) {
			}
			// Clearing the field ends the wait in onDestroy and lets setPlayerListener start a new
			// thread afterwards.
			eventThread = null;
			Log.v(TAG, "exiting player posting thread");
		}

	};

	/**
	 * fire callbacks
	 * @param type
	 * @param data
	 */
	protected void fireCallback(int type, Map<String, Object> data) {

		// Runs on the posting thread and maps each event type to an analytics report on
		// aspenEventPoster plus the listener call.
		if (playerCallbackListner == null)
			return;

		switch (type) {
		case PLAYER_ON_INIT:

			aspenEventPoster.noOp(Integer.toString(hashCode()));

			if (playerCallbackListner != null)
				playerCallbackListner.onPlayerInit(Integer.toString(hashCode()));

			break;

		case PLAYER_ON_MIDROLL_LIST:
			// Report midrolls to the interface
			if (playerCallbackListner != null) {
				playerCallbackListner.onCvpMidrollList(
						Integer.toString(hashCode()), midrollsPoints);
			}
			break;

		case PLAYER_ON_MEDIA_INIT:

			aspenEventPoster.reportVideoConfig( Integer.toString(hashCode()), videoId, videoDataBean);

			if (playerCallbackListner != null)
				playerCallbackListner.onMediaInit(
						Integer.toString(hashCode()), videoId, videoDataBean);

			break;

		case PLAYER_ON_BEGIN:

			aspenEventPoster.reportContentStart( Integer.toString(hashCode()), videoId,
					getPlayerType(), mvpdId, mainVideoUrl);

			if (playerCallbackListner != null)
				playerCallbackListner.onCvpBegin(
						Integer.toString(hashCode()), videoId);

			break;

		case PLAYER_ON_PLAY:

			// When present, PLAY data carries joinTime and the Conviva and Youbora tag maps. A
			// caption start is reported only when tracks exist, a track is chosen and captions are
			// on.
			if ( videoDataBean != null && data != null ){

				aspenEventPoster.reportContentPlay( Integer.toString(hashCode()), videoId,
						( videoDataBean.getClosedCaptionTracks().size() > 0 ),
						getPlayerType(), (Integer)data.get("joinTime"),
						(Map<String, String>)data.get("convivaTags"),
						(Map<String, Object>)data.get("youboraTags"),
								videoDataBean.getVideoSrc(), videoDataBean.getData("franchise"));
																				
				if ( videoDataBean.getClosedCaptionTracks().size() > 0 ){
					if ( closedCaptionTrack != null && isCaptionsEnabled() )
						aspenEventPoster.reportClosedCaptionStart( videoDataBean.getVideoId(), closedCaptionTrack.getFormat(), 
							closedCaptionTrack.getChannelId(), closedCaptionTrack.getLang(), 
							closedCaptionTrack.getChannel(), closedCaptionTrack.getLabel() );
				}
			}
			if (playerCallbackListner != null)
				playerCallbackListner.onCvpPlay(
						Integer.toString(hashCode()), videoId);

			break;

		case PLAYER_ON_PAUSED:

			aspenEventPoster.reportContentPause( Integer.toString(hashCode()), videoId,  true );

			if ( playerCallbackListner != null )
				playerCallbackListner.onCvpPaused( Integer.toString(hashCode()), videoId, 
						true);

			break;

		case PLAYER_ON_RESUMED:

			aspenEventPoster.reportContentPause(  Integer.toString(hashCode()), videoId, false );

			if ( playerCallbackListner != null )
				playerCallbackListner.onCvpPaused(
						Integer.toString(hashCode()), videoId, false);

			break;

		case PLAYER_ON_INTERRUPTED:

			aspenEventPoster.reportContentInterrupt( Integer.toString(hashCode()), videoId   );

			if (playerCallbackListner != null)
				playerCallbackListner.onCvpStop(Integer.toString(hashCode()), videoId);
			
			// After onDestroy, a stop or interrupt event drops the listener, so nothing later
			// reaches it.
			if ( destroyed)
				playerCallbackListner = null;

			break;

		case PLAYER_ON_STOPPED:

			aspenEventPoster.reportContentStop( Integer.toString(hashCode()), videoId  );

			if (playerCallbackListner != null)
				playerCallbackListner.onCvpStop(Integer.toString(hashCode()), videoId);
			
			if ( destroyed)
				playerCallbackListner = null;


			break;

		case PLAYER_ON_COMPLETED:

			aspenEventPoster.reportContentFinish( Integer.toString(hashCode()), videoId  );

			if ( playerCallbackListner != null )
				playerCallbackListner.onCvpCompleted(
						Integer.toString(hashCode()), videoId);

			break;

		case PLAYER_ON_PLAY_HEAD:


			// Needs a map built by obtainPlayHeadMessage, optionally with a 'qos' entry, and a
			// non-null bean.
			aspenEventPoster.reportPlayhead( Integer.toString(hashCode()),
					(Integer)data.get("cur"), (Integer)data.get("buffer"), (Integer)data.get("duration"),
					(videoDataBean.getClosedCaptionTracks().size() > 0),
					isCaptionsEnabled(),
					closedCaptionTrack != null ? closedCaptionTrack.getLang() : "",
							(Long)data.get("timeSpentPlaying"), (Integer)data.get("timeSpentBuffering"),
							(Integer)data.get("seekableRangeStart"), (Integer)data.get("seekableRangeEnd"),
							(Map<String, Object>)data.get("qos") );

			if ( playerCallbackListner != null )
				playerCallbackListner.onCvpPlayhead( Integer.toString(hashCode()), (Integer)data.get("cur"), (Integer)data.get("buffer"),
						(Integer)data.get("duration"), (Integer)data.get("seekableRangeStart"),
						(Integer)data.get("seekableRangeEnd"));

			break;

		case PLAYER_ON_ERROR:
			// Any error sets the error state, which keeps onResume from restarting the heartbeat,
			// and cancels the current heartbeat.
			cvpErrorState = true;

			stopHeartbeat();
			trackingTAuth = false;

			aspenEventPoster.reportError( Integer.toString(hashCode()), 
					(PlayerError)data.get("errorType"), videoId );

			if ( playerCallbackListner != null )
				playerCallbackListner.onCvpError( Integer.toString(hashCode()), videoId, 
						(CvpError)data.get("errorNode"));

			break;

		case PLAYER_ON_BUFFERING_BEGIN:
			if ( playerCallbackListner != null )
				playerCallbackListner.onCvpBuffering( Integer.toString(hashCode()), videoId, PlayerConstants.PLAYER_STATE_BUFFERING_BEGIN);
			break;

		case PLAYER_ON_BUFFERING_END:
			if ( playerCallbackListner != null )
				playerCallbackListner.onCvpBuffering( Integer.toString(hashCode()), videoId, PlayerConstants.PLAYER_STATE_BUFFERING_END);

			break;

		case PLAYER_ON_AD_STARTED:

			// Each new break resets the creative count, so creative numbering starts again at 1.
			adCreativeCount = 0;

			aspenEventPoster.reportAdStart(Integer.toString(hashCode()), data);

			if (playerCallbackListner != null)
				playerCallbackListner.onCvpAdStarted(
						Integer.toString(hashCode()));
			blinkCaption();
			break;

		case PLAYER_ON_AD_PLAY_HEAD:

			// Adds the current block, the creative number and the franchise to the playhead data
			// before reporting it.
			data.put("adBlockId", adBlockId);
			data.put("adImpressionId", adCreativeCount);
			data.put("franchise", videoDataBean.getData("franchise"));

			aspenEventPoster.reportAdProgress(Integer.toString(hashCode()), data);

			if (playerCallbackListner != null)
				playerCallbackListner.onCvpAdPlayhead(
						Integer.toString(hashCode()), (Double)data.get("playhead"), (Double)data.get("duration"), 
						(Double)data.get("countdown"), (String)data.get("adType"));
			break;


		case PLAYER_ON_AD_ENDED:

			aspenEventPoster.reportAdStop( Integer.toString(hashCode()), data);

			if ( playerCallbackListner != null)
				playerCallbackListner.onCvpAdEnded(
						Integer.toString(hashCode()));

			blinkCaption();

			break;

		case PLAYER_ON_AUDIO_ONLY_BEGIN:

			if ( playerCallbackListner != null)
				playerCallbackListner.onAudioOnly(true);

			break;

		case PLAYER_ON_AUDIO_ONLY_END:

			if ( playerCallbackListner != null)
				playerCallbackListner.onAudioOnly(false);

			break;

		case PLAYER_ON_CLOSED_CAPTION_DATA:

			if ( playerCallbackListner != null )
				playerCallbackListner.onClosedCaptionData(
						Integer.toString(hashCode()), videoDataBean.getClosedCaptionTracks());

			break;

		case PLAYER_ON_BITRATE_INIT:

			aspenEventPoster.reportStreamInfo(Integer.toString(hashCode()),
					(Integer)data.get("maxIndex"), (Integer)data.get("currentIndex"),
					(Integer)data.get("currentBitrate"));
			break;

		case PLAYER_ON_CUSTOM_TIMING_EVENT:

			if ( playerCallbackListner != null )
				playerCallbackListner.onCvpCustomTimingEvent(
						(CustomTimingEvent.CustomTimingEventResponse)data.get("customTimingEvent"));
			break;

		case PLAYER_ON_BITRATE_SWITCH_START:

			aspenEventPoster.reportStreamSwitchStart(Integer.toString(hashCode()),
					(Integer)data.get("maxIndex"), (Integer)data.get("currentIndex"),
					(Integer)data.get("currentBitrate"));
			break;

		case PLAYER_ON_BITRATE_SWITCH_STOP:

			aspenEventPoster.reportStreamSwitchStop(Integer.toString(hashCode()),
					(Integer)data.get("maxIndex"), (Integer)data.get("currentIndex"),
					(Integer)data.get("currentBitrate"));
			break;
		case PLAYER_ON_AD_CREATIVE_STARTED:
			data.put("adImpressionId", ++adCreativeCount);
			data.put("franchise", videoDataBean.getData("franchise"));
			aspenEventPoster.reportAdCreativeStart(Integer.toString(hashCode()), data);
			if (analyticEventPoster != null){
				analyticEventPoster.putEvent(PLAYER_ON_AD_CREATIVE_STARTED, data);
			}
			if (playerCallbackListner != null) {
				playerCallbackListner.onCvpAdCreativeStarted(
						Integer.toString(hashCode()), data);
			}
			break;
		case PLAYER_ON_AD_CREATIVE_ENDED:
			data.put("adImpressionId", adCreativeCount);
			data.put("franchise", videoDataBean.getData("franchise"));
			aspenEventPoster.reportAdCreativeStop(Integer.toString(hashCode()), data );
			if (analyticEventPoster != null){
				analyticEventPoster.putEvent(PLAYER_ON_AD_CREATIVE_ENDED, data );
			}
			if (playerCallbackListner != null) {
				playerCallbackListner.onCvpAdCreativeEnded(
						Integer.toString(hashCode()), data );
			}
			break;
		default:

			break;
		}

	}
	

	
	/**
	 * Publishes the C3 range starts. Raw seconds go to midrollTimePositions for block numbering,
	 * and playerPosToSeek values go to midrollsPoints for the listener.
	 */
	protected void prepareMidRollForC3() {
		
		if ( videoDataBean == null)
			return;
		
		for(MidrollAd mad:midRollAds) {
			midrollTimePositions.add((Integer)mad.getStart());
			midrollsPoints.add(videoDataBean.playerPosToSeek(mad.getStart()));
		}
		
		putPlayerEvent(CvpPlayer.PLAYER_ON_MIDROLL_LIST, null);
		
	}

	/**
	 * Publishes FreeWheel midroll slots. Each slot's position is truncated to whole seconds (300.7
	 * becomes 300), mapped to its custom id and added to both position lists. A missing ad context
	 * ends it through the caught NullPointerException, without the event.
	 */
	protected void prepareMidRoll() {

		if (videoDataBean == null)
			return;
		

		// Prepare FW midroll info
		List<ISlot> allMidrolls = null;
		try{
			allMidrolls =  adContext.getSlotsByTimePositionClass(adConstants.TIME_POSITION_CLASS_MIDROLL());
		} catch(NullPointerException e){
			return;
		}
		if (allMidrolls == null ) {
			Log.d(TAG,"No midrolls");
			return;
		}
		
		int time;
		for(ISlot slot : allMidrolls) {
			time = (int) slot.getTimePosition();
			midrolls.put(time,slot.getCustomId());
			midrollTimePositions.add((Integer)time);
			midrollsPoints.add(videoDataBean.playerPosToSeek(time));
		}
		
		putPlayerEvent(CvpPlayer.PLAYER_ON_MIDROLL_LIST, null);						

	}

	
	/**
	 * Collects the slots whose truncated position equals the given second. If none match, it uses
	 * the slot stored in midrolls for that second. The last collected slot is played on the main
	 * thread after the subclass pauses content.
	 */
	protected void playMidroll(int time) {

		List<ISlot> allMidrolls = null;
		try{
			allMidrolls =  adContext.getSlotsByTimePositionClass(adConstants.TIME_POSITION_CLASS_MIDROLL());
		} catch(NullPointerException e){
			return;
		}
		if (allMidrolls == null ) {
			Log.d(TAG,"No midrolls");
			return;
		}
		Log.v(TAG, "allMidrolls.size()=======" + allMidrolls.size());
		ArrayList<ISlot> slots = new ArrayList<ISlot>();
		for(ISlot slot : allMidrolls) {
			if((int) slot.getTimePosition() == time) {
				slots.add(slot);		
			}
		}

		if (slots.size() == 0) {
			// fall back in case ad slot playhead is not as expected
			String slotId = midrolls.get(time);
			if (slotId != null) {
				ISlot adSlot = adContext.getSlotByCustomId(slotId);
				if (adSlot != null) {
					slots.add(adSlot);
				}
			}
		}

		if (slots.size() > 0) {

			final ISlot midrollSlot = slots.get(slots.size() - 1);

			onRequestContentVideoPauseByFW();

			mHandler.post(new Runnable() {
				
				@Override
				public void run() {
					midrollSlot.play();

				}
			});
		}

	}

    /**
	 * Turn on screen backlight
	 */
	protected void requestWakeMode() {
		// Created once and not reference counted, so a single release frees it however often
		// acquire ran. It keeps the screen bright while held.
		if(wakeLock == null){
			PowerManager pm = (PowerManager)activity.getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(
					PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
					PowerManager.ON_AFTER_RELEASE,
					activity.getClass().getName()
			);
			wakeLock.setReferenceCounted(false);
			wakeLock.acquire();
		}
	}

	/**
	 * Turn off screen backlight
	 */
	protected void releaseWakeMode(Context context) {
		if (wakeLock != null) {
			if(wakeLock.isHeld()){
				wakeLock.release();
			}
			wakeLock = null;
		}
	}
	/**
	 * Fetches Adv id in a separate thread
	 */
	protected void updateAdvertisingId() {
    	// Gives the same outcomes as the lookup in ContentStartTask, on a new max-priority thread.
    	// It runs only when the OCR switch is on, which is also the only case in which
    	// submitRequestToFW sends the id.
    	if(!ConfigLoader.isOcrOn())
    		return; //dont run the code is device id is not requested
    	
		Thread thread = new Thread(new Runnable() {
			
			@Override
			public void run() {
				Context context = activity.getApplicationContext();
				try {
					AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
					if(!adInfo.isLimitAdTrackingEnabled()) {
						//limit ad tracking enabled means the user has opted out
		                advertisingID =  adInfo.getId(); //could be zeros if a user has opted out and says the limit ad tracking is false
					}
					else
					{
						advertisingID = "";
					}
				} catch (IOException | GooglePlayServicesRepairableException e) { 
					advertisingID = android.provider.Settings.Secure.getString(context.getContentResolver(),android.provider.Settings.Secure.ANDROID_ID);
				} catch (Exception e) {
					advertisingID = null;
				}                   
			} 
		}); 
		thread.setPriority(Thread.MAX_PRIORITY); 
		thread.start(); 

	}
	
	/** pauses the player when the audio becomes noisy, e.g. headphones unplugged */
	private class HeadphoneReceiver extends BroadcastReceiver {
        /**
         * Unplugging headphones, or any other noisy-audio broadcast, pauses playback; this
         * receiver never resumes it.
         */
        @Override public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
                Log.d(TAG, "HeadphonesOutRec.onReceive: pausing the player");
                pause();
            }
        }
    }
	
	/**
	 * 
	 * @return The type of player underlying the API.
	 */
    public abstract PlayerConstants.PlayerType getPlayerType();
    
    
    /**
     * start content video play;
     * it should set the underlying video source then play
     */
    protected abstract void playContent();
    
    /**
     * Called by monitorMidroll when C4 content reaches its end.
     */
    protected abstract void stopPlayer();

    /**
     * Pauses playback when audio focus is lost and resumes it when focus
     * is gained again after such a loss.
     *
     * @see android.media.AudioManager
     */
    protected AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        // Any loss, including a transient or duck-able one, pauses playback and remembers that.
        // The next gain resumes playback only if such a pause happened, then clears the flag.
        @Override
        public void onAudioFocusChange(int focusChange) {
            Log.d(TAG, "onAudioFocusChange|focusChange=" + focusChange);

			switch (focusChange) {
					
			case AudioManager.AUDIOFOCUS_GAIN:
				if (resumeOnAudioFocus) {
                    resume();
					Log.d(TAG, "onAudioFocusChange: gain audio focus after previously gaining it, resuming playback");
				}
				resumeOnAudioFocus = false;
				break;
				
			case AudioManager.AUDIOFOCUS_LOSS:
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
				resumeOnAudioFocus = true;
                pause();
				Log.d(TAG, "onAudioFocusChange: lost audio focus, pausing");
				break;

			default:
				break;
			}
        }
    };
	

}
