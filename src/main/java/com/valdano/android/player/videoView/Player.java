/*
 * Adapts a CvpView video widget to the CvpPlayer contract and tracks playback with a background
 * monitor thread. Control calls mostly post their view work to uiHandler, and state changes are
 * reported through putPlayerEvent. Each initMedia overload calls the superclass and then starts a
 * fresh monitor. The monitor polls once a second, records currentPosition, fires the first play
 * event, fixes the playable length and checks for mid-rolls. Ad framework callbacks save the
 * position and stop the view; on resume the view restarts and the monitor seeks forward.
 * Completion runs stopPlayer, which plays a post-roll if one exists. initPlayer must run first so
 * the listeners and mSurfaceView are set.
 */
package com.valdano.android.player.videoView;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.valdano.android.CvpError;
import com.valdano.android.PlayerConstants;
import com.valdano.android.PlayerError;
import com.valdano.android.commons.beans.Action;
import com.valdano.android.commons.beans.VideoXmlBean;
import com.valdano.android.player.CvpPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import tv.freewheel.ad.interfaces.ISlot;

public class Player extends CvpPlayer {

	/**
	 * Created by the no-argument Handler constructor, so its runnables run on the looper of the
	 * thread that built this Player, normally the UI thread.
	 */
	private Handler uiHandler;

	private CvpView cvpView;

	/**
	 * The current playhead monitor; createAdContext replaces it, and onDestroy ends it indirectly
	 * by nulling cvpView.
	 */
	private Thread playbackThread;

	/**
	 * Stays false until the monitor first sees a positive position, and stopPlayer resets it.
	 * While it is false, playContent loads the URI and resets the start position.
	 */
	private boolean playStarted = false;
	/**
	 * Set by onRequestContentVideoResumeByFW and cleared on the monitor's next playing tick, which
	 * then seeks back to currentPosition instead of updating it.
	 */
	private boolean seekAfterAd = false;

	@Override
	public PlayerConstants.PlayerType getPlayerType() {
		return null;
	}

	@Override
	public int getState() {
		return -1;
	}

	@Override
	protected void blinkCaption() {
		
	}

    /**
     * Turns view pause notifications into player events: true gives PLAYER_ON_PAUSED and false
     * gives PLAYER_ON_RESUMED.
     */
    private VideoViewCallback videoViewCallback;

	public Player(final Activity activity_, final FrameLayout videoBase_) {
		super(activity_, videoBase_);
        uiHandler = new Handler();
        playbackThread = null;
        videoViewCallback = new VideoViewCallback() {
            @Override
            public void onVideoViewPaused(boolean userPaused) {
                if (userPaused) {
                    putPlayerEvent(PLAYER_ON_PAUSED, null);
                } else {
                    putPlayerEvent(PLAYER_ON_RESUMED, null);
                }
            }
        };
		// A new view is created here and added to videoBase, filling it and centred.
		cvpView = new CvpView(activity_);
		videoBase.addView(cvpView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER));
        restoreCaptionSettings();
	}

    /**
     * @param activity_ Activity parent
     * @param videoToSwap existing view to swap in
     * @param viewParent view parent
     */
	public Player(final Activity activity_, final CvpView videoToSwap,
                  final FrameLayout viewParent) {
        // The swapped-in view is not added to viewParent here, so the caller keeps it placed in
        // the layout.
        super(activity_, viewParent);
        uiHandler = new Handler();
        playbackThread = null;
        videoViewCallback = new VideoViewCallback() {
            @Override
            public void onVideoViewPaused(boolean userPaused) {
                if (userPaused) {
                    putPlayerEvent(PLAYER_ON_PAUSED, null);
                } else {
                    putPlayerEvent(PLAYER_ON_RESUMED, null);
                }
            }
        };
        this.cvpView = videoToSwap;
        restoreCaptionSettings();
	}

    public void setMediaController(MediaController mc) {
        cvpView.setMediaController(mc);
    }

    @Override
    public void setDisplayMode(int mode) {
        super.setDisplayMode(mode);
        cvpView.setDisplayMode(mode);
    }

    /**
     * Only attaches the pause callback to the current cvpView, so each constructor must call it
     * after cvpView is set.
     */
    private void restoreCaptionSettings() {
        cvpView.setVideoViewCallback(videoViewCallback);
    }

    //-- [START] PLAYER METHODS--==========================
	@Override
	public void initPlayer() {
		// The view stays hidden until playContent shows it. Completion and error listeners exist
		// only after this call.
		cvpView.setVisibility(View.GONE);
		cvpView.setOnCompletionListener(completionListener);
		cvpView.setOnErrorListener(errorListener);
		putPlayerEvent(PLAYER_ON_INIT, null);
		mSurfaceView = cvpView;
	}

	@Override
	public void initMedia(String playerPluginXml, String videoXmlUrl,
			Map<String, Map<String, String>> adInfoMap) {
		super.initMedia(playerPluginXml, videoXmlUrl, adInfoMap);
		createAdContext();
	}

	@Override
	public void initMedia(String videoId, String providerId) {
		super.initMedia(videoId, providerId);
		createAdContext();
	}

	@Override
	public void initMedia(String videoId, String contentUrl, String streamXmlStr) {
		super.initMedia(videoId, contentUrl, streamXmlStr);
		createAdContext();
	}

	@Override
	public void initMedia(VideoXmlBean videoDataBean_, String streamType) {
		super.initMedia(videoDataBean_, streamType);
		createAdContext();
	}

	@Override
	public void initMedia(VideoXmlBean videoDataBean_, String streamType,
			Map<String, Map<String, String>> adInfoMap) {
		super.initMedia(videoDataBean_, streamType, adInfoMap);
		createAdContext();
	}

	/**
	 * Each initMedia overload interrupts the earlier monitor thread and starts a new one.
	 * Daemon status means the thread never keeps the process alive.
	 */
	private void createAdContext() {
		// starts the daemon thread that monitors the playhead
		if (playbackThread != null) {
			// Interrupting makes the old monitor's Thread.sleep throw, and its catch-all then
			// breaks the loop, so only one monitor keeps polling.
			playbackThread.interrupt();
		}
		playbackThread = new Thread(playHeadMonitor);
		playbackThread.setDaemon(true);
		playbackThread.start();
	}

	//--[BEGIN] Player API =========================================
	@Override
	public void stop() {
		if (cvpView != null && cvpView.isPlaying()) {
			cvpView.stopPlayback();
		}
	}

	@Override
	public boolean canPause() {
		return cvpView.canPause();
	}

	@Override
	public boolean isPlaying() {

		if (cvpView != null) {
			return cvpView.isPlaying();
		}
		return false;
	}

	@Override
	public int getCurrentPosition() {

		if (cvpView != null && videoDataBean != null) {
			// currentPosition is in milliseconds and is converted to whole seconds before mapping,
			// so 95400 ms becomes 95 for playerPosToSeek. Without a view or video data the result
			// is 0.
			return videoDataBean.playerPosToSeek(currentPosition / 1000);
		}
		return 0;
	}

	@Override
	public int getDuration() {
		if (cvpView != null && videoDataBean != null) {
			// Returns the seconds value the monitor stored on its first play tick; before that it
			// is whatever the bean already holds.
			return videoDataBean.getContentDurationActual();
		}
		return 0;
	}

	@Override
	public void seekTo(final int seekPos) {
		// Seeks are dropped while an ad is showing, and also when the view is not playing.
		if (inAds) {
			return;
		}
		if (cvpView != null && videoDataBean != null) {
			if (cvpView.isPlaying() && cvpView.canSeekBackward()
					&& cvpView.canSeekBackward()) {

				uiHandler.post(new Runnable() {
					public void run() {
						// The requested position is mapped to player seconds and scaled to
						// milliseconds; findMidRollToPlay gets it back in seconds. A result of 0
						// or more replaces the target, so a result of 30 seeks to 30000 ms rather
						// than the requested spot.
						int playerPosition = videoDataBean
								.seekToPlayerPos(seekPos);
						playerPosition = playerPosition * 1000;

						Log.v("CVP_CvpPlayer", "seekTo|playerPosition="
								+ playerPosition + "|seekPos=" + seekPos);
						int possibleSeekTo = findMidRollToPlay(playerPosition / 1000);
						Log.v("CVP_CvpPlayer", "possibleSeekTo========="
								+ possibleSeekTo);
						if (possibleSeekTo >= 0) {
							cvpView.seekTo(possibleSeekTo * 1000);
						} else {
							Log.v("CVP_CvpPlayer",
									"greater than 30sec| seeking to "
											+ playerPosition);
							cvpView.seekTo(playerPosition);
						}

					}
				});

			}
		}
	}

	@Override
	public void pause() {
		// All four checks run on the calling thread, but the pause and its event happen later on
		// uiHandler's thread.
		if (cvpView != null && cvpView.isShown() && cvpView.canPause()
				&& cvpView.isPlaying()) {
			uiHandler.post(new Runnable() {
				public void run() {
					Log.v("CVP_CvpPlayer",
							"------------calling videoPlayer.pause()----------");
					cvpView.pause();
					putPlayerEvent(PLAYER_ON_PAUSED, null);
				}
			});
			Log.v("CVP_CvpPlayer", "paused");
		}
	}

	@Override
	public void resume() {

		// Unlike pause, this only requires the view to be shown, so start() and PLAYER_ON_RESUMED
		// are posted even when already playing.
		if (cvpView != null && cvpView.isShown()) {
			uiHandler.post(new Runnable() {
				public void run() {
					Log.v("CVP_CvpPlayer",
							"------------calling videoPlayer.resume()----------");
					cvpView.start();
					putPlayerEvent(PLAYER_ON_RESUMED, null);
				}
			});
			Log.v("CVP_CvpPlayer", "resumed");
		}
	}

	@Override
	public void muteVideo() {
		if (cvpView != null && cvpView.isPlaying()) {
			Log.v("CVP_CvpPlayer", "------------calling mute video----------");
			// Muting uses the shared STREAM_MUSIC stream and is skipped when that stream already
			// reads 0, leaving isMuted unchanged.
			AudioManager audio = (AudioManager) activity
					.getSystemService(Context.AUDIO_SERVICE);
			int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
			if (volume > 0) {
				audio.setStreamMute(AudioManager.STREAM_MUSIC, true);
				isMuted = true;
			}
		}
	}

	@Override
	public void unmuteVideo() {
		if (cvpView != null && cvpView.isPlaying()) {
			Log.v("CVP_CvpPlayer",
					"------------calling unmute video----------");
			AudioManager audio = (AudioManager) activity
					.getSystemService(Context.AUDIO_SERVICE);
			// Unmute only acts when the stream volume reads 0, which is how a muted stream reports
			// here.
			int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
			if (volume == 0) {
				audio.setStreamMute(AudioManager.STREAM_MUSIC, false);
				isMuted = false;
			}
		}
	}
	
	@Override
	public void resize(final int width, final int height) {
		uiHandler.post(new Runnable() {
			public void run() {
				Log.v("CVP_CvpPlayer", "resize|width=" + width + "|height="
						+ height);
				cvpView.resizeVideo(width, height);
			}
		});
	}
	
	@Override
	public void resizeToAspectFit() {
		uiHandler.post(new Runnable() {
			public void run() {
				Log.v("CVP_CvpPlayer",
						"---------------------resizeToAspectFit-----------------");

				cvpView.resizeToAspectFit();
			}
		});
	}

	@Override
	public void resizeToAspectFill() {
		uiHandler.post(new Runnable() {
			public void run() {
				Log.v("CVP_CvpPlayer",
						"------------------------------resizeToAspectFill-----------------");

				cvpView.resizeToAspectFill();
			}
		});
	}

	@Override
	public void resizeToOriginal() {
		uiHandler.post(new Runnable() {
			public void run() {
				Log.v("CVP_CvpPlayer",
						"---------------------resizeToOriginal-----------------");

				cvpView.resizeToAspectFit();
			}
		});
	}

	@Override
	public void onPause() {
		// A muted music stream is unmuted before pausing so the mute does not outlive the screen.
		// onResume re-applies it from isMuted.
		AudioManager audio = (AudioManager) activity
				.getSystemService(Context.AUDIO_SERVICE);
		int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		if (volume == 0) {
			audio.setStreamMute(AudioManager.STREAM_MUSIC, false);
		}
		pause();
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onResume() {
		// The superclass resume runs first, then playback resumes, then the mute is restored if
		// isMuted was set by muteVideo.
		super.onResume();
		resume();
		if (this.isMuted) {
			AudioManager audio = (AudioManager) activity
					.getSystemService(Context.AUDIO_SERVICE);
			audio.setStreamMute(AudioManager.STREAM_MUSIC, true);
		}

	}

	@Override
	public void onDestroy() {
		// Stops playback before cvpView is nulled. After that, the monitor's next cvpView access
		// throws and its catch-all ends the thread.
		this.stop();
		Log.d("CVP_CvpPlayer", "Leaving onDestroy");
		if (this.cvpView != null) {
			cvpView.setVisibility(View.GONE);
			cvpView = null;
		}
		super.onDestroy();
	}

	@Override
	public void close() {
		this.stop();
	}
	//--[END] Player API =========================================

	//--[START] LISTENERS =========================================
	private Runnable playHeadMonitor = new Runnable() {

		public void run() {
			// Polls once a second until any Throwable, including the InterruptedException from
			// createAdContext, ends the loop.
			while (true) {
				try {

					// Ticks where the view is paused, stopped or still at position 0 do nothing
					// but sleep.
					if (cvpView.isPlaying() && cvpView.getCurrentPosition() > 0) {

						// After an ad, the saved position (already pushed ahead ten seconds) is
						// sought on the main looper. currentPosition is not refreshed on this
						// tick.
						if (seekAfterAd) {
							seekAfterAd = false;
							Handler seekHandler = new Handler(activity
									.getMainLooper());
							seekHandler.post(new Runnable() {

								@Override
								public void run() {
									Log.v("CVP_CvpPlayer",
											"--------------------player started from ad..seeking to currentPosition="
													+ currentPosition);
									cvpView.seekTo(currentPosition);
								}
							});

						} else {
							// Keeps the position playContent stored, seekToPlayerPos(0) in ms,
							// before it is overwritten by the live position. The first-play seek
							// uses it.
							final int contentStart = currentPosition;
							currentPosition = cvpView.getCurrentPosition();
							
							// First play tick: emits PLAYER_ON_PLAY and works out how much of the
							// media counts as content.
							if (!playStarted) {
								playStarted = true;
								Log.v("CVP_CvpPlayer",
										"callback|iPlayer.onCvpPlay|this="
												+ this);
								Log.v("CVP_CvpPlayer",
										"PLAYER_ON_PLAY_HEAD|width="
												+ cvpView.getMeasuredWidth()
												+ "|height1="
												+ cvpView.getMeasuredHeight());
								putPlayerEvent(PLAYER_ON_PLAY, null);
								contentDuration = cvpView.getDuration();
								contentEndPosition = contentDuration;
								// For C4 data the last action's end time caps the content end.
								// With a duration of 1800000 ms and a last action ending at 1700
								// s, contentEndPosition becomes 1700000 and contentDurationActual
								// is 1700.
								if (videoDataBean.isC4()) {
									List<Action> actions = videoDataBean
											.getActions();
									if (actions.size() > 0) {
										Action action = actions
												.get(actions.size() - 1);
										if (action.getEndTime() * 1000 < contentDuration) {
											contentEndPosition = action
													.getEndTime() * 1000;
										}

									}
								}
								videoDataBean
										.setContentDurationActual(contentEndPosition / 1000);
								Log.v("CVP_CvpPlayer", "contentDuration===="
										+ contentDuration
										+ "|contentEndPosition="
										+ contentEndPosition
										+ "|contentDurationActual="
										+ videoDataBean
												.getContentDurationActual());

								// The start seek must run on the main looper. It is skipped when
								// the mapped start is 0.
								Handler seekHandler = new Handler(activity
										.getMainLooper());
								seekHandler.post(new Runnable() {

									@Override
									public void run() {
										Log.v("CVP_CvpPlayer",
												"--------------------player started..seeking to contentStart="
														+ contentStart);
										if (contentStart > 0) {
											cvpView.seekTo(contentStart);
										}
									}
								});
							}
						}

						int curSec = videoDataBean
								.playerPosToSeek(currentPosition / 1000);
						// Buffer percentage is scaled to seconds of content, so 40 percent of 1700
						// s gives bufSec 680.
						int bufSec = cvpView.getBufferPercentage()
								* videoDataBean.getContentDurationActual() / 100;
						Log.v("CVP_CvpPlayer",
								"curSec=" + curSec + "|bufSec=" + bufSec
										+ "|durationSec="
										+ videoDataBean.getContentDurationActual()
										+ "|BufferPercentage="
										+ cvpView.getBufferPercentage()
										+ "|bufSec=" + bufSec);
						// No playhead event is sent until the mapped position reaches at least one
						// second.
						if (curSec > 0) {
							int durationSec = videoDataBean
									.getContentDurationActual();

							putPlayerEvent(PLAYER_ON_PLAY_HEAD,
									obtainPlayHeadMessage(curSec, bufSec,
											durationSec, 0, durationSec, 0, 0));

						}
						// Runs on every playing tick, whether or not a playhead event was sent.
						monitorMidroll();
					}

					Thread.sleep(1000);

				} catch (Throwable t) {
					break;
				}
			}
		}
	};

	private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mp) {
			// Natural end of the media goes through the same path as an explicit stop, including
			// post-roll handling.
			stopPlayer();
		}
	};

	private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
		public boolean onError(MediaPlayer mp, int what, int extra) {
			Log.v("CVP_CvpPlayer", "VideoView.onError|what=" + what + "|extra="
					+ extra);
			// Any MediaPlayer error is reported as a critical playback error; the raw what and
			// extra codes are kept in the PlayerError.
			PlayerError error = new PlayerError(
					PlayerError.ErrorType.CONTENT_ENTRY_LOAD_ERROR, "0x000)",
					PlayerError.PLAYER_ERROR_CATEGORY_ANDROID_PLAYER, what, extra,
					videoId, mainVideoUrl, "player.onError");

			CvpError cvpError = new CvpError(
                    CvpError.ErrorCategory.PLAYBACK_ERROR,
                    CvpError.ErrorSeverity.CRITICAL,
                    CvpError.ErrorCode.LOAD_PLAYER_ERROR,
					new HashMap<String,String>());
			
			putPlayerEvent(PLAYER_ON_ERROR,
					obtainErrorMessage(cvpError, error));
			
			// Returning false tells the caller of this listener that the error was not handled
			// here.
			return false;
		}
	};

	//--[END] LISTENERS =========================================
	//-- [END] PLAYER METHODS--==========================

	//--[START] Internal helper Methods ================================

	@Override
	protected void playContent() {
		// Posts to a handler on the activity's main looper, so callers on the monitor or ad
		// threads may call this.
		Handler mainHandler = new Handler(activity.getMainLooper());
		mainHandler.post(new Runnable() {

			@Override
			public void run() {
				Log.v("CVP_CvpPlayer", "###########in playContent=count="
						+ videoBase.getChildCount());
				cvpView.setVisibility(View.VISIBLE);
                cvpView.bringToFront();
                cvpView.requestFocus();

				// The URI is loaded only while playStarted is false. After an ad pause it stays
				// true, so the view is simply started again at its current source.
				if (!playStarted) {
					Log.v("CVP_CvpPlayer",
							"playContent|videoPlayer.setVideoURI|mainVideoUrl="
									+ mainVideoUrl);
					cvpView.setVideoURI(Uri.parse(mainVideoUrl));
					currentPosition = videoDataBean.seekToPlayerPos(0) * 1000;
				}

				Log.v("CVP_CvpPlayer", "playContent|currentPosition="
						+ currentPosition);
				cvpView.start();
				// The ad context is told content is playing only when one exists.
				if (adContext != null) {
					adContext.setVideoState(adConstants.VIDEO_STATE_PLAYING());
				}

			}
		});
	}

	@Override
	protected void stopPlayer() {
		// Cleared at once on the calling thread, so a following playContent reloads the URI even
		// before the posted runnable runs.
		playStarted = false;
		Log.v("CVP_CvpPlayer",
				"onCompletion|thread-name:" + Thread.currentThread().getName());
		uiHandler.post(new Runnable() {

			@Override
			public void run() {
				Log.v("CVP_CvpPlayer",
						"onEndOfContent-in Runnable|thread-name:"
								+ Thread.currentThread().getName());
				cvpView.stopPlayback();
				cvpView.setVisibility(View.GONE);
				putPlayerEvent(PLAYER_ON_STOPPED, null);
				if (adContext != null) {
					adContext.setVideoState(adConstants
							.VIDEO_STATE_COMPLETED());

					ArrayList<ISlot> postRolls = adContext
							.getSlotsByTimePositionClass(adConstants
									.TIME_POSITION_CLASS_POSTROLL());
					Log.v("CVP_CvpPlayer", "#####onEndOfContent|# of post roll="
							+ postRolls.size());
					Iterator<ISlot> it = postRolls.iterator();
					// Only the first post-roll slot is played here. The iterator, already past
					// that slot, is kept in adSlotIter.
					if (it.hasNext()) {
						Log.v("CVP_CvpPlayer"
								, "####onEndOfContent|playing post roll");
						ISlot slot = it.next();
						adSlotIter = it;
						putPlayerEvent(PLAYER_ON_AD_STARTED, null);
						slot.play();
					} else {
						// Without a post-roll, or without an ad context, completion is reported
						// straight away.
						putPlayerEvent(PLAYER_ON_COMPLETED, null);
					}
				} else {
					putPlayerEvent(PLAYER_ON_COMPLETED, null);
				}

			}
		});
    }

	@Override
	protected void onRequestContentVideoResumeByFW() {
        Log.v("CVP_CvpPlayer",
				"==============FW.onRequestContentVideoResume");
		inAds = false;
		if (cvpView != null) {
            putPlayerEvent(PLAYER_ON_RESUMED, null);
            // Content resumes ten seconds past where the ad paused it, so a pause at 120000 ms
            // resumes at 130000 ms. The monitor does the actual seek via seekAfterAd.
            currentPosition = currentPosition + (10 * 1000);
            Log.v("CVP_CvpPlayer",
                    "==============FW.onRequestContentVideoResume|currentPosition=" +
                            currentPosition);
            seekAfterAd = true;
            playContent();
		}
	}

	@Override
	protected void onRequestContentVideoPauseByFW() {
        Log.v("CVP_CvpPlayer",
                "==============Entering|FW.onRequestContentVideoPause" +
                        "|currentPosition=" +
                        cvpView.getCurrentPosition());

		// The position must be read before stopPlayback. The monitor keeps using it, and the
		// resume callback adds its ten seconds to it.
		currentPosition = cvpView.getCurrentPosition();

		// adContext is used without a null check here, unlike in playContent and stopPlayer.
		adContext.setVideoState(adConstants.VIDEO_STATE_PAUSED());
		cvpView.stopPlayback();
		uiHandler.post(new Runnable() {
			public void run() {
				cvpView.setVisibility(View.GONE);
			}
		});

        // The pause event is sent at once, while the hide is only queued on uiHandler.
        putPlayerEvent(PLAYER_ON_PAUSED, null);
    }

	@Override
	protected void seekToInternal(final int position) {
		// The position is passed straight to the view in milliseconds. Unlike seekTo, there is no
		// seconds mapping, mid-roll lookup or inAds check.
		uiHandler.post(new Runnable() {
			public void run() {
				Log.v("CVP_CvpPlayer",
						"skipping ADS since already played seekTo="
								+ position + "|Thread="
								+ Thread.currentThread().getName());
				cvpView.seekTo(position);
			}
		});
	}

	//--[END] Internal helper Methods ================================
}
