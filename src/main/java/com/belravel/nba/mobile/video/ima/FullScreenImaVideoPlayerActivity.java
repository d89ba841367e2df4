/*
 * Plays one media item full screen, optionally after an IMA preroll ad, and reports the playback
 * to loyalty, analytics and Adobe heartbeat tracking. Creation reads the item and analytics labels
 * from the intent, resolves the item's URL through any redirects, then either fetches the shared
 * preroll config and reruns setup, or builds an ImaController and uses a plays-since-ad counter to
 * decide whether the ad runs first. The first completed seek starts playback, may add a cast
 * button, and starts a background thread that reports 25, 50 and 75 percent milestones. Resume
 * positions live in default shared preferences under a title-plus-id key. The preroll config, its
 * ready flag and the play counter are static, so they outlive any single instance.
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
import com.belravel.common.android.analytics.AnalyticsAction.ActionType;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.network.RxAsyncNetworkTask;
import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Popup;
import com.belravel.nba.mobile.application.NBAMobileApplication;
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
 * Acts as its own listener for player state, content and ad completion, Adobe loading and media
 * seek completion, so every playback event comes back to this activity.
 */
public class FullScreenImaVideoPlayerActivity extends YinzActivity implements
                                                                   VideoPlayerInterface.PlayerCallback,
                                                                   ImaVideoPlayer.OnContentCompleteListener,
                                                                   ImaVideoPlayer.OnAdCompleteListener,
                                                                   AdobeManager.LoadingAdobeTracker,
                                                                   MediaPlayer.OnSeekCompleteListener {

    //Default start time
    public static int positionRightNow = -1; // Playback POsition
    /**
     * Wall-clock millis, set when playback begins and reset after each milestone report and at
     * content completion.
     */
    private long startTime;

    /**
     * Set only by initPreroll; it decides whether initVideoPlayer builds the player now or first
     * fetches the preroll config.
     */
    public static boolean IMA_INITIALIZED = false;

    private MediaItem mediaItem;
    private String analyticsMajorRes;
    private String video_title;
    private String analyticsMinorRes;
    private boolean isLiveStream;

    /**
     * True until the first seek completes; that first seek starts playback rather than counting as
     * a user seek.
     */
    private boolean initialSeek = true;
    /**
     * Set once the content ends, so onPause drops the saved resume position instead of storing it.
     */
    private boolean contentCompleted;
    private boolean isCalledFromInlinePlayer;
    private boolean isVodReferrer;
    private ImaVideoView videoView;

    // Controllers
    private ImaController imaController;
    private ViewGroup adContainer; // Parent View in activity

    //Spinner
    private ProgressSpinner spinner; // prgress bar for loading
    private View spinnerFrame; // container layout for spinner

    //Reporting thread
    private ProgressReportingThread reportThread;
    /**
     * Preroll-config fetch, kept so onDestroy can unsubscribe and stop its callbacks from
     * rerunning setup on a destroyed activity.
     */
    private Subscription subscription;

    //Preroll Plays since ad
    public static final String PREROLL_CONFIG_PREF_FILE = "Video player preroll config pref file ";
    public static final String PREROLL_VIDEO_PLAYS_VALUE = "Video player preroll played count";
    /**
     * In-memory count of counted plays, used when the config does not persist the counter; it
     * resets whenever the process restarts.
     */
    public static int PLAYS_SINCE_AD = 0;

    /**
     * Shared by all instances; it must be set through initPreroll before initVideoPlayer reads its
     * fields.
     */
    private static PrerollConfig PREROLL_CONFIG;

    // Keys in Bundle to get Arguments
    public final static String EXTRA_ANALYTICS_MAJOR_RES = "Video player activity extra analytics major res";
    public final static String EXTRA_ANALYTICS_MINOR_RES = "Video player activity extra analytics minor res";
    public final static String EXTRA_ITEM = "Video player activity extra media item";
    public final static String EXTRA_IS_LIVE = "Video player activity extra boolean is live";
    /**
     * Holds the same text that onCreate reads as a literal, so callers can use either.
     */
    public final static String IS_CALLED_FROM_INLINE_PLAYER = "Is called from Inline Player";

    // Lifecycle methods

    public static void initPreroll(PrerollConfig config) {
        // Stores the config and marks IMA as ready, so the next initVideoPlayer call takes the
        // player-building branch.
        DLog.v("Preroll", "Setting AD_UNIT_ID to " + config.ad_unit_id + " and SIZE to " + config.size);
        PREROLL_CONFIG = config;
        IMA_INITIALIZED = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Restores the position saved under "CURRENT_POSITION" by onSaveInstanceState, for example
        // after a rotation.
        if (savedInstanceState != null) {
            positionRightNow = savedInstanceState.getInt("CURRENT_POSITION");
            Log.d("Vid_Debug", "Got Value as : " + positionRightNow);
        }

        Intent intent = getIntent();
        // The item, labels and title are set before super.onCreate, so any overridden getter the
        // base class calls during creation already returns them.
        mediaItem = intent.getSerializableExtra(EXTRA_ITEM) != null ? (MediaItem)intent.getSerializableExtra(EXTRA_ITEM) : null;
        analyticsMajorRes = intent.getStringExtra(EXTRA_ANALYTICS_MAJOR_RES);
        analyticsMinorRes = intent.getStringExtra(EXTRA_ANALYTICS_MINOR_RES);
        isLiveStream = intent.getBooleanExtra(EXTRA_IS_LIVE, false);
        isCalledFromInlinePlayer = intent.getBooleanExtra("Is called from Inline Player", false);
        // Inline-player launches do not record a page view of their own; onDestroy sets the flag
        // back to true.
        if (isCalledFromInlinePlayer) {
            shouldRecordPageView = false;
        } else {
            shouldRecordPageView = true;
        }

        video_title = mediaItem != null ? mediaItem.title : "";
        super.onCreate(savedInstanceState);

        setup();

        // Report the matching loyalty action for the kind of video being played
        String vodRes = getResources().getString(R.string.analytics_res_major_video_vod);
        String liveMediaRes = getResources().getString(R.string.analytics_res_major_live_media_video);
        String liveAngleRes = getResources().getString(R.string.analytics_res_major_video_live_play);
        String replayRes = getResources().getString(R.string.analytics_res_major_video_replay_play);
        // The major analytics label picks the loyalty action; a null label or one matching none of
        // the four resources reports nothing.
        if (analyticsMajorRes != null) {
            if (analyticsMajorRes.equals(vodRes)) {
                LoyaltyManager.reportAction(this, new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.PLAY_VIDEO, video_title, analyticsMinorRes));
            } else if (analyticsMajorRes.equals(liveMediaRes)) {
                LoyaltyManager.reportAction(this, new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.LIVE_MEDIA, video_title, analyticsMinorRes));
            } else if (analyticsMajorRes.equals(liveAngleRes)) {
                LoyaltyManager.reportAction(this, new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.LIVE_ANGLE, video_title, analyticsMinorRes));
            } else if (analyticsMajorRes.equals(replayRes)) {
                LoyaltyManager.reportAction(this, new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.WATCH_REPLAY, video_title, analyticsMinorRes));
            }
        }
    }

    /**
     * Runs at creation and again from the preroll-config callbacks. Each run resets the layout,
     * looks up the views again and resolves the URL again.
     */
    private void setup() {
        setContentView(R.layout.video_player_activity_ima_preroll);

        spinner = (ProgressSpinner)super.findViewById(R.id.video_activity_spinner);
        spinnerFrame = super.findViewById(R.id.video_activity_spinner_frame);
        videoView = (ImaVideoView) findViewById(R.id.video_player_video);

        videoView.setOnSeekCompleteListener(this);

        adContainer = (ViewGroup) findViewById(R.id.ad_container);

        // mediaItem must be non-null here, because its URL is requested right away.
        followRedirects(mediaItem.url);
    }

    /**
     * Sends a GET to the item's URL and, on success, takes the URL of the final request as the
     * playable one; only then does the player start.
     */
    private void followRedirects(String url) {
        Request request = new Request.Builder().url(url).get().build();

        new RxAsyncNetworkTask(request).execute(new RxAsyncNetworkTask.Callback() {
            @Override
            public void onResponse(Response response) {
                // The final URL after redirects replaces the item's URL. A non-successful response
                // or an IOException shows the error popup.
                if (response.isSuccessful()) {
                    // With OkHttp the final request is the one after any redirects, so a
                    // redirected link is replaced by its target.
                    mediaItem.url = response.request().url().toString();
                    initVideoPlayer();
                } else {
                    Popup.popup(FullScreenImaVideoPlayerActivity.this,
                            getResources().getString(R.string.video_load_error_title),
                            getResources().getString(R.string.video_load_error_message));
                }
            }

            @Override
            public void onFailure(IOException e) {
                Popup.popup(FullScreenImaVideoPlayerActivity.this,
                        getResources().getString(R.string.video_load_error_title),
                        getResources().getString(R.string.video_load_error_message));
            }
        });
    }

    /**
     * Either runs the preroll and content through the IMA controller, or, if no config is loaded
     * yet, fetches one and comes back here through setup.
     */
    private void initVideoPlayer() {
        if (videoView == null) {
            return;
        }

        if (IMA_INITIALIZED) {
            Bundle adData = new Bundle();

            videoView.addPlayerCallback(this);
            imaController = new ImaController(this, videoView, adContainer, mediaItem.live_event);
            imaController.setAnalyticsData(analyticsMajorRes, analyticsMinorRes);
            imaController.setOnContentCompleteListener(this);
            imaController.setOnAdCompleteListener(this);
            imaController.setContentVideo(mediaItem.url);
            adData.putString("ad unit id", PREROLL_CONFIG.ad_unit_id);
            adData.putString("ad size", PREROLL_CONFIG.size);
            adData.putString("channel", mediaItem.ad_channel);
            adData.putString("ad tag url", mediaItem.ad_tag_url);

            AdobeManager.setHeartbeatChannel(mediaItem.ad_channel);


            int interval;
            // A per-channel interval overrides the default when the config has an entry for the
            // item's ad channel.
            if (PREROLL_CONFIG.channel_interval != null && PREROLL_CONFIG.channel_interval.containsKey(mediaItem.ad_channel)) {
                interval = PREROLL_CONFIG.channel_interval.get(mediaItem.ad_channel);
            } else {
                interval = PREROLL_CONFIG.default_interval;
            }
            // The configured interval is doubled, so a setting of 3 means a preroll at most every
            // 6 counted plays.
            interval = interval * 2;

            DLog.v("Preroll", "Channel = " + mediaItem.ad_channel + " with interval " + interval);

            boolean skipPreroll = true;
            // The interval != 0 check comes first, so the modulo never divides by zero and an
            // interval of 0 always skips. For example, with interval 6 and a counter that does not
            // persist, counts 0, 6 and 12 play the ad and counts 1 to 5 skip. With a persisted
            // counter and grace 2, counts 0 and 1 skip, count 2 plays the ad, 3 skips and 6 plays.
            if (interval != 0 && (!PREROLL_CONFIG.persist_counter || getPlaysSinceAd() >= PREROLL_CONFIG.initial_grace_period)) {
                if ((PREROLL_CONFIG.persist_counter && getPlaysSinceAd() == PREROLL_CONFIG.initial_grace_period) || getPlaysSinceAd() % interval == 0)
                    skipPreroll = false;
            }

            // Videos opened from the inline player never get a preroll, whatever the counter says.
            if (isCalledFromInlinePlayer) {
                skipPreroll = true;
            }


            if (!skipPreroll) {
                imaController.setAdData(adData);
                imaController.play();
            } else {
                // Without an ad the content path is set directly. onAdComplete only logs here, and
                // the early return means no spinner is shown on this path.
                videoView.setVideoPath(mediaItem.url);
                onAdComplete();
                return;
            }
        } else {
            // The config is fetched on a new thread and delivered on the main thread. On a value
            // or on an error, initPreroll runs and setup starts over, this time taking the ready
            // branch.
            subscription = AdService.getPrerollConfigObservable().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Action1<PrerollConfig>() {
                @Override
                public void call(PrerollConfig prerollConfig) {
                    DLog.v("IMAVideo", "onNext action called for preroll");
                    initPreroll(prerollConfig);
                    FullScreenImaVideoPlayerActivity.this.setup();
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    DLog.v("IMAVideo", "onError action called for preroll");
                    initPreroll(new PrerollConfig());
                    FullScreenImaVideoPlayerActivity.this.setup();
                }
            }, new Action0() {
                @Override
                public void call() {
                    DLog.v("IMAVideo", "onComplete action called for preroll");
                    // Completion rebuilds with a default config only if no value arrived first, so
                    // a normal value-then-complete sequence does not run setup twice.
                    if (PREROLL_CONFIG == null) {
                        initPreroll(new PrerollConfig());
                        FullScreenImaVideoPlayerActivity.this.setup();
                    }
                }
            });
        }

        // Reached after starting the ad or starting the config fetch; onPrepared and onError hide
        // the spinner again.
        showSpinner();
    }

    @Override
    protected void onResume() {
        Log.d("Vid_Debug","Came in OnResume");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (imaController != null) {
            // Resumes from the position saved for this video, or 0 if none is stored.
            imaController.resume(PreferenceManager.getDefaultSharedPreferences(this).getInt(buildKey(), 0));
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        Log.d("Vid_Debug","Came in OnPause");
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (imaController != null) {
            // Pause the video for whatever reason
            imaController.pause();

            //Store it in a nonconfigurational specific object
            positionRightNow = imaController.getCurrentPosition();

            // A finished video has its key removed so it opens from the start next time; a
            // position of 0 is never stored.
            if (contentCompleted) {
                PreferenceManager.getDefaultSharedPreferences(this).edit().remove(buildKey()).apply();
            } else if (imaController.getCurrentPosition() > 0) {
                PreferenceManager.getDefaultSharedPreferences(this).edit().putInt(buildKey(), imaController.getCurrentPosition()).apply();
            }
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        Log.d("Vid_Debug","Came in OnStop");
        if (imaController != null) {
            // Leaving while the ad is still running counts as a preroll abort, unless the ad was
            // clicked and has not resumed yet.
            if (!imaController.adFinishedPlaying && !imaController.adClickedAndNotResumed)
                imaController.registerAnalyticsAction(ActionType.AD_PREROLL_ABORT);
        }

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.d("Vid_Debug","Came in OnDestroy");
        if (imaController != null) {
            positionRightNow = imaController.getCurrentPosition();
        }
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Interrupting the reporting thread ends its loop. Heartbeat tracking is then unloaded for
        // this video.
        stopReportThread();
        AdobeManager.trackHeartbeatVideoUnload();
        shouldRecordPageView = true; //Set it back true
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle states) {
        if (imaController != null) {
            Log.d("Vid_Debug", "Came in onSaveInstanceState and put " + imaController.getCurrentPosition());
            // Read back under the same key in onCreate.
            states.putInt("CURRENT_POSITION", imaController.getCurrentPosition());
        }
        super.onSaveInstanceState(states);
    }

    @Override
    public void onBackPressed() {
        // Forces portrait before leaving, so the previous screen is not left in this player's
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onBackPressed();
    }

    @Override
    public void onPlay() {
        DLog.v("ImaLifecycle", "PlayerCallback.onPlay called for activity");

    }

    @Override
    public void onPrepared() {
        DLog.v("ImaLifecycle", "PlayerCallback.onPrepared called for activity");
        // Once the ad is done, the content seeks to its saved resume position, or 0. When that
        // seek completes, onSeekComplete starts playback.
        if (imaController.adFinishedPlaying) {
            videoView.seekTo(PreferenceManager.getDefaultSharedPreferences(this).getInt(buildKey(), 0));
        }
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

    @Override
    public void onContentComplete() {
        // Playback end: logs completion to Adobe and analytics, closes any inline page view, then
        // finishes.
        DLog.v("ImaLifecycle", "onContentComplete() called for activity, finish()ing");
        DLog.v("VIDEO_TRACKING", "REPORT END");

        long now = (new Date()).getTime();
        long duration = (now - startTime)/1000;
        AdobeManager.trackHeartbeatVideoComplete();

        registerAnalyticsAction(ActionType.VOD_100);
        startTime = (new Date()).getTime();
        // Must be set before finish(), because the following onPause reads it to clear the resume
        // key.
        contentCompleted = true;

        if (isCalledFromInlinePlayer) {
            // An inline launch closes the page view the inline player opened for this item id and
            // removes it from the shared map, so it is ended only once.
            if (NBAMobileApplication.inlineVideosViewed != null && NBAMobileApplication.inlineVideosViewed.containsKey(mediaItem.id) ) {
                AnalyticsManager.endPageView(NBAMobileApplication.inlineVideosViewed.get(mediaItem.id));
                NBAMobileApplication.inlineVideosViewed.remove(mediaItem.id);
                DLog.v("INLINE_VIDEO", "Pageview ended");
            }
        }

        NavigationManager.removeActivity(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //Explicitly set this to default

        finish();
    }

    // Spinner management
    protected void showSpinner() {
        // Views may not exist yet if setup has not run, so both are null-checked.
        if (spinnerFrame != null && spinner != null){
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
     * The post variants hand the change to the UI thread, so they can be called from player
     * callbacks on any thread.
     */
    protected void postShowSpinner() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showSpinner();
            }
        });
    }

    protected void postHideSpinner() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideSpinner();
            }
        });
    }

    // Metrics and Analytics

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
     * Does nothing when there is no current analytics session.
     */
    protected void registerAnalyticsAction(ActionType actionType) {
        if (AnalyticsManager.hasCurrentSession()) {
            AnalyticsManager.registerAction(AnalyticsManager.currentSession.getEvent(actionType, analyticsMajorRes, analyticsMinorRes, null, null));
        }
    }

    @Override
    public void onAdComplete() {
        DLog.v("VIDEO_TRACKING", "REPORT START");
    }

    /**
     * Stops any previous thread first, so only one reporter runs. Each call also counts one play
     * toward the preroll interval, except for inline launches.
     */
    private void startReportThread() {
        if (null != reportThread) {
            stopReportThread();
        }

        // Count this playback toward the preroll interval
        if (!isCalledFromInlinePlayer) incrementPlaysSinceAd();

        reportThread = new ProgressReportingThread();
        reportThread.start();
    }

    /**
     * The interrupt makes the thread's sleep throw, and the thread then returns. An interrupt that
     * lands between sleeps makes the next sleep throw at once.
     */
    private void stopReportThread() {
        if (null != reportThread) {
            reportThread.interrupt();
            reportThread = null;
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        // The first seek completion, which follows onPrepared's resume seek, loads the heartbeat
        // with the video's duration and starts playback. Later seeks only refresh progress and
        // mark the seek's end.
        if (initialSeek) {
            AdobeManager.trackHeartbeatVideoLoad(
                    analyticsMajorRes, mediaItem.title, mediaItem.adobeAnalyticsId, videoView.getDuration(), mediaItem.publisher
            );
            videoView.play();
            initialSeek = false;
            videoPlaybackAction();
        } else {
            if (null != reportThread) {
                reportThread.onSeekComplete();
            }
            AdobeManager.trackHeartbeatVideoSeekEnd();
        }
    }

    /**
     * Runs once at the start of playback. Non-inline launches report the play, the optional cast
     * button is added, then milestone reporting and the start time begin.
     */
    public void videoPlaybackAction() {
        if (!isCalledFromInlinePlayer) {
            AdobeManager.trackHeartbeatVideoPlay();
            registerAnalyticsAction(ActionType.VOD_BEGIN);
        }
        if (Config.CHROMECAST_ENABLED) {
            // The button sits at the top right of the ad container. Tapping it hands the item and
            // analytics labels to the local cast player and closes this activity.
            FontTextView chromecast_button = new FontTextView(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            chromecast_button.setLayoutParams(layoutParams);

            chromecast_button.setBackgroundColor(getResources().getColor(android.R.color.black));
            chromecast_button.setTextColor(getResources().getColor(android.R.color.white));
            chromecast_button.setTextSize(20);
            chromecast_button.setText(getResources().getString(R.string.chromecast_button_text));
            chromecast_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent cast_intent = new Intent(FullScreenImaVideoPlayerActivity.this, LocalPlayerActivity.class);
                    cast_intent.putExtra("chromecast plyaer activity media item extra", mediaItem);
                    cast_intent.putExtra("YinzMenuActivity major res param", analyticsMajorRes);
                    cast_intent.putExtra("YinzMenuActivity minor res param", analyticsMinorRes);
                    FullScreenImaVideoPlayerActivity.this.startActivity(cast_intent);
                    FullScreenImaVideoPlayerActivity.this.finish();
                }
            });
            adContainer.addView(chromecast_button);
        }


        startReportThread();
        startTime = (new Date()).getTime();
    }

    /**
     * Polls the player every 500 ms, reports each quarter milestone at most once, and pushes the
     * playback time to the heartbeat.
     */
    public class ProgressReportingThread extends Thread {
        private HashMap<Integer, Boolean> reportMap;
        private double current_percent;
        /**
         * Threshold for the next report. It rises by 25 each time it is crossed, and every new
         * thread starts again at 25.
         */
        private int next_report_percent = 25;
        private int progress_report_increment = 25;
        private boolean report = true;
        static final long updatePeriodMillis = 500;

        /**
         * Called on each later seek, so the heartbeat gets the new position before the next poll.
         */
        public void onSeekComplete() {
            report = true;
            AdobeManager.updateHeartbeatPlaybackTime(videoView.getCurrentPosition());
        }

        public void run() {
            DLog.v("VIDEO_TRACKING", "ProgressReportingThread started");
            reportMap = new HashMap<Integer, Boolean>();
            long now;
            boolean playing = false;

            // Runs until the view becomes null or the thread is interrupted.
            while (null != videoView) {
                try {
                    sleep(updatePeriodMillis);
                } catch (InterruptedException e) {
                    return;
                }

                if (null == videoView) {
                    return;
                }

                try {
                    // Position over duration as a percent, for example 51000 of 200000 ms gives
                    // 25.5. A zero duration gives Infinity or NaN, and neither passes the
                    // below-100 check, so nothing is reported.
                    current_percent = (double) videoView.getCurrentPosition() / (double) videoView.getDuration() * 100.0;
                    playing = videoView.isPlaying();
                } catch (Exception e) {
                    DLog.v("VIDEO_TRACKING", "EXCEPTION caught in ProgressReportingThread");
                    e.printStackTrace();
                    // If the player throws, the tick is treated as not playing and the last
                    // percent is kept.
                    playing = false;
                }

                DLog.v("VIDEO_TRACKING", "Reporting thread setData: Is playing: " + playing + " current progress: " + current_percent + " next setData: " + next_report_percent);

                if (playing) {
                    if (report) {
                        // A milestone fires once the percent is strictly above it. The threshold
                        // rises by only one step per tick, so a jump to 80 reports 50 and then 75
                        // on the next tick. A threshold of 100 needs more than 100 and less than
                        // 100 at once, so reporting stops after 75.
                        if (current_percent > next_report_percent && current_percent < 100.0) {
                            // The map stops the same threshold from being reported twice within
                            // this thread.
                            if (!reportMap.containsKey(next_report_percent)) {
                                DLog.v("VIDEO_TRACKING", "REPORT " + next_report_percent);
                                now = (new Date()).getTime();
                                long duration = (now - startTime) / 1000;
                                registerAnalyticsAction(getActionTypeFromPercent(next_report_percent));
                                reportMap.put(next_report_percent, true);
                            }

                            next_report_percent += progress_report_increment;
                            startTime = (new Date()).getTime();
                        }
                    }
                }

                // Sent on every tick, even while paused.
                AdobeManager.updateHeartbeatPlaybackTime(videoView.getCurrentPosition());
            }

        }
    }

    /**
     * Maps 25, 50 and 75 to their actions; any other value falls back to VOD_BEGIN.
     */
    private ActionType getActionTypeFromPercent(int percent) {
        switch (percent) {
            case 75:
                return ActionType.VOD_75;
            case 50:
                return ActionType.VOD_50;
            case 25:
                return ActionType.VOD_25;
            default:
                return ActionType.VOD_BEGIN;
        }
    }

    //Preroll code starts here

    public int getPlaysSinceAd() {
        // Reads the persisted count from the private preference file when the config persists it,
        // and the static counter otherwise.
        return (PREROLL_CONFIG.persist_counter ? getSharedPreferences(PREROLL_CONFIG_PREF_FILE, MODE_PRIVATE).getInt(PREROLL_VIDEO_PLAYS_VALUE, 0) : PLAYS_SINCE_AD);
    }

    /**
     * The static counter always goes up by one. When the counter persists, the stored value is
     * read, incremented and written with commit, which writes synchronously.
     */
    public void incrementPlaysSinceAd() {
        PLAYS_SINCE_AD++;
        if (PREROLL_CONFIG.persist_counter) {
            //Add One new Video playback
            int temp = getPlaysSinceAd() + 1;
            getSharedPreferences(PREROLL_CONFIG_PREF_FILE, MODE_PRIVATE).edit().putInt(PREROLL_VIDEO_PLAYS_VALUE, temp).commit();
        }
    }

    @Override
    public Object getAnalyticsExtraDataObject() {
        return mediaItem;
    }

    /**
     * Key for the resume position: title followed by item id, so the same id under a different
     * title gets its own entry.
     */
    private String buildKey() {
        return video_title + mediaItem.id;
    }

    //AdobeManager.LoadingAdobeTracker
    @Override
    public HashMap<String, String> getLoadedAdobeExtraVars() {
        return null;
    }
}
