/*
 * Plays one HLS stream through the Adobe PSDK MediaPlayer and turns its playback, ad, QOS and DRM
 * callbacks into player and analytics events. playContent builds the resource, adding Zaltaria ad
 * metadata and a resolver factory when ads are enabled. An INITIALIZED state then triggers
 * prepareToPlay, and onPrepared caps the bitrate, starts play and seeks to any start position.
 * After play starts, a one-second Timer drives onTimer, which acts on ARM flags, sends playhead
 * events and raises caption warnings. Ad break callbacks set the shared inAds flag, which
 * suppresses playhead reporting and seeks, and Conviva sessions are paused around ads and cleaned
 * up on stop, pause, error and destroy.
 */
package com.valdano.android.player.primetime;

import android.app.Activity;
import android.media.AudioManager;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.adobe.ave.VideoEngineView;
import com.adobe.mediacore.ABRControlParameters;
import com.adobe.mediacore.AdvertisingFactory;
import com.adobe.mediacore.BufferControlParameters;
import com.adobe.mediacore.DRMMetadataInfo;
import com.adobe.mediacore.DefaultMediaPlayer;
import com.adobe.mediacore.MediaPlayer;
import com.adobe.mediacore.MediaPlayerItem;
import com.adobe.mediacore.MediaPlayerNotification;
import com.adobe.mediacore.MediaResource;
import com.adobe.mediacore.PSDKConfig;
import com.adobe.mediacore.PlacementOpportunityDetector;
import com.adobe.mediacore.TextFormat;
import com.adobe.mediacore.TextFormatBuilder;
import com.adobe.mediacore.Version;
import com.adobe.mediacore.metadata.AuditudeSettings;
import com.adobe.mediacore.metadata.DefaultMetadataKeys;
import com.adobe.mediacore.metadata.Metadata;
import com.adobe.mediacore.metadata.MetadataNode;
import com.adobe.mediacore.metadata.TimedMetadata;
import com.adobe.mediacore.qos.LoadInfo;
import com.adobe.mediacore.qos.PlaybackInformation;
import com.adobe.mediacore.qos.QOSProvider;
import com.adobe.mediacore.timeline.advertising.Ad;
import com.adobe.mediacore.timeline.advertising.AdBreak;
import com.adobe.mediacore.timeline.advertising.AdClick;
import com.adobe.mediacore.timeline.advertising.AdPolicySelector;
import com.adobe.mediacore.timeline.advertising.ContentResolver;
import com.adobe.mediacore.timeline.advertising.MetadataResolver;
import com.adobe.mediacore.timeline.advertising.auditude.AuditudeResolver;
import com.adobe.mediacore.timeline.advertising.customadmarkers.CustomAdMarkersContentResolver;
import com.adobe.mediacore.timeline.advertising.customadmarkers.DeleteContentResolver;
import com.adobe.mediacore.utils.StringUtils;
import com.adobe.mediacore.utils.TimeRange;
import com.conviva.ConvivaContentInfo;
import com.conviva.LivePass;
import com.conviva.streamerProxies.adobe.PrimeTimeDefaultMediaPlayerProxy;
import com.valdano.android.ConfigLoader;
import com.valdano.android.CvpError;
import com.valdano.android.PlayerConstants;
import com.valdano.android.PlayerError;
import com.valdano.android.arm.ArmCallback;
import com.valdano.android.arm.ArmService;
import com.valdano.android.commons.PlayerUtils;
import com.valdano.android.commons.beans.Action;
import com.valdano.android.commons.beans.ClosedCaptionTrack;
import com.valdano.android.commons.beans.CustomTimingEvent;
import com.valdano.android.player.CvpPlayer;
import com.valdano.android.player.ResizeNotifyingLayout;
import com.valdano.android.player.closedCaption.Settings;
import com.valdano.android.regionalBlackout.BlackoutManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import tv.freewheel.ad.interfaces.ISlot;

/**
 * Registers itself with the media player for ad, DRM, playback and QOS events, and with
 * BlackoutManager for blackout results and region entry. Most callbacks map straight onto
 * putPlayerEvent calls.
 */
public class Player extends CvpPlayer implements MediaPlayer.AdPlaybackEventListener, MediaPlayer.DRMEventListener, MediaPlayer.PlaybackEventListener, MediaPlayer.QOSEventListener,
		BlackoutManager.OnBlackoutManagerResult, BlackoutManager.OnPlayerEnteredBlackoutRegion {

	private MediaPlayer mediaPlayer;
	/**
	 * Captured in onPrepared. seekTo returns early while this is null and reads isLive from it.
	 */
	private MediaPlayerItem currentItem;
	/**
	 * Drives onTimer. It is created in onPlayStart only while null, and is cancelled and nulled on
	 * complete, error, pause, blackout entry and destroy, so the next play start schedules a fresh
	 * one.
	 */
	private Timer positionTimer;
	/**
	 * Timer period in milliseconds. onTimer's ccTimerCount counts these ticks, so the caption
	 * warning timeout is measured in ticks of this length.
	 */
	private static int timerIntervalMs = 1000;

	/**
	 * Minimum and maximum buffer sizes in milliseconds, passed to
	 * BufferControlParameters.createDual in playContent before the item is replaced.
	 */
	private static int bufferMinMs = 10000;
	private static int bufferMaxMs = 30000;
	/**
	 * Source of PlaybackInformation for join time, buffering delta, QOS data and bitrate tracking.
	 * It is null before initPlayer and after onDestroy, and every reader checks for that.
	 */
	private QOSProvider qosProvider;

	private ResizeNotifyingLayout videoContainer;

	/**
	 * Last period index and bitrate seen by logLoadInfo. A bitrate of 0 means none has been
	 * recorded, so the next different reading produces BITRATE_INIT rather than a switch.
	 */
	private int currentPeriodIndex;
	private int currentBitrate;
	/**
	 * Buffering time captured when the join event is sent. onTimer reports later buffering as
	 * bufferingDelta, which is the total buffering time minus this value.
	 */
	private int joinTime;
	private int bufferingDelta;
	/**
	 * Counts playhead events sent by onTimer, not timer ticks. Ticks skipped for ads or a zero
	 * playhead do not increment it.
	 */
	private long playheadCount;
	/**
	 * Set to the main URL in playContent and replaced by each URL reported in onLoadInfo.
	 * getQosData reports the latest value.
	 */
	private String streamUrl;

	/**
	 * The content info outlives cleanupConvivaSession, so onResume can open a new session with it,
	 * while the proxy is nulled there.
	 */
	private PrimeTimeDefaultMediaPlayerProxy convivaProxy;
	private ConvivaContentInfo convivaContentInfo;

	/**
	 * Whether the video view may be resized while an ad is playing.
	 */
	private boolean resizeInAdsAllowed = true;

	/**
	 * used to send ad progress
	 */
	private int adProgressSecond = 0;

	// ARM DRM support
	private ArmService armService;
	/**
	 * Written by armCallback and read on each onTimer tick. armBlocked leads to a stop with a
	 * CRITICAL media error. A failure of any of the other four leads to a FATAL DRM error.
	 * resetPlaybackState returns all five to their passing values.
	 */
	private boolean armBlocked = false;
	private boolean playbackBlocked = false;

	private boolean armAuthorized = true;
	private boolean armRegionValid = true;
	private boolean armTimedOut = false;
	private String armErrorMessage;
	private boolean joinSent = false;

	/**
	 * -1 means there is no Conviva session, and every LivePass call is guarded by this value.
	 */
	private int convivaSessionId = -1;
	/**
	 * Set when an error event is sent, so that the next cleanupConvivaSession reports the error to
	 * Conviva before ending the session.
	 */
	private boolean errorReported = false;
	/**
	 * Set in onPrepared and not cleared in this class. Caption calls wait for it, and getState
	 * reports PLAYER_STATE_NONE until it is set.
	 */
	private boolean prepared;

	/**
	 * ARM results only change flags, except an unblocked result, which posts resume. The stop and
	 * error for a blocked or failed state happen on the next onTimer tick while playing.
	 */
	private ArmCallback armCallback = new ArmCallback() {
		@Override
		public void onResult(boolean blocked, String message) {
			if (blocked) {
				armBlocked = true;
				armErrorMessage = message;
			} else {
				armBlocked = false;
				// resume drives the media player, so it is posted to mHandler rather than called
				// directly inside the callback.
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						resume();
					}
				});
			}
		}

		@Override
		public void onUnavailable(String message) {
			armAuthorized = false;
			armErrorMessage = message;
		}

		@Override
		public void onTvOut(String message) {
			armRegionValid = false;
			armErrorMessage = message;
		}

		@Override
		public void onHdmi(String message) {
			armTimedOut = true;
			armErrorMessage = message;
		}
	};

	public Player(Activity activity, FrameLayout layout) {
		super(activity, layout);
	}

	@Override
	public PlayerConstants.PlayerType getPlayerType() {
		return PlayerConstants.PlayerType.PRIMETIME;
	}

	@Override
	public void initPlayer() {
		// Creates the player and QOS provider and registers this object for all four event kinds.
		// onDestroy removes the same four before release.
		mediaPlayer = DefaultMediaPlayer.create(activity.getApplicationContext());
		qosProvider = new QOSProvider(activity.getApplicationContext());
		qosProvider.attachMediaPlayer(mediaPlayer);
		mediaPlayer.addEventListener(MediaPlayer.Event.PLAYBACK, this);
		mediaPlayer.addEventListener(MediaPlayer.Event.AD_PLAYBACK, this);
		mediaPlayer.addEventListener(MediaPlayer.Event.QOS, this);
		mediaPlayer.addEventListener(MediaPlayer.Event.DRM, this);

		videoContainer = new ResizeNotifyingLayout(activity);
		videoBase.addView(videoContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
				android.view.Gravity.CENTER));

		// The player view sits inside videoContainer. Each time the container changes size, its
		// resize listener reapplies the current display mode on mHandler.
		videoContainer.addView(mediaPlayer.getView());
		videoContainer.addResizeListener(new ResizeNotifyingLayout.ResizeListener() {
			@Override
			public void onResize() {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						Log.d("CVP_CvpPlayer", "onSizeChanged entered");
						if (displayMode == DISPLAY_MODE_FIT) {
							resizeToAspectFit();
						} else if (displayMode == DISPLAY_MODE_FILL) {
							resizeToAspectFill();
						} else {
							resizeToOriginal();
						}
					}
				});
			}
		});
		Log.v("CVP_CvpPlayer", "PSDK.version=" + Version.getVersion() + "|AVE.version=" + Version.getAVEVersion());

		// Keeps the first VideoEngineView child as mSurfaceView, cast to SurfaceView. If no child
		// matches, mSurfaceView keeps whatever value it had.
		for (int i = 0, len = mediaPlayer.getView().getChildCount(); i < len; ++i) {
			View child = mediaPlayer.getView().getChildAt(i);
			if (child instanceof VideoEngineView) {
				mSurfaceView = (SurfaceView) child;
				break;
			}
		}

		// Per-session counters are reset before super.initPlayer, so logLoadInfo treats the first
		// bitrate as initial and joinTime starts from zero.
		playheadCount = 0;
		bufferingDelta = 0;
		joinTime = 0;
		currentBitrate = 0;
		currentPeriodIndex = 0;
		convivaContentInfo = null;

		super.initPlayer();
	}

	@Override
	public void setCaptions(final boolean enabled) {
		Log.v("CVP_CvpPlayer", "=================setCaptions=====");
		super.setCaptions(enabled);

		// Before onPrepared this only updates the base setting. onPrepared later applies
		// visibility from CvpPlayer.isCaptionsEnabled.
		if (mediaPlayer != null && prepared) {

			if (enabled) {
				// The style is applied before the captions are shown. applyCaptionStyle does
				// nothing unless captionSetting has CC enabled.
				applyCaptionStyle();

				mediaPlayer.setCCVisibility(MediaPlayer.Visibility.VISIBLE);
				Log.v("CVP_CvpPlayer", "=================setCaptions------------------VISIBLE");
			} else {

				mediaPlayer.setCCVisibility(MediaPlayer.Visibility.INVISIBLE);
				Log.v("CVP_CvpPlayer", "==================setCaptions------------------INVISIBLE");
			}

		}
	}

	@Override
	public void onPlayComplete() {
		// The timer is cancelled first so no new playhead tick is scheduled. stopPlayer then emits
		// STOPPED and either starts a postroll slot or sends COMPLETED.
		if (positionTimer != null) {
			positionTimer.cancel();
			positionTimer = null;
		}
		stopPlayer();
	}

	@Override
	public void onPlayStart() {
		Log.v("CVP_CvpPlayer", "---------------------onPlayStart------" + "scheduling onTimer");
		// Points BlackoutManager's static region listener at this player on every play start.
		BlackoutManager.setOnPlayerEnteredBlackoutRegionListener(this);
		if (positionTimer == null) { // schedule only once
			positionTimer = new Timer();
			// The first tick runs immediately and then every timerIntervalMs on the Timer's own
			// thread. That is why onTimer posts stop to mHandler.
			positionTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					onTimer();
				}
			}, 0, timerIntervalMs);

			// Caption setup runs only when a new timer is created, so it repeats after a pause or
			// error has cleared the timer, not on every play start.
			if (mediaPlayer.getCurrentItem().hasClosedCaptions()) {

				Log.v("CVP_CvpPlayer", "---------------------onPlayStart------" + "mediaPlayer.getCurrentItem().hasClosedCaptions");

				if (captionSetting.isCcEnabled()) {
					applyCaptionStyle();
					mediaPlayer.setCCVisibility(MediaPlayer.Visibility.INVISIBLE);
					mediaPlayer.setCCVisibility(MediaPlayer.Visibility.VISIBLE);
				} else {
					mediaPlayer.setCCVisibility(MediaPlayer.Visibility.INVISIBLE);
				}

				if (!ccExistInStream) {
					ccExistInStream = true;
				}

				// The stream has captions but the video XML listed none. A default track is added
				// and announced, and the mismatch is reported; because the track list is no longer
				// empty afterward, this happens once per bean.
				if (videoDataBean != null && videoDataBean.getClosedCaptionTracks().size() == 0) {
					closedCaptionTrack = ClosedCaptionTrack.DEFAULT_TRACK;

					videoDataBean.addClosedCaptionTrack(closedCaptionTrack);

					putPlayerEvent(PLAYER_ON_CLOSED_CAPTION_DATA, null);

					aspenEventPoster.reportError(Integer.toString(super.hashCode()), new PlayerError(PlayerError.ErrorType.CC_IN_STREAM_NOT_IN_XML_ERROR), videoDataBean.getVideoId());
					aspenEventPoster.reportClosedCaptionStart(videoDataBean.getVideoId(), closedCaptionTrack.getFormat(), closedCaptionTrack.getChannelId(), closedCaptionTrack.getLang(),
							closedCaptionTrack.getChannel(), closedCaptionTrack.getLabel());
				}
			}
		}

		// The join event is sent once per session, from here or from onAdBreakStart, whichever
		// runs first. joinSent is cleared on COMPLETE or RELEASED. joinTime is the QOS buffering
		// time at that moment, and only this path adds convivaTags.
		if (!joinSent) {
			if (analyticEventPoster != null) {
				Log.v("CVP_CvpPlayer", "=============PLAYER_ON_PLAY=========");
				analyticEventPoster.putEvent(PLAYER_ON_PLAY, null);
			}
			if (qosProvider != null) {
				PlaybackInformation playbackInformation = qosProvider.getPlaybackInformation();
				if (playbackInformation != null) {
					joinTime = (int) playbackInformation.getBufferingTime();
				}
			}
			Map<String, Object> metaData = new HashMap<String, Object>();
			metaData.put("joinTime", joinTime);
			if (null != convivaContentInfo)
				metaData.put("convivaTags", convivaContentInfo.tags);
			putPlayerEvent(PLAYER_ON_PLAY, metaData);
			joinSent = true;
		}

		// The FreeWheel pause and stopPlayer hide the surface, so it is shown again on every play
		// start.
		mSurfaceView.setVisibility(View.VISIBLE);

		putPlayerEvent(PLAYER_ON_RESUMED, null);
	}

	/**
	 * Runs only when LivePass is initialized and Conviva is enabled for the event. If the proxy
	 * constructor throws, convivaProxy keeps its previous value and session creation is still
	 * tried. A failing createSession leaves the id at -1, so later LivePass calls are skipped.
	 */
	private void initConviva() {
		Map<String, String> convivaTags = this.convivaTags;
		if (isLivePassInitialized && isConvivaEnabledForEvent()) {
			try {

				convivaProxy = new PrimeTimeDefaultMediaPlayerProxy(mediaPlayer);
			} catch (Exception e) {
				Log.d("CONVIVA", "mPrimeTimeDefaultMediaPlayerProxy error=" + e.toString());
				e.printStackTrace();
			}

			// Stored so onPlayStart can add its tags to the join event and onResume can reopen a
			// session after onPause cleaned up.
			ConvivaContentInfo ci = setConvivaMetadata(convivaTags, convivaContentInfo);
			convivaContentInfo = ci;

			try {
				convivaSessionId = LivePass.createSession(convivaProxy, ci);
				
				Log.v("CVP_CvpPlayer", "LivePass.sessionId=" + convivaSessionId);
			} catch (Exception e) {
				convivaSessionId = -1;
			}

		}
	}

	@Override
	public void onPrepared() {
		Log.v("CVP_CvpPlayer", "---------------------onPrepared");
		prepared = true;
		cvpErrorState = false;
		currentItem = mediaPlayer.getCurrentItem();
		Log.v("CVP_CvpPlayer", "MediaPlayerItem=" + currentItem.toString());

		if (CvpPlayer.isCaptionsEnabled()) {
			Log.d("CVP_CvpPlayer", "setCCVisibility VISIBLE");
			mediaPlayer.setCCVisibility(MediaPlayer.Visibility.INVISIBLE);
			mediaPlayer.setCCVisibility(MediaPlayer.Visibility.VISIBLE);
		} else {
			Log.d("CVP_CvpPlayer", "setCCVisibility INVISIBLE");
			mediaPlayer.setCCVisibility(MediaPlayer.Visibility.INVISIBLE);
		}

		Log.v("CVP_CvpPlayer", "---------------------maxBitrate " + maxBitrate);
		Log.v("CVP_CvpPlayer", "---------------------maxBitrateOverride " + maxBitrateOverride);
		// A non-zero override wins over maxBitrate. setMaxBitrate ignores 0, so when both are 0
		// the ABR settings are left untouched.
		if (maxBitrateOverride != 0) {
			setMaxBitrate(maxBitrateOverride);
		} else {
			setMaxBitrate(maxBitrate);
		}

		// A startPosition of -1 means no start seek. Otherwise seekToPlayerPos maps it to a player
		// second, which is scaled to milliseconds; a result of 90 seeks to 90000. Play is called
		// before the seek.
		int seekTo = 0;
		if (startPosition != -1) {
			Log.d("CVP_CvpPlayer", "SEEK TO - " + startPosition);
			seekTo = videoDataBean.seekToPlayerPos(startPosition) * 1000;
		}

		mediaPlayer.play();

		if (startPosition != -1) {
			mediaPlayer.seek(seekTo);
		}

	}

	@Override
	public void onAdBreakComplete(AdBreak ab) {
		Log.v("CVP_CvpPlayer", "--------------------------------onAdBreakComplete" + "--------------------------------");
		inAds = false;
		try {
			// Re-attaches the streamer whose monitoring onAdBreakStart paused. A failure is only
			// logged, so the ad end events still go out.
			if (convivaSessionId != -1) {
				Log.d("CVP_CvpPlayer", "onAdBreakComplete: Conviva attach");
				LivePass.attachStreamer(convivaSessionId, convivaProxy);
			}
		} catch (Exception e) {
			Log.d("CVP_CvpPlayer", "Conviva failed=" + e.toString());
			e.printStackTrace();
		}

		if (analyticEventPoster != null) {
			analyticEventPoster.putEvent(PLAYER_ON_AD_ENDED, null);
		}

		if (analyticEventPoster != null) {
			analyticEventPoster.putEvent(PLAYER_ON_RESUMED, null);
		}
		// RESUMED is sent before AD_ENDED, the reverse of onAdBreakStart, which sends PAUSED
		// before AD_STARTED.
		putPlayerEvent(PLAYER_ON_RESUMED, null);
		putPlayerEvent(PLAYER_ON_AD_ENDED, getAspenAdEventData(PLAYER_ON_AD_ENDED, getAdTypeName(ab.getType()), -1));
	}

	@Override
	public void onAdBreakStart(AdBreak ab) {
		Log.v("CVP_CvpPlayer", "--------------------------------onAdBreakStart|#ofAds=" + ab.size() + "--------------------------------");
		// Reset so that onAdProgress measures whole seconds from this break's start.
		adProgressSecond = 0;

		try {
			if (convivaSessionId != -1) {
				Log.v("CVP_CvpPlayer", "--------------------------------onAdBreakStart|pause Conviva");
				LivePass.pauseMonitor(convivaSessionId);
			}
		} catch (Exception e) {
			Log.d("CVP_CvpPlayer", "Conviva failed=" + e.toString());
			e.printStackTrace();
		}

		// The join event is also sent here when an ad break starts before onPlayStart has sent it.
		// This path omits the convivaTags entry.
		if (!joinSent) {
			if (analyticEventPoster != null) {
				analyticEventPoster.putEvent(PLAYER_ON_PLAY, null);
			}
			if (qosProvider != null) {
				PlaybackInformation playbackInformation = qosProvider.getPlaybackInformation();
				if (playbackInformation != null) {
					joinTime = (int) playbackInformation.getBufferingTime();
				}
			}
			Map<String, Object> metaData = new HashMap<String, Object>();
			metaData.put("joinTime", joinTime);

			putPlayerEvent(PLAYER_ON_PLAY, metaData);
			joinSent = true;
		}

		if (analyticEventPoster != null) {
			analyticEventPoster.putEvent(PLAYER_ON_PAUSED, null);
		}

		putPlayerEvent(PLAYER_ON_PAUSED, null);

		// Set after the PAUSED event and before AD_STARTED. Until the break completes, seekTo
		// returns early and onTimer stops after reading the position.
		inAds = true;

		if (analyticEventPoster != null)
			analyticEventPoster.putEvent(PLAYER_ON_AD_STARTED, null);
		putPlayerEvent(PLAYER_ON_AD_STARTED, getAspenAdEventData(PLAYER_ON_AD_STARTED, getAdTypeName(ab.getType()), -1));
	}

	@Override
	public void onAdProgress(AdBreak ab, Ad ad, int percent) {
		Log.v("CVP_CvpPlayer", "onAdProgress|" + percent + "%");

		// Any exception inside is swallowed, so a failing read drops that second's event without
		// affecting playback.
		try {
			// Seconds into the break are the player position minus the break time, both in
			// milliseconds, divided by 1000. For a break at 300000 with position 312400 and
			// duration 30000, playhead is 12, duration 30 and countdown 18.
			Long playhead = (getCurrentPosition() - ab.getTime()) / 1000;
			Long totalDuration = ab.getDuration() / 1000;
			// Only a change of whole second sends an event, so several callbacks within one second
			// give one event. adTimeSpentPlaying grows by one per event.
			if (adProgressSecond != playhead.intValue()) {
				adProgressSecond = playhead.intValue();
				adTimeSpentPlaying = adTimeSpentPlaying + 1;
				Double countdown = Math.floor(totalDuration - playhead);
				// The countdown is clamped at 0 once the playhead passes the break duration.
				if (countdown < 0)
					countdown = 0D;

				Map<String, Object> metadata = new HashMap<String, Object>();
				metadata.put("playhead", ((double) playhead));
				metadata.put("duration", ((double) totalDuration));
				metadata.put("countdown", ((double) countdown));
				metadata.put("adTimeSpentPlaying", adTimeSpentPlaying);
				metadata.put("adType", getAdTypeName(ab.getType()));
				metadata.put("slotId", String.valueOf(ad.getId()));
				metadata.put("adAssetId", Integer.toString(ad.getPrimaryAsset().getId()));

				putPlayerEvent(PLAYER_ON_AD_PLAY_HEAD, metadata);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onAdStart(AdBreak ab, Ad ad) {
		Log.v("CVP_CvpPlayer", "onAdStart|AdId=" + ad.getId() + "|AdDuration=" + ad.getDuration() + "|AdURL=" + ad.getPrimaryAsset().getMediaResource().getUrl());

		Map<String, Object> metadata = new HashMap<String, Object>();
		// creativeAdId and slotId both carry the ad id.
		metadata.put("adType", getAdTypeName(ab.getType()));
		metadata.put("creativeAdId", String.valueOf(ad.getId()));
		metadata.put("slotId", String.valueOf(ad.getId()));

		putPlayerEvent(PLAYER_ON_AD_CREATIVE_STARTED, metadata);

	}

	@Override
	public void onAdComplete(AdBreak ab, Ad ad) {
		Log.v("CVP_CvpPlayer", "onAdComplete");

		Map<String, Object> metadata = new HashMap<String, Object>();
		metadata.put("adType", getAdTypeName(ab.getType()));
		// Uses the same slotId as onAdStart, so the start and end creative events carry matching
		// ids.
		metadata.put("slotId", String.valueOf(ad.getId()));

		putPlayerEvent(PLAYER_ON_AD_CREATIVE_ENDED, metadata);

	}

	@Override
	public void onAdBreakSkipped(AdBreak ab) {
	}

	@Override
	public void onAdClick(AdBreak ab, Ad ad, AdClick adc) {
		Log.v("CVP_CvpPlayer", "onAdClick|AdId=" + ad.getId() + "|AdDuration=" + ad.getDuration() + "|AdURL=" + ad.getPrimaryAsset().getMediaResource().getUrl());
	}

	@Override
	public void onBufferComplete() {
		Log.v("CVP_CvpPlayer", "onBufferComplete");
		putPlayerEvent(PLAYER_ON_BUFFERING_END, null);
	}

	@Override
	public void onBufferStart() {
		Log.v("CVP_CvpPlayer", "onBufferStart");
		putPlayerEvent(PLAYER_ON_BUFFERING_BEGIN, null);
	}

	@Override
	public void onOperationFailed(MediaPlayerNotification.Warning arg0) {
		Log.v("CVP_CvpPlayer", "---------------------onOperationFailed" + "---------------------" + arg0.getDescription());
	}

	@Override
	public void onSizeAvailable(long h, long w) {
		Log.v("CVP_CvpPlayer", "*****************************onSizeAvailable" + "***********************");
		// The height arrives as the first argument. Sizes are stored, and the layout is
		// recomputed, only when either dimension differs from the current one.
		if (w != mVideoWidth || h != mVideoHeight) {
			mVideoWidth = (int) w;
			mVideoHeight = (int) h;

			if (displayMode == DISPLAY_MODE_FIT) {
				resizeToAspectFit();
			} else if (displayMode == DISPLAY_MODE_FILL) {
				resizeToAspectFill();
			} else {
				resizeToOriginal();
			}
		}
	}

	@Override
	public void onTimelineUpdated() {
		Log.v("CVP_CvpPlayer", "---------------onTimelineUpdated" + "------------");
	}

	@Override
	public void onProfileChanged(long arg0, long arg1) {
		Log.v("CVP_CvpPlayer", "---------------onProfileChanged" + "------------");
	}

	@Override
	public void onUpdated() {
		Log.v("CVP_CvpPlayer", "---------------------onUpdated");

		// contentEndPosition starts at the full playback range duration in milliseconds. For C4
		// content it is cut back to the last action's end time (seconds times 1000) when that is
		// earlier. A duration of 1800000 with a last end of 1500 gives 1500000, stored as 1500
		// seconds.
		contentDuration = (int) mediaPlayer.getPlaybackRange().getDuration();
		contentEndPosition = contentDuration;

		Log.v("CVP_CvpPlayer", "---------------------onUpdatecontentEndPosition=" + contentEndPosition);

		if (videoDataBean.isC4()) {
			List<Action> actions = videoDataBean.getActions();
			if (actions.size() > 0) {
				Action lastAction = actions.get(actions.size() - 1);

				Log.v("CVP_CvpPlayer", "---------------------onUpdat|contentDuration=" + contentDuration + "|lastAction.getEndTime()=" + lastAction.getEndTime());

				if (lastAction.getEndTime() * 1000 < contentDuration) {
					contentEndPosition = lastAction.getEndTime() * 1000;
				}

				Log.v("CVP_CvpPlayer", "---------------------onUpdate|contentEndPosition=" + contentEndPosition);
			}
		}

		videoDataBean.setContentDurationActual(contentEndPosition / 1000);
	}

	/**
	 * Any type other than PRE_ROLL, MID_ROLL or POST_ROLL is reported as midroll.
	 */
	private String getAdTypeName(AdBreak.Type adType) {
		Log.d("CVP_CvpPlayer", "AdType=" + adType);
		String adName;
		if (adType.equals(AdBreak.Type.PRE_ROLL)) {
			adName = "preroll";
		} else if (adType.equals(AdBreak.Type.MID_ROLL)) {
			adName = "midroll";
		} else if (adType.equals(AdBreak.Type.POST_ROLL)) {
			adName = "postroll";
		} else {
			adName = "midroll";
		}
		return adName;
	}

	@Override
	public void onStateChanged(MediaPlayer.PlayerState arg0, MediaPlayerNotification arg1) {
		Log.v("CVP_CvpPlayer", "-----------------------onStateChanged" + "|[" + arg0 + "].");
		// On ERROR the timer is cancelled, the buffering event is closed, an error event is sent
		// and errorReported is set. stop then runs cleanupConvivaSession, which reports the error
		// to Conviva before ending the session.
		if (arg0 == MediaPlayer.PlayerState.ERROR) {
			if (positionTimer != null) {
				positionTimer.cancel();
				positionTimer = null;
			}

			putPlayerEvent(PLAYER_ON_BUFFERING_END, null);

			// The notification's text becomes both the PlayerError detail and the CvpError
			// message.
			PlayerError playerError = new PlayerError(PlayerError.ErrorType.CONTENT_ENTRY_LOAD_ERROR, arg1.toString());

			Log.v("CVP_CvpPlayer", "error=" + arg1.toString());
			HashMap<String, String> errorMsg = new HashMap<String, String>();
			errorMsg.put("message", arg1.toString());
			CvpError cvpError = new CvpError(CvpError.ErrorCategory.PLAYBACK_ERROR, CvpError.ErrorSeverity.CRITICAL, CvpError.ErrorCode.MEDIA_ERROR, errorMsg);
			Map<String, Object> detailedError = obtainErrorMessage(cvpError, playerError);
			putPlayerEvent(PLAYER_ON_ERROR, detailedError);
			errorReported = true;
			stop();
		} else if (arg0 == MediaPlayer.PlayerState.PREPARING) {
			putPlayerEvent(PLAYER_ON_BUFFERING_BEGIN, null);
		} else if (arg0 == MediaPlayer.PlayerState.PREPARED || arg0 == MediaPlayer.PlayerState.PLAYING) {
			putPlayerEvent(PLAYER_ON_BUFFERING_END, null);

		} else if (arg0 == MediaPlayer.PlayerState.COMPLETE || arg0 == MediaPlayer.PlayerState.RELEASED) {
			// Clearing joinSent lets the next item send a new join event.
			joinSent = false;
		} else if (arg0 == MediaPlayer.PlayerState.INITIALIZED) {
			// INITIALIZED, reached after replaceCurrentItem in playContent, starts preparation.
			// PREPARING opens a buffering event, and PREPARED or PLAYING closes it.
			mediaPlayer.prepareToPlay();
		}
	}

	@Override
	public void onResume() {
		Log.v("CVP_CvpPlayer", "onResume");
		super.onResume();

		// Blackout checking starts here and is cancelled in onPause, so it runs only between those
		// two calls.
		BlackoutManager.setOnBlackoutManagerResultListener(this);
		BlackoutManager.getBlackoutManager(activity.getApplicationContext()).kickoffBlackoutManager(videoDataBean, activity.getApplicationContext());

		if (isMuted)
			audMgr.setStreamMute(AudioManager.STREAM_MUSIC, true);

		// Reopens a Conviva session with the content info kept from initConviva when onPause has
		// ended the previous one.
		if (convivaContentInfo != null && convivaSessionId == -1 && mediaPlayer != null) {
			try {
				convivaSessionId = LivePass.createSession(convivaProxy, convivaContentInfo);
				
				Log.v("CVP_CvpPlayer", "LivePass.sessionId=" + convivaSessionId);
			} catch (Exception e) {
				convivaSessionId = -1;
			}
		}
		// onPause sets this flag when it paused non-ad playback. resume only acts on SUSPENDED or
		// PAUSED players.
		if (isOnSaveInstanceStatePaused) {
			resume();
			Log.v("CVP_CvpPlayer", "onResume------" + "resume playback");
			isOnSaveInstanceStatePaused = false;
		} else {
			// For C3 content that was paused during an ad, play() is called again if the player is
			// still paused (getState() PLAYER_STATE_PAUSE).
			if (videoDataBean != null && videoDataBean.isC3() && inAds) {
				// when playback was in an Ad and Activity was paused,
				// MediaPlayer is still buffering the ad, so need to make sure
				// MediaPlayer
				// continue playing the ad.
				if (getState() == PlayerConstants.PLAYER_STATE_PAUSE) {
					if (mediaPlayer != null) {
						mediaPlayer.play();
					}
				}
			}
		}

		// Reapplies the caption style on every resume. It does nothing until the player is
		// prepared.
		applyCaptionStyle();
	}

	@Override
	public void onSaveInstanceState() {
		Log.v("CVP_CvpPlayer", "onSaveInstanceState");
		super.onSaveInstanceState();
	}

	@Override
	public void onPause() {
		Log.v("CVP_CvpPlayer", "onPause");

		BlackoutManager.cancelBlackoutManager(videoDataBean, activity.getApplicationContext());

		super.onPause();

		// Undoes the mute that onResume applies for isMuted, detected here as a zero music-stream
		// volume.
		if (audMgr.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
			audMgr.setStreamMute(AudioManager.STREAM_MUSIC, false);
		}

		if (positionTimer != null) {
			positionTimer.cancel();
			positionTimer = null;
			Log.v("CVP_CvpPlayer", "onPause" + "-----timer canceled");
		}

		// A C3 ad is paused directly without setting isOnSaveInstanceStatePaused, so onResume
		// takes its else branch and calls play when the state reads paused. Other playback goes
		// through pause and is resumed through the flag. The Conviva session ends either way.
		if (getState() == PlayerConstants.PLAYER_STATE_PLAY || mediaPlayer.getStatus() == MediaPlayer.PlayerState.SUSPENDED) {
			if (videoDataBean.isC3() && inAds) {
				mediaPlayer.pause();
			} else {
				isOnSaveInstanceStatePaused = true;
				pause();
			}

			cleanupConvivaSession();
		}

		Log.v("CVP_CvpPlayer", "onPause|onSaveInstanceStatePaused=" + isOnSaveInstanceStatePaused);
	}

	@Override
	public void close() {
	}

	@Override
	public void onDestroy() {
		Log.d("CVP_CvpPlayer", "Entering dispose|onTimer=" + positionTimer);
		// Conviva and ARM state are released first. The interrupted event reaches analytics only
		// if content had not already ended, but the player event is always sent.
		cleanupConvivaSession();
		resetPlaybackState();
		close();

		if (!contentEnded && analyticEventPoster != null) {
			analyticEventPoster.putEvent(PLAYER_ON_INTERRUPTED, null);
		}
		putPlayerEvent(PLAYER_ON_INTERRUPTED, null);

		videoBase.removeAllViews();

		if (qosProvider != null) {
			qosProvider.detachMediaPlayer();
			qosProvider = null;
		}

		// Listeners are removed before release. mediaPlayer is then nulled, so getState returns
		// PLAYER_STATE_NONE and any late onTimer tick does nothing.
		if (mediaPlayer != null) {
			mediaPlayer.removeEventListener(MediaPlayer.Event.PLAYBACK, this);
			mediaPlayer.removeEventListener(MediaPlayer.Event.AD_PLAYBACK, this);
			mediaPlayer.removeEventListener(MediaPlayer.Event.QOS, this);
			mediaPlayer.removeEventListener(MediaPlayer.Event.DRM, this);

			Log.v("CVP_CvpPlayer", "calling mediaPlayer.release");
			mediaPlayer.release();
			Log.v("CVP_CvpPlayer", "Done mediaPlayer.release");
			mediaPlayer = null;
		}

		if (positionTimer != null) {
			Log.d("CVP_CvpPlayer", "onTimer=" + positionTimer);
			positionTimer.cancel();
			positionTimer = null;
		}

		// When the first cleanup already ran, this one does nothing, because the session id and
		// proxy were cleared.
		cleanupConvivaSession();

		super.onDestroy();
	}

	// Runs on the position timer: ARM checks, playhead reporting and closed caption warnings.
	private void onTimer() {
		// The ARM and playhead work happens only while getState() maps to PLAYER_STATE_PLAY. In any
		// other state the tick does nothing, so a paused or preparing player sends no playhead
		// events and makes no ARM decisions.
		if (videoDataBean != null && getState() == PlayerConstants.PLAYER_STATE_PLAY) {
			// When all four ARM checks pass, the tick either stops for a blocked result or reports
			// the playhead. If any check fails, control falls through to the FATAL DRM error
			// below.
			if (!armTimedOut && armRegionValid && armAuthorized && !playbackBlocked) {
				// A blocked result is consumed once. The flag is cleared, stop is posted to
				// mHandler from this timer thread, and a CRITICAL media error carrying the ARM
				// message is sent.
				if (armBlocked) {
					armBlocked = false;
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							stop();
						}
					});
					HashMap<String, String> errorMsg = new HashMap<String, String>();
					errorMsg.put("message", armErrorMessage);
					CvpError cvpError = new CvpError(CvpError.ErrorCategory.PLAYBACK_ERROR, CvpError.ErrorSeverity.CRITICAL,
							CvpError.ErrorCode.MEDIA_ERROR, errorMsg);
					String message = armErrorMessage;
					putPlayerEvent(PLAYER_ON_ERROR, obtainErrorMessage(cvpError, getAmrPlayerError(message, message)));
					return;
				}

				// currentPosition is updated even during ads; only the reporting below is skipped.
				currentPosition = (int) mediaPlayer.getCurrentTime();
				if (inAds) {
					return;
				}

				// Positions are converted from player milliseconds to seconds and mapped through
				// playerPosToSeek. The range begin is cast to int before dividing, and the end is
				// passed as begin plus duration. A range of 120000 to 720000 gives rangeBegin 120
				// and an end of 720.
				int playhead = videoDataBean.playerPosToSeek(currentPosition / 1000);
				int bufferedPosition = videoDataBean.playerPosToSeek((int) (mediaPlayer.getBufferedRange().getEnd() / 1000L));
				int contentDurationActual = videoDataBean.getContentDurationActual();
				TimeRange range = mediaPlayer.getPlaybackRange();
				int rangeBegin = (int) range.getBegin() / 1000;
				int rangeDuration = (int) range.getDuration() / 1000;

				// A playhead of 0 is never reported. For C3 content, neither is a position inside
				// an ad.
				if (playhead > 0 && (!videoDataBean.isC3() || !isInAdPosition(currentPosition / 1000))) {
					playheadCount += 1L;
					if (qosProvider != null) {
						PlaybackInformation playbackInformation = qosProvider.getPlaybackInformation();
						if (playbackInformation != null) {
							bufferingDelta = (int) playbackInformation.getBufferingTime() - joinTime;
						}
					}
					Map<String, Object> metadata = obtainPlayHeadMessage(playhead, bufferedPosition, contentDurationActual, rangeBegin,
							rangeDuration + rangeBegin, playheadCount, bufferingDelta);
					metadata.put("qos", getQosData());
					if (analyticEventPoster != null) {
						analyticEventPoster.putEvent(PLAYER_ON_PLAY_HEAD, metadata);
					}
					putPlayerEvent(PLAYER_ON_PLAY_HEAD, metadata);
				}

				processCustomTimingEvents(currentPosition / 1000, CustomTimingEvent.EVENT_TYPE.PLAYHEAD);

				// Warns once when the XML lists caption tracks but none were seen in the stream.
				// ccTimerCount grows by one per playing, non-ad tick, so a timeout of 10 fires
				// after about 10 seconds at the 1000 ms interval. The error type records whether
				// captions were on.
				if (videoDataBean.getClosedCaptionTracks().size() > 0 && !noCcDataWarningSent && !ccExistInStream) {
					ccTimerCount++;
					if (ccTimerCount >= videoDataBean.getCcWarningTimeOut()) {
						if (isCaptionsEnabled()) {
							aspenEventPoster.reportError(Integer.toString(super.hashCode()),
									new PlayerError(PlayerError.ErrorType.CC_IN_XML_NOT_IN_STREAM_CC_ON_ERROR), videoDataBean.getVideoId());
						} else {
							aspenEventPoster.reportError(Integer.toString(super.hashCode()),
									new PlayerError(PlayerError.ErrorType.CC_IN_XML_NOT_IN_STREAM_CC_OFF_ERROR), videoDataBean.getVideoId());
						}
						noCcDataWarningSent = true;
					}
				}
				return;
			}

			// Reached only when a flag failed. The flags are restored first so the next tick does
			// not repeat the error, then a FATAL DRM error with the ARM message is sent and stop
			// is posted.
			armTimedOut = false;
			armRegionValid = true;
			armAuthorized = true;
			playbackBlocked = false;
			HashMap<String, String> errorMsg = new HashMap<String, String>();
			errorMsg.put("message", armErrorMessage);
			CvpError cvpError = new CvpError(CvpError.ErrorCategory.PLAYBACK_ERROR, CvpError.ErrorSeverity.FATAL,
					CvpError.ErrorCode.DRM_ERROR, errorMsg);
			String message = armErrorMessage;
			putPlayerEvent(PLAYER_ON_ERROR, obtainErrorMessage(cvpError, getAmrPlayerError(message, message)));
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					stop();
				}
			});
		}
	}

	/**
	 * Returns null when there is no QOS provider or no playback information, and onTimer then puts
	 * that null under qos.
	 */
	private Map<String, Object> getQosData() {
		if (qosProvider == null) {
			return null;
		}

		PlaybackInformation playbackInformation = qosProvider.getPlaybackInformation();
		if (playbackInformation == null) {
			return null;
		}

		Map<String, Object> qos = new HashMap<String, Object>();
		float frameRate = playbackInformation.getFrameRate();
		qos.put("currentFps", frameRate);
		qos.put("droppedFps", playbackInformation.getDroppedFrameCount());
		// Buffer time and length are divided by 1000 as longs, so any remainder is dropped.
		qos.put("bufferTime", playbackInformation.getBufferTime() / 1000L);
		qos.put("bufferLength", playbackInformation.getBufferLength() / 1000L);

		long bitrate = playbackInformation.getBitrate();
		// Bits per pixel is the bitrate times 1000, divided by width times height times frame
		// rate. A bitrate of 2000 at 1280x720 and 25 fps gives 2000000 / 23040000, about 0.087,
		// formatted as 0.09. The encoded value uses the stream size and the display value the
		// surface view size. If either line throws, any value not yet assigned stays 0.0.
		float bits = 1000L * bitrate;
		double displayBpp = 0.0;
		double encodedBpp = 0.0;
		try {
			encodedBpp = bits / (mVideoWidth * frameRate * mVideoHeight);
			displayBpp = bits / (frameRate * mSurfaceView.getWidth() * mSurfaceView.getHeight());
		} catch (Exception e) {
		}

		DecimalFormat format = new DecimalFormat();
		format.setMaximumFractionDigits(2);
		qos.put("encodedBPP", format.format(encodedBpp));
		qos.put("displayBPP", format.format(displayBpp));
		qos.put("bandwidth", bitrate);
		qos.put("streamUrl", streamUrl);
		return qos;
	}

	@Override
	public boolean canPause() {
		Log.v("CVP_CvpPlayer", "---------------------" + "canPause");
		return true;
	}

	/**
	 * Reports milliseconds only while the player is paused or playing; any other status gives 0.
	 */
	@Override
	public int getCurrentPosition() {
		int curPos = 0;
		if (mediaPlayer != null) {
			MediaPlayer.PlayerState playerState = mediaPlayer.getStatus();
			if (playerState == MediaPlayer.PlayerState.PAUSED || playerState == MediaPlayer.PlayerState.PLAYING) {
				curPos = (int) mediaPlayer.getCurrentTime();
			}
		}
		return curPos;
	}

	/**
	 * Duration is the playback range length in milliseconds, end minus begin. It is 0 outside
	 * paused or playing, or when there is no range.
	 */
	@Override
	public int getDuration() {
		int duration = 0;
		if (mediaPlayer != null) {
			MediaPlayer.PlayerState playerState = mediaPlayer.getStatus();
			if (playerState == MediaPlayer.PlayerState.PAUSED || playerState == MediaPlayer.PlayerState.PLAYING) {
				TimeRange range = mediaPlayer.getPlaybackRange();
				if (range != null) {
					duration = (int) (range.getEnd() - range.getBegin());
				}
			}
		}
		return duration;
	}

	/**
	 * Paused counts as playing here. The blackout handlers use this result to decide whether to
	 * stop playback or start it.
	 */
	@Override
	public boolean isPlaying() {
		int state = getState();
		if (state == PlayerConstants.PLAYER_STATE_PLAY || state == PlayerConstants.PLAYER_STATE_PAUSE) {
			return true;
		}

		return false;
	}

	/**
	 * Only SUSPENDED or PAUSED players are restarted. RESUMED events are withheld during ads,
	 * because the ad break callbacks send their own.
	 */
	@Override
	public void resume() {
		if (mediaPlayer != null) {
			if (mediaPlayer.getStatus() == MediaPlayer.PlayerState.SUSPENDED || mediaPlayer.getStatus() == MediaPlayer.PlayerState.PAUSED) {
				Log.v("CVP_CvpPlayer", "==============calling play=======");
				mediaPlayer.play();
				if (!inAds) {
					if (analyticEventPoster != null) {
						analyticEventPoster.putEvent(PLAYER_ON_RESUMED, null);
					}
					putPlayerEvent(PLAYER_ON_RESUMED, null);
				}
			}
		}
	}

	/**
	 * Only a PLAYING player is paused. As in resume, no PAUSED event is sent during ads.
	 */
	@Override
	public void pause() {
		if (mediaPlayer != null && mediaPlayer.getStatus() == MediaPlayer.PlayerState.PLAYING) {
			mediaPlayer.pause();
			if (!inAds) {
				if (analyticEventPoster != null) {
					analyticEventPoster.putEvent(PLAYER_ON_PAUSED, null);
				}
				putPlayerEvent(PLAYER_ON_PAUSED, null);
			}
		}
	}

	@Override
	protected void seekToInternal(int positionMs) {

	}

	@Override
	public void seekTo(final int seekPos) {

		Log.v("CVP_CvpPlayer", "seekTo|seekPos=" + seekPos);
		// Seeks are ignored during ad breaks and before onPrepared has stored the current item.
		if (inAds) {
			return;
		}
		if (currentItem == null) {

			return;
		}
		final boolean isLive = currentItem.isLive();

		int state = getState();
		// A seek is issued only when getState reads play or pause. The seek itself runs later on
		// mHandler, with isLive captured beforehand.
		if (mediaPlayer != null && videoDataBean != null && (state == PlayerConstants.PLAYER_STATE_PLAY || state == PlayerConstants.PLAYER_STATE_PAUSE)) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					// For live media the target in milliseconds is clamped to the playback range.
					// With a range of 60000 to 180000, seekPos 30 gives 30000, below the begin, so
					// the seek goes to 60000; seekPos 200 goes to 180000.
					if (isLive) {
						TimeRange range = mediaPlayer.getPlaybackRange();
						int newPos = seekPos * 1000;

						if (newPos >= range.getBegin() && newPos <= range.getEnd()) {
							mediaPlayer.seek(newPos);

							Log.v("CVP_CvpPlayer", "seekTo|Live media - seek within the range" + "|toPos=" + newPos);
						} else if (newPos < range.getBegin()) {
							Log.v("CVP_CvpPlayer", "seekTo|Live media - lessThan what is availabe" + "|toPos=" + (int) range.getBegin());
							mediaPlayer.seek((int) range.getBegin());
						} else {
							Log.v("CVP_CvpPlayer", "seekTo|Live media - moreThan what is availabe" + "|toPos=" + (int) range.getBegin());
							mediaPlayer.seek((int) range.getEnd());
						}
					} else {
						// For VOD the requested second is mapped through seekToPlayerPos. When
						// findMidRollToPlay returns a non-negative second, the seek lands on that
						// position instead of the target.
						int seekTo = videoDataBean.seekToPlayerPos(seekPos) * 1000;
						Log.d("CVP_CvpPlayer", "seekPos====" + seekPos + "|pos====" + seekTo);
						int midrollToPlay = findMidRollToPlay(seekTo / 1000);
						if (midrollToPlay >= 0) {
							mediaPlayer.seek(midrollToPlay * 1000);
						} else {
							mediaPlayer.seek(seekTo);
						}
					}
				}
			});

			blinkCaption();
		}
	}

	@Override
	public int getState() {
		// State codes: PLAYER_STATE_NONE means not prepared, PLAYER_STATE_CLOSED idle or stopped,
		// PLAYER_STATE_PLAY playing, PLAYER_STATE_PAUSE paused. An error flag set on the base class
		// always forces PLAYER_STATE_CLOSED.
		int playerState = PlayerConstants.PLAYER_STATE_NONE;
		// Any status not named below, SUSPENDED for one, leaves PLAYER_STATE_NONE; onPause checks
		// SUSPENDED on the media player directly.
		if (mediaPlayer != null && prepared) {
			MediaPlayer.PlayerState state = mediaPlayer.getStatus();
			if (state == MediaPlayer.PlayerState.COMPLETE || state == MediaPlayer.PlayerState.INITIALIZED || state == MediaPlayer.PlayerState.ERROR
					|| state == MediaPlayer.PlayerState.IDLE) {
				playerState = PlayerConstants.PLAYER_STATE_CLOSED;
			} else if (state == MediaPlayer.PlayerState.PAUSED) {
				playerState = PlayerConstants.PLAYER_STATE_PAUSE;
			} else if (state == MediaPlayer.PlayerState.PLAYING) {
				playerState = PlayerConstants.PLAYER_STATE_PLAY;
			} else if (state == MediaPlayer.PlayerState.PREPARED || state == MediaPlayer.PlayerState.PREPARING || state == MediaPlayer.PlayerState.READY
					|| state == MediaPlayer.PlayerState.RELEASED) {
				playerState = PlayerConstants.PLAYER_STATE_CLOSED;
			}
		}
		if (cvpErrorState) {
			return PlayerConstants.PLAYER_STATE_CLOSED;
		}
		return playerState;
	}

	@Override
	public void stop() {

		// Conviva and ARM state are cleared at once. The reset is posted only for play, pause or
		// closed states, so a player that getState reports as NONE is not reset. An error state
		// reads as closed, so stop after an error still resets.
		cleanupConvivaSession();
		resetPlaybackState();

		int state = getState();
		if (state == PlayerConstants.PLAYER_STATE_PLAY || state == PlayerConstants.PLAYER_STATE_PAUSE || state == PlayerConstants.PLAYER_STATE_CLOSED) {
			mHandler.post(new Runnable() {

				@Override
				public void run() {
					mediaPlayer.reset();
				}
			});
		}
	}

	@Override
	public void resize(int w, int h) {
		// Fits the native video size inside w by h while keeping the aspect ratio, and remembers w
		// and h for resizeToOriginal. A 1280x720 video in 1000x1000 uses min(0.78125, 1.389) and
		// sets 1000x562. Does nothing until a video size is known.
		if (mVideoWidth == 0 || mVideoHeight == 0) {
			return;
		}

		uVideoWidth = w;
		uVideoHeight = h;

		float ratioWidth = (float) uVideoWidth / mVideoWidth;
		float ratioHeight = (float) uVideoHeight / mVideoHeight;

		float ratio = Math.min(ratioWidth, ratioHeight);

		int newSizeWidth = (int) (mVideoWidth * ratio);
		int newSizeHeight = (int) (mVideoHeight * ratio);

		Log.v("CVP_CvpPlayer", "Setting player view size to: " + newSizeWidth + "x" + newSizeHeight);
		mediaPlayer.getView().setLayoutParams(new FrameLayout.LayoutParams(newSizeWidth, newSizeHeight, android.view.Gravity.CENTER));
	}

	@Override
	public void resizeToAspectFit() {
		// Performs the same fit as resize, but against the container's current size. It is skipped
		// until a video size is known and, when resizeInAdsAllowed is false, during ads. Any
		// exception is logged and the layout is left as it was.
		if (mVideoWidth == 0 || mVideoHeight == 0 || (!resizeInAdsAllowed && inAds)) {
			return;
		}

		try {
			Log.v("CVP_CvpPlayer", "Original movie size: " + mVideoWidth + "x" + mVideoHeight);

			int layoutWidth = videoContainer.getWidth();
			int layoutHeight = videoContainer.getHeight();
			Log.v("CVP_CvpPlayer", "layout size: " + layoutWidth + "x" + layoutHeight);

			if (mVideoWidth == 0 || mVideoHeight == 0) {
				mVideoWidth = layoutWidth;
				mVideoHeight = layoutHeight;
			}

			float ratioWidth = (float) layoutWidth / mVideoWidth;
			float ratioHeight = (float) layoutHeight / mVideoHeight;

			float ratio = Math.min(ratioWidth, (ratioHeight));

			int newSizeWidth = (int) (mVideoWidth * ratio);
			int newSizeHeight = (int) (mVideoHeight * ratio);

			Log.v("CVP_CvpPlayer", "resizeToAspectFit Setting player view size to: " + newSizeWidth + "x" + newSizeHeight);
			mediaPlayer.getView().setLayoutParams(new FrameLayout.LayoutParams(newSizeWidth, newSizeHeight, android.view.Gravity.CENTER));
		} catch (Exception ex) {
			Log.d("CVP_CvpPlayer", "resizeToAspectFit: problem on resize");
		}

	}

	@Override
	public void resizeToAspectFill() {
		// Scales by the larger ratio, so the video covers the container and overflows one axis,
		// centered. A 1920x1000 container with 1280x720 video uses max(1.5, 1.389) and sets
		// 1920x1080. When the container is taller than it is wide, the smaller ratio is used,
		// which gives a fit.
		if (mVideoWidth == 0 || mVideoHeight == 0 || (!resizeInAdsAllowed && inAds)) {
			return;
		}
		Log.v("CVP_CvpPlayer", "Original movie size: " + mVideoWidth + "x" + mVideoHeight);

		int layoutWidth = videoContainer.getWidth();
		int layoutHeight = videoContainer.getHeight();
		Log.v("CVP_CvpPlayer", "layout size: " + layoutWidth + "x" + layoutHeight);

		if (mVideoWidth == 0 || mVideoHeight == 0) {
			mVideoWidth = layoutWidth;
			mVideoHeight = layoutHeight;
		}

		float ratioWidth = (float) layoutWidth / mVideoWidth;
		float ratioHeight = (float) layoutHeight / mVideoHeight;

		float ratio = Math.max(ratioWidth, (ratioHeight));
		if (layoutWidth < layoutHeight) {
			ratio = Math.min(((float) layoutWidth) / mVideoWidth, ((float) layoutHeight) / mVideoHeight);
		}

		int newSizeWidth = (int) (mVideoWidth * ratio);
		int newSizeHeight = (int) (mVideoHeight * ratio);

		Log.v("CVP_CvpPlayer", "resizeToAspectFill Setting player view size to: " + newSizeWidth + "x" + newSizeHeight);
		mediaPlayer.getView().setLayoutParams(new FrameLayout.LayoutParams(newSizeWidth, newSizeHeight, android.view.Gravity.CENTER));
	}

	@Override
	public void resizeToOriginal() {
		// Uses the size last passed to resize when one is set, otherwise the native video size.
		if (mVideoWidth == 0 || mVideoHeight == 0 || (!resizeInAdsAllowed && inAds)) {
			return;
		}

		final int height = (uVideoHeight > 0) ? uVideoHeight : mVideoHeight;
		final int width = (uVideoWidth > 0) ? uVideoWidth : mVideoWidth;
		mediaPlayer.getView().setLayoutParams(new FrameLayout.LayoutParams(width, height, android.view.Gravity.CENTER));
	}

	@Override
	protected void playContent() {
		// The whole load runs on mHandler. Any exception, and a null player, sends a CRITICAL
		// PLAYER_LOAD_ERROR and ends the Conviva session with the error reported.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				Log.v("CVP_CvpPlayer", "--------------------------" + "playContent" + "--------------|mainVideoUrl=" + mainVideoUrl
						+ "|mediaPlayer=" + String.valueOf(mediaPlayer) + "|thread=" + Thread.currentThread().getName());

				// Initial QOS stream URL, which onLoadInfo later replaces.
				streamUrl = mainVideoUrl;

				if (mediaPlayer != null) {
					try {
						MetadataNode zaltariaMetadata = null;
						if (ConfigLoader.isEnableAuditute()) {

							// Ad request parameters for the factory. _fw_ar is always set and
							// _fw_ae only when non-null. Platform, app id and device grouping are
							// added only when isOcrOn is true. A device type of tablet maps to
							// TAB, phone to PHN, and anything else to PMP.
							Map<String, String> params = new HashMap<String, String>();
							params.put("_fw_ar", getFWar());
							String fw_ae = getFWae();
							if (fw_ae != null) {
								params.put("_fw_ae", fw_ae);
							}

							params.put("osgrouping", "ANDROID");

							if (ConfigLoader.isOcrOn()) {
								params.put("platform", "MBL");

								String nielsen_app = ConfigLoader.getAppId();
								if (nielsen_app != null) {
									params.put("_fw_nielsen_app_id", nielsen_app);
								}

								String deviceType = getTabletDevice();
								if (deviceType.equalsIgnoreCase("tablet")) {
									params.put("devicegrouping", "TAB");
								} else if (deviceType.equalsIgnoreCase("phone")) {
									params.put("devicegrouping", "PHN");
								} else {
									params.put("devicegrouping", "PMP");
								}
							}

							// Conviva is set up only on the ad path. When Zaltaria is disabled, no
							// Conviva session is created here.
							initConviva();
							
							// Registered on the player before replaceCurrentItem below. Its
							// resolvers choose the Zaltaria resolver because the resource carries
							// the ZALTARIA key set here.
							registerAdClientFactory(mediaPlayer, params);

							// Domain, media id and zone are config values with placeholders
							// substituted from the video bean.
							AuditudeSettings zaltariaSettings = new AuditudeSettings();
							zaltariaSettings
									.setDomain(PlayerUtils.getSubstitutedValueFromVideoXmlBean(videoDataBean, ConfigLoader.getZaltariaDomain()));
							zaltariaSettings
									.setMediaId(PlayerUtils.getSubstitutedValueFromVideoXmlBean(videoDataBean, ConfigLoader.getZaltariaMediaId()));
							zaltariaSettings.setZoneId(PlayerUtils.getSubstitutedValueFromVideoXmlBean(videoDataBean, ConfigLoader.getZaltariaZone()));
							zaltariaSettings.setCreativeRepackagingEnabled(ConfigLoader.getCreativeRepackagingEnabled());
							Log.d("CVP_CvpPlayer", "getCreativeRepackagingEnabled=" + ConfigLoader.getCreativeRepackagingEnabled());
							zaltariaSettings.setFallbackOnInvalidCreativeEnabled(ConfigLoader.getFallbackOnInvalidCreativeEnabled());
							Log.d("CVP_CvpPlayer", "setFallbackOnInvalidCreativeEnabled=" + zaltariaSettings.isFallbackOnInvalidCreativeEnabled());
							zaltariaSettings.setTargetingParameters(buildTargetingParameters());
							// Live preroll is turned on for every Zaltaria request.
							zaltariaSettings.setEnableLivePreroll("true");

							Log.v("CVP_CvpPlayer",
									"ZaltariaMetadata=" + zaltariaSettings.getDomain() + "|" + zaltariaSettings.getMediaId() + "|"
											+ zaltariaSettings.getZoneId() + "|" + zaltariaSettings.getTargetingParameters().toString());

							// The settings travel on the resource under the ZALTARIA key, which is
							// the key createContentResolver and createContentResolvers test for.
							zaltariaMetadata = new MetadataNode();
							zaltariaMetadata.setNode(DefaultMetadataKeys.ZALTARIA_METADATA_KEY.getValue(), zaltariaSettings);

							// Ad and subscribed HLS tags are set only on the ad path. Without ads,
							// only the SCTE35 tag is subscribed, and only when blackout is
							// managed.
							handleVideoSource();
						} else {
							Log.v("CVP_CvpPlayer", "Auditute disabled - NO AD");
							if (BlackoutManager.shouldManageBlackout()) {
								Log.d("CVP_CvpPlayer", "Subscribe to SCTE35 tags");
								subscribeScte35Tags();
							}
						}
						
						Log.v("CVP_CvpPlayer", "metadata=" + zaltariaMetadata);

						// zaltariaMetadata is still null when ads are disabled, so the resource
						// then carries no ad metadata.
						MediaResource mediaResource = new MediaResource(mainVideoUrl, MediaResource.Type.HLS, zaltariaMetadata);
						
						// Buffer limits are set before replaceCurrentItem. The replacement then
						// leads through INITIALIZED, prepareToPlay and onPrepared.
						mediaPlayer.setBufferControlParameters(BufferControlParameters.createDual(bufferMinMs, bufferMaxMs));

						mediaPlayer.replaceCurrentItem(mediaResource);

					} catch (Exception e) {
						Log.v("CVP_CvpPlayer", "PlayContent error|mainVideoUrl=" + mainVideoUrl, e);
						HashMap<String, String> errorMsg = new HashMap<String, String>();
						errorMsg.put("message", e.toString());
						CvpError cvpError = new CvpError(CvpError.ErrorCategory.PLAYBACK_ERROR, CvpError.ErrorSeverity.CRITICAL,
								CvpError.ErrorCode.LOAD_PLAYER_ERROR, errorMsg);
						Map<String, Object> detailedError = obtainErrorMessage(cvpError, new PlayerError(PlayerError.ErrorType.PLAYER_LOAD_ERROR));
						putPlayerEvent(PLAYER_ON_ERROR, detailedError);
						errorReported = true;
						cleanupConvivaSession();
					}
				} else {
					Log.v("CVP_CvpPlayer", "PlayContent mediaPlayer invalid|mainVideoUrl=" + mainVideoUrl);
					HashMap<String, String> errorMsg = new HashMap<String, String>();
					errorMsg.put("message", "Invalid mediaPlayer");
					CvpError cvpError = new CvpError(CvpError.ErrorCategory.PLAYBACK_ERROR, CvpError.ErrorSeverity.CRITICAL, CvpError.ErrorCode.LOAD_PLAYER_ERROR,
							errorMsg);
					Map<String, Object> detailedError = obtainErrorMessage(cvpError, new PlayerError(PlayerError.ErrorType.PLAYER_LOAD_ERROR));
					putPlayerEvent(PLAYER_ON_ERROR, detailedError);
					errorReported = true;
					cleanupConvivaSession();
				}

			}
		});
	}

	/**
	 * Parses the config string as semicolon-separated key=value pairs. Entries without exactly one
	 * equals sign, or with an empty side, are skipped, so a=b;c;d=e=f;g= keeps only a=b. Values
	 * pass through video bean, device type and device platform substitution. A null config gives
	 * empty metadata.
	 */
	private Metadata buildTargetingParameters() {
		Metadata metadata = new MetadataNode();
		String targetingParameters = ConfigLoader.getZaltariaTargetingParameters();
		if (targetingParameters == null) {
			return metadata;
		}

		String[] keyValues = targetingParameters.split(";");
		for (int j = 0; j < keyValues.length; j++) {
			String[] keyValue = keyValues[j].split("=");
			if (keyValue.length == 2 && !StringUtils.isEmpty(keyValue[0]) && !StringUtils.isEmpty(keyValue[1])) {
				String value = PlayerUtils.getubstitutedValueForDevicePlatform(PlayerUtils.getubstitutedValueForDeviceType(activity,
						PlayerUtils.getSubstitutedValueFromVideoXmlBean(videoDataBean, keyValue[1])));

				Log.v("CVP_CvpPlayer", "--------------------getTargetingParameters|key=" + keyValue[0] + "|value=" + value);
				metadata.setValue(keyValue[0], value);
			}
		}
		return metadata;
	}

	// FreeWheel specific code

	@Override
	protected void onRequestContentVideoPauseByFW() {
		// The ad context is told at once that content paused. The pause and the surface hiding run
		// later on mHandler, while the PAUSED events are sent immediately.
		adContext.setVideoState(adConstants.VIDEO_STATE_PAUSED());

		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mediaPlayer.pause();

				mSurfaceView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
						android.view.Gravity.CENTER));
				mSurfaceView.setVisibility(View.GONE);
			}
		});

		if (analyticEventPoster != null)
			analyticEventPoster.putEvent(PLAYER_ON_PAUSED, null);

		putPlayerEvent(PLAYER_ON_PAUSED, null);
	}

	@Override
	protected void onRequestContentVideoResumeByFW() {
		// The resume position is getNextContentStart for the current whole second, times 1000, so
		// any sub-second offset is dropped. A currentPosition of 300500 becomes
		// getNextContentStart(300) times 1000.
		currentPosition = getNextContentStart(currentPosition / 1000) * 1000;
		final int resumePosition = currentPosition;

		Log.v("CVP_CvpPlayer", "onRequestContentVideoResumeByFW|seekTo=" + currentPosition);

		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// The surface is shown, resized to the display mode and brought to front before
				// play and seek.
				mSurfaceView.setVisibility(View.VISIBLE);
				if (displayMode == DISPLAY_MODE_FIT) {
					resizeToAspectFit();
				} else if (displayMode == DISPLAY_MODE_FILL) {
					resizeToAspectFill();
				} else {
					resizeToOriginal();
				}

				mSurfaceView.bringToFront();

				mediaPlayer.play();
				mediaPlayer.seek(resumePosition);
			}
		});

		if (analyticEventPoster != null)
			analyticEventPoster.putEvent(PLAYER_ON_RESUMED, null);
		putPlayerEvent(PLAYER_ON_RESUMED, null);

		// inAds is cleared here on the calling thread, not inside the posted runnable.
		inAds = false;
	}

	@Override
	protected void stopPlayer() {
		// The heartbeat timer is cancelled only when tracking is on and the timer exists.
		if (trackingTAuth && heartbeatTimer != null) {
			heartbeatTimer.cancel();
			heartbeatTimer = null;
			trackingTAuth = false;
		}

		resetPlaybackState();
		cleanupConvivaSession();

		mHandler.post(new Runnable() {

			@Override
			public void run() {
				// contentEnded makes STOPPED fire once per content, even if stopPlayer runs again.
				if (!contentEnded) {
					contentEnded = true;
					if (analyticEventPoster != null) {
						analyticEventPoster.putEvent(PLAYER_ON_STOPPED, null);
					}
					putPlayerEvent(PLAYER_ON_STOPPED, null);
				}
				mediaPlayer.reset();

				mSurfaceView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
						android.view.Gravity.CENTER));
				mSurfaceView.setVisibility(View.GONE);

				// With a FreeWheel context, the first postroll slot is played and the remaining
				// iterator is kept in adSlotIter. COMPLETED is sent only when there is no postroll
				// slot.
				if (adContext != null) {
					adContext.setVideoState(adConstants.VIDEO_STATE_COMPLETED());

					Iterator<ISlot> iter = adContext.getSlotsByTimePositionClass(adConstants.TIME_POSITION_CLASS_POSTROLL()).iterator();
					if (iter.hasNext()) {
						ISlot slot = iter.next();
						adSlotIter = iter;
						slot.play();
					} else {
						if (analyticEventPoster != null) {
							analyticEventPoster.putEvent(PLAYER_ON_COMPLETED, null);
						}
						putPlayerEvent(PLAYER_ON_COMPLETED, null);
					}

				} else {
					// Without a context, an ad still open is closed as a postroll before COMPLETED
					// is sent.
					if (inAds) {
						// still in ad
						if (analyticEventPoster != null) {
							analyticEventPoster.putEvent(PLAYER_ON_AD_ENDED, null);
						}
						putPlayerEvent(PLAYER_ON_AD_ENDED, getAspenAdEventData(PLAYER_ON_AD_ENDED, "postroll", -1));

						inAds = false;
					}
					if (analyticEventPoster != null) {
						analyticEventPoster.putEvent(PLAYER_ON_COMPLETED, null);
					}
					putPlayerEvent(PLAYER_ON_COMPLETED, null);
				}
			}
		});

	}

	/**
	 * Builds a TextFormat from captionSetting and applies it. It does nothing before onPrepared or
	 * with captions off. One color argument is left at DEFAULT and one opacity at -1, and the last
	 * argument is the fixed string 10%.
	 */
	private void applyCaptionStyle() {
		if (mediaPlayer != null && prepared && captionSetting.isCcEnabled()) {
			final TextFormat.Font font = toTextFormatFont(captionSetting.getTypeface());
			final TextFormat.Size size = toTextFormatSize(captionSetting.getFontSize());
			final TextFormat.FontEdge fontEdge = toTextFormatEdge(captionSetting.getEdge());
			final TextFormat.Color fontColor = toTextFormatColor(captionSetting.getFgColor());
			final TextFormat.Color backgroundColor = toTextFormatColor(captionSetting.getBgColor());
			final int fontTransparency = toFgOpacityPercent(captionSetting.getFgOpacity());
			final int backgroundTransparency = toBgOpacityPercent(captionSetting.getBgOpacity());
			final TextFormat.Color fontEdgeColor = toTextFormatColor(captionSetting.getEdgeColor());
			TextFormatBuilder templateBuilder = new TextFormatBuilder(font, size, fontEdge, fontColor, backgroundColor, TextFormat.Color.DEFAULT, fontEdgeColor,
					fontTransparency, backgroundTransparency, -1, "10%");

			TextFormat format = templateBuilder.toTextFormat();

			mediaPlayer.setCCStyle(format);
			Log.v("CVP_CvpPlayer", "===============in setCCStyle");
		}
	}

	/**
	 * Maps the setting to a percent, and any value without a branch gives -1. Unlike
	 * toBgOpacityPercent, this scale has no 0 step.
	 */
	private int toFgOpacityPercent(Settings.CaptionFgOpacity opacity) {
		if (opacity == Settings.CaptionFgOpacity.PERCENT_100) {
			return 100;
		} else if (opacity == Settings.CaptionFgOpacity.PERCENT_75) {
			return 75;
		} else if (opacity == Settings.CaptionFgOpacity.PERCENT_50) {
			return 50;
		} else if (opacity == Settings.CaptionFgOpacity.PERCENT_25) {
			return 25;
		} else {
			return -1;
		}
	}

	private int toBgOpacityPercent(Settings.CaptionBgOpacity opacity) {
		if (opacity == Settings.CaptionBgOpacity.PERCENT_100) {
			return 100;
		}
		else if (opacity == Settings.CaptionBgOpacity.PERCENT_75) {
			return 75;
		}
		else if (opacity == Settings.CaptionBgOpacity.PERCENT_50) {
			return 50;
		}
		else if (opacity == Settings.CaptionBgOpacity.PERCENT_25) {
			return 25;
		}
		else if (opacity == Settings.CaptionBgOpacity.PERCENT_0) {
			return 0;
		}
		else {
			return -1;
		}
	}

	/**
	 * Only MONOSPACE and SERIF have counterparts here; every other font stays DEFAULT.
	 */
	private TextFormat.Font toTextFormatFont(Settings.CaptionFont font) {
		TextFormat.Font result = TextFormat.Font.DEFAULT;

		if (font == Settings.CaptionFont.MONOSPACE) {
			result = TextFormat.Font.MONOSPACED_WITHOUT_SERIFS;
		}
		else if (font == Settings.CaptionFont.SERIF) {
			result = TextFormat.Font.PROPORTIONAL_WITH_SERIFS;
		}

		return result;
	}

	/**
	 * DROP_SHADOW maps to a right drop shadow and NONE to no edge; anything else stays DEFAULT.
	 */
	private TextFormat.FontEdge toTextFormatEdge(Settings.CaptionEdge edge) {
		TextFormat.FontEdge result = TextFormat.FontEdge.DEFAULT;

		if (edge == Settings.CaptionEdge.DROP_SHADOW) {
			result = TextFormat.FontEdge.DROP_SHADOW_RIGHT;
		}
		else if (edge == Settings.CaptionEdge.NONE) {
			result = TextFormat.FontEdge.NONE;
		}

		return result;
	}

	/**
	 * Only LARGER and SMALLER change the size; every other value stays DEFAULT.
	 */
	private TextFormat.Size toTextFormatSize(Settings.CaptionFontSize size) {
		TextFormat.Size result = TextFormat.Size.DEFAULT;

		if (size == Settings.CaptionFontSize.LARGER) {
			result = TextFormat.Size.LARGE;
		}
		else if (size == Settings.CaptionFontSize.SMALLER) {
			result = TextFormat.Size.SMALL;
		}

		return result;
	}

	/**
	 * Switches on the color's index. Indexes 1 through 8 map to black, blue, cyan, green, magenta,
	 * red, white and yellow, and any other index, 0 included, gives DEFAULT.
	 */
	private TextFormat.Color toTextFormatColor(Settings.CaptionColor color) {
		TextFormat.Color result = TextFormat.Color.DEFAULT;

		switch (color.getIndex()) {
		case 1: {
			result = TextFormat.Color.BLACK;
			break;
		}
		case 2: {
			result = TextFormat.Color.BLUE;
			break;
		}
		case 3: {
			result = TextFormat.Color.CYAN;
			break;
		}
		case 4: {
			result = TextFormat.Color.GREEN;
			break;
		}
		case 5: {
			result = TextFormat.Color.MAGENTA;
			break;
		}
		case 6: {
			result = TextFormat.Color.RED;
			break;
		}
		case 7: {
			result = TextFormat.Color.WHITE;
			break;
		}
		case 8: {
			result = TextFormat.Color.YELLOW;
			break;
		}
		}

		return result;
	}

	@Override
	public void onReplaceMediaPlayerItem() {

	}

	@Override
	protected void blinkCaption() {

	}

	/**
	 * Registers a factory that the player asks for per-item ad components, built from the
	 * targeting params captured here.
	 */
	private void registerAdClientFactory(final MediaPlayer mp, final Map<String, String> targetingParams) {
		mp.registerAdClientFactory(new AdvertisingFactory() {
			@Override
			public PlacementOpportunityDetector createOpportunityDetector(MediaPlayerItem mediaPlayerItem) {
				// The detector receives the player's current time when it is created, or -1 when
				// the player is null.
				long position = (mp != null) ? mp.getCurrentTime() : -1;
				return new MetadataOpportunityDetector(targetingParams, position);
			}

			@Override
			public ContentResolver createContentResolver(final MediaPlayerItem mediaPlayerItem) {
				// Reads metadata from the player's current item, not from the item argument.
				// Zaltaria wins over JSON, and with neither key no resolver is returned.
				Metadata źResource = mp.getCurrentItem().getResource().getMetadata();
				if (źResource != null) {
					if (źResource.containsKey(DefaultMetadataKeys.ZALTARIA_METADATA_KEY.getValue())) {
						Log.d("CVP_CvpPlayer", "ZALTARIA_METADATA_KEY= " + DefaultMetadataKeys.ZALTARIA_METADATA_KEY.getValue());
						return new AuditudeResolver();
					} else if (źResource.containsKey(DefaultMetadataKeys.JSON_METADATA_KEY.getValue())) {
						Log.d("CVP_CvpPlayer", "JSON_METADATA_KEY= " + DefaultMetadataKeys.JSON_METADATA_KEY.getValue());
						return new MetadataResolver();
					}
				}
				return null;
			}

			@Override
			public AdPolicySelector createAdPolicySelector(final MediaPlayerItem mediaPlayerItem) {
				// Policy selection is delegated to an ItemAdPolicySelector built for each item.
				return new ItemAdPolicySelector(mediaPlayerItem);
			}

			@Override
			public List<ContentResolver> createContentResolvers(final MediaPlayerItem mediaPlayerItem) {
				List<ContentResolver> contentResolvers = new ArrayList<ContentResolver>();

				Metadata źResource = mediaPlayerItem.getResource().getMetadata();
				if (źResource != null) {
					// The time range resolver goes in first. Both delete and replace add a
					// DeleteContentResolver, mark adds a CustomAdMarkersContentResolver, and any
					// other value adds nothing.
					if (źResource.containsKey(DefaultMetadataKeys.TIME_RANGES_METADATA_KEY.getValue())) {
						String value = źResource.getValue(DefaultMetadataKeys.TIME_RANGES_METADATA_KEY.getValue());
						if (value.equals("delete")) {
							contentResolvers.add(new DeleteContentResolver());
						} else if (value.equals("replace")) {
							contentResolvers.add(new DeleteContentResolver());
						} else if (value.equals("mark")) {
							contentResolvers.add(new CustomAdMarkersContentResolver());
						}
					}
					// When both keys are present, Zaltaria takes precedence over JSON metadata. In
					// the list, it comes after any time range resolver.
					if (źResource.containsKey(DefaultMetadataKeys.ZALTARIA_METADATA_KEY.getValue())) {
						Log.d("CVP_CvpPlayer", "ZALTARIA_METADATA_KEY= " + DefaultMetadataKeys.ZALTARIA_METADATA_KEY.getValue());
						// Unlike createContentResolver, this Zaltaria resolver is given the
						// application context.
						contentResolvers.add(new AuditudeResolver(activity.getApplicationContext()));
					} else if (źResource.containsKey(DefaultMetadataKeys.JSON_METADATA_KEY.getValue())) {
						contentResolvers.add(new MetadataResolver());
					}
				}

				return contentResolvers;
			}
		});
	}

	private void handleVideoSource() {
		// Cue-out and asset tags are set as ad markers. The subscribed set adds the SCTE35 tag
		// only when blackout is managed.
		String[] adTags = { "#EXT-X-CUE-OUT", "#EXT-X-ASSET" };
		PSDKConfig.setAdTags(adTags);

		if (BlackoutManager.shouldManageBlackout()) {
			String[] subscribedTags = { "#EXT-X-ASSET", "#EXT-X-CUE-OUT-CONT", "#EXT-X-CUE-IN", "#EXT-X-CUE-OUT", "#EXT-X-CUE", "#EXT-OATCLS-SCTE35" };
			PSDKConfig.setSubscribedTags(subscribedTags);
		} else {
			String[] subscribedTags = { "#EXT-X-ASSET", "#EXT-X-CUE-OUT-CONT", "#EXT-X-CUE-IN", "#EXT-X-CUE-OUT", "#EXT-X-CUE" };
			PSDKConfig.setSubscribedTags(subscribedTags);
		}
	}

	private void subscribeScte35Tags() {
		// Replaces the subscribed tags with the SCTE35 tag alone; playContent calls this on the
		// no-ad path.
		String[] subscribedTags = { "#EXT-OATCLS-SCTE35" };
		PSDKConfig.setSubscribedTags(subscribedTags);
	}

	@Override
	public void onLoadInfo(LoadInfo arg0) {
		Log.i("CVP_CvpPlayer::MediaPlayer.QOSEventListener#onLoadInfo()",
				"Url: " + arg0.getUrl() + ", size: " + arg0.getSize() + " bytes, media duration: " + arg0.getMediaDuration() + "ms, download duration: "
						+ arg0.getDownloadDuration() + "ms");
		// Every load updates the QOS stream URL before bitrate changes are checked.
		streamUrl = arg0.getUrl();

		logLoadInfo(arg0);
	}

	private void logLoadInfo(LoadInfo arg0) {
		if (qosProvider == null) {
			return;
		}

		PlaybackInformation playbackInformation = qosProvider.getPlaybackInformation();
		if (playbackInformation == null) {
			return;
		}

		Log.v("CVP_CvpPlayer", "Frame rate: " + ((int) playbackInformation.getFrameRate()) + " (" + ((int) playbackInformation.getDroppedFrameCount()) + " dropped)");
		Log.v("CVP_CvpPlayer", "Bitrate: " + ((int) playbackInformation.getBitrate()));
		Log.v("CVP_CvpPlayer", "Buffering time: " + playbackInformation.getBufferingTime());
		Log.v("CVP_CvpPlayer", "Buffer length: " + playbackInformation.getBufferLength());
		Log.v("CVP_CvpPlayer", "Buffer time: " + playbackInformation.getBufferTime());
		Log.v("CVP_CvpPlayer", "Empty buffer count: " + ((int) playbackInformation.getEmptyBufferCount()));
		Log.v("CVP_CvpPlayer", "Time to load: " + ((int) playbackInformation.getTimeToLoad()));
		Log.v("CVP_CvpPlayer", "Time to start: " + ((int) playbackInformation.getTimeToStart()));

		// The first reading that differs from 0 sends BITRATE_INIT. Later changes send
		// SWITCH_START with the old values, then SWITCH_STOP with the new ones. Going from 0 to
		// 1500000 sends INIT, and 1500000 to 800000 sends START with 1500000, then STOP with
		// 800000. A non-positive reading is stored as 0, so the next change counts as initial
		// again. maxIndex and currentIndex both carry the period index.
		if (currentBitrate != playbackInformation.getBitrate()) {
			boolean sendJoinTime = false;
			if (currentBitrate == 0) {
				sendJoinTime = true;
			} else {
				Map<String, Object> metadata = new HashMap<String, Object>();

				metadata.put("maxIndex", currentPeriodIndex);
				metadata.put("currentIndex", currentPeriodIndex);
				metadata.put("currentBitrate", currentBitrate);

				putPlayerEvent(PLAYER_ON_BITRATE_SWITCH_START, metadata);
			}

			currentPeriodIndex = arg0.getPeriodIndex();
			currentBitrate = playbackInformation.getBitrate() > 0 ? (int) playbackInformation.getBitrate() : 0;
			Map<String, Object> metadata = new HashMap<String, Object>();
			metadata.put("maxIndex", currentPeriodIndex);
			metadata.put("currentIndex", currentPeriodIndex);
			metadata.put("currentBitrate", currentBitrate);

			if (sendJoinTime) {
				putPlayerEvent(PLAYER_ON_BITRATE_INIT, metadata);
			} else {
				putPlayerEvent(PLAYER_ON_BITRATE_SWITCH_STOP, metadata);
			}
		}
	}

	/**
	 * Returns all ARM flags to passing values and clears the message, then detaches and stops
	 * armService if one is held.
	 */
	private void resetPlaybackState() {
		armBlocked = false;
		playbackBlocked = false;
		armAuthorized = true;
		armRegionValid = true;
		armTimedOut = false;
		armErrorMessage = "";

		if (armService != null) {
			armService.setCallback(null);
			armService.stopReceiver(activity);
			armService = null;
		}
	}

	/**
	 * A pending error is reported on the session before the session is cleaned up. Without a
	 * session, errorReported stays set. After one call the id is -1 and the proxy null, so repeat
	 * calls do nothing.
	 */
	private void cleanupConvivaSession() {
		if (errorReported && convivaSessionId != -1) {
			Log.d("CONVIVA", "report Error to Conviva");
			LivePass.reportError(convivaSessionId, "Error on Play", 1);
			errorReported = false;
		}
		if (convivaSessionId != -1) {
			LivePass.cleanupSession(convivaSessionId);
			convivaSessionId = -1;

			Log.v("CONVIVA", "LivePass.cleanupSession|LivePass.sessionId=" + convivaSessionId);
		}
		if (convivaProxy != null) {
			convivaProxy.Cleanup();
			convivaProxy = null;
		}
	}

	@Override
	public void onPlayerEnteredBlackoutRegion(BlackoutManager.ErrorResult errorResult) {
		Log.d("CVP_CvpPlayer", "onPlayerEnteredBlackoutRegion: " + errorResult.description);
		// Only a playing or paused player is stopped. The timer is cancelled first so that no new
		// tick is scheduled after entering the region.
		if (this.isPlaying()) {
			if (positionTimer != null) {
				positionTimer.cancel();
				positionTimer = null;
			}

			Log.d("CVP_CvpPlayer", "Entering Blackout region, stop current playback: " + errorResult.description);
			stop();
		}
	}

	@Override
	public void onBlackoutManagerResult(int result, BlackoutManager.ErrorResult errorResult) {
		// CONTINUE_PLAY starts playback through continueToPlayEvent only when nothing is playing
		// and no error is flagged.
		if (result == BlackoutManager.BLACKOUT_CONTINUE_PLAY && !this.isPlaying() && !cvpErrorState) {
			continueToPlayEvent();
		}

		// STOP_PLAY always reports the blackout; only error code 3 also raises a player error and
		// marks it for Conviva.
		if (result == BlackoutManager.BLACKOUT_STOP_PLAY) {
			Log.d("CVP_CvpPlayer", "Blackout detected, video will not start");

			Map<String, Object> metadata = new HashMap<String, Object>();
			metadata.put("applicationName", "cvp");
			metadata.put("contentId", videoDataBean.getVideoId());
			metadata.put("type", "regional");
			metadata.put("code", Integer.toString(errorResult.errorCode));
			metadata.put("message", errorResult.description);

			aspenEventPoster.reportContentBlackout(null, metadata);

			if (errorResult.errorCode == 3) {
				HashMap<String, String> errorMsg = new HashMap<String, String>();
				errorMsg.put("subCode", errorResult.type);
				errorMsg.put("message", errorResult.description);
				CvpError cvpError = new CvpError(CvpError.ErrorCategory.VALIDATION_ERROR, CvpError.ErrorSeverity.CRITICAL,
						CvpError.ErrorCode.REGIONAL_BLACKOUT_ERROR, errorMsg);
				PlayerError playerError = new PlayerError(PlayerError.ErrorType.BLACKOUT_SERVICE_ERROR,
						PlayerError.PLAYER_ERROR_CATEGORY_BLACKOUTSERVICE, errorResult.description);
				Map<String, Object> detailedError = obtainErrorMessage(cvpError, playerError);

				putPlayerEvent(PLAYER_ON_ERROR, detailedError);

				errorReported = true;
			}
		}
	}

	/**
	 * Caps the ABR maximum at bandwidth times 1000, with 0 for the first two parameters, so 2500
	 * sets 2500000. A bandwidth of 0 leaves the settings untouched.
	 */
	private void setMaxBitrate(int bandwidth) {
		if (bandwidth != 0) {
			ABRControlParameters para = new ABRControlParameters(0, 0, bandwidth * 1000, ABRControlParameters.ABRPolicy.ABR_MODERATE);
			mediaPlayer.setABRControlParameters(para);
			Log.v("CVP_CvpPlayer", "Setting max bitrate to "+ bandwidth * 1000);
		}
	}

	@Override
	public void onRateSelected(float arg0) {

	}

	@Override
	public void onRatePlaying(float arg0) {

	}

	@Override
	public void onDRMMetadata(DRMMetadataInfo arg0) {

	}

	@Override
	public void onTimedMetadata(TimedMetadata arg0) {

	}
	
	@Override
	public void onSeekComplete(long positionMs) {
		Log.v("CVP_CvpPlayer", "onSeekComplete: "+positionMs);
	}

	@Override
	public void onSeekStart() {
		Log.v("CVP_CvpPlayer", "onSeekStart");
	}

}
