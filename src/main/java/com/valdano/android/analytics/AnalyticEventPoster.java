/*
 * Turns player action codes into named analytic events and hands them to a listener on a dedicated
 * background thread. putEvent filters and throttles progress events on the caller's thread and
 * queues the rest. The posting thread takes events in order, maps each code to an event name,
 * builds parameters from the current configuration in AnalyticsConfigLoader and from the video
 * data, and calls the listener. The thread starts the first time a non-null listener is set, and
 * events put before then are dropped. destroy queues a -1 sentinel and waits until the thread
 * clears postingThread.
 */
package com.valdano.android.analytics;

import android.util.Log;

import com.valdano.android.player.CvpPlayer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class AnalyticEventPoster {
    /**
     * Read by the posting thread at dispatch; if it is set back to null, events are dropped while
     * the thread keeps running.
     */
    private AnalyticEventListener eventListener;
    private Thread postingThread;
    /**
     * Unbounded and first in, first out; type -1 is reserved as the stop signal.
     */
    private BlockingQueue<AnalyticEvent> eventQueue = new LinkedBlockingQueue<>();
    private Map<String, String> videoData;
    /**
     * Counts play-head events since the last queued progress event; putEvent writes it on the
     * caller's thread and a play dispatch resets it on the posting thread.
     */
    private int curProgress;
    /**
     * Static, so every poster shares it; it holds the analytic name of whichever config load ran
     * last.
     */
    private static String analyticName;

    public AnalyticEventPoster() {
        this.curProgress = 0;
    }

    /**
     * Called from AnalyticsConfigLoader.load, and becomes null when no context is current.
     */
    public static void setAnalyticName() {
        analyticName = AnalyticsConfigLoader.getTrackingAnalytic();
    }

    public void setEventListener(AnalyticEventListener eventListener) {
        // Starts at most one thread per poster; later calls only swap the listener, until destroy
        // lets the thread exit and clear the field.
        if (eventListener != null && postingThread == null) {
            postingThread = new Thread(postingRunnable);
            postingThread.setName("AnalyticPostingThread");
            postingThread.start();
        }

        this.eventListener = eventListener;
    }

    /**
     * Blocks the caller in 100 ms steps, swallowing interrupts, until the posting thread has
     * finished every event queued ahead of the sentinel and cleared postingThread.
     */
    public void destroy() {
        Log.v("CVP_Analytics", "entering  destroy|Thread=" + Thread.currentThread().getName());
        if (this.postingThread != null) {
            Log.v("CVP_Analytics", "entering  destroy");
            eventQueue.add(new AnalyticEvent(-1, null));
            while (this.postingThread != null) {
                Log.d("CVP_Analytics", "wait for AnalyticPostingThread to exit");
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ex) {
                }
            }
            Log.v("CVP_Analytics", "leaving destroy|Analytic posting thread stopped");
        }
    }

    public void putVideoData(Map<String, String> videoData) {
        this.videoData = videoData;
    }

    public void putEvent(int playerActionEventType, Map<String, Object> eventValueMap) {
        // Events are dropped, not buffered, until a listener has started the posting thread.
        if (postingThread == null) {
            return;
        }
        if(playerActionEventType == CvpPlayer.PLAYER_ON_PLAY_HEAD) { // progress event
            curProgress++;
            // PERCENT format, or no current context (null format), drops every progress event.
            if(AnalyticsConfigLoader.getProgressIntevalFormat() != AnalyticsConstants.ANALYTIC_EVENT_VIDEO_PROGRESS_INTEVAL_FORMAT.SEC) {
                return; // percentage progress is not supported
            }
            // With an interval of 25, the first 24 play-head calls return here and the 25th is
            // queued and resets the count, giving one progress event per 25 calls.
            if (curProgress < AnalyticsConfigLoader.getProgressInteval()) {
                return;
            }
            else
                curProgress = 0;
        }
        eventQueue.add(new AnalyticEvent(playerActionEventType, eventValueMap));
    }

    /**
     * Blocks on take until the sentinel or an interrupt ends the loop, then clears postingThread
     * so destroy's wait can finish.
     */
    private Runnable postingRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                while(true) {
                    AnalyticEvent event = eventQueue.take();
                    if (event == null || event.getType() == -1) break; // exit
                    dispatchEvent(event.getType(), event.getValueMap());
                }
            } catch (InterruptedException ex) {

            }
            Log.v("CVP_Analytics", "exiting thread");
            postingThread = null;
        }
    };

    /**
     * Codes with no event name are ignored; when an event has no configured parameters nothing is
     * sent, and any exception from building or the listener is logged so the posting thread keeps
     * running.
     */
    public void dispatchEvent(int playerActionEventType, Map<String, Object> eventValueMap) {
        if (eventListener == null ) return;
        String eventName = null;
        switch (playerActionEventType) {
            case CvpPlayer.PLAYER_ON_PLAY:
                // A play restarts progress counting, so the first progress event comes one full
                // interval after each play.
                curProgress = 0;
                Log.v("CVP_Analytics", "resetting curProgress = 0");
                eventName = "video_play";
                break;
            case CvpPlayer.PLAYER_ON_INTERRUPTED:
                eventName = "video_interrupt";
                break;
            case CvpPlayer.PLAYER_ON_STOPPED:
                eventName = "video_stop";
                break;
            case CvpPlayer.PLAYER_ON_COMPLETED:
                eventName = "video_complete";
                break;
            case CvpPlayer.PLAYER_ON_PAUSED:
                eventName = "video_pause";
                break;
            case CvpPlayer.PLAYER_ON_RESUMED:
                eventName = "video_resume";
                break;
            case CvpPlayer.PLAYER_ON_AD_STARTED:
                eventName = "ad_play";
                break;
            case CvpPlayer.PLAYER_ON_AD_ENDED:
                eventName = "ad_complete";
                break;
            case CvpPlayer.PLAYER_ON_AD_CREATIVE_STARTED:
                eventName = "ad_creative_play";
                break;
            case CvpPlayer.PLAYER_ON_AD_CREATIVE_ENDED:
                eventName = "ad_creative_complete";
                break;
            case CvpPlayer.PLAYER_ON_PLAY_HEAD:
                eventName = "video_progress";
                break;
        }
        if (eventName == null) return;
        try {
            Map<String, String> paramMap = buildEventParams(eventName, eventValueMap);
            // An empty map means no current context or no configuration for this event name.
            if(paramMap.size() > 0) {
                Log.d("CVP_Analytics", "send Analytic event:" + eventName);
                eventListener.onAnalyticEvent(analyticName, eventName, paramMap);
            } else {
                Log.d("CVP_Analytics", "DO NOT send Analytic event:" + eventName);
            }
        } catch (Exception ex) {
            Log.e("CVP_Analytics", "error calling onAnalyticEvent on eventListener");
        }
    }

    /**
     * For each configured parameter, the output key is its value attribute and the output starts
     * as its default attribute; the name attribute can replace that default with video data or
     * with a value from the player's event map.
     */
    private Map<String, String> buildEventParams(String eventName, Map<String, Object> playerEventValueMap) {
        Map<String, String> eventParams = new HashMap<>();
        Map<String, Map<String, Map<String, String>>> analyticBrandMap = AnalyticsConfigLoader.getAnalyticBrandMap();
        if (analyticBrandMap == null) return eventParams;
        Map<String, Map<String, String>> eventConfigData = analyticBrandMap.get(eventName);
        if (eventConfigData == null || eventConfigData.keySet() == null) return eventParams;

        for (String eventConfigKey : eventConfigData.keySet()) {
            String paramKey = "";
            String paramValue = "";
            Map<String, String> param = eventConfigData.get(eventConfigKey);
            if (param == null) continue;
            paramKey = param.get("value");
            paramValue = param.get("default");
            String paramName = param.get("name");
            if (paramName.startsWith("VIDEO_META.") && videoData != null) { // video meta
                paramName = paramName.substring(paramName.indexOf(11) + 1);
                String videoValue = videoData.get(paramName.substring(11)); //VIDEO_META.
                // A missing or blank video value keeps the configured default.
                if (videoValue != null && videoValue.trim().length() > 0)
                    paramValue = videoValue;
            } else if (paramName.equalsIgnoreCase("ad.type")) {
                // Unlike the other ad fields there is no containsKey check, so a missing adType
                // puts a null value in the output.
                paramValue = (String) playerEventValueMap.get("adType");
            } else if (paramName.equalsIgnoreCase("ad.duration")) {
                // For example a map holding duration=30 yields "30", and a missing key yields an
                // empty string.
                paramValue = playerEventValueMap.containsKey("duration") ? playerEventValueMap.get("duration").toString() : "";
            } else if (paramName.equalsIgnoreCase("ad.blockId")) {
                paramValue = playerEventValueMap.containsKey("adBlockId") ? playerEventValueMap.get("adBlockId").toString() : "";
            } else if (paramName.equalsIgnoreCase("ad.impressionId")) {
                paramValue = playerEventValueMap.containsKey("adImpressionId") ? playerEventValueMap.get("adImpressionId").toString() : "";
            }
            eventParams.put(paramKey, paramValue);
        }
        return eventParams;
    }

    /**
     * Pairs a player action code with its value map for the queue; type -1 with a null map is the
     * stop signal.
     */
    private static class AnalyticEvent {
        private int type;
        private Map<String, Object> valueMap;

        public AnalyticEvent(int type, Map<String, Object> valueMap) {
            this.type = type;
            this.valueMap = valueMap;
        }

        public int getType() {
            return type;
        }

        public Map<String, Object> getValueMap() {
            return valueMap;
        }
    }
}
