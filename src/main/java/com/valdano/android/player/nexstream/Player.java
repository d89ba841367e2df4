/*
 * Adapts the NexPlayer engine to the CvpPlayer base class. initPlayer builds a NexVideoRenderer
 * inside an overlay layout, adds a CaptionRenderer and registers playerListener. playContent opens
 * the stream on mHandler's thread, and the open-complete callback reads duration, pause and seek
 * flags, reconciles caption tracks and starts playback. onTime then drives playhead and QoS
 * events, mid-roll checks, ARM error reporting and the missing-caption warning. Much engine and
 * view work is posted to mHandler, so fields such as contentInfo, videoWidth/videoHeight and the
 * ARM flags are written in callbacks and read later on that thread. stop, close and stopPlayer
 * poll the engine state in 100 ms steps until it reaches the wanted state.
 */
package com.valdano.android.player.nexstream;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.conviva.ConvivaContentInfo;
import com.conviva.LivePass;
import com.lanlaza.nexplayerengine.NexALFactory;
import com.lanlaza.nexplayerengine.NexClosedCaption;
import com.lanlaza.nexplayerengine.NexContentInformation;
import com.lanlaza.nexplayerengine.NexDateRangeData;
import com.lanlaza.nexplayerengine.NexID3TagInformation;
import com.lanlaza.nexplayerengine.NexPictureTimingInfo;
import com.lanlaza.nexplayerengine.NexPlayer;
import com.lanlaza.nexplayerengine.NexSessionData;
import com.lanlaza.nexplayerengine.NexStreamInformation;
import com.lanlaza.nexplayerengine.NexSystemInfo;
import com.lanlaza.nexplayerengine.NexTrackInformation;
import com.lanlaza.nexplayerengine.NexVideoRenderer;
import com.npaw.youbora.plugins.lanlaza.PluginLanlaZa;
import com.valdano.android.CvpError;
import com.valdano.android.PlayerConstants;
import com.valdano.android.PlayerError;
import com.valdano.android.arm.ArmCallback;
import com.valdano.android.arm.ArmService;
import com.valdano.android.commons.beans.Action;
import com.valdano.android.commons.beans.ClosedCaptionTrack;
import com.valdano.android.commons.beans.CustomTimingEvent;
import com.valdano.android.commons.beans.VideoXmlBean;
import com.valdano.android.player.CvpPlayer;
import com.valdano.android.player.ResizeNotifyingLayout;
import com.valdano.android.regionalBlackout.BlackoutManager;
import com.valdano.android.utils.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import tv.freewheel.ad.interfaces.ISlot;

/**
 * Both BlackoutManager callbacks are empty bodies. The constructor registers this object as the
 * entered-region listener, and onResume registers it as the result listener.
 */
public class Player extends CvpPlayer implements BlackoutManager.OnBlackoutManagerResult,
        BlackoutManager.OnPlayerEnteredBlackoutRegion {

    private static final String TAG = "CVP_CvpPlayer";
    /**
     * Sentinel for "init has not run yet". Both init and initPlayer compare screenPixelFormat
     * against it, so the static setup runs once per process, whichever instance reaches it first.
     */
    private static int UNSET_PIXEL_FORMAT = -100;
    private static int screenPixelFormat = UNSET_PIXEL_FORMAT;
    /**
     * Static rendering mode passed to NexALFactory.init. It starts at 4, and init switches it to 1
     * whenever it picks pixel format 1.
     */
    private static int nexAlMode = 4;
    // width / height ratio used for the caption area
    private static double captionAspectRatio = 1.3333;
    /**
     * Created by initPlayer and set to null by releaseCaptionRenderer on the handler thread. This
     * is why several posted runnables check it for null before use.
     */
    private CaptionRenderer captionRenderer = null;
    private ArmService armService;
    /**
     * armListener raises blacklisted, armAvailable, tvOutAllowed and drmFatal (armError has no
     * setter in this class). onTime consumes them on its next tick, and resetArmState restores
     * them. canPause and seekable are set only after a successful open. videoBlank remembers
     * whether an audio-only begin event is outstanding.
     */
    private boolean blacklisted = false, armError = false, armAvailable = true, tvOutAllowed = true, drmFatal,
            videoBlank, canPause, seekable, buffering;
    /**
     * Source text from the latest ARM callback. It becomes the "message" of the error events built
     * in onTime, and resetArmState sets it to the empty string.
     */
    private String errorMessage;
    private long bufferingStartTime;
    private NexPlayer nexPlayer;
    private NexALFactory alFactory;
    /**
     * Snapshot of the engine's content information, taken on the handler thread after an open
     * succeeds. Caption selection, selectCaptionChannel and resize read it, so it is null before
     * the first open.
     */
    private NexContentInformation contentInfo = null;
    /**
     * Source video size in pixels, from contentInfo after open or from onVideoSizeChanged. A size
     * of 0×0 makes applyDisplayMode fall back to DISPLAY_MODE_FIT.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;
    private NexVideoRenderer videoRenderer;
    /**
     * Counts the playhead events sent since the last initMedia. It is reset in resetPlaybackState
     * and travels in each playhead message.
     */
    private long playHeadCount;
    private ResizeNotifyingLayout overlayView;
    private boolean isLive;
    /**
     * Bandwidth of the current video track as reported by the engine. Zero means none has been
     * seen yet, so onBitrateChanged reports the next value as an initial bitrate rather than a
     * switch.
     */
    private int currentBitrate;
    private int currentBitrateIndex;
    /**
     * The latest onStatusReport code. toPlayerError copies it, together with lastStatusParam, into
     * every engine-derived PlayerError.
     */
    private int lastStatusCode = -1;
    private int lastStatusParam = -1;
    /**
     * LivePass session handle; -1 means no session. cleanupConvivaSession puts it back to -1, and
     * onResume recreates a session only from that value.
     */
    private int convivaSessionId = -1;
    /**
     * Set whenever an error event is posted. cleanupConvivaSession then reports one error to
     * LivePass for the open session and clears the flag.
     */
    private boolean errorReported = false;
    private ConvivaContentInfo convivaInfo;
    private Map<String, Object> youboraMetadata;
    private PluginLanlaZa youboraPlugin;
    /**
     * Milliseconds spent buffering since the last reset. onBufferingEnd adds to it, the play event
     * sends it and then zeroes it, and playhead messages carry its current value.
     */
    private int joinTime;

    /**
     * Callbacks only record state. The block, unavailable, TV-out and HDMI cases are turned into
     * error events by onTime on its next tick rather than here.
     */
    private ArmCallback armListener = new ArmCallback() {
        @Override
        public void onResult(boolean blocked, String source) {
            if (blocked) {
                blacklisted = true;
                errorMessage = source;
            } else {
                blacklisted = false;
                // An unblock result resumes playback on mHandler's thread, where this class does
                // its other engine and view work.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Player.this.resume();
                    }
                });
            }
        }

        @Override
        public void onUnavailable(String source) {
            armAvailable = false;
            errorMessage = source;
        }

        @Override
        public void onTvOut(String source) {
            tvOutAllowed = false;
            errorMessage = source;
        }

        @Override
        public void onHdmi(String source) {
            drmFatal = true;
            errorMessage = source;
        }
    };

    /**
     * Only logs the engine's content information. Reading mCaptionLanguages.length assumes the
     * engine supplies a non-null array.
     */
    private void onVideoDataReady() {
        NexContentInformation contentInfo = nexPlayer.getContentInfo();
        Log.d(TAG, "------------------- CONTENTS INFORMATION -------------------");
        Log.d(TAG, "MEDIA TYPE\t\t\t\t: " + contentInfo.mMediaType);
        Log.d(TAG, "MEDIA DURATION\t\t\t: " + contentInfo.mMediaDuration);
        Log.d(TAG, "VIDEO CODEC\t\t\t\t: " + contentInfo.mVideoCodec);
        Log.d(TAG, "VIDEO WIDTH\t\t\t\t: " + contentInfo.mVideoWidth);
        Log.d(TAG, "VIDEO HEIGHT\t\t\t: " + contentInfo.mVideoHeight);
        Log.d(TAG, "VIDEO FRAMERATE\t\t\t: " + contentInfo.mVideoFrameRate);
        Log.d(TAG, "VIDEO BITRATE\t\t\t: " + contentInfo.mVideoBitRate);
        Log.d(TAG, "AUDIO CODEC\t\t\t\t: " + contentInfo.mAudioCodec);
        Log.d(TAG, "AUDIO SAMPLINGRATE\t\t: " + contentInfo.mAudioSamplingRate);
        Log.d(TAG, "AUDIO NUMOFCHANNEL\t\t: " + contentInfo.mAudioNumOfChannel);
        Log.d(TAG, "AUDIO BITRATE\t\t\t: " + contentInfo.mAudioBitRate);
        Log.d(TAG, "MEDIA IS SEEKABLE\t\t: " + contentInfo.mIsSeekable);
        Log.d(TAG, "MEDIA IS PAUSABLE\t\t: " + contentInfo.mIsPausable);
        Log.d(TAG, "mCaptionLanguages\t\t: " + contentInfo.mCaptionLanguages.length);
        Log.d(TAG, "------------------------------------------------------------");
    }

    /**
     * Engine callbacks. Only open, start, stop, buffering, errors, timeouts, status, caption text
     * and time ticks are acted on; the other overrides are empty.
     */
    private NexPlayer.IListener playerListener = new NexPlayer.IListener() {

        @Override
        public void onAsyncCmdComplete(NexPlayer player, int cmd, int result, int arg1, int arg2) {
            onAsyncCmdProgress(cmd, result);
            switch (cmd) {
                // open
                case 1:
                case 2: {
                    Log.v(TAG, "---------------------NEXPLAYER_ASYNC_CMD_OPEN_STREAMING---------------");
                    // A zero result means the open succeeded; anything else goes through onError
                    // with the mapped NexErrorCode. The bean is required because the durations and
                    // start time come from it.
                    if (result == 0 && videoDataBean != null) {
                        // The value read with key 1 becomes contentDuration. canPause needs key 12
                        // to equal 1, and seekable needs bit 0 of key 11. A duration of 0 or less
                        // marks the stream as live.
                        contentDuration = nexPlayer.getContentInfoInt(1);
                        if (nexPlayer.getContentInfoInt(12) == 1) {
                            canPause = true;
                        }
                        if ((nexPlayer.getContentInfoInt(11) & 1) > 0) {
                            seekable = true;
                        }
                        if (contentDuration > 0) {
                            isLive = false;
                        } else {
                            isLive = true;
                        }

                        // For C4 content the playable end is cut to the last action's end time
                        // when that is earlier. Example: duration 1,800,000 ms and a last action
                        // ending at 1,500 s give 1,500,000 < 1,800,000, so contentEndPosition is
                        // 1,500,000 and the actual duration is 1,500 s.
                        contentEndPosition = contentDuration;
                        if (videoDataBean.isC4()) {
                            List<Action> actions = videoDataBean.getActions();
                            if (actions.size() > 0) {
                                Action lastAction = actions.get(actions.size() - 1);
                                int endTime = lastAction.getEndTime();
                                if (endTime * 1000 < contentDuration) {
                                    contentEndPosition = endTime * 1000;
                                }
                            }
                        }
                        videoDataBean.setContentDurationActual(contentEndPosition / 1000);
                        // The requested start is mapped from content seconds to player seconds and
                        // scaled to ms. A startPosition of -1 means no request, so content
                        // position 0 is mapped instead. The value is final so the posted runnable
                        // can capture it.
                        final int startTime;
                        if (startPosition != -1) {
                            Log.d(TAG, "SEEK TO - " + startPosition);
                            startTime = videoDataBean.seekToPlayerPos(startPosition) * 1000;
                        } else {
                            startTime = videoDataBean.seekToPlayerPos(0) * 1000;
                        }
                        // Caption reconciliation and start happen later on the handler thread.
                        // onVideoDataReady runs right away on the callback thread, and its logging
                        // reads the engine's content information again.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    contentInfo = nexPlayer.getContentInfo();
                                    videoWidth = contentInfo.mVideoWidth;
                                    videoHeight = contentInfo.mVideoHeight;

                                    // For this caption type the stream's own text tracks replace
                                    // the XML list (else branch). For any other type, XML webvtt
                                    // tracks cannot be used.
                                    if (contentInfo.mCaptionType != 1342177281) {
                                        // if any listed track is webvtt, the list is cleared and the mismatch is reported
                                        boolean containsWebvttTracks = false;
                                        for (ClosedCaptionTrack closedCaptionTrack : videoDataBean.getClosedCaptionTracks()) {
                                            if ("webvtt".equalsIgnoreCase(closedCaptionTrack.getFormat())) {
                                                containsWebvttTracks = true;
                                                break;
                                            }
                                        }

                                        if (containsWebvttTracks) {
                                            videoDataBean.setClosedCaptionTracks(new ArrayList<ClosedCaptionTrack>());
                                            if (CvpPlayer.isCaptionsEnabled()) {
                                                // The error type depends only on the global captions
                                                // setting: the CC_ON variant when captions are
                                                // enabled, otherwise the CC_OFF variant. The same
                                                // choice repeats wherever XML and stream tracks
                                                // disagree.
                                                aspenEventPoster.reportError(Integer.toString(super.hashCode()),
                                                        new PlayerError(PlayerError.ErrorType.CC_IN_XML_NOT_IN_STREAM_CC_ON_ERROR),
                                                        videoDataBean.getVideoId());
                                            } else {
                                                aspenEventPoster.reportError(Integer.toString(super.hashCode()),
                                                        new PlayerError(PlayerError.ErrorType.CC_IN_XML_NOT_IN_STREAM_CC_OFF_ERROR),
                                                        videoDataBean.getVideoId());
                                            }
                                        }
                                    } else {
                                        // extractClosedCaptionTracks also reports any mismatch
                                        // between the XML list and the stream, and always returns
                                        // the stream-built list.
                                        videoDataBean.setClosedCaptionTracks(extractClosedCaptionTracks(contentInfo));
                                    }
                                } catch (Throwable e) {
                                    Log.d(TAG, "Exception - onAsyncCmdComplete : OPEN : " + e.getMessage());
                                    e.printStackTrace();
                                }
                                // Start only when stopped (PLAYER_STATE_STOP); any exception above
                                // is logged first, so start is still tried.
                                if (nexPlayer.getState() == PlayerConstants.PLAYER_STATE_STOP) {
                                    nexPlayer.start(startTime);
                                } else {
                                    Log.e(TAG, "[Error] Can't Start Content. state=" + nexPlayer.getState());
                                }
                            }
                        });
                        onVideoDataReady();
                    } else {
                        Log.e(TAG, "[Error] Can't Open Content. code=" + NexPlayer.NexErrorCode.fromIntegerValue(result));
                        onError(player, NexPlayer.NexErrorCode.fromIntegerValue(result));
                    }
                }
                break;
                // start
                case 5:
                case 6: {
                    Log.v(TAG, "---------------------NEXPLAYER_ASYNC_CMD_START_STREAMING---------------");
                    // A failed start reports the error and returns, so no play event is sent and
                    // joinTime is kept.
                    if (result != 0) {
                        Log.e(TAG, "onAsyncCmdComplete Start Fail : " + result);
                        onError(player, NexPlayer.NexErrorCode.fromIntegerValue(result));
                        return;
                    }
                    Log.v(TAG, "NEXPLAYER_ASYNC_CMD_START_STREAMING|CvpPlayer.isCaptionsEnabled()|closedCaptionTrack=" + closedCaptionTrack);
                    // verify that previously "selected" caption (or default from previous session) exists
                    boolean found = false;

                    // The remembered track is matched by language only. On a match it is swapped
                    // for this stream's instance, so the channel id used below belongs to the
                    // current content.
                    if (closedCaptionTrack != null) {
                        Log.v(TAG, "NEXPLAYER_ASYNC_CMD_START_STREAMING|CvpPlayer.isCaptionsEnabled()|closedCaptionTrack=" + closedCaptionTrack.getLang());
                        List<ClosedCaptionTrack> cctracks = videoDataBean.getClosedCaptionTracks();
                        for (int i = 0; i < cctracks.size(); i++) {
                            if (cctracks.get(i).getLang() != null && cctracks.get(i).getLang().equals(closedCaptionTrack.getLang())) {
                                found = true;
                                closedCaptionTrack = cctracks.get(i);
                                break;
                            }
                        }
                    }
                    if (!found) {
                        // turn on default cc track if the last viewed cc track does not exist
                        if (contentInfo.mCaptionType == 1342177281) {
                            if (videoDataBean.getClosedCaptionTracks().size() > 0) {
                                closedCaptionTrack = videoDataBean.getClosedCaptionTracks().get(0);
                            }
                        } else {
                            closedCaptionTrack = ClosedCaptionTrack.DEFAULT_TRACK;
                        }
                    }

                    // For this caption type the CEA-608 channel is set to 0 and the text stream is
                    // chosen by the track's channel id; a missing track is reported as a sidecar
                    // load error. For other types the text stream is cleared with -1 and the 608
                    // channel takes the track's id, which is DEFAULT_TRACK when nothing matched.
                    if (contentInfo.mCaptionType == 1342177281) {
                        nexPlayer.setCEA608CaptionChannel(0);
                        if (closedCaptionTrack != null) {
                            selectCaptionChannel(closedCaptionTrack.getChannelId());
                            putPlayerEvent(PLAYER_ON_CLOSED_CAPTION_DATA, null);
                        } else {
                            if (CvpPlayer.isCaptionsEnabled()) {
                                aspenEventPoster.reportError(Integer.toString(super.hashCode()),
                                        new PlayerError(PlayerError.ErrorType.CC_SIDECAR_LOAD_ERROR_CC_ON),
                                        videoDataBean.getVideoId());
                            } else {
                                aspenEventPoster.reportError(Integer.toString(super.hashCode()),
                                        new PlayerError(PlayerError.ErrorType.CC_SIDECAR_LOAD_ERROR_CC_OFF),
                                        videoDataBean.getVideoId());
                            }
                        }
                    } else {
                        selectCaptionChannel(-1);
                        nexPlayer.setCEA608CaptionChannel(closedCaptionTrack.getChannelId());
                    }

                    Log.v(TAG, "setting track to the player=" + (closedCaptionTrack != null ? closedCaptionTrack.getChannelId() : "none"));

                    if (analyticEventPoster != null) {
                        analyticEventPoster.putEvent(PLAYER_ON_PLAY, null);
                    }
                    // The play event carries the buffering time collected during start-up.
                    // Example: two spells of 1,200 ms and 300 ms send joinTime 1,500. The field is
                    // zeroed afterwards, so later buffering starts from zero.
                    Map<String, Object> data = new HashMap<String, Object>();
                    data.put("joinTime", joinTime);
                    if (convivaInfo != null) {
                        data.put("convivaTags", convivaInfo.tags);
                    }
                    putPlayerEvent(PLAYER_ON_PLAY, data);
                    putPlayerEvent(PLAYER_ON_RESUMED, null);
                    joinTime = 0;
                }
                break;
                // stop
                case 8: {
                    Log.d(TAG, "onAsyncCmdComplete : Got NEXPLAYER_ASYNC_CMD_STOP");
                    // After a stop, the renderer canvas is cleared on the handler thread so the
                    // last frame does not stay on screen.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            videoRenderer.clearCanvas();
                        }
                    });
                }
                break;
            }
        }

        public void onAsyncCmdProgress(int arg0, int arg1) {
        }

        @Override
        public void onAudioRenderCreate(NexPlayer player, int audioInfo1, int audioInfo2) {
        }

        @Override
        public void onAudioRenderDelete(NexPlayer player) {
        }

        @Override
        public void onAudioRenderPrepared(NexPlayer player) {
        }

        @Override
        public void onBufferingBegin(NexPlayer player) {
            // Marks the start of a buffering spell. onBufferingEnd only counts spells that were
            // opened here.
            buffering = true;
            bufferingStartTime = (System.currentTimeMillis());
            putPlayerEvent(PLAYER_ON_BUFFERING_BEGIN, null);
        }

        @Override
        public void onBufferingEnd(NexPlayer player) {
            // An end without a matching begin is ignored. Example: begin at 10,000 ms and end at
            // 10,750 ms add 750 to joinTime, then the spell is closed by zeroing
            // bufferingStartTime.
            if (buffering && (bufferingStartTime > 0)) {
                long duration = (System.currentTimeMillis() - bufferingStartTime);
                joinTime = (int) (joinTime + duration);
                buffering = false;
                bufferingStartTime = 0;
                putPlayerEvent(PLAYER_ON_BUFFERING_END, null);
            }
        }

        @Override
        public void onBuffering(NexPlayer player, int arg1) {

        }

        @Override
        public void onDateRangeData(NexPlayer player, NexDateRangeData[] datarange) {
        }

        @Override
        public void onDataInactivityTimeOut(NexPlayer player) {
            // Data-inactivity, pause-supervision and RTSP timeouts all stop the engine, but only
            // while it is in PLAYER_STATE_PLAY.
            if (player.getState() == PlayerConstants.PLAYER_STATE_PLAY) {
                player.stop();
            }
        }

        @Override
        public void onDownloaderAsyncCmdComplete(NexPlayer player, int arg1, int arg2, int arg3) {

        }

        @Override
        public void onDownloaderError(NexPlayer player, int arg1, int arg2) {

        }

        @Override
        public void onDownloaderEventBegin(NexPlayer player, int arg1, int arg2) {
        }

        @Override
        public void onDownloaderEventComplete(NexPlayer player, int arg1) {
        }

        @Override
        public void onDownloaderEventProgress(NexPlayer player, int arg1, int arg2, long arg3, long arg4) {
        }

        @Override
        public void onDownloaderEventState(NexPlayer player, int arg1, int arg2) {
        }

        @Override
        public void onEndOfContent(NexPlayer player) {
            // stopPlayer does the completion work: the stopped event once, caption hiding, the
            // postroll lookup and the completed or ad-ended events.
            stopPlayer();
        }

        @Override
        public void onError(NexPlayer player, NexPlayer.NexErrorCode err) {
            // Builds a PlayerError from the engine code, or a generic "UNKNOWN" one when err is
            // null, and wraps it in a CRITICAL MEDIA_ERROR. Setting errorReported makes the next
            // cleanupConvivaSession report the failure to LivePass.
            if (err == null) {
                Log.e(TAG, "onError: Unknown");
            } else {
                Log.e(TAG, "onError: 0x" + Integer.toHexString(err.getIntegerCode()) + " (" + err.getCategory() + "/" + err.name() + ")");
            }
            PlayerError error = err != null ? toPlayerError(err) : startVideo("UNKNOWN", "Unknown error");
            HashMap<String, String> messageMap = new HashMap<String, String>();
            messageMap.put("message", error.toString());
            // The sub-code is added only when err is known.
            if (err != null) {
                messageMap.put("subCode", Integer.toString(err.getIntegerCode()));
            }
            CvpError cvpError = new CvpError(CvpError.ErrorCategory.PLAYBACK_ERROR, CvpError.ErrorSeverity.CRITICAL, CvpError.ErrorCode.MEDIA_ERROR, messageMap);
            putPlayerEvent(PLAYER_ON_ERROR, obtainErrorMessage(cvpError, error));
            if (analyticEventPoster != null) {
                analyticEventPoster.putEvent(PLAYER_ON_ERROR, null);
            }
            errorReported = true;

            // The recovery step runs on the handler thread. A playing or paused engine is stopped
            // with its captions hidden and ARM state reset; any other state is closed instead.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    int state = nexPlayer.getState();
                    // States PLAYER_STATE_PLAY and PLAYER_STATE_PAUSE are stopped and ARM state
                    // reset; other states are closed.
                    if (state == PlayerConstants.PLAYER_STATE_PLAY || state == PlayerConstants.PLAYER_STATE_PAUSE) {
                        captionRenderer.hide();
                        nexPlayer.stop();
                        resetArmState();
                    } else {
                        nexPlayer.close();
                    }
                }
            });
        }

        @Override
        public void onHTTPRequest(NexPlayer player, String url) {

        }

        @Override
        public void onHTTPResponse(NexPlayer player, String response) {

        }

        @Override
        public String onModifyHttpRequest(NexPlayer player, int httpMethod, Object header) {
            return null;
        }

        @Override
        public void onPauseSupervisionTimeOut(NexPlayer player) {
            if (player.getState() == PlayerConstants.PLAYER_STATE_PLAY) {
                player.stop();
            }
        }

        @Override
        public void onPictureTimingInfo(NexPlayer player, NexPictureTimingInfo[] picTime) {
            // Logs only entries that carry a full timestamp. Any exception is caught here so it
            // does not leave the callback.
            try {
                for (int i = 0; i < picTime.length; i++) {
                    if (picTime[i].mFullTimestampFlag > 0) {
                        Log.d(TAG, "onPictureTimingInfo[" + i + "]   " + picTime[i].mHours + " : " + picTime[i].mMinutes + " : " + picTime[i].mSeconds);
                    }
                }
            } catch (Exception e) {
                Log.d(TAG, "onPictureTimingInfo", e);
            }
        }

        @Override
        public void onProgramTime(NexPlayer player, String time, int unitType) {

        }

        @Override
        public void onRecording(NexPlayer player, int cmd, int state) {

        }

        @Override
        public void onRecordingEnd(NexPlayer player, int reason) {

        }

        @Override
        public void onRecordingErr(NexPlayer player, int errorcode) {
        }

        @Override
        public void onRTSPCommandTimeOut(NexPlayer player) {
            if (player.getState() == PlayerConstants.PLAYER_STATE_PLAY) {
                player.stop();
            }
        }

        @Override
        public void onSessionData(NexPlayer player, NexSessionData[] sessiondata) {

        }

        @Override
        public void onSignalStatusChanged(NexPlayer player, int signalStatus, int snr) {
        }

        @Override
        public void onStartAudioTask(NexPlayer player) {
            Log.d(TAG, "onStartAudioTask");
        }

        @Override
        public void onStartVideoTask(NexPlayer player) {

        }

        @Override
        public void onStateChanged(NexPlayer player, int arg1, int arg2) {
        }

        @Override
        public void onStatusReport(NexPlayer player, int statusCode, int param) {
            lastStatusCode = statusCode;
            // 9 reports a bandwidth change
            if (lastStatusCode == 9) {
                onBitrateChanged();
            }
        }

        @Override
        public void onTextRenderInit(NexPlayer player, int arg1) {

        }

        @Override
        public void onTextRenderRender(NexPlayer p, int renderIndex, final NexClosedCaption renderInfo) {
            if (renderInfo.getTextType() == 48 || renderInfo.getTextType() == 20 || renderInfo.getTextType() == 21) {
                ccExistInStream = true;

                // With no tracks known for the content, one is created from the stream: a webvtt
                // track on the current text stream for type 48, otherwise DEFAULT_TRACK. Adding it
                // makes the list non-empty, so this branch and its error report run once per
                // content.
                if (videoDataBean != null && videoDataBean.getClosedCaptionTracks().size() == 0) {
                    // in this case we must be dealing with tracks coming from the stream, but no tracks found in XML
                    if (renderInfo.getTextType() == 48) {
                        closedCaptionTrack = new ClosedCaptionTrack(contentInfo.mCurrTextStreamID, "", "webvtt", "en", "English");
                    } else {
                        closedCaptionTrack = ClosedCaptionTrack.DEFAULT_TRACK;
                    }

                    videoDataBean.addClosedCaptionTrack(closedCaptionTrack);
                    putPlayerEvent(PLAYER_ON_CLOSED_CAPTION_DATA, null);
                    aspenEventPoster.reportError(Integer.toString(super.hashCode()),
                            new PlayerError(PlayerError.ErrorType.CC_IN_STREAM_NOT_IN_XML_ERROR),
                            videoDataBean.getVideoId());
                    // close caption tracks not in the xml, fire air event
                    aspenEventPoster.reportClosedCaptionStart(videoDataBean.getVideoId(), closedCaptionTrack.getFormat(), closedCaptionTrack.getChannelId(), closedCaptionTrack.getLang(),
                            closedCaptionTrack.getChannel(), closedCaptionTrack.getLabel());

                }

                // Render or hide follows the global captions setting at the moment each caption
                // arrives. renderInfo is final so the posted runnable can use it on the handler
                // thread.
                if (CvpPlayer.isCaptionsEnabled()) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (captionRenderer != null) {
                                captionRenderer.renderClosedCaption(renderInfo);
                            }
                        }
                    });
                } else {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (captionRenderer != null) {
                                captionRenderer.hide();
                                captionRenderer.clearCaption();
                            }
                        }
                    });
                }
            }
        }

        @Override
        public void onTime(NexPlayer player, int mSec) {
            // A renderer that is no longer shown pauses the engine, and the tick returns before
            // any event or position update.
            if (videoRenderer != null && videoRenderer.isShown() == false) {
                Log.v(TAG, "streaming started...but activity is in pause...so pausing the player");
                nexPlayer.pause();
                return;
            }

            if (videoDataBean == null) {
                return; //if video data bean is null return
            }

            NexContentInformation contentInfo = player.getContentInfo();
            // Audio-only is detected when the content reports 0×0 video while the renderer is
            // wider than 10 px. videoBlank makes the begin and end events fire once per
            // transition, with the canvas cleared each time.
            if (contentInfo != null && contentInfo.mVideoHeight == 0 && contentInfo.mVideoWidth == 0 && videoRenderer.getWidth() > 10) {
                if (videoBlank == false) {
                    videoBlank = true;
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            videoRenderer.clearCanvas();
                        }
                    });
                    putPlayerEvent(PLAYER_ON_AUDIO_ONLY_BEGIN, null);
                }
            } else if (videoBlank == true) {
                videoBlank = false;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        videoRenderer.clearCanvas();
                    }
                });
                putPlayerEvent(PLAYER_ON_AUDIO_ONLY_END, null);
            }
            // Each ARM flag is restored before the event is built, so one tick sends a single
            // FATAL DRM_ERROR and later ticks do not repeat it. The stop is posted to the handler
            // thread.
            if (drmFatal || !tvOutAllowed || !armAvailable || armError) {
                drmFatal = false;
                tvOutAllowed = true;
                armAvailable = true;
                armError = false;
                Map<String, String> messageMap = new HashMap<String, String>();
                messageMap.put("message", errorMessage);
                CvpError cvpError = new CvpError(CvpError.ErrorCategory.PLAYBACK_ERROR, CvpError.ErrorSeverity.FATAL, CvpError.ErrorCode.DRM_ERROR, messageMap);
                putPlayerEvent(PLAYER_ON_ERROR, obtainErrorMessage(cvpError, getAmrPlayerError(errorMessage, errorMessage)));
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        stop();
                    }
                });
            } else if (blacklisted) {
                // A blacklist result stops playback and sends a CRITICAL MEDIA_ERROR built from
                // the same ARM message. The flag is cleared first, so it fires once.
                blacklisted = false;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        stop();
                    }
                });
                Map<String, String> messageMap = new HashMap<String, String>();
                messageMap.put("message", errorMessage);
                CvpError cvpError = new CvpError(CvpError.ErrorCategory.PLAYBACK_ERROR, CvpError.ErrorSeverity.CRITICAL, CvpError.ErrorCode.MEDIA_ERROR, messageMap);
                putPlayerEvent(PLAYER_ON_ERROR, obtainErrorMessage(cvpError, getAmrPlayerError(errorMessage, errorMessage)));
            } else {
                // Normal tick. currentPosition is in ms, and the playhead and buffer positions are
                // turned into content seconds. Example: mSec 95,400 passes 95 to playerPosToSeek.
                currentPosition = mSec;
                monitorMidroll();
                int videoPosition = videoDataBean.playerPosToSeek(currentPosition / 1000);
                int bufferPosition = videoDataBean.playerPosToSeek(player.getBufferStatus() / 1000);
                int videoDurartion = videoDataBean.getContentDurationActual();
                int windowStart = 0;
                int windowEnd = videoDurartion;
                // For live streams the seekable range replaces the 0..duration window. Example: a
                // range of [600000, 3600000] ms gives windowStart 600 and windowEnd 3600.
                if (isLive) {
                    long[] ranges = nexPlayer.getSeekableRangeInfo();
                    if (ranges != null) {
                        windowStart = (int) (ranges[0] / 1000);
                        windowEnd = (int) (ranges[1] / 1000);
                    }
                }
                //check for custom timing points
                processCustomTimingEvents(currentPosition / 1000, CustomTimingEvent.EVENT_TYPE.PLAYHEAD);

                // Playhead events are sent only past content second 0, and for C3 content only
                // outside ad positions. Each one also carries the QoS map from collectQosData.
                if (videoPosition > 0 && (!videoDataBean.isC3() || !isInAdPosition(currentPosition / 1000))) {
                    playHeadCount++;

                    Map<String, Object> playHeadMessage = obtainPlayHeadMessage(videoPosition, bufferPosition, videoDurartion, windowStart, windowEnd, playHeadCount, joinTime);
                    playHeadMessage.put("qos", collectQosData());
                    if (analyticEventPoster != null) {
                        analyticEventPoster.putEvent(PLAYER_ON_PLAY_HEAD, playHeadMessage);
                    }
                    putPlayerEvent(PLAYER_ON_PLAY_HEAD, playHeadMessage);
                }

                // warn when the XML lists caption tracks but no caption data arrives in the stream
                if (videoDataBean.getClosedCaptionTracks().size() > 0 && !noCcDataWarningSent && !ccExistInStream) {
                    // ccTimerCount counts onTime ticks, not seconds, against getCcWarningTimeOut.
                    // noCcDataWarningSent limits the warning to one per content.
                    ccTimerCount++;
                    if (ccTimerCount >= videoDataBean.getCcWarningTimeOut()) {
                        if (CvpPlayer.isCaptionsEnabled()) {
                            aspenEventPoster.reportError(Integer.toString(super.hashCode()),
                                    new PlayerError(PlayerError.ErrorType.CC_IN_XML_NOT_IN_STREAM_CC_ON_ERROR),
                                    videoDataBean.getVideoId());
                        } else {
                            aspenEventPoster.reportError(Integer.toString(super.hashCode()),
                                    new PlayerError(PlayerError.ErrorType.CC_IN_XML_NOT_IN_STREAM_CC_OFF_ERROR),
                                    videoDataBean.getVideoId());
                        }
                        noCcDataWarningSent = true;
                    }
                }
            }
        }

        @Override
        public void onTimedMetaRenderRender(NexPlayer player, NexID3TagInformation information) {
        }

        @Override
        public void onTimeshift(NexPlayer player, int arg1, int arg2) {
        }

        @Override
        public void onTimeshiftErr(NexPlayer player, int arg1) {
        }

        @Override
        public void onVideoRenderCapture(NexPlayer player, int arg1, int arg2, int arg3, Object arg4) {
        }

        @Override
        public void onVideoRenderCreate(NexPlayer player, int arg1, int arg2, Object arg3) {
        }

        @Override
        public void onVideoRenderDelete(NexPlayer player) {
        }

        @Override
        public void onVideoRenderPrepared(NexPlayer player) {
        }

        @Override
        public void onVideoRenderRender(NexPlayer player) {
        }

    };

    public Player(Activity activity, FrameLayout videoBase) {
        // The overlay fills videoBase. initPlayer later adds the video renderer into it, and the
        // caption renderer goes on videoBase's parent.
        super(activity, videoBase);
        BlackoutManager.setOnPlayerEnteredBlackoutRegionListener(this);
        overlayView = new ResizeNotifyingLayout(activity);
        this.videoBase.addView(overlayView, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public static void init(Context appContext) {
        // Static and run once. After the first call screenPixelFormat is set, so every later call
        // returns here.
        if (screenPixelFormat != UNSET_PIXEL_FORMAT) {
            Log.d(TAG, "init|already done...returning");
            return;
        }
        // CPU information is gathered on a separate thread that nobody waits for.
        new Thread() {
            @Override
            public void run() {
                Log.d(TAG, "init|start NexSystemInfo.getCPUInfo");
                NexSystemInfo.getCPUInfo();
                Log.d(TAG, "init|done NexSystemInfo.getCPUInfo");
            }
        }.start();

        WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        // Example: a device format of 2 selects screenPixelFormat 1 and so nexAlMode 1. A device
        // format of 4 keeps screenPixelFormat 4 and nexAlMode 4.
        int devicePixelFormat = display.getPixelFormat();
        Log.d(TAG, "init|Device Pixel Format :  " + devicePixelFormat);

        // 32-bit display formats render as RGBA_8888 (1), the rest as RGB_565 (4)
        if (devicePixelFormat == 1 || devicePixelFormat == 2 || devicePixelFormat == 3 || devicePixelFormat == 5)
            screenPixelFormat = 1;
        else
            screenPixelFormat = 4;

        // The model-name check forces format 4 for this model, whatever its display reports.
        if (Build.MODEL.equals("Milestone"))
            screenPixelFormat = 4;

        if (screenPixelFormat == 1)
            nexAlMode = 1;

        String osVersion = Build.VERSION.RELEASE;
    }


    @Override
    public void initPlayer() {
        // Steps run in a fixed order: renderer, engine, AL factory, licence, engine init, view
        // attach, properties, listener, renderer init, then the caption renderer. super.initPlayer
        // runs only when all of them succeed; both failure paths send an error event and return
        // early.
        if (nexPlayer != null)  //if player is not null return
            return;
        if (screenPixelFormat == UNSET_PIXEL_FORMAT) {
            init(activity);
        }
        // create videorenderer.
        setupVideoRenderer(videoBase);

        // create NexPlayer
        nexPlayer = new NexPlayer();
        alFactory = new NexALFactory();
        // When the AL factory fails, nexPlayer goes back to null, so a later initPlayer call tries
        // the whole setup again.
        if (!alFactory.init(activity, Build.MODEL, "Auto", logLevel, nexAlMode)) {
            nexPlayer = null;
            PlayerError error = startVideo(PlayerError.PLAYER_ERROR_CATEGORY_INITIALIZATION, "NexPlayer Initialize Failed");
            HashMap<String, String> messageMap = new HashMap<String, String>();
            messageMap.put("message", error.toString());
            CvpError cvpError = new CvpError(CvpError.ErrorCategory.PLAYBACK_ERROR, CvpError.ErrorSeverity.CRITICAL, CvpError.ErrorCode.MEDIA_ERROR, messageMap);
            putPlayerEvent(PLAYER_ON_ERROR, obtainErrorMessage(cvpError, error));
            errorReported = true;
            return;
        }
        String licPath = getLicenseFilePath();
        if (licPath != null) {
            nexPlayer.setLicenseFile(licPath);
            nexPlayer.setNexALFactory(alFactory);
            nexPlayer.init(activity, logLevel);

            // set up render
            overlayView.addView(videoRenderer, new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
            nexPlayer.setProperty(NexPlayer.NexProperty.HLS_RUNMODE, 1);
            nexPlayer.setProperty(NexPlayer.NexProperty.ENABLE_TRACKDOWN, 1);
            nexPlayer.setProperty(NexPlayer.NexProperty.TRACKDOWN_VIDEO_RATIO, 30);
            //  Enable Player Log
            if (logLevel >= PlayerConstants.NEXPLAYER_LOG_LEVEL_2)
                nexPlayer.setProperties(35, 11);

            nexPlayer.setListener(playerListener);
            videoRenderer.init(nexPlayer);

            // create CaptionRenderer
            captionRenderer = new CaptionRenderer(activity);
            captionRenderer.onCaptionSettingsUpdated(getCaptionSetting());
            getCaptionSetting().addCaptionSettingsCallback(captionRenderer);
            captionRenderer.attachTo((ViewGroup) videoBase.getParent());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    captionRenderer.hide();
                }
            });
        } else {
            HashMap<String, String> messageMap = new HashMap<String, String>();
            messageMap.put("message", "Invalid License File");
            CvpError cvpError = new CvpError(CvpError.ErrorCategory.PLAYBACK_ERROR, CvpError.ErrorSeverity.CRITICAL, CvpError.ErrorCode.LOAD_PLAYER_ERROR, messageMap);
            putPlayerEvent(PLAYER_ON_ERROR, obtainErrorMessage(cvpError, new PlayerError(PlayerError.ErrorType.CONTENT_ENTRY_LOAD_ERROR)));
            errorReported = true;
            return;
        }
        super.initPlayer();
    }

    @Override
    public PlayerConstants.PlayerType getPlayerType() {
        return PlayerConstants.PlayerType.NEXSTREAM;
    }

    @Override
    public void initMedia(String videoId, String backupVideoId, String backupCvpParams) {
        // Every initMedia overload forwards to the base class, then clears this player's
        // per-content state through resetPlaybackState.
        super.initMedia(videoId, backupVideoId, backupCvpParams);
        resetPlaybackState();
    }

    @Override
    public void initMedia(String videoId, String backupVideoId, Map<String, Map<String, String>> cvpParams) {
        super.initMedia(videoId, backupVideoId, cvpParams);
        resetPlaybackState();
    }

    @Override
    public void initMedia(String videoId, String videoTag) {
        super.initMedia(videoId, videoTag);
        resetPlaybackState();
    }

    @Override
    public void initMedia(VideoXmlBean videoXmlBean, String videoTag) {
        super.initMedia(videoXmlBean, videoTag);
        resetPlaybackState();
    }

    @Override
    public void initMedia(VideoXmlBean videoXmlBean, String videoTag, Map<String, Map<String, String>> cvpParams) {
        super.initMedia(videoXmlBean, videoTag, cvpParams);
        resetPlaybackState();
    }

    /**
     * Hides the renderer on the handler thread and zeroes the playhead, join and buffering
     * counters. Clearing convivaInfo and youboraMetadata stops onResume from reviving monitoring
     * for the previous content.
     */
    private void resetPlaybackState() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (videoRenderer != null) {
                    videoRenderer.setVisibility(View.INVISIBLE);
                }
            }
        });
        playHeadCount = 0;
        joinTime = 0;
        bufferingStartTime = 0;
        buffering = false;
        convivaInfo = null;
        youboraMetadata = null;
    }

    private void setupVideoRenderer(FrameLayout videoBase) {

        videoRenderer = new NexVideoRenderer(activity.getApplicationContext());

        videoRenderer.setScreenPixelFormat(screenPixelFormat);

        NexVideoRenderer.IListener listener = new NexVideoRenderer.IListener() {

            @Override
            public void onDisplayedRectChanged() {
                Log.d(TAG, "onDisplayedRectChanged: width=" + videoWidth + "|height=" + videoHeight + "|displayMode=" + displayMode);
            }

            @Override
            public void onFirstVideoRenderCreate() {
                Log.d(TAG, "onFirstVideoRenderCreate: width=" + videoWidth + "|height=" + videoHeight + "|displayMode=" + displayMode);
                applyDisplayMode(displayMode);
            }

            @Override
            public void onSizeChanged() {
                Log.d(TAG, "onSizeChanged: width=" + videoWidth + "|height=" + videoHeight + "|displayMode=" + displayMode);
                applyDisplayMode(displayMode);
            }

            @Override
            public void onVideoSizeChanged() {
                Point videoSize = new Point();
                videoRenderer.getVideoSize(videoSize);
                videoWidth = videoSize.x;
                videoHeight = videoSize.y;
                Log.d(TAG, "onVideoSizeChanged: width=" + videoWidth + "|height=" + videoHeight + "|displayMode=" + displayMode);
                applyDisplayMode(displayMode);
            }

        };

        videoRenderer.setListener(listener);
    }

    void applyDisplayMode(int displayMode) {
        Log.d(TAG, "setPlayerOutputPosition: width=" + videoWidth + "|height=" + videoHeight + "|displayMode=" + displayMode);
        // Without a known video size only fit is attempted. An unknown mode value leaves the
        // output unchanged.
        if ((videoWidth == 0) && (videoHeight == 0)) {
            displayMode = DISPLAY_MODE_FIT;
        }
        switch (displayMode) {
            case DISPLAY_MODE_NORMAL:
                resizeToOriginal();
                break;
            case DISPLAY_MODE_FIT:
                resizeToAspectFit();
                break;
            case DISPLAY_MODE_FILL:
                resizeToAspectFill();
                break;
            default:
                break;
        }
    }

    @Override
    public int getState() {
        int state = PlayerConstants.PLAYER_STATE_NONE;
        // A null or uninitialised engine leaves the result at PLAYER_STATE_NONE, unless the error
        // override below applies.
        if (nexPlayer != null && nexPlayer.isInitialized()) {
            int nexState = nexPlayer.getState();
            // NexPlayer states PLAYER_STATE_CLOSED to PLAYER_STATE_PAUSE are reported as they are,
            // any other one as PLAYER_STATE_NONE
            if (nexState >= PlayerConstants.PLAYER_STATE_CLOSED && nexState <= PlayerConstants.PLAYER_STATE_PAUSE) {
                state = nexState;
            }
        }
        // An error state is always reported as PLAYER_STATE_CLOSED, whatever the player state is.
        if (cvpErrorState) {
            state = PlayerConstants.PLAYER_STATE_CLOSED;
        }
        return state;
    }

    @Override
    public int getDuration() {
        int duration = 0;
        if (nexPlayer != null && videoDataBean != null) {
            duration = videoDataBean.getContentDurationActual();
        }
        return duration;
    }

    @Override
    public int getCurrentPosition() {
        // Converts the ms position to whole seconds before mapping it to content time. Example:
        // 125,900 ms passes 125 to playerPosToSeek.
        int position = 0;
        if (nexPlayer != null && videoDataBean != null) {
            position = videoDataBean.playerPosToSeek(currentPosition / 1000);
        }
        return position;
    }

    @Override
    public boolean isPlaying() {
        int state = getState();
        return state == PlayerConstants.PLAYER_STATE_PLAY || state == PlayerConstants.PLAYER_STATE_PAUSE;
    }

    @Override
    public void seekTo(int mSec) {
        // The call is ignored during ads, on non-seekable content, and outside play or pause. The
        // argument is scaled by 1000 before use.
        if (!inAds && seekable) {
            int state = getState();
            if (videoDataBean != null && (state == PlayerConstants.PLAYER_STATE_PLAY || state == PlayerConstants.PLAYER_STATE_PAUSE)) {
                if (isLive) {
                    long[] ranges = nexPlayer.getSeekableRangeInfo();
                    if (ranges == null) {
                        return;
                    }
                    int millsec = mSec * 1000;
                    // Live targets are clamped to the seekable range. Example: range [60000,
                    // 900000] and an argument of 30 give 30,000 < 60,000, so the engine seeks to
                    // 60,000.
                    if (millsec >= ranges[0] && millsec <= ranges[1]) {
                        nexPlayer.seek(millsec);
                    } else if (millsec < ranges[0]) {
                        nexPlayer.seek((int) ranges[0]);
                    } else {
                        nexPlayer.seek((int) ranges[1]);
                    }
                } else {
                    // On-demand targets are mapped to player time. If findMidRollToPlay returns a
                    // mid-roll position at or after 0, the engine seeks there instead of the
                    // target.
                    int seekPos = videoDataBean.seekToPlayerPos(mSec) * 1000;
                    int midRollPos = findMidRollToPlay(seekPos / 1000);
                    if (midRollPos >= 0) {
                        nexPlayer.seek(midRollPos * 1000);
                    } else {
                        nexPlayer.seek(seekPos);
                    }
                }
                blinkCaption();
            }
        }
    }

    public void start() {
        int state = getState();

        // PLAYER_STATE_PAUSE resumes; PLAYER_STATE_STOP starts from the bean's player position
        // for 0.
        if (state == PlayerConstants.PLAYER_STATE_PAUSE) {
            nexPlayer.resume();
        } else if (nexPlayer.getState() == PlayerConstants.PLAYER_STATE_STOP && videoDataBean != null) {
            int startTime = videoDataBean.seekToPlayerPos(0) * 1000;
            nexPlayer.start(startTime);
        }
    }

    @Override
    public void pause() {
        ((ViewGroup) videoBase.getParent()).setKeepScreenOn(false);
        int state = getState();

        // Pausing is skipped in states PLAYER_STATE_NONE and PLAYER_STATE_CLOSED or when the
        // content can't be pausable.
        if (state == PlayerConstants.PLAYER_STATE_NONE || state == PlayerConstants.PLAYER_STATE_CLOSED || !canPause) {
            Log.d(TAG, "pause called: do not pause video");
        } else {
            nexPlayer.pause();
            if (analyticEventPoster != null) {
                analyticEventPoster.putEvent(PLAYER_ON_PAUSED, null);
            }
            putPlayerEvent(PLAYER_ON_PAUSED, null);
        }
    }

    @Override
    public void resume() {
        ((ViewGroup) videoBase.getParent()).setKeepScreenOn(true);
        int state = getState();

        if (state == PlayerConstants.PLAYER_STATE_NONE || state == PlayerConstants.PLAYER_STATE_CLOSED) {
            Log.d(TAG, "resume called: do not resume video");
            return;
        } else {
            nexPlayer.resume();
            if (analyticEventPoster != null) {
                analyticEventPoster.putEvent(PLAYER_ON_RESUMED, null);
            }
            putPlayerEvent(PLAYER_ON_RESUMED, null);
        }
    }

    @Override
    public void stop() {
        int playerState = getState();
        // PLAYER_STATE_CLOSED is accepted here, so getState's error override still lets stop reach
        // the engine. The wait blocks the calling thread.
        if (playerState == PlayerConstants.PLAYER_STATE_PLAY || playerState == PlayerConstants.PLAYER_STATE_PAUSE || playerState == PlayerConstants.PLAYER_STATE_CLOSED) {
            // stop() and wait until player has stopped
            nexPlayer.stop();
            Log.d(TAG, "Stop player");
            try {
                // The wait is at most 20 tries of 100 ms, about 2 seconds, and blocks the calling
                // thread; it stops once the state is PLAYER_STATE_STOP or below.
                int count = 20;
                playerState = nexPlayer.getState();
                while (playerState > PlayerConstants.PLAYER_STATE_STOP && count > 0) {
                    Log.d(TAG, "Waiting for player to stop playerState=" + playerState);
                    Thread.sleep(100); // Let the player finish stopping
                    playerState = nexPlayer.getState();
                    count--;
                }
            } catch (InterruptedException e) {
                Log.e(TAG, "Exception - stopPlayer() : " + e.getMessage());
            }
            // ARM state and the LivePass session are always cleaned up after the wait. Caption
            // hiding is posted, which assumes captionRenderer is still set.
            resetArmState();

            cleanupConvivaSession();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    captionRenderer.hide();
                }
            });

        } else {
            Log.d(TAG, "Not stopping player");
        }
    }

    @Override
    public void setClosedCaptionTrack(ClosedCaptionTrack cclTrack) {
        // Only acts during play or pause. The track format must suit the stream's caption type:
        // webvtt for the type that uses text streams, 608 for the other. A mismatch is reported,
        // yet the blink and the base-class call still run.
        int state = getState();
        if (state == PlayerConstants.PLAYER_STATE_PLAY || state == PlayerConstants.PLAYER_STATE_PAUSE) {

            if (contentInfo.mCaptionType == 1342177281) {
                if ("webvtt".equalsIgnoreCase(cclTrack.getFormat())) {
                    nexPlayer.setCEA608CaptionChannel(0);
                    selectCaptionChannel(cclTrack.getChannelId());
                } else {
                    aspenEventPoster.reportError(Integer.toString(super.hashCode()),
                            new PlayerError(PlayerError.ErrorType.CC_TRACK_NOT_IN_STREAM),
                            videoDataBean.getVideoId());
                }
            } else {
                if ("608".equalsIgnoreCase(cclTrack.getFormat())) {
                    // clear VTT track
                    selectCaptionChannel(-1);

                    nexPlayer.setCEA608CaptionChannel(cclTrack.getChannelId());
                } else {
                    aspenEventPoster.reportError(Integer.toString(super.hashCode()),
                            new PlayerError(PlayerError.ErrorType.CC_TRACK_NOT_IN_STREAM),
                            videoDataBean.getVideoId());
                }
            }
            blinkCaption();
            super.setClosedCaptionTrack(cclTrack);
        }
    }

    @Override
    public void close() {

        int curState = getState();
        Log.v(TAG, "close|state=" + curState);
        try {
            // A playing or paused engine is stopped first. The loop then asks for close on stop,
            // play and pause states and gives up after 20 steps, or at once on PLAYER_STATE_NONE
            // or -1.
            if (curState == PlayerConstants.PLAYER_STATE_PLAY || curState == PlayerConstants.PLAYER_STATE_PAUSE) {
                stop();
            }

            // Waits up to about 2 seconds for PLAYER_STATE_CLOSED, calling close again on states
            // PLAYER_STATE_STOP to PLAYER_STATE_PAUSE; states PLAYER_STATE_NONE and -1 end the loop
            // at once.
            int count = 20;
            while (nexPlayer.getState() != PlayerConstants.PLAYER_STATE_CLOSED && count > 0) {
                Log.d(TAG, "NexPlayer Thread sleep cs=" + nexPlayer.getState());
                if (nexPlayer.getState() == PlayerConstants.PLAYER_STATE_STOP || nexPlayer.getState() == PlayerConstants.PLAYER_STATE_PLAY || nexPlayer.getState() == PlayerConstants.PLAYER_STATE_PAUSE) {
                    nexPlayer.close();
                }
                if (nexPlayer.getState() == PlayerConstants.PLAYER_STATE_NONE || nexPlayer.getState() == -1) {
                    break;
                }
                count--;
                Thread.sleep(100); // Let the player finish closing
            }
        } catch (Exception ex) {
            Log.v(TAG, "close failed", ex);
        }
        // currentVideoId is cleared even if closing failed.
        currentVideoId = null;
    }

    private void releasePlayer() {
        // Closes first when the state is above PLAYER_STATE_CLOSED, then releases the engine and
        // the AL factory. Any exception is only logged, and currentVideoId is cleared either way.
        try {
            if (nexPlayer != null) {
                if (nexPlayer.getState() > PlayerConstants.PLAYER_STATE_CLOSED) {
                    nexPlayer.close();
                }
                nexPlayer.release();
                alFactory.release();
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception - releasePlayer() : " + e.getMessage());
        }
        currentVideoId = null;
    }

    private void resetArmState() {
        // Restores the ARM flags to their no-error values, so onTime stops raising ARM errors. Any
        // ARM service loses its callback and receiver.
        blacklisted = false;
        armError = false;
        armAvailable = true;
        tvOutAllowed = true;
        drmFatal = false;
        errorMessage = "";
        if (armService != null) {
            armService.setCallback(null);
            armService.stopReceiver(activity);
            armService = null;
        }

    }

    private PlayerError toPlayerError(NexPlayer.NexErrorCode code) {
        // The code string is "0x000" followed by lower-case hex. Example: an engine code of 0x1234
        // gives "0x0001234".
        return new PlayerError(PlayerError.ErrorType.CONTENT_ENTRY_LOAD_ERROR, "0x000" + Integer.toHexString(code.getIntegerCode()), code.getCategory().toString(), lastStatusCode, lastStatusParam, videoId, mainVideoUrl, code.getDesc());
    }

    private PlayerError startVideo(String code, String errorDescription) {
        // Builds a CONTENT_ENTRY_LOAD_ERROR from a code and a description plus the current video
        // id and URL. Despite its name, it only creates the error object.
        return new PlayerError(PlayerError.ErrorType.CONTENT_ENTRY_LOAD_ERROR, code, videoId, mainVideoUrl, errorDescription);
    }

    @Override
    public void resizeToAspectFit() {
        // Scales by the smaller ratio so the whole frame fits, then centres it. Example: video
        // 1920×1080 in a 1280×1000 view gives scale 0.667, output 1280×720 at left 0, top 140.
        // Captions use the same rectangle.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (videoRenderer != null) {
                    videoRenderer.clearCanvas();

                    int viewW = videoRenderer.getWidth();
                    int viewH = videoRenderer.getHeight();
                    float scaleX = (float) viewW / videoWidth;
                    float scaleY = (float) viewH / videoHeight;
                    float scale = Math.min(scaleX, scaleY);
                    int width = (int) (videoWidth * scale);
                    int height = (int) (videoHeight * scale);
                    int top = (viewH - height) / 2;
                    int left = (viewW - width) / 2;
                    videoRenderer.setOutputPos(left, top, width, height);
                    updateCaptionArea(left, top, width, height);
                    Log.d(TAG, "resizeToAspectFit|(" + left + "," + top + "," + width + "," + height + ")");
                }
            }
        });
    }

    @Override
    public void resizeToAspectFill() {
        // Scales by the larger ratio to cover the view, except in portrait views, where the
        // smaller one is used. Example: video 1920×1080 in a 1280×600 view gives scale 0.667 and
        // 1280×720 at top -60, so the edges are cropped.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (videoRenderer != null) {
                    videoRenderer.clearCanvas();
                    float scale = (float) videoRenderer.getWidth() / videoWidth;
                    scale = Math.max(scale, (float) videoRenderer.getHeight() / videoHeight);
                    if (videoRenderer.getWidth() < videoRenderer.getHeight()) {
                        scale = Math.min((float) videoRenderer.getWidth() / videoWidth, (float) videoRenderer.getHeight() / videoHeight);
                    }
                    int width = (int) (videoWidth * scale);
                    int height = (int) (videoHeight * scale);
                    int top = (videoRenderer.getHeight() - height) / 2;
                    int left = (videoRenderer.getWidth() - width) / 2;
                    Log.d(TAG, "resizeToAspectFill width=" + width + "|height=" + height + "|left=" + left + "|top=" + top + "|scale=" + scale);
                    videoRenderer.setOutputPos(left, top, width, height);

                    // the caption area follows the aspect-fit size of the video
                    float indentScale = Math.min((float) videoRenderer.getWidth() / videoWidth, (float) videoRenderer.getHeight() / videoHeight);
                    int indentWidth = (int) (videoWidth * indentScale);
                    int indentHeight = (int) (videoHeight * indentScale);
                    int indentTop = (videoRenderer.getHeight() - indentHeight) / 2;
                    int indentLeft = (videoRenderer.getWidth() - indentWidth) / 2;
                    updateCaptionArea(indentLeft, indentTop, indentWidth, indentHeight);
                }
            }
        });
    }

    @Override
    public void resizeToOriginal() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                if (videoRenderer != null) {

                    videoRenderer.clearCanvas();
                    // A user size set by resize takes precedence over the source size. Output
                    // larger than the view gets negative offsets and is clipped.
                    int height = (uVideoHeight > 0) ? uVideoHeight : videoHeight;
                    int width = (uVideoWidth > 0) ? uVideoWidth : videoWidth;
                    int top = (videoRenderer.getHeight() - height) / 2;
                    int left = (videoRenderer.getWidth() - width) / 2;
                    videoRenderer.setOutputPos(left, top, width, height);
                    updateCaptionArea(left, top, width, height);
                    Log.d(TAG, "resizeToOriginal|width=" + width + "|height=" + height + "|left=" + left + "|top=" + top);
                }
            }
        });
    }

    /**
     * The WebVTT renderer receives the video rectangle and the view size. The 608 view receives a
     * centre point and a 4:3-style box. The display metrics are only logged.
     */
    private void updateCaptionArea(int videoLeft, int videoTop, int videoWidth, int videoHeight) {
        if (captionRenderer != null) {
            // for default webVTT renderer
            captionRenderer.webVttRenderer.setVideoSizeInformation(videoWidth, videoHeight, videoRenderer.getWidth(), videoRenderer.getHeight(), videoLeft, videoTop);

            // keep the caption area at a fixed aspect ratio inside the video
            double videoAspectRatio = videoWidth / (double) videoHeight;
            int ccWidth;
            int ccHeight;
            // Example: a 1280×720 area has ratio 1.778 > 1.3333, so ccHeight is 720 and ccWidth is
            // (int)(720 × 1.3333) = 959. A 4:3 or narrower area keeps the full width instead.
            if (videoAspectRatio > captionAspectRatio) {
                ccWidth = (int) (videoHeight * captionAspectRatio);
                ccHeight = videoHeight;
            } else {
                ccHeight = (int) (videoWidth / captionAspectRatio);
                ccWidth = videoWidth;
            }

            Log.v(TAG, "setCaptionRendererRenderArea|left=" + videoLeft + "|top=" + videoTop + "|playerWidth=" + videoWidth + "|playerHeight=" + videoHeight);

            int midPointX = videoLeft + videoWidth / 2;
            int midPointY = videoTop + videoHeight / 2;
            Log.v(TAG, "setCaptionRendererRenderArea|midX=" + midPointX + "|midY=" + midPointY + "|ccWidth=" + ccWidth + "|ccHeight=" + ccHeight);

            Display display = ((WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            Log.v(TAG, "setCaptionRendererRenderArea|displayWidth=" + dm.widthPixels + "|displayHeight=" + dm.heightPixels);

            // the 608 view is placed by the centre of the video area
            captionRenderer.cea608View.setRenderArea(midPointX, midPointY, ccWidth, ccHeight);
        }
    }

    @Override
    public void resize(int width, int height) {
        // The user size is stored at once, so later resizeToOriginal calls use it too. The layout
        // work only happens in play or pause.
        uVideoWidth = width;
        uVideoHeight = height;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                int state = getState();
                if (state == PlayerConstants.PLAYER_STATE_PLAY || state == PlayerConstants.PLAYER_STATE_PAUSE) {
                    int viewW = videoRenderer.getWidth();
                    int viewH = videoRenderer.getHeight();
                    // Fits the source video into the user size and centres it in the renderer
                    // view. Example: user 640×480 with 1920×1080 video gives scale 0.333 and
                    // 640×360. The renderer output moves only while the current video stream id is
                    // not -2.
                    float scaleX = (float) uVideoWidth / videoWidth;
                    float scaleY = (float) uVideoHeight / videoHeight;
                    float scale = Math.min(scaleX, scaleY);
                    int width = (int) (videoWidth * scale);
                    int height = (int) (videoHeight * scale);
                    int top = (viewH - height) / 2;
                    int left = (viewW - width) / 2;
                    updateCaptionArea(left, top, width, height);
                    if (videoRenderer != null && contentInfo != null && contentInfo.mCurrVideoStreamID != -2) {
                        videoRenderer.setOutputPos(left, top, width, height);
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        // For C3 content inside ads the engine is paused directly, with no flag and no paused
        // event. Otherwise the pause is marked so that onResume resumes playback.
        BlackoutManager.cancelBlackoutManager(videoDataBean, activity.getApplicationContext());
        super.onPause();
        if (getState() == PlayerConstants.PLAYER_STATE_PLAY && canPause) {
            if (videoDataBean.isC3() && inAds) {
                nexPlayer.pause();
            } else {
                isOnSaveInstanceStatePaused = true;
                pause();
            }
        }
        Log.v(TAG, "onPause|onSaveInstanceStatePaused=" + isOnSaveInstanceStatePaused);

        // A finishing activity pauses PLAYER_STATE_PLAY and stops any other state but
        // PLAYER_STATE_NONE.
        if (activity.isFinishing()) {
            int state = nexPlayer.getState();
            if (state == PlayerConstants.PLAYER_STATE_PLAY) {
                nexPlayer.pause();
            } else if (state != PlayerConstants.PLAYER_STATE_NONE) {
                nexPlayer.stop();
            }
        } else {
            cleanupConvivaSession();
            pauseYouboraMonitoring();
        }
        // A muted volume of zero is unmuted while the screen is away; onResume mutes again when
        // isMuted is set.
        if (audMgr.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            audMgr.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
    }

    @Override
    public void onSaveInstanceState() {
        Log.v(TAG, "onSaveInstanceState");
        super.onSaveInstanceState();
    }

    @Override
    public void onResume() {

        BlackoutManager.setOnBlackoutManagerResultListener(this);
        super.onResume();
        if (isMuted) {
            audMgr.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }

        // convivaInfo survives onPause while the session does not, so a new session is created
        // here. resetPlaybackState clears convivaInfo when new content arrives.
        if (convivaInfo != null && convivaSessionId == -1 && nexPlayer != null) {
            try {
                convivaSessionId = LivePass.createSession(nexPlayer, convivaInfo);
                Log.v(TAG, "LivePass.sessionId=" + convivaSessionId);
            } catch (Exception e) {
                convivaSessionId = -1;
            }
        }
        if(youboraMetadata != null && nexPlayer != null){
            resumeYouboraMonitoring();
        }

        // Playback paused by onPause is resumed through resume(), which sends events. A C3 ad
        // pause is resumed on the engine directly, with no events.
        if (isOnSaveInstanceStatePaused) {
            resume();
            isOnSaveInstanceStatePaused = false;
        } else if ((videoDataBean != null && videoDataBean.isC3() && inAds) && getState() == PlayerConstants.PLAYER_STATE_PAUSE) {
            if (nexPlayer != null) {
                nexPlayer.resume();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean canPause() {
        // Returns true whatever the canPause field holds; only pause() consults the field.
        return true;
    }

    @Override
    public void onDestroy() {
        // Order matters. The stop happens while the engine still exists, and the interrupted event
        // is sent only if stopPlayer never marked the content ended. The engine is released before
        // the views are removed, and the caption renderer is released later on the handler thread.
        stop();
        if (!contentEnded) {
            if (analyticEventPoster != null) {
                analyticEventPoster.putEvent(PLAYER_ON_INTERRUPTED, null);
            }
            putPlayerEvent(PLAYER_ON_INTERRUPTED, null);
        }
        if (nexPlayer != null) {
            releasePlayer();
            Log.v(TAG, "@@@@@@@@@@@@@mNexPlayer is now released@@@@@@@@@@@");
        }
        cleanupConvivaSession();
        stopYouboraMonitoring();
        videoBase.removeAllViews();
        releaseCaptionRenderer();

        Log.d(TAG, "super.onDestroy()");
        super.onDestroy();
    }

    private Map<String, Object> collectQosData() {

        if (nexPlayer != null) {
            Map<String, Object> data = new HashMap<String, Object>();

            int fps = nexPlayer.getContentInfoInt(1000) / 10;
            int vps = nexPlayer.getContentInfoInt(1001) / 10;
            data.put("currentFps", vps);
            data.put("droppedFps", fps - vps);
            data.put("bufferTime", nexPlayer.getBufferInfo(1, 2) / 1000);
            data.put("bufferLength", nexPlayer.getBufferInfo(1, 7) / 1000);
            int currentBandwidth = currentBitrate;
            int width = nexPlayer.getContentInfoInt(3);
            int height = nexPlayer.getContentInfoInt(4);
            int bitsPerSecond = currentBandwidth * 1000;
            double encodedBPP = 0.0;
            double displayedBPP = 0.0;
            try {
                encodedBPP = bitsPerSecond / (width * height * fps);
                displayedBPP = bitsPerSecond / (videoRenderer.getWidth() * videoRenderer.getHeight() * fps);
            } catch (Exception ee) {
                // don't fail if divide by zero
            }
            data.put("encodedBPP", encodedBPP);
            data.put("displayBPP", displayedBPP);
            data.put("bandwidth", currentBandwidth);
            data.put("streamUrl", "");
            Log.d(TAG, "Current Bitrate: " + currentBandwidth);

            return data;
        }
        return null;
    }

    @Override
    protected void onRequestContentVideoPauseByFW() {
        // Ad pause: the video stream is disabled and the renderer hidden, the ad context is told
        // content is paused, and the paused events are sent. The LivePass monitor is paused with
        // the current session id.
        setVideoOutputEnabled(false);

        adContext.setVideoState(adConstants.VIDEO_STATE_PAUSED());
        nexPlayer.pause();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                videoRenderer.setVisibility(View.INVISIBLE);
            }
        });
        if (analyticEventPoster != null) {
            analyticEventPoster.putEvent(PLAYER_ON_PAUSED, null);
        }
        putPlayerEvent(PLAYER_ON_PAUSED, null);
        pauseConvivaMonitor();
    }

    @Override
    protected void onRequestContentVideoResumeByFW() {
        setVideoOutputEnabled(true);
        // Content resumes at the next content start after the ad. Example: currentPosition 300,400
        // passes 300, and a returned 330 seeks to 330,000. Showing and resuming happen together on
        // the handler thread, and reattaching LivePass mirrors the pause.
        currentPosition = getNextContentStart(currentPosition / 1000) * 1000;
        nexPlayer.seek(currentPosition);
        Log.v(TAG, "onRequestContentVideoResumeByFW|seekTo=" + currentPosition);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                videoRenderer.setVisibility(View.VISIBLE);
                nexPlayer.resume();
            }
        });
        if (analyticEventPoster != null) {
            analyticEventPoster.putEvent(PLAYER_ON_RESUMED, null);
        }
        putPlayerEvent(PLAYER_ON_RESUMED, null);
        inAds = false;
        attachConvivaStreamer();
    }

    @Override
    protected void playContent() {
        Log.v(TAG, "---------------------maxBitrate " + maxBitrate);
        Log.v(TAG, "---------------------maxBitrateOverride " + maxBitrateOverride);
        // A non-zero override wins over maxBitrate; both are scaled by 1000 for MAX_BW.
        if (maxBitrateOverride != 0) {
            nexPlayer.setProperty(NexPlayer.NexProperty.MAX_BW, (maxBitrateOverride * 1000));
        } else {
            nexPlayer.setProperty(NexPlayer.NexProperty.MAX_BW, (maxBitrate * 1000));
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                videoRenderer.setVisibility(View.VISIBLE);
                if (nexPlayer == null)
                    return;
                // Only PLAYER_STATE_CLOSED opens the stream and starts Conviva and Youbora; any
                // other state restarts at currentPosition.
                if (nexPlayer.getState() == PlayerConstants.PLAYER_STATE_CLOSED) {
                    startConvivaSession();

                    startYouboraMonitoring();
                    int opened = nexPlayer.open(mainVideoUrl, null, null, 1, 0, 0);
                    if (opened != 0) {
                        PlayerError error = startVideo("STREAM_OPEN_FAlLED", "Failed to open stream");
                        HashMap<String, String> messageMap = new HashMap<String, String>();
                        messageMap.put("message", "Failed to open stream");
                        CvpError cvpError = new CvpError(CvpError.ErrorCategory.PLAYBACK_ERROR, CvpError.ErrorSeverity.CRITICAL, CvpError.ErrorCode.MEDIA_ERROR, messageMap);
                        putPlayerEvent(PLAYER_ON_ERROR, obtainErrorMessage(cvpError, error));
                        errorReported = true;
                    }

                } else {
                    nexPlayer.start(currentPosition);
                }
                if (adContext != null) {
                    adContext.setVideoState(adConstants.VIDEO_STATE_PLAYING());
                }
            }

        });
    }

    private void startConvivaSession() {
        Map<String, String> tags = convivaTags;

        // A session is created only when LivePass is initialised and enabled for this event. A
        // failed creation leaves the id at -1, so later LivePass calls get -1.
        if (isLivePassInitialized && isConvivaEnabledForEvent()) {
            convivaInfo = setConvivaMetadata(tags, convivaInfo);
            try {
                convivaSessionId = LivePass.createSession(nexPlayer, convivaInfo);
                Log.v("CONVIVA", "LivePass.sessionId=" + convivaSessionId);
            } catch (Exception ex) {
                convivaSessionId = -1;
            }
        } else {
            Log.d("CONVIVA", "Conviva is not enabled");
            convivaSessionId = -1;
        }
    }

    private void startYouboraMonitoring() {
        Map<String, Object> tags = youboraTags;

        // Each call builds a new plugin from the current metadata. youboraMetadata is what
        // onResume checks before resuming.
        if(isYouboraEnabledForEvent()){
            youboraMetadata = setYouboraMetadata(tags, getYouboraMetadata());
            youboraPlugin = new PluginLanlaZa(youboraMetadata);
            youboraPlugin.startMonitoring(nexPlayer);
            Log.v("YOUBORA", "startMonitoring");
        } else {
            Log.d("YOUBORA", "Youbora is not enabled");
        }
    }

    @Override
    protected void seekToInternal(final int currentPosition) {
        // The seek is posted to the handler thread, but the caption blink happens immediately on
        // the calling thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                nexPlayer.seek(currentPosition);
            }
        });
        blinkCaption();
    }

    @Override
    protected void stopPlayer() {
        // The heartbeat timer, ARM state and LivePass session are cleared synchronously. The rest
        // runs on the handler thread.
        if (trackingTAuth && heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
            trackingTAuth = false;
        }
        resetArmState();

        cleanupConvivaSession();

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // contentEnded makes the stopped event fire once per content, even when stopPlayer
                // runs more than once.
                if (!contentEnded) {
                    contentEnded = true;
                    if (analyticEventPoster != null) {
                        analyticEventPoster.putEvent(PLAYER_ON_STOPPED, null);
                    }
                    putPlayerEvent(PLAYER_ON_STOPPED, null);
                }
                if (captionRenderer != null) {
                    captionRenderer.hide();
                }
                if (nexPlayer != null) {
                    // Only states above PLAYER_STATE_STOP are stopped. The wait runs on the
                    // handler thread for up to 20 steps of 100 ms.
                    if (nexPlayer.getState() > PlayerConstants.PLAYER_STATE_STOP) {
                        nexPlayer.stop();
                        try {
                            int count = 20;
                            int state = nexPlayer.getState();
                            // Runs on the handler thread and waits up to about 2 seconds for state
                            // PLAYER_STATE_STOP.
                            while (state != PlayerConstants.PLAYER_STATE_STOP) {
                                if (count > 0) {
                                    Log.d(TAG, "[stopPlayer]Waiting for player to stop playerState=" + state);
                                } else
                                    break;
                                Thread.sleep(100); // Let the player finish stopping
                                state = nexPlayer.getState();
                                count--;
                            }
                        } catch (InterruptedException e) {
                            Log.e(TAG, "Exception - stopPlayer() : " + e.getMessage());
                        }
                    }

                }
                videoRenderer.setVisibility(View.INVISIBLE);

                // With an ad context, the first postroll slot plays and the rest of the iterator
                // is kept in adSlotIter; completion is sent only when there are no postrolls.
                // Without one, an active ad is first closed with an ad-ended event, and then
                // completion is sent.
                if (adContext != null) {
                    adContext.setVideoState(adConstants.VIDEO_STATE_COMPLETED());
                    Iterator<ISlot> postrolls = adContext.getSlotsByTimePositionClass(adConstants.TIME_POSITION_CLASS_POSTROLL()).iterator();
                    if (postrolls.hasNext()) {
                        ISlot postroll = postrolls.next();
                        adSlotIter = postrolls;
                        postroll.play();
                    } else {
                        if (analyticEventPoster != null) {
                            analyticEventPoster.putEvent(PLAYER_ON_COMPLETED, null);
                        }
                        putPlayerEvent(PLAYER_ON_COMPLETED, null);
                    }

                } else if (inAds) {
                    if (analyticEventPoster != null) {
                        analyticEventPoster.putEvent(PLAYER_ON_AD_ENDED, null);
                    }
                    putPlayerEvent(PLAYER_ON_AD_ENDED, getAspenAdEventData(PLAYER_ON_AD_ENDED, "postroll", -1));
                    inAds = false;
                    if (analyticEventPoster != null) {
                        analyticEventPoster.putEvent(PLAYER_ON_COMPLETED, null);
                    }
                    putPlayerEvent(PLAYER_ON_COMPLETED, null);

                } else {
                    if (analyticEventPoster != null) {
                        analyticEventPoster.putEvent(PLAYER_ON_COMPLETED, null);
                    }
                    putPlayerEvent(PLAYER_ON_COMPLETED, null);

                }

            }
        });
    }

    @Override
    protected void blinkCaption() {
        Log.v(TAG, "blinkCaption request");
        if (captionRenderer != null) {
            captionRenderer.blinkCaption();
            Log.v(TAG, "blinkCaption done");
        }
    }

    /**
     * Runs on the handler thread. It unsubscribes from caption settings, detaches from videoBase's
     * parent if still attached, releases the renderer and clears the field.
     */
    private void releaseCaptionRenderer() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (captionRenderer != null) {
                    CvpPlayer.getCaptionSetting().removeCaptionSettingsCallback(captionRenderer);
                    ViewGroup parent = (ViewGroup) videoBase.getParent();
                    if (parent != null) {
                        captionRenderer.detachFrom(parent);
                    }
                    captionRenderer.release();
                    captionRenderer = null;
                    Log.v(TAG, "captionRenderer is now null");
                }
            }
        });
    }

    /**
     * Looks up the track playing in the current video stream; a bad stream index is swallowed,
     * leaving nsi null. The same bandwidth does nothing. The first value sends BITRATE_INIT; later
     * ones send SWITCH_START with the old values, then SWITCH_STOP with the new.
     */
    private void onBitrateChanged() {
        if (nexPlayer == null) {
            return;
        }
        NexContentInformation contentInfo = nexPlayer.getContentInfo();
        if (contentInfo == null) {
            return;
        }

        NexStreamInformation nsi = null;

        try {
            contentInfo = nexPlayer.getContentInfo();
            nsi = contentInfo.mArrStreamInformation[contentInfo.mCurrVideoStreamID];
        } catch (java.lang.Exception e) {
        }

        if (nsi != null) {
            NexTrackInformation[] tracks = nsi.mArrTrackInformation;
            for (int i = 0; i < tracks.length; i++) {
                NexTrackInformation ti = tracks[i];
                if (ti != null) {
                    if (ti.mTrackID == nsi.mCurrTrackID) {
                        if (currentBitrate == ti.mBandWidth) {
                            return;
                        }
                        boolean initial = false;
                        if (currentBitrate == 0) {
                            initial = true;
                        } else {
                            Map<String, Object> data = new HashMap<String, Object>();
                            data.put("maxIndex", tracks.length);
                            data.put("currentIndex", currentBitrateIndex);
                            data.put("currentBitrate", currentBitrate);
                            putPlayerEvent(PLAYER_ON_BITRATE_SWITCH_START, data);
                        }
                        currentBitrateIndex = i;
                        currentBitrate = 0;
                        // A non-positive bandwidth is stored as 0, so the next change is reported
                        // as an initial bitrate again. Example: 800 then 1600 at index 2 of 4
                        // sends START {4, old index, 800} and STOP {4, 2, 1600}.
                        if (ti.mBandWidth > 0) {
                            currentBitrate = ti.mBandWidth;
                        }

                        Map<String, Object> data = new HashMap<String, Object>();
                        data.put("maxIndex", tracks.length);
                        data.put("currentIndex", currentBitrateIndex);
                        data.put("currentBitrate", currentBitrate);
                        if (initial) {
                            putPlayerEvent(PLAYER_ON_BITRATE_INIT, data);
                        } else {
                            putPlayerEvent(PLAYER_ON_BITRATE_SWITCH_STOP, data);
                        }
                        return;
                    }
                }
            }
        }
    }

    private void pauseConvivaMonitor() {
        // Called with whatever id is held, including -1. Exceptions are logged so ad handling
        // carries on.
        try {
            LivePass.pauseMonitor(convivaSessionId);
        } catch (Exception ex) {
            Log.d(TAG, "Conviva failed=" + ex.toString());
            ex.printStackTrace();
        }
    }

    private void attachConvivaStreamer() {
        try {
            LivePass.attachStreamer(convivaSessionId, nexPlayer);
        } catch (Exception ex) {
            Log.d("CONVIVA", "Conviva failed=" + ex.toString());
            ex.printStackTrace();
        }
    }

    private String getLicenseFilePath() {
        // The asset is copied into the cache directory once, and later calls reuse the cached
        // file. A failure to copy becomes a RuntimeException that leaves initPlayer.
        File fileCacheItem = new File(activity.getApplicationContext().getCacheDir() + "/License_Turner.xml");
        if (!fileCacheItem.exists()) {
            {
                try {
                    InputStream in = activity.getApplicationContext().getAssets().open("License_Turner.xml");
                    int size = in.available();
                    byte[] buffer = new byte[size];
                    in.read(buffer);
                    in.close();

                    FileOutputStream fos = new FileOutputStream(fileCacheItem);
                    fos.write(buffer);
                    fos.close();

                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        Log.d(TAG, "License file path:" + fileCacheItem.getPath());
        return fileCacheItem.getPath();
    }

    private void cleanupConvivaSession() {
        // At most one error is reported per session before cleanup. Resetting the id to -1 makes
        // repeat calls do nothing.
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
    }

    /**
     * Each Youbora helper does nothing until startYouboraMonitoring has created a plugin.
     */
    private void pauseYouboraMonitoring(){
        if(youboraPlugin != null) {
            Log.v("YOUBORA", "pauseMonitoring");
            youboraPlugin.pauseMonitoring();
        }
    }

    private void resumeYouboraMonitoring(){
        if(youboraPlugin != null){
            Log.v("YOUBORA", "resumeMonitoring");
            youboraPlugin.resumeMonitoring();
        }
    }

    private void stopYouboraMonitoring(){
        if(youboraPlugin != null){
            Log.v("YOUBORA", "stopMonitoring");
            youboraPlugin.stopMonitoring();
        }
    }

    /**
     * Builds a webvtt track from each stream of type 2, decoding its label and language with
     * charsetForEncoding; an unsupported charset yields an empty string. The XML list is then
     * checked against these tracks. The stream-built list is returned whatever the outcome.
     */
    private List<ClosedCaptionTrack> extractClosedCaptionTracks(NexContentInformation info) {
        List<ClosedCaptionTrack> cctracks = videoDataBean.getClosedCaptionTracks();
        // extract stream tracks
        List<ClosedCaptionTrack> ccStreams = new ArrayList<ClosedCaptionTrack>();
        for (NexStreamInformation stream : info.mArrStreamInformation) {
            if (stream.mType == 2) {
                String label = "";

                if (stream.mName != null && stream.mName.getTextData() != null && stream.mName.getTextData().length > 0) {
                    try {
                        label = new String(stream.mName.getTextData(), 0, stream.mName.getTextData().length,
                                charsetForEncoding(stream.mName.getEncodingType()));
                    } catch (UnsupportedEncodingException ex) {
                        label = "";
                    }
                }
                String lang = "";
                if (stream.mLanguage != null && stream.mLanguage.getTextData() != null && stream.mLanguage.getTextData().length > 0) {
                    try {
                        lang = new String(stream.mLanguage.getTextData(), 0, stream.mLanguage.getTextData().length,
                                charsetForEncoding(stream.mLanguage.getEncodingType()));
                    } catch (UnsupportedEncodingException ex) {
                        lang = "";
                    }
                }
                ccStreams.add(new ClosedCaptionTrack(stream.mID, "", "webvtt", lang, label));
            }
        }

        // verify tracks consistency
        if (cctracks.size() > ccStreams.size()) {
            if (CvpPlayer.isCaptionsEnabled()) {
                aspenEventPoster.reportError(Integer.toString(super.hashCode()),
                        new PlayerError(PlayerError.ErrorType.CC_IN_XML_NOT_IN_STREAM_CC_ON_ERROR),
                        videoDataBean.getVideoId());
            } else {
                aspenEventPoster.reportError(Integer.toString(super.hashCode()),
                        new PlayerError(PlayerError.ErrorType.CC_IN_XML_NOT_IN_STREAM_CC_OFF_ERROR),
                        videoDataBean.getVideoId());
            }
        } else if (cctracks.size() < ccStreams.size()) {
            aspenEventPoster.reportError(Integer.toString(super.hashCode()),
                    new PlayerError(PlayerError.ErrorType.CC_IN_STREAM_NOT_IN_XML_ERROR),
                    videoDataBean.getVideoId());
        } else {
            boolean match = true;
            // every XML track must match one of the stream tracks
            for (ClosedCaptionTrack srcTrack : cctracks) {
                boolean found = false;
                for (ClosedCaptionTrack destTrack : ccStreams) {
                    if (isSameTrack(srcTrack, destTrack)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    match = false;
                    break;
                }
            }
            if (!match) {
                if (isCaptionsEnabled()) {
                    aspenEventPoster.reportError(Integer.toString(super.hashCode()),
                            new PlayerError(PlayerError.ErrorType.CC_IN_XML_NOT_IN_STREAM_CC_ON_ERROR),
                            videoDataBean.getVideoId());
                } else {
                    aspenEventPoster.reportError(Integer.toString(super.hashCode()),
                            new PlayerError(PlayerError.ErrorType.CC_IN_XML_NOT_IN_STREAM_CC_OFF_ERROR),
                            videoDataBean.getVideoId());
                }
                aspenEventPoster.reportError(Integer.toString(super.hashCode()),
                        new PlayerError(PlayerError.ErrorType.CC_IN_STREAM_NOT_IN_XML_ERROR),
                        videoDataBean.getVideoId());
            }
        }
        return ccStreams;
    }

    /**
     * Compares format, language and label with StringUtils.Coalesce applied and case ignored. The
     * channel id is not compared, so tracks that differ only in id count as the same.
     */
    private static boolean isSameTrack(ClosedCaptionTrack src, ClosedCaptionTrack dest) {
        return
                (StringUtils.Coalesce(src.getFormat()).equalsIgnoreCase(StringUtils.Coalesce(dest.getFormat()))) &&
                        (StringUtils.Coalesce(src.getLang()).equalsIgnoreCase(StringUtils.Coalesce(dest.getLang()))) &&
                        (StringUtils.Coalesce(src.getLabel()).equalsIgnoreCase(StringUtils.Coalesce(dest.getLabel())));
    }

    /**
     * Keeps the audio and video choices at -2 when they currently are -2, and otherwise passes -1.
     * The text stream becomes id; callers pass -1 to clear it. contentInfo must already be set.
     */
    private void selectCaptionChannel(int id) {
        int audioStreamID = contentInfo.mCurrAudioStreamID == -2 ? -2 : -1;
        int videoStreamID = contentInfo.mCurrVideoStreamID != -2 ? -1 : -2;
        nexPlayer.setMediaStream(audioStreamID, id, videoStreamID, -1);
    }

    /**
     * Maps engine encoding codes to Java charset names for the String constructor. Any unlisted
     * code falls back to UTF-8.
     */
    private static String charsetForEncoding(int encodingType) throws IllegalArgumentException {
        switch (encodingType) {
            case 268435488:
                return "UTF-16";

            case 268435504:
                return "UTF-16BE";

            case 805306368:
            case 805306384:
                return "ISO-8859-1";

            case 536870912:
                return "US-ASCII";

            default:
                return "UTF-8";
        }
    }

    /**
     * Disabling passes -2 for the video stream, and enabling passes -1. The audio and text
     * arguments are always -1. The ad pause and resume paths use this.
     */
    private void setVideoOutputEnabled(boolean vidoeOutputEnable) {
        int videoStreamID = -1;
        if (vidoeOutputEnable == false) {
            videoStreamID = -2;
        }
        nexPlayer.setMediaStream(-1, -1, videoStreamID, -1);
    }

    /**
     * Both blackout callbacks are empty, so blackout results have no effect on playback here.
     */
    @Override
    public void onBlackoutManagerResult(int errorCode, BlackoutManager.ErrorResult errorResult) {
    }

    @Override
    public void onPlayerEnteredBlackoutRegion(BlackoutManager.ErrorResult errorResult) {
    }
}
