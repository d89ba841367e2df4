/*
 * Stand-in for the NexPlayer SDK engine class (com.lanlaza.nexplayerengine.NexPlayer, the renamed
 * NexPlayer 6.x engine), which no registry serves. It keeps the SDK's state machine (0 none, 1
 * closed, 2 stopped, 3 playing, 4 paused) and async command codes, opens the HLS URL it is given
 * with a real HTTP GET (master and media playlist), takes the duration from #EXTINF, the tracks
 * from #EXT-X-STREAM-INF and the subtitle streams from #EXT-X-MEDIA, and then reports to the
 * registered listener and event receivers as it plays, pauses, seeks and stops. The position
 * advances with wall-clock time while playing. Nothing is decoded or rendered.
 */
package com.lanlaza.nexplayerengine;

import hls.HlsPlaylistReader;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Unlike the SDK engine, this stub never calls onError: a failed open shows up only as a nonzero
 * result in onAsyncCmdComplete. It also never sends onTextRenderRender, onTimedMetaRenderRender,
 * onDateRangeData, onSessionData, onPictureTimingInfo, the downloader, recording and timeshift
 * events, the render delete events or onVideoRenderRender. Apart from the playlist fetch in open,
 * each command finishes on the single engine thread without waiting on media. onTime arrives once
 * per second from a fixed-rate ticker, not from rendered frames.
 */
public class NexPlayer {

    private static final String TAG = "NexPlayer";

    public static final int NEXPLAYER_STATE_NONE = 0;
    public static final int NEXPLAYER_STATE_CLOSED = 1;
    public static final int NEXPLAYER_STATE_STOP = 2;
    public static final int NEXPLAYER_STATE_PLAY = 3;
    public static final int NEXPLAYER_STATE_PAUSE = 4;

    public static final int NEXPLAYER_ASYNC_CMD_OPEN_LOCAL = 1;
    public static final int NEXPLAYER_ASYNC_CMD_OPEN_STREAMING = 2;
    public static final int NEXPLAYER_ASYNC_CMD_START_LOCAL = 5;
    public static final int NEXPLAYER_ASYNC_CMD_START_STREAMING = 6;
    public static final int NEXPLAYER_ASYNC_CMD_STOP = 8;
    public static final int NEXPLAYER_ASYNC_CMD_PAUSE = 9;
    public static final int NEXPLAYER_ASYNC_CMD_RESUME = 10;
    public static final int NEXPLAYER_ASYNC_CMD_SEEK = 11;

    public static final int NEXPLAYER_STATUS_REPORT_TRACK_CHANGED = 9;

    public static final int CONTENT_INFO_INDEX_MEDIA_TYPE = 0;
    public static final int CONTENT_INFO_INDEX_MEDIA_DURATION = 1;
    public static final int CONTENT_INFO_INDEX_VIDEO_CODEC = 2;
    public static final int CONTENT_INFO_INDEX_VIDEO_WIDTH = 3;
    public static final int CONTENT_INFO_INDEX_VIDEO_HEIGHT = 4;
    public static final int CONTENT_INFO_INDEX_VIDEO_FRAMERATE = 5;
    public static final int CONTENT_INFO_INDEX_VIDEO_BITRATE = 6;
    public static final int CONTENT_INFO_INDEX_AUDIO_CODEC = 7;
    public static final int CONTENT_INFO_INDEX_AUDIO_SAMPLINGRATE = 8;
    public static final int CONTENT_INFO_INDEX_AUDIO_NUMOFCHANNEL = 9;
    public static final int CONTENT_INFO_INDEX_AUDIO_BITRATE = 10;
    public static final int CONTENT_INFO_INDEX_MEDIA_ISSEEKABLE = 11;
    public static final int CONTENT_INFO_INDEX_MEDIA_ISPAUSABLE = 12;
    /** decoded frames per 10 seconds */
    public static final int CONTENT_INFO_INDEX_VIDEO_DECODED_FRAMES = 1000;
    /** rendered frames per 10 seconds */
    public static final int CONTENT_INFO_INDEX_VIDEO_RENDERED_FRAMES = 1001;
    public static final int CONTENT_INFO_INDEX_AUDIO_TRACK_BITRATE = 1010;
    public static final int CONTENT_INFO_INDEX_VIDEO_TRACK_BITRATE = 1012;

    public static final int NEXPLAYER_BUFINFO_INDEX_BEGINCTS = 0;
    public static final int NEXPLAYER_BUFINFO_INDEX_ENDCTS = 1;
    public static final int NEXPLAYER_BUFINFO_INDEX_BUFFERED_DURATION = 2;
    public static final int NEXPLAYER_BUFINFO_INDEX_TARGET_DURATION = 7;

    /** caption type of content whose text streams are WebVTT */
    public static final int MEDIA_TEXT_TYPE_WEBVTT = 0x50000001;
    /** caption type of content that announces CEA-608 closed captions */
    public static final int MEDIA_TEXT_TYPE_CEA608 = 0x50000002;

    private static final int[] VERSION = {6, 58, 2, 670};
    private static final int TICK_MS = 1000;
    private static final int BUFFER_TARGET_MS = 30000;
    private static final int DEFAULT_FRAME_RATE = 30;

    public enum NexProperty {
        HLS_RUNMODE(452),
        ENABLE_TRACKDOWN(461),
        TRACKDOWN_VIDEO_RATIO(462),
        MAX_BW(508);

        private final int propertyCode;

        NexProperty(int propertyCode) {
            this.propertyCode = propertyCode;
        }

        public int getPropertyCode() {
            return propertyCode;
        }
    }

    public enum NexErrorCategory {
        NO_ERROR, API, BASE, NETWORK, CONTENT_ERROR, NOT_SUPPORT, AUTH, INTERNAL, GENERAL
    }

    public enum NexErrorCode {
        NONE(0x0, NexErrorCategory.NO_ERROR, "No error"),
        HAS_NO_EFFECT(0x1, NexErrorCategory.API, "The method has no effect in the current state"),
        INVALID_PARAMETER(0x2, NexErrorCategory.API, "An invalid parameter was passed"),
        INVALID_INFO(0x3, NexErrorCategory.API, "Requested information is not available"),
        INVALID_STATE(0x4, NexErrorCategory.API, "The call is not valid in the current player state"),
        NOT_SUPPORT(0x5, NexErrorCategory.NOT_SUPPORT, "The operation is not supported"),
        UNKNOWN(0x7, NexErrorCategory.GENERAL, "Unknown error"),
        INVALID_LICENSE(0x8, NexErrorCategory.AUTH, "The license file is missing or invalid"),
        NOT_SUPPORT_MEDIA(0x10, NexErrorCategory.NOT_SUPPORT, "The content is not an HLS playlist"),
        CONTENT_INVALID_PLAYLIST(0x11, NexErrorCategory.CONTENT_ERROR, "The playlist has no media segments"),
        ERROR_NETWORK_PROTOCOL(0x20, NexErrorCategory.NETWORK, "Network or protocol error"),
        PROTOCOL_NET_CONNECT_FAILURE(0x21, NexErrorCategory.NETWORK, "Could not connect to the server"),
        PROTOCOL_INVALID_RESPONSE(0x22, NexErrorCategory.NETWORK, "The server answered with an error status");

        private final int code;
        private final NexErrorCategory category;
        private final String desc;

        NexErrorCode(int code, NexErrorCategory category, String desc) {
            this.code = code;
            this.category = category;
            this.desc = desc;
        }

        public int getIntegerCode() {
            return code;
        }

        public NexErrorCategory getCategory() {
            return category;
        }

        public String getDesc() {
            return desc;
        }

        /** Codes the engine does not know map to UNKNOWN. */
        public static NexErrorCode fromIntegerValue(int value) {
            for (NexErrorCode c : values()) {
                if (c.code == value) {
                    return c;
                }
            }
            return UNKNOWN;
        }
    }

    public interface IListener {
        void onAsyncCmdComplete(NexPlayer mp, int command, int result, int param1, int param2);
        void onAudioRenderCreate(NexPlayer mp, int samplingRate, int channelNum);
        void onAudioRenderDelete(NexPlayer mp);
        void onAudioRenderPrepared(NexPlayer mp);
        void onBufferingBegin(NexPlayer mp);
        void onBufferingEnd(NexPlayer mp);
        void onBuffering(NexPlayer mp, int progressInPercent);
        void onDateRangeData(NexPlayer mp, NexDateRangeData[] data);
        void onDataInactivityTimeOut(NexPlayer mp);
        void onDownloaderAsyncCmdComplete(NexPlayer mp, int msg, int param1, int param2);
        void onDownloaderError(NexPlayer mp, int msg, int param1);
        void onDownloaderEventBegin(NexPlayer mp, int param1, int param2);
        void onDownloaderEventComplete(NexPlayer mp, int param1);
        void onDownloaderEventProgress(NexPlayer mp, int param1, int param2, long param3, long param4);
        void onDownloaderEventState(NexPlayer mp, int param1, int param2);
        void onEndOfContent(NexPlayer mp);
        void onError(NexPlayer mp, NexErrorCode errorcode);
        void onHTTPRequest(NexPlayer mp, String strRequest);
        void onHTTPResponse(NexPlayer mp, String strResponse);
        String onModifyHttpRequest(NexPlayer mp, int param1, Object param2);
        void onPauseSupervisionTimeOut(NexPlayer mp);
        void onPictureTimingInfo(NexPlayer mp, NexPictureTimingInfo[] arrPictureTimingInfo);
        void onProgramTime(NexPlayer mp, String strTag, int offset);
        void onRecording(NexPlayer mp, int recDuration, int recSize);
        void onRecordingEnd(NexPlayer mp, int success);
        void onRecordingErr(NexPlayer mp, int err);
        void onRTSPCommandTimeOut(NexPlayer mp);
        void onSessionData(NexPlayer mp, NexSessionData[] data);
        void onSignalStatusChanged(NexPlayer mp, int pre, int now);
        void onStartAudioTask(NexPlayer mp);
        void onStartVideoTask(NexPlayer mp);
        void onStateChanged(NexPlayer mp, int pre, int now);
        void onStatusReport(NexPlayer mp, int msg, int param1);
        void onTextRenderInit(NexPlayer mp, int numTracks);
        void onTextRenderRender(NexPlayer mp, int trackIndex, NexClosedCaption textInfo);
        void onTime(NexPlayer mp, int millisec);
        void onTimedMetaRenderRender(NexPlayer mp, NexID3TagInformation timedMeta);
        void onTimeshift(NexPlayer mp, int currTime, int totalTime);
        void onTimeshiftErr(NexPlayer mp, int err);
        void onVideoRenderCapture(NexPlayer mp, int width, int height, int pixelbyte, Object bitmap);
        void onVideoRenderCreate(NexPlayer mp, int width, int height, Object rgbBuffer);
        void onVideoRenderDelete(NexPlayer mp);
        void onVideoRenderPrepared(NexPlayer mp);
        void onVideoRenderRender(NexPlayer mp);
    }

    private final Object lock = new Object();
    private volatile int state = NEXPLAYER_STATE_NONE;
    private IListener listener;
    private final List<NexEventReceiver> receivers = new CopyOnWriteArrayList<NexEventReceiver>();
    private final List<NexStatisticsMonitor> statisticsMonitors = new CopyOnWriteArrayList<NexStatisticsMonitor>();
    private NexVideoRenderer videoRenderer;
    private NexALFactory alFactory;
    private String licenseFile;
    private int logLevel;
    private int maxBandwidth;
    private final int[] properties = new int[1024];
    private ScheduledExecutorService engine;
    private ScheduledFuture<?> ticker;

    private String url;
    private HlsPlaylistReader.Content content;
    private NexContentInformation contentInfo = new NexContentInformation();
    private int cea608Channel;

    /** position in ms when the play clock was last set */
    private long basePositionMs;
    /** System.nanoTime() when playback last (re)started, or 0 when the clock is stopped */
    private long playStartNanos;
    /** System.nanoTime() when the stream was opened, for the live window */
    private long openNanos;

    public NexPlayer() {
    }

    /**
     * An initialized NexALFactory and the license file must have been set; the license file must be
     * a readable XML document. Without them the engine stays in state 0 and refuses to open content.
     */
    public boolean init(Context context, int logLevel) {
        this.logLevel = logLevel;
        if (alFactory == null || !alFactory.isInitialized()) {
            Log.e(TAG, "init: NexALFactory not set or not initialized");
            return false;
        }
        // The license check here asks only for a non-empty readable file whose first byte, after
        // whitespace and UTF-8 byte order mark bytes, is '<'. The contents are never verified as a
        // license, whereas the SDK engine validates the license itself and refuses to play without
        // a valid one.
        if (!isLicenseFileUsable(licenseFile)) {
            Log.e(TAG, "init: license file missing or unreadable: " + licenseFile);
            return false;
        }
        synchronized (lock) {
            if (engine == null) {
                ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
                executor.setRemoveOnCancelPolicy(true);
                engine = executor;
            }
        }
        changeState(NEXPLAYER_STATE_CLOSED);
        return true;
    }

    private static boolean isLicenseFileUsable(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        if (!file.isFile() || !file.canRead() || file.length() == 0) {
            return false;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            int first;
            do {
                first = in.read();
            } while (first == ' ' || first == '\n' || first == '\r' || first == '\t' || first == 0xEF || first == 0xBB || first == 0xBF);
            return first == '<';
        } catch (IOException e) {
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public boolean isInitialized() {
        return state != NEXPLAYER_STATE_NONE;
    }

    public void setNexALFactory(NexALFactory factory) {
        this.alFactory = factory;
    }

    public void setLicenseFile(String path) {
        this.licenseFile = path;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void addEventReceiver(NexEventReceiver receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public void removeEventReceiver(NexEventReceiver receiver) {
        receivers.remove(receiver);
    }

    void attachVideoRenderer(NexVideoRenderer renderer) {
        this.videoRenderer = renderer;
    }

    void addStatisticsMonitor(NexStatisticsMonitor monitor) {
        statisticsMonitors.add(monitor);
    }

    public int setProperty(NexProperty property, int value) {
        // Only MAX_BW changes behaviour in this stub: it is handed to the playlist reader in
        // doOpen. Every other property, HLS_RUNMODE and the trackdown ones included, is only
        // stored in the array and never read again, whereas the SDK engine acts on them.
        if (property == NexProperty.MAX_BW) {
            maxBandwidth = value;
        }
        return setProperties(property.getPropertyCode(), value);
    }

    public int setProperties(int property, int value) {
        if (property < 0 || property >= properties.length) {
            return NexErrorCode.INVALID_PARAMETER.getIntegerCode();
        }
        properties[property] = value;
        return 0;
    }

    public int getState() {
        return state;
    }

    /**
     * Opens the content. The playlist is read on the engine thread; the result arrives through
     * onAsyncCmdComplete(NEXPLAYER_ASYNC_CMD_OPEN_STREAMING, result, ...).
     */
    public int open(final String path, String smiPath, String externalPDPath, int type, int transportType, int bufferingTime) {
        if (state != NEXPLAYER_STATE_CLOSED) {
            return NexErrorCode.INVALID_STATE.getIntegerCode();
        }
        if (path == null || path.length() == 0) {
            return NexErrorCode.INVALID_PARAMETER.getIntegerCode();
        }
        url = path;
        final int command = isLocal(path) ? NEXPLAYER_ASYNC_CMD_OPEN_LOCAL : NEXPLAYER_ASYNC_CMD_OPEN_STREAMING;
        post(new Runnable() {
            @Override
            public void run() {
                doOpen(path, command);
            }
        });
        return 0;
    }

    private static boolean isLocal(String path) {
        return !(path.startsWith("http://") || path.startsWith("https://"));
    }

    private void doOpen(String path, int command) {
        HlsPlaylistReader reader = new HlsPlaylistReader("NexPlayer", new HlsPlaylistReader.HttpObserver() {
            @Override
            public void onRequest(String request) {
                dispatchHttpRequest(request);
            }

            @Override
            public void onResponse(String requestUrl, String response, long bytes, long elapsedMs) {
                dispatchHttpResponse(requestUrl, response, bytes, elapsedMs);
            }
        });
        HlsPlaylistReader.Content opened;
        try {
            opened = reader.read(path, maxBandwidth);
        } catch (HlsPlaylistReader.ReadException e) {
            Log.e(TAG, "open failed: " + path + ": " + e.getMessage());
            notifyAsyncCmdComplete(command, NexErrorCode.valueOf(e.error).getIntegerCode());
            return;
        }
        if (state != NEXPLAYER_STATE_CLOSED) {
            // closed or released while the playlist was loading
            return;
        }
        synchronized (lock) {
            content = opened;
            contentInfo = buildContentInfo(opened);
            basePositionMs = 0;
            playStartNanos = 0;
            openNanos = System.nanoTime();
        }
        changeState(NEXPLAYER_STATE_STOP);
        notifyAsyncCmdComplete(command, 0);
        notifyTextRenderInit(contentInfo.mCaptionLanguages.length);
    }

    private NexContentInformation buildContentInfo(HlsPlaylistReader.Content c) {
        NexContentInformation info = new NexContentInformation();
        info.mMediaType = c.hasVideo() ? 0x3 : 0x1;
        info.mMediaDuration = c.live ? -1 : (int) c.durationMs;
        info.mIsSeekable = c.live && c.windowMs <= 0 ? 0 : 1;
        info.mIsPausable = 1;
        HlsPlaylistReader.Variant v = c.selected;
        info.mVideoWidth = v != null ? v.width : 0;
        info.mVideoHeight = v != null ? v.height : 0;
        // A variant without a frame rate is reported at DEFAULT_FRAME_RATE (30) when the content
        // has video. This is a fixed figure, not the rate the SDK engine measures from the decoded
        // stream.
        info.mVideoFrameRate = v != null && v.frameRate > 0 ? (int) Math.round(v.frameRate) : (c.hasVideo() ? DEFAULT_FRAME_RATE : 0);
        info.mVideoBitRate = v != null ? v.bandwidth : 0;
        info.mVideoCodec = v != null && v.codecs != null && v.codecs.contains("avc") ? 0x10010300 : 0;
        info.mAudioCodec = v == null || v.codecs == null || v.codecs.contains("mp4a") ? 0x20020000 : 0;
        // In this stub the audio figures are fixed at 48000 Hz, 2 channels and 128000 bit/s
        // whenever the CODECS attribute is absent or names mp4a. The video codec is likewise set
        // only from an "avc" entry in CODECS. The SDK engine reports what its decoders actually
        // find in the stream.
        info.mAudioSamplingRate = info.mAudioCodec != 0 ? 48000 : 0;
        info.mAudioNumOfChannel = info.mAudioCodec != 0 ? 2 : 0;
        info.mAudioBitRate = info.mAudioCodec != 0 ? 128000 : 0;

        List<NexStreamInformation> streams = new ArrayList<NexStreamInformation>();
        NexStreamInformation video = new NexStreamInformation();
        video.mID = 0;
        video.mType = NexStreamInformation.MEDIA_STREAM_TYPE_VIDEO;
        video.mName = new NexID3TagText("video");
        video.mLanguage = new NexID3TagText("");
        NexTrackInformation[] tracks = new NexTrackInformation[c.variants.size()];
        for (int i = 0; i < tracks.length; i++) {
            NexTrackInformation t = new NexTrackInformation();
            t.mTrackID = i;
            t.mBandWidth = c.variants.get(i).bandwidth;
            tracks[i] = t;
        }
        video.mArrTrackInformation = tracks;
        video.mCurrTrackID = c.variants.indexOf(c.selected);
        streams.add(video);

        List<String> languages = new ArrayList<String>();
        int currentText = -1;
        for (HlsPlaylistReader.Rendition r : c.subtitles) {
            NexStreamInformation text = new NexStreamInformation();
            text.mID = streams.size();
            text.mType = NexStreamInformation.MEDIA_STREAM_TYPE_TEXT;
            text.mName = new NexID3TagText(r.name);
            text.mLanguage = new NexID3TagText(r.language);
            text.mArrTrackInformation = new NexTrackInformation[0];
            text.mCurrTrackID = -1;
            streams.add(text);
            languages.add(r.language);
            if (currentText < 0 && r.isDefault) {
                currentText = text.mID;
            }
        }
        info.mArrStreamInformation = streams.toArray(new NexStreamInformation[0]);
        info.mCaptionLanguages = languages.toArray(new String[0]);
        info.mCurrVideoStreamID = c.hasVideo() ? 0 : -2;
        info.mCurrAudioStreamID = 0;
        info.mCurrTextStreamID = currentText;
        if (!c.subtitles.isEmpty()) {
            info.mCaptionType = MEDIA_TEXT_TYPE_WEBVTT;
        } else if (c.closedCaptions) {
            info.mCaptionType = MEDIA_TEXT_TYPE_CEA608;
        } else {
            info.mCaptionType = 0;
        }
        return info;
    }

    /** Starts playback at msec; for live content a start at 0 or below starts near the live edge. */
    public int start(final int msec) {
        if (state != NEXPLAYER_STATE_STOP) {
            final int error = state == NEXPLAYER_STATE_NONE ? NexErrorCode.INVALID_LICENSE.getIntegerCode()
                    : NexErrorCode.INVALID_STATE.getIntegerCode();
            if (state == NEXPLAYER_STATE_NONE) {
                notifyAsyncCmdComplete(NEXPLAYER_ASYNC_CMD_START_STREAMING, error);
            }
            return error;
        }
        post(new Runnable() {
            @Override
            public void run() {
                doStart(msec);
            }
        });
        return 0;
    }

    private void doStart(int msec) {
        if (state != NEXPLAYER_STATE_STOP || content == null) {
            return;
        }
        int command = isLocal(url) ? NEXPLAYER_ASYNC_CMD_START_LOCAL : NEXPLAYER_ASYNC_CMD_START_STREAMING;
        // Buffering begin, 100 percent and buffering end are all sent in one pass with no media
        // fetched, and the play state and start completion follow at once. The SDK engine fills
        // its buffer from the network before playback starts.
        notifyBufferingBegin();
        long position;
        if (content.live && msec <= 0) {
            long[] range = getSeekableRangeInfo();
            position = Math.max(range[0], range[1] - 3L * content.targetDurationMs);
        } else {
            position = clampPosition(msec);
        }
        synchronized (lock) {
            basePositionMs = position;
            playStartNanos = System.nanoTime();
        }
        notifyBuffering(100);
        notifyBufferingEnd();
        changeState(NEXPLAYER_STATE_PLAY);
        notifyRenderers();
        notifyAsyncCmdComplete(command, 0);
        if (content.selected != null) {
            notifyStatusReport(NEXPLAYER_STATUS_REPORT_TRACK_CHANGED, content.selected.bandwidth);
        }
        startTicker();
    }

    private void notifyRenderers() {
        final NexContentInformation info = contentInfo;
        for (IListener l : listeners()) {
            l.onStartAudioTask(this);
            if (info.mAudioCodec != 0) {
                l.onAudioRenderCreate(this, info.mAudioSamplingRate, info.mAudioNumOfChannel);
                l.onAudioRenderPrepared(this);
            }
            if (info.mCurrVideoStreamID != -2) {
                l.onStartVideoTask(this);
                l.onVideoRenderCreate(this, info.mVideoWidth, info.mVideoHeight, videoRenderer);
                l.onVideoRenderPrepared(this);
            }
        }
        NexVideoRenderer renderer = videoRenderer;
        if (renderer != null) {
            renderer.onVideoSize(info.mVideoWidth, info.mVideoHeight);
        }
    }

    public int pause() {
        if (state != NEXPLAYER_STATE_PLAY) {
            return NexErrorCode.INVALID_STATE.getIntegerCode();
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (state != NEXPLAYER_STATE_PLAY) {
                    return;
                }
                stopTicker();
                freezeClock();
                changeState(NEXPLAYER_STATE_PAUSE);
                notifyAsyncCmdComplete(NEXPLAYER_ASYNC_CMD_PAUSE, 0);
            }
        });
        return 0;
    }

    public int resume() {
        if (state != NEXPLAYER_STATE_PAUSE) {
            return NexErrorCode.INVALID_STATE.getIntegerCode();
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (state != NEXPLAYER_STATE_PAUSE) {
                    return;
                }
                synchronized (lock) {
                    playStartNanos = System.nanoTime();
                }
                changeState(NEXPLAYER_STATE_PLAY);
                notifyAsyncCmdComplete(NEXPLAYER_ASYNC_CMD_RESUME, 0);
                startTicker();
            }
        });
        return 0;
    }

    /** Seeks to msec, clamped to the content (or, for live content, to the seekable window). */
    public int seek(final int msec) {
        if (state != NEXPLAYER_STATE_PLAY && state != NEXPLAYER_STATE_PAUSE) {
            return NexErrorCode.INVALID_STATE.getIntegerCode();
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (state != NEXPLAYER_STATE_PLAY && state != NEXPLAYER_STATE_PAUSE) {
                    return;
                }
                long target = clampPosition(msec);
                synchronized (lock) {
                    basePositionMs = target;
                    if (playStartNanos != 0) {
                        playStartNanos = System.nanoTime();
                    }
                }
                notifyAsyncCmdComplete(NEXPLAYER_ASYNC_CMD_SEEK, 0, (int) target, 0);
                notifyTime((int) target);
            }
        });
        return 0;
    }

    /** Stops playback synchronously; the state is 2 when this returns. */
    public int stop() {
        if (state != NEXPLAYER_STATE_PLAY && state != NEXPLAYER_STATE_PAUSE) {
            return NexErrorCode.INVALID_STATE.getIntegerCode();
        }
        stopTicker();
        synchronized (lock) {
            basePositionMs = 0;
            playStartNanos = 0;
        }
        changeState(NEXPLAYER_STATE_STOP);
        post(new Runnable() {
            @Override
            public void run() {
                notifyAsyncCmdComplete(NEXPLAYER_ASYNC_CMD_STOP, 0);
            }
        });
        return 0;
    }

    public int close() {
        if (state == NEXPLAYER_STATE_NONE || state == NEXPLAYER_STATE_CLOSED) {
            return NexErrorCode.INVALID_STATE.getIntegerCode();
        }
        if (state == NEXPLAYER_STATE_PLAY || state == NEXPLAYER_STATE_PAUSE) {
            stop();
        }
        synchronized (lock) {
            content = null;
            contentInfo = new NexContentInformation();
        }
        changeState(NEXPLAYER_STATE_CLOSED);
        return 0;
    }

    public void release() {
        stopTicker();
        if (state > NEXPLAYER_STATE_CLOSED) {
            close();
        }
        changeState(NEXPLAYER_STATE_NONE);
        for (NexEventReceiver r : receivers) {
            r.onPlayerRelease(this);
        }
        ScheduledExecutorService executor;
        synchronized (lock) {
            executor = engine;
            engine = null;
        }
        if (executor != null) {
            executor.shutdown();
        }
        videoRenderer = null;
        statisticsMonitors.clear();
    }

    public NexContentInformation getContentInfo() {
        return contentInfo;
    }

    public int getContentInfoInt(int index) {
        NexContentInformation info = contentInfo;
        switch (index) {
            case CONTENT_INFO_INDEX_MEDIA_TYPE:
                return info.mMediaType;
            case CONTENT_INFO_INDEX_MEDIA_DURATION:
                return info.mMediaDuration;
            case CONTENT_INFO_INDEX_VIDEO_CODEC:
                return info.mVideoCodec;
            case CONTENT_INFO_INDEX_VIDEO_WIDTH:
                return info.mVideoWidth;
            case CONTENT_INFO_INDEX_VIDEO_HEIGHT:
                return info.mVideoHeight;
            case CONTENT_INFO_INDEX_VIDEO_FRAMERATE:
                return info.mVideoFrameRate;
            case CONTENT_INFO_INDEX_VIDEO_BITRATE:
            case CONTENT_INFO_INDEX_VIDEO_TRACK_BITRATE:
                return info.mVideoBitRate;
            case CONTENT_INFO_INDEX_AUDIO_CODEC:
                return info.mAudioCodec;
            case CONTENT_INFO_INDEX_AUDIO_SAMPLINGRATE:
                return info.mAudioSamplingRate;
            case CONTENT_INFO_INDEX_AUDIO_NUMOFCHANNEL:
                return info.mAudioNumOfChannel;
            case CONTENT_INFO_INDEX_AUDIO_BITRATE:
            case CONTENT_INFO_INDEX_AUDIO_TRACK_BITRATE:
                return info.mAudioBitRate;
            case CONTENT_INFO_INDEX_MEDIA_ISSEEKABLE:
                return info.mIsSeekable;
            case CONTENT_INFO_INDEX_MEDIA_ISPAUSABLE:
                return info.mIsPausable;
            case CONTENT_INFO_INDEX_VIDEO_DECODED_FRAMES:
            case CONTENT_INFO_INDEX_VIDEO_RENDERED_FRAMES:
                // frames in the last 10 s; nothing is dropped because nothing is decoded
                return state == NEXPLAYER_STATE_PLAY ? info.mVideoFrameRate * 10 : 0;
            default:
                return 0;
        }
    }

    /** {start, end} of the seekable range in ms; for live content the window moves with time. */
    public long[] getSeekableRangeInfo() {
        HlsPlaylistReader.Content c = content;
        if (c == null) {
            return new long[]{0, 0};
        }
        if (!c.live) {
            return new long[]{0, c.durationMs};
        }
        // The live window here is derived from the time since open plus the window length of the
        // one playlist read in doOpen. The live playlist is never reloaded, whereas the SDK engine
        // refreshes live HLS playlists as they grow.
        long elapsed = openNanos == 0 ? 0 : (System.nanoTime() - openNanos) / 1000000L;
        return new long[]{elapsed, elapsed + c.windowMs};
    }

    /**
     * Buffer figures in ms. No media is downloaded, so the buffer is taken as filled to its
     * 30 s target (or to the end of the content).
     */
    public long getBufferInfo(int mediaStreamType, int index) {
        long position = getCurrentPosition();
        long end = getBufferStatus();
        switch (index) {
            case NEXPLAYER_BUFINFO_INDEX_BEGINCTS:
                return position;
            case NEXPLAYER_BUFINFO_INDEX_ENDCTS:
                return end;
            case NEXPLAYER_BUFINFO_INDEX_BUFFERED_DURATION:
                return Math.max(0, end - position);
            case NEXPLAYER_BUFINFO_INDEX_TARGET_DURATION:
                return content == null ? 0 : BUFFER_TARGET_MS;
            default:
                return 0;
        }
    }

    /** Position in ms up to which content counts as buffered. */
    public int getBufferStatus() {
        HlsPlaylistReader.Content c = content;
        if (c == null || state < NEXPLAYER_STATE_PLAY) {
            return 0;
        }
        long position = getCurrentPosition();
        long limit = c.live ? getSeekableRangeInfo()[1] : c.durationMs;
        return (int) Math.min(limit, position + BUFFER_TARGET_MS);
    }

    /**
     * Selects audio, text and video streams; -1 keeps the current one (or, for text, switches the
     * text stream off when passed as the text id), -2 disables the stream.
     */
    public int setMediaStream(int audioStreamId, int textStreamId, int videoStreamId, int videoTrackId) {
        NexContentInformation info = contentInfo;
        if (content == null) {
            return NexErrorCode.INVALID_STATE.getIntegerCode();
        }
        // Stream choices are only written into the content information. Audio and video ids are
        // not checked against the stream list, and no stream is switched and no track change is
        // reported, whereas the SDK engine changes the streams it plays.
        if (audioStreamId == -2 || audioStreamId >= 0) {
            info.mCurrAudioStreamID = audioStreamId;
        }
        if (videoStreamId == -2) {
            info.mCurrVideoStreamID = -2;
        } else if (videoStreamId >= 0 || (videoStreamId == -1 && info.mCurrVideoStreamID == -2 && content.hasVideo())) {
            info.mCurrVideoStreamID = videoStreamId >= 0 ? videoStreamId : 0;
        }
        if (textStreamId == -1) {
            info.mCurrTextStreamID = -1;
        } else if (textStreamId >= 0) {
            boolean found = false;
            for (NexStreamInformation s : info.mArrStreamInformation) {
                if (s.mID == textStreamId && s.mType == NexStreamInformation.MEDIA_STREAM_TYPE_TEXT) {
                    found = true;
                }
            }
            if (!found) {
                return NexErrorCode.INVALID_PARAMETER.getIntegerCode();
            }
            info.mCurrTextStreamID = textStreamId;
        }
        return 0;
    }

    public int setCEA608CaptionChannel(int channel) {
        if (channel < 0 || channel > 4) {
            return NexErrorCode.INVALID_PARAMETER.getIntegerCode();
        }
        // The channel is stored but never read anywhere in this stub, so no CEA-608 caption ever
        // reaches onTextRenderRender.
        cea608Channel = channel;
        return 0;
    }

    /** 0 major, 1 minor, 2 patch, 3 build */
    public int getVersion(int part) {
        if (part < 0 || part >= VERSION.length) {
            return 0;
        }
        return VERSION[part];
    }

    public int getCurrentPosition() {
        HlsPlaylistReader.Content c = content;
        if (c == null) {
            return 0;
        }
        long position;
        synchronized (lock) {
            position = basePositionMs;
            if (state == NEXPLAYER_STATE_PLAY && playStartNanos != 0) {
                position += (System.nanoTime() - playStartNanos) / 1000000L;
            }
        }
        if (!c.live) {
            position = Math.min(position, c.durationMs);
        }
        return (int) position;
    }

    private long clampPosition(long msec) {
        HlsPlaylistReader.Content c = content;
        if (c == null) {
            return 0;
        }
        if (c.live) {
            long[] range = getSeekableRangeInfo();
            return Math.max(range[0], Math.min(range[1], msec));
        }
        return Math.max(0, Math.min(c.durationMs, msec));
    }

    private void freezeClock() {
        long position = getCurrentPosition();
        synchronized (lock) {
            basePositionMs = position;
            playStartNanos = 0;
        }
    }

    private void startTicker() {
        synchronized (lock) {
            if (engine == null || engine.isShutdown()) {
                return;
            }
            if (ticker != null) {
                ticker.cancel(false);
            }
            ticker = engine.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    tick();
                }
            }, TICK_MS, TICK_MS, TimeUnit.MILLISECONDS);
        }
    }

    private void stopTicker() {
        synchronized (lock) {
            if (ticker != null) {
                ticker.cancel(false);
                ticker = null;
            }
        }
    }

    private void tick() {
        if (state != NEXPLAYER_STATE_PLAY) {
            return;
        }
        HlsPlaylistReader.Content c = content;
        int position = getCurrentPosition();
        notifyTime(position);
        for (NexStatisticsMonitor m : statisticsMonitors) {
            m.onPlaybackTick();
        }
        if (c != null && !c.live && position >= c.durationMs) {
            stopTicker();
            synchronized (lock) {
                basePositionMs = c.durationMs;
                playStartNanos = 0;
            }
            changeState(NEXPLAYER_STATE_STOP);
            for (IListener l : listeners()) {
                l.onEndOfContent(this);
            }
        }
    }

    private void post(Runnable r) {
        ScheduledExecutorService executor = engine;
        if (executor == null || executor.isShutdown()) {
            Log.w(TAG, "engine not initialized; command dropped");
            return;
        }
        executor.execute(r);
    }

    private void changeState(int newState) {
        int old = state;
        state = newState;
        if (old != newState) {
            for (IListener l : listeners()) {
                l.onStateChanged(this, old, newState);
            }
        }
    }

    private List<IListener> listeners() {
        List<IListener> all = new ArrayList<IListener>(receivers.size() + 1);
        if (listener != null) {
            all.add(listener);
        }
        all.addAll(receivers);
        return all;
    }

    private void notifyAsyncCmdComplete(int command, int result) {
        notifyAsyncCmdComplete(command, result, 0, 0);
    }

    private void notifyAsyncCmdComplete(int command, int result, int param1, int param2) {
        for (IListener l : listeners()) {
            l.onAsyncCmdComplete(this, command, result, param1, param2);
        }
    }

    private void notifyTime(int position) {
        for (IListener l : listeners()) {
            l.onTime(this, position);
        }
    }

    private void notifyBufferingBegin() {
        for (IListener l : listeners()) {
            l.onBufferingBegin(this);
        }
    }

    private void notifyBuffering(int percent) {
        for (IListener l : listeners()) {
            l.onBuffering(this, percent);
        }
    }

    private void notifyBufferingEnd() {
        for (IListener l : listeners()) {
            l.onBufferingEnd(this);
        }
    }

    private void notifyStatusReport(int status, int param) {
        for (IListener l : listeners()) {
            l.onStatusReport(this, status, param);
        }
    }

    private void notifyTextRenderInit(int tracks) {
        for (IListener l : listeners()) {
            l.onTextRenderInit(this, tracks);
        }
    }

    private void dispatchHttpRequest(String request) {
        for (IListener l : listeners()) {
            l.onHTTPRequest(this, request);
        }
    }

    private void dispatchHttpResponse(String requestUrl, String response, long bytes, long elapsedMs) {
        for (IListener l : listeners()) {
            l.onHTTPResponse(this, response);
        }
        for (NexStatisticsMonitor m : statisticsMonitors) {
            m.onHttpTransfer(requestUrl, bytes, elapsedMs);
        }
    }
}
