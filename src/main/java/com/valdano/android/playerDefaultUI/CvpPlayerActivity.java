/*
 * Full-screen player activity that reads a video id, ad section and analytics names from its
 * intent extras, loads the player through the base class and starts playback once the player
 * reports it is ready. Player callbacks are forwarded to the CvpPlayerControl view, drive a
 * loading spinner, and record analytics actions for ad and video progress milestones. A video-done
 * event is posted on completion, which also finishes the activity, or on destruction when
 * completion never ran, so the two paths do not both send it. Errors and blackout notices are
 * shown as toasts.
 */
package com.valdano.android.playerDefaultUI;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.valdano.android.CvpError;
import com.valdano.android.PlayerConstants;
import com.valdano.android.analytics.AnalyticEventListener;
import com.valdano.android.commons.beans.ClosedCaptionTrack;
import com.valdano.android.commons.beans.CustomTimingEvent;
import com.valdano.android.commons.beans.VideoXmlBean;
import com.valdano.android.player.CvpPlayer;
import com.valdano.android.playerUI.R;
import com.valdano.android.regionalBlackout.BlackoutManager;
import com.belravel.common.android.analytics.AnalyticsAction;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.analytics.events.AnalyticsVideoDoneEvent;
import com.belravel.common.android.analytics.events.AnalyticsVideoProgressEvent;
import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.util.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CvpPlayerActivity extends AbstractCvpPlayerActivity implements AnalyticEventListener {
	
	private static final String TAG = "PlayerActivity";
	
	public static final String EXTRA_TURNER_VIDEO_ID = "Video player activity extra turner video id";
	public static final String EXTRA_TURNER_AD_SECTION = "Video player activity extra turner ad section";
	public static final String EXTRA_ANALYTICS_MAJOR_RES = "Video player activity extra analytics major res";
	public static final String EXTRA_ANALYTICS_MINOR_RES = "Video player activity extra analytics minor res";

	/**
	 * Set from outside before launch; each is applied to its spinner image in onCreate.
	 */
	public static int SPINNER_DRAWABLE;
	public static int SPINNER_LOGO_DRAWABLE;

    
    private String videoId;
    private String adSection;

	private String resourceMajor;
	private String resourceMinor;
    
    private CvpPlayerControl playerControl;
	private ProgressSpinner spinner;
	private ImageView spinnerLogo;
	private View spinnerFrame; //Rootview for the entire spinner UI.
    
    private FrameLayout videoBase;
    
    /**
     * Milestone flags; each milestone is recorded at most once per activity instance.
     */
    private boolean adHit75, adHit50, adHit25, vodHit75, vodHit50, vodHit25;

	boolean doneAnalyticsEventSent = false;
	boolean playingPreroll = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before setContentView, which Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        adHit75 = false; adHit50 = false; adHit25 = false;
        vodHit75 = false; vodHit50 = false; vodHit25 = false;
		setContentView(R.layout.cvp_player);

		if(getSupportActionBar()!=null){
			getSupportActionBar().hide();
		}

		spinnerFrame = findViewById(R.id.cvp_activity_spinner_frame);

		spinner = (ProgressSpinner) findViewById(R.id.cvp_activity_spinner);
		if(spinner!=null)
			spinner.setImageResource(SPINNER_DRAWABLE);

		spinnerLogo = (ImageView) findViewById(R.id.cvp_activity_spinner_logo);
		if(spinnerLogo!=null)
			spinnerLogo.setImageResource(SPINNER_LOGO_DRAWABLE);
		// The spinner shows from creation until media init or the end of buffering hides it.
		showSpinner();

		videoBase = (FrameLayout) findViewById(R.id.videoBase);
        playerControl = (CvpPlayerControl) findViewById(R.id.video_controls);
        
        Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			if(bundle.containsKey(EXTRA_TURNER_VIDEO_ID)){
				videoId = bundle.getString(EXTRA_TURNER_VIDEO_ID);
			}
			if(bundle.containsKey(EXTRA_TURNER_AD_SECTION)){
				adSection = bundle.getString(EXTRA_TURNER_AD_SECTION);
			}

            if(bundle.containsKey(EXTRA_ANALYTICS_MAJOR_RES)){
                resourceMajor = bundle.getString(EXTRA_ANALYTICS_MAJOR_RES);
            }
            if(bundle.containsKey(EXTRA_ANALYTICS_MINOR_RES)){
                resourceMinor = bundle.getString(EXTRA_ANALYTICS_MINOR_RES);
            }
		}
		
		// Without a video id no player is created, so no callbacks follow and the spinner stays
		// visible.
		if(videoId == null){
			showError("no video");
		}else{
			try {
				CvpPlayer.setLogLevel(PlayerConstants.NEXPLAYER_LOG_STANDARD);
				loadPlayer(videoBase, this);
				Log.d(TAG,"playerControl initialize onCreate");
				// The control is bound here and bound again in setToPlay.
				playerControl.initialize(videoBase, player);

			} catch (RuntimeException e) {
				showError(e.getMessage());
			}
        }
        
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		// Completion sets doneAnalyticsEventSent before finishing, so this posts only when the
		// activity closes without completion, for example on a back press.
		if (!doneAnalyticsEventSent) {
			AnalyticsVideoDoneEvent analyticsVideoDoneEvent = new AnalyticsVideoDoneEvent(resourceMinor);
			RxBus.getInstance().post(analyticsVideoDoneEvent);
		}
	}

	/**
	 * Player analytic events are only logged here; recording goes through registerAnalyticsAction.
	 */
	@Override
	public void onAnalyticEvent(String eventName, String eventValue,
			Map<String, String> eventParams) {
		Log.v("AnalyticEvent", "--------onAnalyticEvent|analyticName="+eventName+"|analyticEventType="+eventValue);
	}
	
	@Override
	public void onPlayerInit(String videoId) {
		setToPlay();
	}
	
	/**
	 * Builds a map whose playConfigOverrides entry holds a map with the adSection value, which is
	 * null when that extra was absent.
	 */
	private void setToPlay(){
        Map<String, Map<String, String>> playConfigOverrides = new HashMap<String, Map<String, String>>();
        Map<String,String> AdSection = new HashMap<String, String>();
        AdSection.put("adSection", adSection);
        playConfigOverrides.put("playConfigOverrides",  AdSection);
        playerControl.initialize(videoBase, player);
        // An id beginning with http is treated as a direct media source and wrapped in a
        // VideoXmlBean with a fixed feed type; any other string is passed on as a video id.
        // videoId is non-null here because the player is only loaded when it is set.
        if(videoId.startsWith("http")){
        		VideoXmlBean videoXmlBean = new VideoXmlBean();
        		videoXmlBean.setVideoSrc(videoId);
        		videoXmlBean.setData("feedType", "TNTE");
        		player.initMedia(videoXmlBean, null, playConfigOverrides);
        }else {
			player.initMedia(videoId, null, playConfigOverrides);
		}
	}

	@Override
	public void onMediaInit(String videoId, String contentId, VideoXmlBean bean) {
		// View changes from player callbacks are posted to the UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				hideSpinner();
			}
		});
	}

	@Override
	public void onClosedCaptionData(String videoId,
			List<ClosedCaptionTrack> trackList) {
		playerControl.onClosedCaptionData(trackList);
	}

	@Override
	public void onCvpMidrollList(String videoId, ArrayList<Integer> midrolls) {
		playerControl.onCvpMidrollList(midrolls);
	}
	
	@Override
	public void onCvpAdStarted(String videoId) {
		// playingPreroll stays true until onCvpAdEnded, and a back press in between records an
		// abort.
		playerControl.onCvpAdStarted();
		registerAnalyticsAction(AnalyticsAction.ActionType.AD_PREROLL_IMP);
		playingPreroll = true;
		Log.v(TAG, "Ad Start");
	}
	
	/**
	 * The ad milestone flags are only reset in onCreate, so a later ad in the same activity
	 * records no further 25, 50 or 75 actions.
	 */
	@Override
	public void onCvpAdEnded(String videoId) {
		playerControl.onCvpAdEnded();
		registerAnalyticsAction(AnalyticsAction.ActionType.AD_PREROLL_100);
		playingPreroll = false;
		Log.v(TAG, "Ad 100%");
	}

	@Override
	public void onCvpAdCreativeStarted(String videoId, Map<String, Object> creativeData) {
		Log.d(TAG, "App got Ad creative Start");
		Log.d(TAG, "CreativeAPI: " + creativeData.get("creativeAPI"));
		Log.d(TAG, "Creative ClickThru Url: " + creativeData.get("clickThruUrl"));
	}

	@Override
	public void onCvpAdCreativeEnded(String videoId, Map<String, Object> creativeData) {
		Log.d(TAG, "App got Ad creative Ended");
		Log.d(TAG, "CreativeAPI" + creativeData.get("creativeAPI"));
		Log.d(TAG, "Creative ClickThru Url" + creativeData.get("clickThruUrl"));
	}

	@Override
	public void onCvpBegin(String videoId, String adString) {
	}
	
	@Override
	public void onCvpPlay(String videoId, String adString) {
		playerControl.onCvpPlay();
		registerAnalyticsAction(AnalyticsAction.ActionType.VOD_BEGIN);
		Log.v(TAG, "VOD Start");
	}

	@Override
	public void onCvpPlayhead(String videoId, int position, int percentage,
			int videoLength, int bytesLoaded, int bytesTotal) {
		Log.v(TAG, "onCvpPlayhead|your is at "+ position + " total: " + videoLength);
		playerControl.onCvpPlayhead(position, percentage, videoLength, bytesLoaded, bytesTotal);
		// fraction of the video still remaining
		double time = (double)(videoLength-position)/videoLength;
		// Example: with videoLength 200 and position 60, 140/200 = 0.7 remains, so VOD_25 is
		// recorded if not yet sent. The else-if chain records at most one milestone per call; a
		// jump from 0.9 to 0.4 records VOD_25 now and VOD_50 on the next callback, since 0.4 still
		// passes the 0.50 test.
		if((time<=.75)&&(!vodHit75)){
			vodHit75 = true;
			registerAnalyticsAction(AnalyticsAction.ActionType.VOD_25);
			Log.v(TAG, "VOD 25%");
		}
		else if((time<=.50)&&(!vodHit50)){
			vodHit50 = true;
			registerAnalyticsAction(AnalyticsAction.ActionType.VOD_50);
			Log.v(TAG, "VOD 50%");
		}
		else if((time<=.25)&&(!vodHit25)){
			vodHit25 = true;
			registerAnalyticsAction(AnalyticsAction.ActionType.VOD_75);
			Log.v(TAG, "VOD 75%");
		}

		// A progress event is posted on every callback, whether or not a milestone fired.
		RxBus.getInstance().post(new AnalyticsVideoProgressEvent(resourceMinor,position, videoLength));
	}

	@Override
	public void onCvpBuffering(String videoId, String adString,
			final int loadStatus) {
		Handler mHandler = new Handler(getMainLooper());
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// Only the begin status shows the spinner; every other status hides it.
				if(loadStatus == PlayerConstants.PLAYER_STATE_BUFFERING_BEGIN) {
					showSpinner();
				} else {
					hideSpinner();
				}
			}
		});
	}

	@Override
	public void onCvpPaused(String videoId, String adString, boolean isPaused) {
		playerControl.onCvpPaused(isPaused);
	}

	@Override
	public void onCvpStop(String videoId, String adString) {
		playerControl.onCvpStop();
	}

	@Override
	public void onCvpAdPlayhead(String currentAdId, double adPlayHead,
			double adDuration, double currentTime, String adPlayer) {
		Log.v(TAG, "onAdPlayhead|your video will resume in "+ currentTime + " total: " + adDuration);
		// The ratio of currentTime to adDuration is tested against the same thresholds as the
		// video. Example: with adDuration 30 and currentTime 20 the ratio is about 0.67, which
		// records AD_PREROLL_25 once; at most one milestone is recorded per call.
		double time = currentTime/adDuration;
		if((time<=.75)&&(!adHit75)){
			adHit75 = true;
			registerAnalyticsAction(AnalyticsAction.ActionType.AD_PREROLL_25);
			Log.v(TAG, "Ad 25%");
		}
		else if((time<=.50)&&(!adHit50)){
			adHit50 = true;
			registerAnalyticsAction(AnalyticsAction.ActionType.AD_PREROLL_50);
			Log.v(TAG, "Ad 50%");
		}
		else if((time<=.25)&&(!adHit25)){
			adHit25 = true;
			registerAnalyticsAction(AnalyticsAction.ActionType.AD_PREROLL_75);
			Log.v(TAG, "Ad 75%");
		}
	}

	protected void registerAnalyticsAction(AnalyticsAction.ActionType actionType) {
		// Without a current analytics session the action is dropped.
		if(AnalyticsManager.hasCurrentSession()){
			AnalyticsAction action = AnalyticsManager.currentSession
					.getEvent(actionType, resourceMajor, resourceMinor,
							null, null);
			AnalyticsManager.registerAction(action);
		}
	}
	
	@Override
	public void onCvpCompleted(String videoId, String adString) {
		Log.v("CvpPlayer", "CvpPlayerActivity---------onCvpComplete-----------");
		registerAnalyticsAction(AnalyticsAction.ActionType.VOD_100);
		Log.v(TAG, "VOD 100%");

		AnalyticsVideoDoneEvent analyticsVideoDoneEvent = new AnalyticsVideoDoneEvent(resourceMinor);
		RxBus.getInstance().post(analyticsVideoDoneEvent);
		doneAnalyticsEventSent = true;

		finish();
	}

	private void showError(String errorMessage) {
		Log.v(TAG, "showError|description="+errorMessage);
		// runOnUiThread lets this be called from any thread; on the UI thread it runs at once.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(CvpPlayerActivity.this.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
			}
		});
	}

	@Override
	public void onEnteredBlackoutRegion(BlackoutManager.ErrorResult errorResult) {
		// A null result is logged but shows no toast.
		if(errorResult!=null){
			Log.d(TAG, "Entering blackout region, cannot playback event: "+errorResult.type+":"+errorResult.errorCode+":"+errorResult.description);
			showError("Entering blackout region, cannot playback event:"+errorResult.description);
		} else {
			Log.d(TAG, "Entering blackout region, cannot playback event: Could not get result");
		}
	}

	@Override
	public void onAudioOnly (Boolean isAudioOnly) {
	}
	
	@Override
	public void onCvpError(String id, String adString,
			CvpError cvpError) {
		
		Log.d(TAG, "App side CVP Error: Category:"+cvpError.getErrorCategory()+" Severity: "+cvpError.getErrorSeverity()+" Code: "+cvpError.getErrorCode().getCode()+" Msg: "+cvpError.getErrorCode().getMsg());
		// The detail map's message entry is shown; for the load failure raised by the web player
		// it holds player.onError, and a missing subCode is logged as null.
		String errorMessage = cvpError.getErrorDetail().get("message");
		Log.d(TAG, "Error Misc (ErrorCode): "+cvpError.getErrorDetail().get("subCode"));
		Log.d(TAG, "Error Misc (ErrorMessage): "+cvpError.getErrorDetail().get("message"));

		// The toast joins the code's message, the detail message and the severity with vertical
		// bars.
		showError(cvpError.getErrorCode().getMsg()+ "|" + errorMessage + "|Severity:"+cvpError.getErrorSeverity());
		
	}

	@Override
	public void onCvpCustomTimingEvent(
			CustomTimingEvent.CustomTimingEventResponse cvpCustomTimingEventResponse) {
	}


	@Override
	public String getAnalyticsMajorString() {
		// An empty or null name is returned as null.
		if (!TextUtils.isEmpty(resourceMajor)) {
			return resourceMajor;
		}

		return null;
	}


	@Override
	public String getAnalyticsMinorString() {
		if (!TextUtils.isEmpty(resourceMinor)) {
			return resourceMinor;
		}
		return null;
	}

	public void showSpinner() {
		// Both views are optional in the layout; if either is missing, the spinner calls do
		// nothing.
		if (null != spinnerFrame && null != spinner) {
			spinnerFrame.setVisibility(View.VISIBLE);
			spinner.startAnimation();
		}
	}

	public void hideSpinner() {
		if (null != spinnerFrame && null != spinner) {
			spinnerFrame.setVisibility(View.GONE);
			spinner.stopAnimation();
		}
	}

	@Override
	public void onBackPressed() {
		// The abort is recorded only while a preroll is playing, before the activity closes; the
		// done event then follows from onDestroy.
		if (playingPreroll) {
			registerAnalyticsAction(AnalyticsAction.ActionType.AD_PREROLL_ABORT);
		}
		super.onBackPressed();
	}
}
