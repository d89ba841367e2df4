/*
 * Turns player lifecycle, ad, progress, stream and token events into named events sent through the
 * Aspen singleton under the "cvp" category. reportVideoConfig should run first for each piece of
 * content: it counts the content, keeps the VideoXmlBean and its data map, sends the map as
 * sanitized JSON and loads the progress intervals. reportContentStart, reportContentPlay and
 * reportPlayhead read that bean or map directly. Progress events are buffered: only the latest
 * content or ad progress payload is held, and it is sent when the playhead reaches a multiple of
 * the configured interval or when an ad, interrupt or stop event flushes it first.
 */
package com.valdano.android.player;

import android.util.Log;

import com.adobe.mediacore.utils.StringUtils;
import com.valdano.android.PlayerConstants;
import com.valdano.android.PlayerError;
import com.valdano.android.aspen.Aspen;
import com.valdano.android.commons.PlayerUtils;
import com.valdano.android.commons.beans.VideoXmlBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class AspenEventPoster {

    /**
     * Kept from construction only for reading the report intervals; the sends fetch
     * Aspen.getInstance() each time.
     */
    private Aspen aspen;

    /**
     * Starts at 0 and is incremented by each reportVideoConfig, so events for the first content
     * carry 1.
     */
    private int videoContentCount;

    /**
     * Stays 0 until reportVideoConfig loads it; while it is not positive, content progress is
     * never flushed by the playhead check.
     */
    private int progressReportInterval;

    private int adProgressReportInterval;

    /**
     * Previous playhead from reportPlayhead, used to skip repeated values and sent as "head" by
     * reportContentPause.
     */
    private int playhead;

    /**
     * Ad time of the last ad progress event actually sent; intervals are measured from this
     * baseline.
     */
    private int lastAdTimeSpentPlaying;

    /**
     * Holds at most one pending content progress payload under "eventData", or null after a flush.
     */
    private Map<String, Map<String, Object>> contentProgressEvent;

    private Map<String, Object> adProgressEvent;

    private Map<String, String> dataMap;

    private VideoXmlBean videoXmlBean;

    /**
     * Adds the common fields into the caller's map when one is given, otherwise into a new map.
     * contentId and originId come from the data map, not from any contentId argument, and are only
     * added once a data map is known.
     */
    private Map<String, Object> buildEventParams(String playerId, Map<String, Object> data) {
        if (data == null) {
            data = new HashMap<String, Object>();
        }
        data.put("playerId", playerId);
        data.put("videoContentCount", videoContentCount);
        if (dataMap != null) {
            data.put("contentId", dataMap.get("contentId"));
            data.put("originId", dataMap.get("originId"));
        }
        return data;
    }

    /**
     * Each non-null data map value has quotes, apostrophes, backslashes, ampersands, angle
     * brackets and control characters replaced with spaces, so a"b<c becomes a b c. If any step
     * throws, videoXmlJson is left out and only the common fields are sent.
     */
    private Map<String, Object> buildVideoConfigParams(String playerId) {
        Map<String, Object> params = buildEventParams(playerId, null);

        if (dataMap != null) {
            try {
                JSONObject json = new JSONObject();

                Iterator<String> i = dataMap.keySet().iterator();

                while (i.hasNext()) {
                    String key = i.next();
                    String value = dataMap.get(key);

                    if (value != null) {
                        // sanitize
                        value = value.replace("\"", " ");
                        value = value.replace("'", " ");
                        value = value.replace("\\", " ");
                        value = value.replace("&", " ");
                        value = value.replace("<", " ");
                        value = value.replace(">", " ");
                        value = value.replace("\b", " ");
                        value = value.replace("\t", " ");
                        value = value.replace("\n", " ");
                        value = value.replace("\f", " ");
                        value = value.replace("\r", " ");
                    }

                    json.put(key, value);
                }

                params.put("videoXmlJson", json);

            } catch (Exception e) {
            }
        }

        return params;
    }

    public AspenEventPoster() {
        aspen = Aspen.getInstance();
    }

    public void reportAdStop(String playerId, Map<String, Object> eventData) {
        Aspen.getInstance().sendEvent("cvp", "adStop", buildEventParams(playerId, eventData));
    }

    public void reportAdStart(String playerId, Map<String, Object> eventData) {
        // Flushing first sends any pending content progress before the adStart event.
        flushContentProgress();
        Aspen.getInstance().sendEvent("cvp", "adStart", buildEventParams(playerId, eventData));
    }

    public void reportAdCreativeStart(String playerId, Map<String, Object> eventData) {
        // Sends the previous creative's pending progress before announcing the new one.
        flushAdProgress();
        Aspen.getInstance().sendEvent("cvp", "adCreativeStart",
            buildEventParams(playerId, eventData));
    }

    public void reportAdCreativeStop(String playerId, Map<String, Object> eventData) {
        Aspen.getInstance().sendEvent("cvp", "adCreativeStop",
            buildEventParams(playerId, eventData));
    }

    public void reportAdProgress(String playerId, Map<String, Object> eventData) {
        // eventData must hold an Integer under "adTimeSpentPlaying". A value equal to the last
        // sent one is ignored; otherwise the pending payload is replaced and flushed when the
        // difference is a multiple of the interval: with interval 5 and baseline 10, values 11 to
        // 14 stay pending and 15 is sent.
        int adTimeSpentPlaying = (Integer) eventData.get("adTimeSpentPlaying");

        if (adTimeSpentPlaying != lastAdTimeSpentPlaying) {
            adProgressEvent = new HashMap<String, Object>();
            adProgressEvent.put("eventData", buildEventParams(playerId, eventData));
            adProgressEvent.put("adTimeSpentPlaying", adTimeSpentPlaying);
            int diff = adTimeSpentPlaying - lastAdTimeSpentPlaying;
            if ((adProgressReportInterval > 0) && (diff % adProgressReportInterval == 0)) {
                flushAdProgress();
            }
        }
    }

    private void flushAdProgress() {
        if (adProgressEvent != null) {
            Aspen.getInstance().sendEvent("cvp", "adProgress",
                (Map<String, Object>) adProgressEvent.get("eventData"));
            // Moving the baseline here, rather than in reportAdProgress, means only sent events
            // reset the interval count.
            lastAdTimeSpentPlaying = (Integer) adProgressEvent.get("adTimeSpentPlaying");
            adProgressEvent = null;
        }
    }

    public void reportContentStart(String playerId, String contentId,
        PlayerConstants.PlayerType playerType, String authToken, String streamUrl) {
        Map<String, Object> eventData = buildEventParams(playerId, null);

        // Requires reportVideoConfig to have set the data map; mode follows the isLive flag,
        // unlike reportContentPlay, which uses the content duration.
        String isLive = dataMap.get("isLive");
        String mode = isLive != null && PlayerUtils.isEnabledFlag(isLive) ? "live" : "vod";
        eventData.put("mode", mode);

        String playerTy;
        if (playerType == PlayerConstants.PlayerType.PRIMETIME) {
            playerTy = "primetime";
        } else if (playerType == PlayerConstants.PlayerType.NEXSTREAM) {
            playerTy = "lanlaza";
        } else {
            playerTy = "native";
        }
        eventData.put("playerType", playerTy);

        // A null or empty token counts as not authenticated.
        String authState = StringUtils.isEmpty(authToken) ? "not authenticated" : "authenticated";
        eventData.put("authState", authState);
        eventData.put("streamUrl", streamUrl);

        Aspen.getInstance().sendEvent("cvp", "contentStart", eventData);
    }

    public void reportContentFinish(String playerId, String contentId) {
        Aspen.getInstance().sendEvent("cvp", "contentFinish", buildEventParams(playerId, null));
    }

    public void reportError(String playerId, PlayerError error, String xmlUrl) {
        Map<String, Object> eventData = buildEventParams(playerId, null);
        // The code is the error's type and the message is its toString text.
        eventData.put("errorCode", error.getType());
        eventData.put("errorMessage", error.toString());

        Aspen.getInstance().sendEvent("cvp", "error", eventData);
    }

    public void reportContentPause(String playerId, String contentId, boolean isAborting) {
        Map<String, Object> eventData = buildEventParams(playerId, null);
        if (isAborting) {
            eventData.put("isPaused", "true");
        } else {
            eventData.put("isPaused", "false");
        }
        // Reports the last playhead stored by reportPlayhead, not a value passed in.
        eventData.put("head", Integer.toString(playhead));

        Aspen.getInstance().sendEvent("cvp", "contentPause", eventData);
    }

    public void reportContentPlay(String playerId, String contentId, boolean isCcAvailable,
        PlayerConstants.PlayerType playerType, int timeSpentBufferingMs,
        Map<String, String> convivaProperties, Map<String, Object> youboraProperties,
        String streamUrl, String streamId) {

        Map<String, Object> eventData = buildEventParams(playerId, null);
        eventData.put("trt", videoXmlBean.getTrt());
        String ccAvailable = isCcAvailable ? "true" : "false";
        eventData.put("ccAvailable", ccAvailable);

        // mode
        String mode;
        // A positive content duration means "vod"; zero or less is treated as "live".
        int trtInSec = videoXmlBean.getContentDurationActual();
        if (trtInSec > 0) {
            mode = "vod";
        } else {
            mode = "live";
        }
        eventData.put("mode", mode);

        String playerTy;
        if (playerType == PlayerConstants.PlayerType.PRIMETIME) {
            playerTy = "primetime";
        } else if (playerType == PlayerConstants.PlayerType.NEXSTREAM) {
            playerTy = "lanlaza";
        } else {
            playerTy = "native";
        }

        // The extension is the text after the last dot, or the whole URL if there is none;
        // ".../index.m3u8" gives hls, ".mp4" gives progressive, and any other value leaves
        // protocol and serverType unset.
        String fileExt = streamUrl.substring(streamUrl.lastIndexOf(".") + 1);
        if (fileExt.equalsIgnoreCase("m3u8") || fileExt.equalsIgnoreCase("m3u")) {
            eventData.put("protocol", "hls");
            eventData.put("serverType", "hls");
        } else if (fileExt.equalsIgnoreCase("mp4")) {
            eventData.put("protocol", "mp4");
            eventData.put("serverType", "progressive");
        }
        eventData.put("playerType", playerTy);

        eventData.put("franchise", streamId);
        // Milliseconds are sent as seconds, so 2500 becomes "2.5".
        eventData.put("joinTime", String.valueOf(timeSpentBufferingMs / 1000.0));

        // tags
        Map<String, Object> playOptions = new HashMap<String, Object>();
        // Conviva
        if (convivaProperties != null) {
            playOptions.put("convivaTags", new JSONObject(convivaProperties));
        }
        // Youbora
        if (youboraProperties != null) {
            playOptions.put("youboraTags", new JSONObject(youboraProperties));
        }

        // The tag maps are nested JSON objects serialized into one string, added only when at
        // least one map was supplied.
        if (playOptions.size() > 0) {
            eventData.put("playOptions", new JSONObject(playOptions).toString());
        }

        Aspen.getInstance().sendEvent("cvp", "contentPlay", eventData);
    }

    public void reportPlayhead(String playerId, int currentPlayhead, int maxIndex, int currentIndex,
        boolean ccAvailable, boolean ccEnabled, String ccLang, long timeSpentPlaying,
        int timeSpentBufferingMs, int startSec, int endSec, Map<String, Object> qosParams) {

        Log.v("CVP_AspenEventPoster", "[onCvpPlayhead] playSec=" + currentPlayhead
            + "|currentPlayhead=" + playhead + "|timeSpentPlaying=" + timeSpentPlaying);

        Map<String, Object> eventData = buildEventParams(playerId, null);

        eventData.put("playHead", String.valueOf(currentPlayhead));
        eventData.put("ccAvailable", ccAvailable ? "true" : "false");
        eventData.put("ccEnabled", ccEnabled ? "true" : "false");
        eventData.put("ccTrackLang", ccLang);
        eventData.put("timeSpentPlaying", String.valueOf(timeSpentPlaying));
        eventData.put("timeSpentBuffering", String.valueOf(timeSpentBufferingMs / 1000.0));
        eventData.put("dvrAvailable", "true");
        // A DVR window is sent only for content without a positive duration; endSec 600 and
        // startSec 120 give "480".
        int trtInSec = videoXmlBean.getContentDurationActual();
        if (trtInSec <= 0) {
            eventData.put("dvrWindow", Integer.toString(endSec - startSec));
        }

        // A fresh payload replaces the pending one on every call, even for a repeated playhead, so
        // the next flush sends the latest state.
        contentProgressEvent = new HashMap<String, Map<String, Object>>();
        contentProgressEvent.put("eventData", eventData);

        // With interval 30, playhead 30 flushes progress and sends contentQos, a repeated 30 does
        // not, and 0 never does.
        if (currentPlayhead > 0 && playhead != currentPlayhead) {

            if ((progressReportInterval > 0) && (currentPlayhead % progressReportInterval == 0)) {
                flushContentProgress();
                reportContentQos(playerId, qosParams);
            }
        }
        // Updated after the check so the comparison above uses the previous call's value.
        playhead = currentPlayhead;
    }

    public void reportContentInterrupt(String playerId, String contentId) {
        // Ad progress is flushed before content progress, and both before the interrupt event.
        flushAdProgress();
        flushContentProgress();
        Aspen.getInstance()
            .sendEvent("cvp", "contentInterrupt", buildEventParams(playerId, null));
    }

    private void flushContentProgress() {
        if (contentProgressEvent != null) {
            Aspen.getInstance().sendEvent("cvp", "contentProgress",
                contentProgressEvent.get("eventData"));
            contentProgressEvent = null;
        }
    }

    private void reportContentQos(String playerId, Map<String, Object> qosParams) {
        // qosParams receives the common fields directly; null gives a new map.
        Map<String, Object> eventData = buildEventParams(playerId, qosParams);
        Aspen.getInstance().sendEvent("cvp", "contentQos", eventData);
    }

    public void reportContentStop(String playerId, String contentId) {
        flushAdProgress();
        flushContentProgress();
        Aspen.getInstance().sendEvent("cvp", "contentStop", buildEventParams(playerId, null));
    }

    public void noOp(String playerId) {
    }

    public void reportVideoConfig(String playerId, String contentId, VideoXmlBean bean) {
        // Incremented before the params are built so the videoConfig event already carries the new
        // count; the bean must not be null.
        ++videoContentCount;

        videoXmlBean = bean;
        dataMap = bean.getDataMap();

        Aspen.getInstance()
            .sendEvent("cvp", "videoConfig", buildVideoConfigParams(playerId));
        // Intervals are read after the send, and each new content reloads them.
        progressReportInterval = aspen.getProgressReportInterval("cvp");
        adProgressReportInterval = aspen.getAdProgressReportInterval("cvp");
    }

    /**
     * Sends a 'closedCaptionStart' event.
     * 
     * @param contentId
     * @param trackType
     * @param trackId
     * @param lang
     * @param serviceName
     * @param label
     */
    public void reportClosedCaptionStart(String contentId, String trackType, int trackId,
        String lang, String serviceName, String label) {

        // Unlike the other events, this payload skips the common fields; the trackType argument
        // fills trackFormat, falling back to "608" when null, while the trackType key is always
        // "persisted".
        Map<String, Object> eventData = new HashMap<String, Object>();
        eventData.put("contentId", contentId);
        eventData.put("method", "persisted");
        eventData.put("trackType", "persisted");
        eventData.put("trackFormat", trackType == null ? "608" : trackType);
        eventData.put("trackLang", lang);
        eventData.put("trackId", Integer.toString(trackId));
        eventData.put("trackChannel", serviceName);
        eventData.put("trackLabel", label);

        Aspen.getInstance().sendEvent("cvp", "closedCaptionStart", eventData);
    }

    public void reportStreamInfo(String playerId, int maxIndex, int currentIndex, int currentBw) {
        reportStreamEvent("streamInfo", playerId, maxIndex, currentIndex, currentBw);
    }

    public void reportStreamSwitchStart(String playerId, int maxIndex, int currentIndex,
        int currentBw) {
        reportStreamEvent("streamSwitchStart", playerId, maxIndex, currentIndex, currentBw);
    }

    public void reportStreamSwitchStop(String playerId, int maxIndex, int currentIndex,
        int currentBw) {
        reportStreamEvent("streamSwitchStop", playerId, maxIndex, currentIndex, currentBw);
    }

    private void reportStreamEvent(String eventName, String playerId, int maxIndex,
        int currentIndex, int currentBw) {
        Map<String, Object> eventData = buildEventParams(playerId, null);

        eventData.put("maxIndex", Integer.toString(maxIndex));
        eventData.put("currentIndex", Integer.toString(currentIndex));
        // Integer division truncates, so 2,500,500 becomes "2500".
        eventData.put("currentBitrate", Integer.toString((currentBw / 1000)));

        Aspen.getInstance().sendEvent("cvp", eventName, eventData);
    }

    public void reportContentBlackout(String playerId, Map<String, Object> eventData) {
        // This and the token reports below add the common fields into the caller's map and forward
        // it unchanged otherwise.
        Aspen.getInstance().sendEvent("cvp", "contentBlackout", buildEventParams(playerId, eventData));
    }

    public void reportAkamaiTokenRequest(String playerId, Map<String, Object> eventData) {
        Aspen.getInstance().sendEvent("cvp", "akamaiTokenRequest",
            buildEventParams(playerId, eventData));
    }

    public void reportAkamaiTokenResponse(String playerId, Map<String, Object> eventData) {
        Aspen.getInstance().sendEvent("cvp", "akamaiTokenResponse",
            buildEventParams(playerId, eventData));
    }

    public void reportHeartbeatTokenRequest(String playerId, Map<String, Object> eventData) {
        Aspen.getInstance().sendEvent("cvp", "heartbeatTokenRequest",
            buildEventParams(playerId, eventData));
    }

    public void reportHeartbeatTokenResponse(String playerId, Map<String, Object> eventData) {
        Aspen.getInstance().sendEvent("cvp", "heartbeatTokenResponse",
            buildEventParams(playerId, eventData));
    }
}
