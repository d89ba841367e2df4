/*
 * Connects a native media player engine to a generic analytics plugin, turning the engine's event
 * callbacks and statistics updates into the base class's play, join, pause, resume, buffering,
 * error and end handlers. The plugin's getters are answered from the engine's content information.
 * startMonitoring must run before anything else: it resets per-view state, then attaches a
 * statistics listener and an event receiver to the player that the superclass stored.
 * stopMonitoring detaches the receiver. The listeners and getters share two fields: resource,
 * filled from HTTP statistics or by parsing an outgoing HTTP request, and networkThroughput,
 * filled from general statistics; getters fall back to the superclass when the engine value is
 * missing or out of range.
 */
package com.npaw.youbora.plugins.lanlaza;

import com.lanlaza.nexplayerengine.NexClosedCaption;
import com.lanlaza.nexplayerengine.NexContentInformation;
import com.lanlaza.nexplayerengine.NexEventReceiver;
import com.lanlaza.nexplayerengine.NexID3TagInformation;
import com.lanlaza.nexplayerengine.NexPictureTimingInfo;
import com.lanlaza.nexplayerengine.NexPlayer;
import com.lanlaza.nexplayerengine.NexStatisticsMonitor;
import com.lanlaza.nexplayerengine.NexStreamInformation;
import com.lanlaza.nexplayerengine.NexTrackInformation;
import com.npaw.youbora.plugins.PluginGeneric;
import com.npaw.youbora.youboralib.managers.ViewManager;
import com.npaw.youbora.youboralib.utils.Utils;
import com.npaw.youbora.youboralib.utils.YBLog;
import com.valdano.android.PlayerConstants;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

public class PluginLanlaZa extends PluginGeneric {

    /**
     * Static, so a single compiled pattern serves every instance; it is built lazily on the first
     * onHTTPRequest that needs it.
     */
    private static Pattern resourceAndHostPattern;

    /**
     * URL of the content being played, null until detected; getResource falls back to the
     * superclass while it is null, and resetValues clears it for each new view.
     */
    private String resource;

    /**
     * Kept so stopMonitoring can remove the same receiver object that startMonitoring registered.
     */
    private NexEventReceiver nexEventReceiver;

    /**
     * Last network bandwidth taken from general statistics, seeded from the superclass by
     * resetValues; getThroughput ignores it unless it is positive.
     */
    private Double networkThroughput;
    private NexStatisticsMonitor statisticsMonitor;

    // Constructors
    public PluginLanlaZa(Map<String, Object> adapter) {
        super(adapter);

        // Starts with no detected resource, so getResource delegates to the superclass until a
        // request or statistics update supplies one.
        this.resource = null;
    }

    public PluginLanlaZa(String options) throws JSONException {
        super(options);

        this.resource = null;
    }

    // Init
    @Override
    protected void init() {
        super.init();
        pluginName = "LanlaZa";
        // The version string carries the plugin name as its suffix, so the name must be set first.
        pluginVersion = "5.3.0-" + pluginName;
        // The interval goes through a static setter, so it is set on the view manager as a class
        // rather than on this instance.
        ViewManager.setMonitoringInterval(400L);
    }

    @Override
    public void startMonitoring(Object player) {
        super.startMonitoring(player);

        // These base-class monitors run alongside the engine callbacks; of the engine's buffering
        // callbacks, only onBufferingBegin reports anything.
        enableBufferMonitor();
        enableSeekMonitor();

        // getPlayer casts the object stored by super.startMonitoring, so this must come after the
        // super call.
        NexPlayer nexPlayer = getPlayer();

        // Clears state before any listener can fire, so a new view never reuses the previous
        // resource or bandwidth.
        resetValues();

        statisticsMonitor = new NexStatisticsMonitor(nexPlayer);
        statisticsMonitor.setListener(new NexStatisticsMonitor.IStatisticsListener() {
            @Override
            public void onUpdated(int stats_type, HashMap<NexStatisticsMonitor.IStatistics, Object> stats_info) {
                Object objInfo;
                // Type 0 supplies the current bandwidth, type 2 supplies HTTP connect details,
                // type 1 is ignored, and any other type falls through with no effect.
                switch(stats_type) {
                    case 0:
                        objInfo = stats_info.get(NexStatisticsMonitor.GeneralStatisticsMetric.CUR_NETWORK_BW_BPS);
                        // Only Integer values are accepted; any other value, including null,
                        // leaves the previous throughput in place.
                        if(objInfo instanceof Integer) {
                            YBLog.debug("STATISTICS_GENERAL: CUR_NETWORK_BW_BPS: " + objInfo);
                            networkThroughput = ((Integer)objInfo).doubleValue();
                        }
                        break;
                    case 1:
                        break;
                    case 2:
                        YBLog.debug("onUpdated: STATISTICS_HTTP, " + stats_info.toString());
                        objInfo = stats_info.get(NexStatisticsMonitor.HttpStatisticsMetric.CONNECT);
                        if(objInfo instanceof Map) {
                            Object resourceObject = null;
                            // The CONNECT value is an untyped Map, so the lookup is guarded; any
                            // exception is logged and resourceObject stays null.
                            try {
                                resourceObject = ((Map)objInfo).get(NexStatisticsMonitor.HttpStatisticsParamKey.RESOURCE_URL);
                            }catch (Exception ex) {
                                YBLog.error(ex);
                            }
                            // Unlike onHTTPRequest, which only fills resource while it is null,
                            // every CONNECT carrying a URL overwrites it with the newest one.
                            if(resourceObject != null) {
                                resource = resourceObject.toString();
                            }
                            YBLog.debug("STATISTICS_HTTP: CONNECT, resource: " + resourceObject);
                            // A start is reported only for a non-empty URL and only when automatic
                            // start detection is on; an empty or missing URL reports nothing.
                            if(resource != null && resource.length() > 0) {
                                if(startAutoDetectionEnabled) {
                                    playHandler();
                                }else {
                                    YBLog.debug("Ignoring start event");
                                }
                            }
                        }
                        break;
                }
            }
        });

        // The receiver is stored in the field as it is registered; most callbacks below only log,
        // and the analytics events come from buffering, error, end, state, request, async-command
        // and status callbacks.
        nexPlayer.addEventReceiver(nexEventReceiver = new NexEventReceiver() {
            @Override
            public void onStartVideoTask(NexPlayer mp) {
                YBLog.debug("onStartVideoTask");
            }

            @Override
            public void onStartAudioTask(NexPlayer mp) {
                YBLog.debug("onStartAudioTask");
            }

            @Override
            public void onTime(NexPlayer mp, int interval) {
                YBLog.debug("onTime");
            }

            @Override
            public void onBufferingBegin(NexPlayer mp) {
                YBLog.debug("onBufferingBegin");
                bufferingHandler();
            }

            @Override
            public void onBufferingEnd(NexPlayer mp) {
                YBLog.debug("onBufferingEnd");
            }

            @Override
            public void onBuffering(NexPlayer mp, int percent) {
                YBLog.debug("onBuffering");
            }

            @Override
            public void onAudioRenderPrepared(NexPlayer mp) {
                YBLog.debug("onAudioRenderPrepared");
            }

            @Override
            public void onAudioRenderCreate(NexPlayer mp, int bps, int channels) {
                YBLog.debug("onAudioRenderCreate");
            }

            @Override
            public void onAudioRenderDelete(NexPlayer mp) {
                YBLog.debug("onAudioRenderDelete");
            }

            @Override
            public void onError(NexPlayer mp, NexPlayer.NexErrorCode result) {
                YBLog.debug("onError");
                // A null code still produces an error event, with a generic message and no numeric
                // code.
                if (result == null) {errorHandler("Unknown error");
                } else {
                    // The engine's description becomes the message and its integer code, as a
                    // decimal string, becomes the code.
                    errorHandler(result.getDesc(), Integer.toString(result.getIntegerCode()));
                }
            }

            @Override
            public void onSignalStatusChanged(NexPlayer mp, int status, int quality) {
                YBLog.debug("onSignalStatusChanged");
            }

            @Override
            public void onEndOfContent(NexPlayer mp) {
                YBLog.debug("onEndOfContent");
                // Ending first and then resetting means the next content detects its own resource
                // instead of reusing this one.
                endedHandler();
                resetValues();
            }

            @Override
            public void onVideoRenderPrepared(NexPlayer mp) {
                YBLog.debug("onVideoRenderPrepared");
            }

            @Override
            public void onVideoRenderCreate(NexPlayer mp, int width, int height, Object renderer) {
                YBLog.debug("onVideoRenderCreate");
            }

            @Override
            public void onVideoRenderDelete(NexPlayer mp) {
                YBLog.debug("onVideoRenderDelete");
            }

            @Override
            public void onVideoRenderRender(NexPlayer mp) {
                YBLog.debug("onVideoRenderRender");
            }

            @Override
            public void onVideoRenderCapture(NexPlayer mp, int width, int height, int orientation, Object renderer) {
                YBLog.debug("onVideoRenderCapture");
            }

            @Override
            public void onStateChanged(NexPlayer mp, int oldState, int newState) {
                YBLog.debug("onStateChanged: " + newState);

                // PLAYER_STATE_PLAY counts as playing. joinHandler is called on every entry to it,
                // and it doubles as a resume when the view manager marks the view as paused.
                // PLAYER_STATE_PAUSE is paused and PLAYER_STATE_CLOSED is treated as ended.
                switch (newState) {
                    case PlayerConstants.PLAYER_STATE_PLAY:
                        joinHandler();

                        if (viewManager.isPaused) {
                            resumeHandler();
                        }
                        break;
                    case PlayerConstants.PLAYER_STATE_PAUSE:
                        pauseHandler();
                        break;
                    // A close ends the view but does not call resetValues, so resource and
                    // throughput are kept until the next startMonitoring or end of content.
                    case PlayerConstants.PLAYER_STATE_CLOSED:
                        endedHandler();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTextRenderInit(NexPlayer mp, int type) {
                YBLog.debug("onTextRenderInit");
            }

            @Override
            public void onTextRenderRender(NexPlayer mp, int format, NexClosedCaption text) {
                YBLog.debug("onTextRenderRender");
            }

            @Override
            public int onHTTPABRTrackChange(NexPlayer mp, int curBandwidth, int targetBandwidth, int errorValue) {
                YBLog.debug("onHTTPABRTrackChange");
                // Returns the receiver's HAS_NO_EFFECT constant instead of choosing a bandwidth.
                return HAS_NO_EFFECT;
            }

            @Override
            public String onModifyHttpRequest(NexPlayer mp, int type, Object extra) {
                YBLog.debug("onModifyHttpRequest");
                return null;
            }

            @Override
            public void onRTSPCommandTimeOut(NexPlayer mp) {
                YBLog.debug("onRTSPCommandTimeOut");
            }

            @Override
            public void onDownloaderAsyncCmdComplete(NexPlayer mp, int downloaderID, int asyncCmdId, int result) {
                YBLog.debug("onDownloaderAsyncCmdComplete");
            }

            @Override
            public void onDownloaderEventBegin(NexPlayer mp, int streamID, int totalSize) {
                YBLog.debug("onDownloaderEventBegin");
            }

            @Override
            public void onDownloaderEventProgress(NexPlayer mp, int streamID, int downloadedSize, long downloadedTime, long totalTime) {
                YBLog.debug("onDownloaderEventProgress");
            }

            @Override
            public void onDownloaderEventComplete(NexPlayer mp, int streamID) {
                YBLog.debug("onDownloaderEventComplete");
            }

            @Override
            public void onDownloaderEventState(NexPlayer mp, int streamID, int state) {
                YBLog.debug("onDownloaderEventState");
            }

            @Override
            public void onDownloaderError(NexPlayer mp, int streamID, int result) {
                YBLog.debug("onDownloaderError");
            }

            @Override
            public void onHTTPRequest(NexPlayer mp, String httpRequest) {
                YBLog.debug("onHTTPRequest");
                // Parsing only happens while no resource is known, so the first request that
                // matches wins until resetValues clears it.
                if (resource == null) {
                    if (resourceAndHostPattern == null) {
                        resourceAndHostPattern = Pattern.compile("(/\\S+).+?Host:\\s?(\\S+)",
                                Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
                    }

                    // Without DOTALL, '.' does not match line terminators, so each CR and each LF
                    // becomes a space, letting ".+?" run from the request line into the Host
                    // header.
                    String httpRequestNoNewLine = httpRequest.replaceAll("\\n|\\r", " ");
                    Matcher matcher = resourceAndHostPattern.matcher(httpRequestNoNewLine);
                    if (matcher.find()) {
                        String path = matcher.group(1);
                        String host = matcher.group(2);
                        resource = "http://" + host + path;
                        // Here the start is reported without checking startAutoDetectionEnabled,
                        // unlike the statistics path.
                        playHandler();
                    }
                }
            }

            @Override
            public void onHTTPResponse(NexPlayer mp, String httpResponse) {
                YBLog.debug("onHTTPResponse");
            }

            @Override
            public void onProgramTime(NexPlayer mp, String wallClockTime, int interval) {
                YBLog.debug("onProgramTime");
            }

            @Override
            public void onPauseSupervisionTimeOut(NexPlayer mp) {
                YBLog.debug("onPauseSupervisionTimeOut");
            }

            @Override
            public void onDataInactivityTimeOut(NexPlayer mp) {
                YBLog.debug("onDataInactivityTimeOut");
            }

            @Override
            public void onAsyncCmdComplete(NexPlayer mp, int command, int result, int value1, int value2) {
                YBLog.debug("onAsyncCmdComplete");
                // A non-zero result is converted to an error code and routed through onError; if
                // the conversion yields null, onError takes its generic-message branch.
                if (result != 0) {
                    this.onError(mp, NexPlayer.NexErrorCode.fromIntegerValue(result));
                }
            }

            @Override
            public void onOfflineKeyStoreListener(NexPlayer nexPlayer, byte[] bytes) {
                YBLog.debug("onOfflineKeyStoreListener");
            }

            @Override
            public byte[] onOfflineKeyRetrieveListener(NexPlayer nexPlayer) {
                YBLog.debug("onOfflineKeyRetrieveListener");
                return null;
            }

            @Override
            public void onPlayerRelease(NexPlayer mp) {
                YBLog.debug("onPlayerRelease");
            }

            @Override
            public void onRecording(NexPlayer mp, int elapsedSeconds, int remainingSeconds) {
                YBLog.debug("onRecording");
            }

            @Override
            public void onRecordingErr(NexPlayer mp, int error) {
                YBLog.debug("onRecordingErr");
            }

            @Override
            public void onRecordingEnd(NexPlayer mp, int error) {
                YBLog.debug("onRecordingEnd");
            }

            @Override
            public void onTimeshift(NexPlayer mp, int elapsedSeconds, int remainingSeconds) {
                YBLog.debug("onTimeshift");
            }

            @Override
            public void onTimeshiftErr(NexPlayer mp, int error) {
                YBLog.debug("onTimeshiftErr");
            }

            @Override
            public void onTimedMetaRenderRender(NexPlayer mp, NexID3TagInformation timedMeta) {
                YBLog.debug("onTimedMetaRenderRender");
            }

            @Override
            public void onStatusReport(NexPlayer mp, int status, int value) {
                // Status 9 reports a start, again without checking startAutoDetectionEnabled.
                if (status == 9) {
                    playHandler();
                }

                YBLog.debug("onStatusReport: " + Integer.toString(status) + ", " + Integer.toString(value));
            }

            @Override
            public void onDynamicThumbnailData(NexPlayer nexPlayer, int mode, int index,
                                               int size, Object data) {
                YBLog.debug("onDynamicThumbnailData");
            }

            @Override
            public void onDynamicThumbnailRecvEnd(NexPlayer nexPlayer) {
                YBLog.debug("onDynamicThumbnailRecvEnd");
            }

            @Override
            public void onPictureTimingInfo(NexPlayer mp, NexPictureTimingInfo[] pictureTimingInfo) {
                YBLog.debug("onPictureTimingInfo");
            }
        });
    }

    @Override
    public void stopMonitoring() {
        // Guards against stopping before startMonitoring registered a receiver or after the player
        // reference is gone.
        if (nexEventReceiver != null && getPlayer() != null) {
            getPlayer().removeEventReceiver(nexEventReceiver);
        }
        // The receiver is removed before the superclass stops, while getPlayer can still reach the
        // player.
        super.stopMonitoring();
    }

    private NexPlayer getPlayer() {
        return (NexPlayer)player;
    }

    /**
     * Called at the start of monitoring and at end of content; it drops the resource and seeds
     * throughput with the superclass value.
     */
    private void resetValues() {
        resource = null;
        networkThroughput = super.getThroughput();
    }

    @Override
    public String getResource() {
        // A detected URL takes priority over whatever the superclass reports.
        return resource == null ? super.getResource() : resource;
    }

    @Override
    public Double getThroughput() {
        // A bandwidth of 2500000 is returned as 2500000.0; zero, a negative value or null defers
        // to the superclass.
        return networkThroughput != null && networkThroughput > 0 ? networkThroughput : super.getThroughput();
    }

    @Override
    public Boolean getIsLive() {
        // Reads the same content-info key that getMediaDuration uses: -1 means live, a positive
        // value means not live, and 0 or any other negative value defers to the superclass.
        int duration = getPlayer().getContentInfoInt(1);

        if (duration == -1) {
            return true;
        }else if (duration > 0) {
            return false;
        }else {
            return super.getIsLive();
        }
    }

    @Override
    public Double getMediaDuration() {
        int duration = getPlayer().getContentInfoInt(1);

        if (duration > 0) {
            // The value is treated as milliseconds, so 90500 is reported as 90.5 seconds.
            return duration / 1000.0;
        }else {
            return super.getMediaDuration();
        }
    }

    @Override
    public String getPlayerVersion() {
        return "LanlaZa" + getPlayer().getVersion(0) + "." + getPlayer().getVersion(1) + "." + getPlayer().getVersion(2) + "." + getPlayer().getVersion(3);
    }

    @Override
    public Double getPlayhead() {
        // The position is divided by 1000.0, so 12345 is reported as 12.345.
        return getPlayer().getCurrentPosition() / 1000.0;
    }

    @Override
    public Double getBitrate() {
        int videoBitrate = getPlayer().getContentInfoInt(1012);
        int audioBitrate = getPlayer().getContentInfoInt(1010);

        // Both values must be positive and below Integer.MAX_VALUE; casting audioBitrate first
        // makes the sum a double, so 128000 + 2000000 gives 2128000.0 and int overflow cannot
        // occur.
        if (videoBitrate > 0 && audioBitrate > 0 && videoBitrate < Integer.MAX_VALUE && audioBitrate < Integer.MAX_VALUE) {
            return (double)audioBitrate + videoBitrate;
        }else {
            return super.getBitrate();
        }
    }

    @Override
    public String getRendition() {
        NexContentInformation contentInfo = getPlayer().getContentInfo();
        // Looks for the stream of type 1 that has a selected track (ID of 0 or more), then finds
        // the track with that ID in the stream's track list.
        NexStreamInformation[] streams = contentInfo.mArrStreamInformation;

        if (streams != null) {
            for (NexStreamInformation entry : streams) {
                if (entry.mType == 1) {
                    if (entry.mCurrTrackID >= 0) {
                        for (NexTrackInformation track : entry.mArrTrackInformation) {
                            if (track.mTrackID == entry.mCurrTrackID) {
                                int bandwidth = track.mBandWidth;
                                int width = contentInfo.mVideoWidth;
                                int height = contentInfo.mVideoHeight;
                                // Width and height come from the overall content information,
                                // while bandwidth comes from the matching track; the first match
                                // ends the search.
                                return Utils.buildRenditionString(width, height, bandwidth);
                            }
                        }
                    }
                }
            }
        }

        // Reached when there are no streams, no matching stream has a selected track, or no track
        // ID matches.
        return super.getRendition();
    }
}
