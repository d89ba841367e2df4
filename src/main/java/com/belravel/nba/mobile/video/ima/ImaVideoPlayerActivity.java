/*
 * Plays one media item, with an optional IMA preroll ad, and reports its progress to analytics.
 * onCreate reads the intent extras, and setup inflates the layout and resolves the item URL
 * through any redirects before initVideoPlayer runs. If no preroll config is loaded yet,
 * initVideoPlayer fetches one and runs setup again. It then either plays the content directly or
 * lets ImaController play an ad first. Either path reaches onAdComplete, which starts a thread
 * that reports the 25/50/75 percent milestones, and onContentComplete reports completion and
 * finishes. The playback position is saved to default shared preferences on pause, under the title
 * plus item id, restored on resume and reset to 0 when the activity finishes.
 */
package com.belravel.nba.mobile.video.ima;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.belravel.common.android.activity.NavigationManager;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.ads.AdService;
import com.belravel.common.android.ads.PrerollConfig;
import com.belravel.common.android.analytics.AdobeManager;
import com.belravel.common.android.analytics.AnalyticsAction;
import com.belravel.common.android.analytics.AnalyticsAction.ActionType;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.network.RxAsyncNetworkTask;
import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Popup;
import com.belravel.nba.mobile.rewards.LoyaltyManager;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.video.chromecast.LocalPlayerActivity;
import com.belravel.nba.mobileapp.R;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Request;
import okhttp3.Response;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Acts as its own player callback, content and ad completion listener, Adobe loading tracker and
 * seek listener, so every player event lands in this activity.
 */
public class ImaVideoPlayerActivity extends YinzActivity implements VideoPlayerInterface.PlayerCallback, ImaVideoPlayer.OnContentCompleteListener, ImaVideoPlayer.OnAdCompleteListener, AdobeManager.LoadingAdobeTracker, MediaPlayer.OnSeekCompleteListener {
	/**
	 * Intent extra keys read in onCreate, plus the preference file and key that hold the persisted
	 * play counter.
	 */
	public static final String EXTRA_ITEM = "Video player activity extra media item",
			EXTRA_ANALYTICS_MAJOR_RES = "Video player activity extra analytics major res",
			EXTRA_ANALYTICS_MINOR_RES = "Video player activity extra analytics minor res",
			EXTRA_CURRENT_ITEM_IDX = "Video player current item index",
			EXTRA_IS_LIVE = "Video player activity extra boolean is live",
			PREROLL_CONFIG_PREF_FILE = "Video player preroll config pref file ",
			PREROLL_VIDEO_PLAYS_VALUE = "Video player preroll played count";
	private MediaItem mediaItem;
	private ImaVideoView videoView;
	private View spinnerFrame;
	private ProgressSpinner spinner;
	private ViewGroup adContainer;
	private ImaController imaController;
	private ProgressReportingThread reportThread;
	private String video_title;
	/**
	 * Wall-clock start in milliseconds, reset when playback begins, at each milestone and at
	 * completion.
	 */
	private long startTime;
	private String analyticsMajorRes, analyticsMinorRes;
	private boolean isVodReferrer;
	private boolean isLiveStream;

	/**
	 * Static, so once initPreroll has run, later instances of the activity skip the async config
	 * fetch.
	 */
	public static boolean IMA_INITIALIZED;
	/**
	 * In-memory play counter, used when the preroll config does not persist the counter.
	 */
	public static int PLAYS_SINCE_AD;
	private static PrerollConfig PREROLL_CONFIG;

	private Subscription subscription;

	/**
	 * Last known playback position, written from saved state, onPause and onDestroy.
	 */
	public static int positionRightNow = -1;

	/**
	 * Polls the video view on its own thread and fires each quarter milestone event at most once.
	 */
	public class ProgressReportingThread extends Thread {
		static final long updatePeriodMillis = 500;
		private HashMap<Integer, Boolean> reportMap;
		private double current_percent;
		/**
		 * Milestone in percent that is checked next, moved up by 25 each time it is passed.
		 */
		private int next_report_percent = 25, progress_report_increment = 25;
		/**
		 * Gates milestone reporting; onSeekComplete sets it back to true.
		 */
		private boolean report = true;

		/**
		 * Called from the activity's seek listener so reporting resumes and the heartbeat gets the
		 * post-seek position.
		 */
		public void onSeekComplete() {
			report = true;
			AdobeManager.updateHeartbeatPlaybackTime(videoView.getCurrentPosition());
		}

		/**
		 * Loops every 500 ms until the activity's videoView is null or the thread is interrupted.
		 */
		public void run() {

			DLog.v("VIDEO_TRACKING", "ProgressReportingThread started");
			reportMap = new HashMap<>();

			while (videoView != null) {
				try {
					// stopReportThread interrupts the thread; an interrupt that lands outside
					// sleep leaves the flag set, so the next sleep throws at once and the loop
					// still ends.
					Thread.sleep(updatePeriodMillis);
				} catch (InterruptedException ie) {
					break;
				}

				if (videoView == null) {
					break;
				}

				boolean curPlaying;
				try {
					// The cast makes this floating division. A zero duration gives Infinity or
					// NaN, which fails the range check below, so nothing is reported.
					current_percent = (((double) videoView.getCurrentPosition() / videoView.getDuration()) * 100);
					curPlaying = videoView.isPlaying();
				} catch (Exception e) {
					DLog.v("VIDEO_TRACKING", "EXCEPTION caught in ProgressReportingThread");
					e.printStackTrace();
					curPlaying = false;
				}

				DLog.v("VIDEO_TRACKING", "Reporting thread setData: Is playing: " + curPlaying + " current progress: " + current_percent + " next setData: " + next_report_percent);

				if (curPlaying && report) {
					// Advances one milestone per tick. A jump from 10% to 80% reports 25 on this
					// tick, 50 on the next and 75 on the one after, then stops because next
					// becomes 100.
					if (current_percent > next_report_percent && current_percent < 100) {
						// reportMap guards against sending the same milestone twice.
						if (!reportMap.containsKey(next_report_percent)) {
							DLog.v("VIDEO_TRACKING", "REPORT " + next_report_percent);
							String timeToReport = String.valueOf(((new Date().getTime() - startTime) / 1000));
							registerAnalyticsAction(getActionTypeFromPercent(next_report_percent));
							reportMap.put(next_report_percent, true);
						}
						next_report_percent += progress_report_increment;
						startTime = new Date().getTime();
					}
				}
				// The heartbeat gets the position on every tick, whether or not the video is
				// playing.
				AdobeManager.updateHeartbeatPlaybackTime(videoView.getCurrentPosition());
			}
		}
	}

	/**
	 * Stores the config for all instances and marks IMA as ready; getPlaysSinceAd and
	 * initVideoPlayer need this config to be set.
	 */
	public static void initPreroll(PrerollConfig config) {
		DLog.v("Preroll", "Setting AD_UNIT_ID to " + config.ad_unit_id + " and SIZE to " + config.size);
		PREROLL_CONFIG = config;
		IMA_INITIALIZED = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Restores the position stored by onSaveInstanceState after a recreation.
		if (savedInstanceState != null) {
			positionRightNow = savedInstanceState.getInt("CURRENT_POSITION");
			Log.d("Vid_Debug", "Got Value as : " + positionRightNow);
		}

		Intent intent = getIntent();
		mediaItem = (MediaItem) intent.getSerializableExtra(EXTRA_ITEM);
		analyticsMajorRes = intent.getStringExtra(EXTRA_ANALYTICS_MAJOR_RES);
		analyticsMinorRes = intent.getStringExtra(EXTRA_ANALYTICS_MINOR_RES);
		isLiveStream = intent.getBooleanExtra(EXTRA_IS_LIVE, false);
		// The title stays empty when there is no media item.
		video_title = mediaItem != null ? mediaItem.title : "";

		super.onCreate(savedInstanceState);

		setup();

		String analyticsVOD = getResources().getString(R.string.analytics_res_major_video_vod);
		String analyticsLiveMedia = getResources().getString(R.string.analytics_res_major_live_media_video);
		String analyticsLiveAngle = getResources().getString(R.string.analytics_res_major_video_live_play);
		String analyticsReplay = getResources().getString(R.string.analytics_res_major_video_replay_play);

		// Maps the analytics major resource to a loyalty action type; any other or missing value
		// reports nothing.
		if (analyticsMajorRes != null) {
			if (analyticsMajorRes.equals(analyticsVOD)) {
				LoyaltyManager.reportAction(this, new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.PLAY_VIDEO, video_title, analyticsMinorRes));
			} else if (analyticsMajorRes.equals(analyticsLiveMedia)) {
				LoyaltyManager.reportAction(this, new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.LIVE_MEDIA, video_title, analyticsMinorRes));
			} else if (analyticsMajorRes.equals(analyticsLiveAngle)) {
				LoyaltyManager.reportAction(this, new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.LIVE_ANGLE, video_title, analyticsMinorRes));
			} else if (analyticsMajorRes.equals(analyticsReplay)) {
				LoyaltyManager.reportAction(this, new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.WATCH_REPLAY, video_title, analyticsMinorRes));
			}
		}
	}

	/**
	 * Also re-run from the preroll callbacks, which re-inflates the layout and resolves the URL
	 * again.
	 */
	private void setup() {
		setContentView(R.layout.video_player_activity_ima_preroll);
		spinner = (ProgressSpinner) super.findViewById(R.id.video_activity_spinner);
		spinnerFrame = super.findViewById(R.id.video_activity_spinner_frame);

		videoView = (ImaVideoView) this.findViewById(R.id.video_player_video);
		videoView.setOnSeekCompleteListener(this);
		adContainer = (ViewGroup) this.findViewById(R.id.ad_container);

		// Playback begins only after the redirect lookup succeeds, inside followRedirects.
		followRedirects(mediaItem.url);
	}

	private void initVideoPlayer() {
		if (videoView == null) {
			return;
		}

		// The ad-or-content decision needs PREROLL_CONFIG, so without it the config is fetched
		// first.
		if (IMA_INITIALIZED) {
			Bundle extraData = new Bundle();

			videoView.addPlayerCallback(this);
			// The controller is created before the skip decision and is used by the lifecycle
			// methods on both paths.
			imaController = new ImaController(this, videoView, adContainer, mediaItem.live_event);
			imaController.setAnalyticsData(analyticsMajorRes, analyticsMinorRes);
			imaController.setOnContentCompleteListener(this);
			imaController.setOnAdCompleteListener(this);
			imaController.setContentVideo(mediaItem.url);

			extraData.putString("ad unit id", PREROLL_CONFIG.ad_unit_id);
			extraData.putString("ad size", PREROLL_CONFIG.size);
			extraData.putString("channel", mediaItem.ad_channel);
			extraData.putString("ad tag url", mediaItem.ad_tag_url);

			AdobeManager.setHeartbeatChannel(mediaItem.ad_channel);

			// The channel-specific interval overrides the default when the channel has an entry.
			int num_vids_before_ad = PREROLL_CONFIG.default_interval;
			if (PREROLL_CONFIG.channel_interval != null && PREROLL_CONFIG.channel_interval.containsKey(mediaItem.ad_channel)) {
				num_vids_before_ad = PREROLL_CONFIG.channel_interval.get(mediaItem.ad_channel);
			}
			// The interval is doubled before the modulo test below.
			num_vids_before_ad *= 2;
			DLog.v("Preroll", "Channel = " + mediaItem.ad_channel + " with interval " + num_vids_before_ad);

			// With interval 2 the divisor is 4. Without persistence, 0 plays gives 0 % 4 == 0, so
			// an ad plays, and 2 plays gives 2 % 4 != 0, so it is skipped. With persistence and a
			// grace of 3, counts 1 and 2 skip, 3 plays an ad, 5 skips and 8 plays an ad. A zero
			// interval always skips.
			boolean skip_ad = num_vids_before_ad == 0;
			skip_ad = skip_ad || (PREROLL_CONFIG.persist_counter && getPlaysSinceAd() < PREROLL_CONFIG.initial_grace_period);
			skip_ad = skip_ad || ((!PREROLL_CONFIG.persist_counter || getPlaysSinceAd() != PREROLL_CONFIG.initial_grace_period) && getPlaysSinceAd() % num_vids_before_ad != 0);

			if (skip_ad) {
				videoView.setVideoPath(mediaItem.url);
				videoView.play();
				// Calls onAdComplete directly, so milestone tracking and the play counter still
				// start without an ad.
				onAdComplete();
			} else {
				imaController.setAdData(extraData);
				// The controller plays the ad itself and calls onAdComplete once it is done.
				imaController.play();
			}
		} else {
			// Need to check asynch
			subscription = AdService.getPrerollConfigObservable()
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeOn(Schedulers.newThread())
					.subscribe(
							// onNext Action
							new Action1<PrerollConfig>() {
								@Override
								public void call(PrerollConfig prerollConfig) {
									DLog.v("IMAVideo", "onNext action called for preroll");
									initPreroll(prerollConfig);
									ImaVideoPlayerActivity.this.setup();
								}
							},
							// onError Action
							new Action1<Throwable>() {
								@Override
								public void call(Throwable throwable) {
									DLog.v("IMAVideo", "onError action called for preroll");
									// A fetch error falls back to a default config, so playback
									// still starts.
									initPreroll(new PrerollConfig());
									ImaVideoPlayerActivity.this.setup();
								}
							},
							// onComplete Action
							new Action0() {
								@Override
								public void call() {
									DLog.v("IMAVideo", "onComplete action called for preroll");
									// Covers a stream that completes without emitting a config.
									if (PREROLL_CONFIG == null) {
										initPreroll(new PrerollConfig());
										ImaVideoPlayerActivity.this.setup();
									}
								}
							});
		}

		// Shown on both paths; onPrepared and onError hide it again.
		showSpinner();
	}

	@Override
	protected void onResume() {
		Log.d("Vid_Debug", "Came in OnResume");
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		if (imaController != null) {
			// Resumes from the position saved for this item, or from 0 if none is stored.
			imaController.resume(PreferenceManager.getDefaultSharedPreferences(this).getInt(buildKey(), 0));
		}

		super.onResume();
	}

	@Override
	protected void onPause() {
		Log.d("Vid_Debug", "Came in OnPause");
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		if (imaController != null) {
			imaController.pause();
			positionRightNow = imaController.getCurrentPosition();

			// A position of 0 or less is not written, so the stored value from an earlier pause is
			// kept.
			if (imaController.getCurrentPosition() > 0) {
				PreferenceManager.getDefaultSharedPreferences(this).edit().putInt(buildKey(), imaController.getCurrentPosition()).apply();
			}
		}

		super.onPause();
	}

	@Override
	protected void onStop() {
		Log.d("Vid_Debug", "Came in OnStop");
		// Logs an aborted preroll only when the ad neither finished nor was clicked away from.
		if (imaController != null && !imaController.adFinishedPlaying && !imaController.adClickedAndNotResumed) {
			imaController.registerAnalyticsAction(AnalyticsAction.ActionType.AD_PREROLL_ABORT);
		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		Log.d("Vid_Debug", "Came in OnDestroy");
		if (imaController != null) {
			positionRightNow = imaController.getCurrentPosition();
		}

		// Stops a pending config fetch from calling setup on a destroyed activity.
		if (subscription != null && !subscription.isUnsubscribed()) {
			subscription.unsubscribe();
		}
		// Clears the saved position only on a real finish, so a configuration change can still
		// resume.
		if (isFinishing()) {
			PreferenceManager.getDefaultSharedPreferences(this).edit().putInt(buildKey(), 0).apply();
		}
		// Interrupting the polling thread ends its loop.
		stopReportThread();
		AdobeManager.trackHeartbeatVideoUnload();
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		if (imaController != null) {
			Log.d("Vid_Debug", "Came in onSaveInstanceState and put " + imaController.getCurrentPosition());
			outState.putInt("CURRENT_POSITION", imaController.getCurrentPosition());
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onBackPressed() {
		// Forces portrait before leaving, matching onContentComplete.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		super.onBackPressed();
	}

	// ========== PlayerCallback interface stuff ==========

	@Override
	public void onPlay() {
		DLog.v("ImaLifecycle", "PlayerCallback.onPlay called for activity");
	}

	@Override
	public void onPrepared() {
		DLog.v("ImaLifecycle", "PlayerCallback.onPrepared called for activity");
		// Only track the video load once the ad has finished playing.
		if (imaController.adFinishedPlaying) {
			AdobeManager.trackHeartbeatVideoLoad(getAnalyticsMajorString(), mediaItem.title, mediaItem.adobeAnalyticsId, videoView.getDuration(), mediaItem.publisher);

		}

		// Posted to the UI thread because player callbacks may arrive on another thread.
		postHideSpinner();
	}

	@Override
	public void onCompleted() {
		DLog.v("ImaLifecycle", "PlayerCallback.onCompleted called for activity");
	}

	@Override
	public void onError() {
		DLog.v("ImaLifecycle", "PlayerCallback.onError called for activity");
		postHideSpinner();
	}

	// ========== OnContentCompleteListener interface stuff ==========

	@Override
	public void onContentComplete() {
		DLog.v("ImaLifecycle", "onContentComplete() called for activity, finish()ing");
		DLog.v("VIDEO_TRACKING", "REPORT END");
		String timeToReport = String.valueOf(((new Date().getTime() - startTime) / 1000));
		AdobeManager.trackHeartbeatVideoComplete();
		registerAnalyticsAction(AnalyticsAction.ActionType.VOD_100);
		startTime = new Date().getTime();
		NavigationManager.removeActivity(this);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		finish();
	}

	// ========== Other stuff ==========

	protected void showSpinner() {
		if (spinnerFrame != null && spinner != null) {
			spinnerFrame.setVisibility(View.VISIBLE);
			spinner.startAnimation();
		}
	}

	protected void hideSpinner() {
		if (spinnerFrame != null && spinner != null) {
			spinnerFrame.setVisibility(View.GONE);
			spinner.stopAnimation();
		}
	}

	/**
	 * The post variants marshal spinner changes onto the UI thread for callers on other threads.
	 */
	protected void postShowSpinner() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showSpinner();
			}
		});
	}

	protected void postHideSpinner() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				hideSpinner();
			}
		});
	}

	@Override
	public String getAnalyticsMajorString() {
		return analyticsMajorRes;
	}

	@Override
	public String getAnalyticsMinorString() {
		return analyticsMinorRes;
	}

	@Override
	protected String getAdobePageDetail() {
		return video_title;
	}

	/**
	 * Events are dropped when there is no current analytics session.
	 */
	protected void registerAnalyticsAction(AnalyticsAction.ActionType type) {
		if (AnalyticsManager.hasCurrentSession()) {
			AnalyticsManager.registerAction(AnalyticsManager.currentSession.getEvent(type, analyticsMajorRes, analyticsMinorRes, null, null));
		}
	}

	@Override
	public HashMap<String, String> getLoadedAdobeExtraVars() {
		return null;
	}

	@Override
	public void onAdComplete() {
		DLog.v("VIDEO_TRACKING", "REPORT START");
		AdobeManager.trackHeartbeatVideoPlay();
		registerAnalyticsAction(AnalyticsAction.ActionType.VOD_BEGIN);

		// Adds a cast button over the player, top right, which hands the item and analytics
		// resources to LocalPlayerActivity and closes this player.
		if (Config.CHROMECAST_ENABLED) {
			FontTextView chromecasttextview = new FontTextView(this);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			chromecasttextview.setLayoutParams(layoutParams);
			chromecasttextview.setBackgroundColor(getResources().getColor(android.R.color.black));
			chromecasttextview.setTextColor(getResources().getColor(android.R.color.white));
			chromecasttextview.setTextSize(20f);
			chromecasttextview.setText(getResources().getString(R.string.chromecast_button_text));
			chromecasttextview.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(ImaVideoPlayerActivity.this, LocalPlayerActivity.class);
					i.putExtra("chromecast plyaer activity media item extra", mediaItem);
					i.putExtra("YinzMenuActivity major res param", analyticsMajorRes);
					i.putExtra("YinzMenuActivity minor res param", analyticsMinorRes);
					startActivity(i);
					finish();
				}
			});
			adContainer.addView(chromecasttextview);
		}
		startReportThread();
		startTime = new Date().getTime();
	}

	/**
	 * Keeps only one polling thread alive and counts each content start toward the next preroll.
	 */
	private void startReportThread() {
		if (reportThread != null) {
			stopReportThread();
		}
		incrementPlaysSinceAd();
		reportThread = new ProgressReportingThread();
		reportThread.start();
	}

	private void stopReportThread() {
		if (reportThread != null) {
			reportThread.interrupt();
			reportThread = null;
		}
	}

	/** OnSeekComplete Listener */
	@Override
	public void onSeekComplete(MediaPlayer mp) {

		if (reportThread != null) {
			reportThread.onSeekComplete();
		}
		AdobeManager.trackHeartbeatVideoSeekEnd();
	}

	/**
	 * Only 25, 50 and 75 reach this switch, because next_report_percent must be below 100; any
	 * other value maps to VOD_BEGIN.
	 */
	private ActionType getActionTypeFromPercent(int percent) {
		switch (percent) {
		case 25:
			return ActionType.VOD_25;
		case 50:
			return ActionType.VOD_50;
		case 75:
			return ActionType.VOD_75;
		default:
			return ActionType.VOD_BEGIN;
		}
	}

	// Helpers to get/set/adjust the number of times we've played a vod video
	public int getPlaysSinceAd() {
		if (PREROLL_CONFIG.persist_counter) {
			return getSharedPreferences(PREROLL_CONFIG_PREF_FILE, MODE_PRIVATE).getInt(PREROLL_VIDEO_PLAYS_VALUE, 0);
		} else {
			return PLAYS_SINCE_AD;
		}
	}

	public void incrementPlaysSinceAd() {
		// The static counter always goes up; the persisted one does too when persistence is
		// enabled.
		PLAYS_SINCE_AD++;
		if (PREROLL_CONFIG.persist_counter) {
			int new_val = getPlaysSinceAd() + 1;
			// commit writes at once, so the next getPlaysSinceAd reads the new value.
			getSharedPreferences(PREROLL_CONFIG_PREF_FILE, MODE_PRIVATE).edit().putInt(PREROLL_VIDEO_PLAYS_VALUE, new_val).commit();
		}
	}

	@Override
	public Object getAnalyticsExtraDataObject() {
		return mediaItem;
	}

	/**
	 * The preference key for the saved position is the title followed by the item id.
	 */
	private String buildKey() {
		return video_title + mediaItem.id;
	}

	/**
	 * OkHttp follows redirects by default, so response.request().url() gives the final address,
	 * which replaces the item URL before the player starts.
	 */
	private void followRedirects(String url) {
		final Request initialRequest = new Request.Builder().url(url).get().build();
		RxAsyncNetworkTask rxAsyncNetworkTask = new RxAsyncNetworkTask(initialRequest);
		rxAsyncNetworkTask.execute(new RxAsyncNetworkTask.Callback() {
			@Override
			public void onResponse(Response response) {
				// A non-successful response does not start the player and shows the same error
				// popup as an IOException.
				if (response.isSuccessful()) {
					mediaItem.url = response.request().url().toString();
					initVideoPlayer();
				} else {
					Popup.popup(ImaVideoPlayerActivity.this, getResources().getString(R.string.generic_error_title), getResources().getString(R.string.generic_error_message));
				}
			}

			@Override
			public void onFailure(IOException e) {
				// A network failure leaves the player unstarted and shows the generic error popup.
				Popup.popup(ImaVideoPlayerActivity.this, getResources().getString(R.string.generic_error_title), getResources().getString(R.string.generic_error_message));
			}
		});
	}

}
