// Stand-in for com.adobe.marketing.mobile.Media (Adobe Experience Platform Mobile SDK, ACP 1.x,
// which no registry here serves).
// Media trackers accept the heartbeat calls and write them to the verbose log.
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

public class Media {
    public enum MediaType {
        Video, Audio
    }

    public enum Event {
        AdBreakStart, AdBreakComplete, AdStart, AdComplete, AdSkip, ChapterStart, ChapterComplete,
        ChapterSkip, SeekStart, SeekComplete, BufferStart, BufferComplete, BitrateChange
    }

    private Media() {
    }

    public static void registerExtension() throws InvalidInitException {
        AdobeSdk.register("Media");
    }

    public static MediaTracker createTracker() {
        return createTracker(null);
    }

    public static MediaTracker createTracker(Map<String, Object> config) {
        // The config is copied and only echoed in the sessionStart log line, so no setting changes
        // what a tracker does, while the SDK's trackers act on it.
        return new LoggingTracker(config == null ? new HashMap<>() : new HashMap<>(config));
    }

    public static HashMap<String, Object> createMediaObject(String name, String mediaId,
            double length, String streamType, MediaType mediaType) {
        HashMap<String, Object> media = new HashMap<>();
        media.put("media.name", name);
        media.put("media.id", mediaId);
        media.put("media.length", length);
        media.put("media.streamtype", streamType);
        media.put("media.type", mediaType == MediaType.Audio ? "audio" : "video");
        return media;
    }

    public static HashMap<String, Object> createAdObject(String name, String adId, long position,
            double length) {
        HashMap<String, Object> ad = new HashMap<>();
        ad.put("ad.name", name);
        ad.put("ad.id", adId);
        ad.put("ad.position", position);
        ad.put("ad.length", length);
        return ad;
    }

    private static final class LoggingTracker implements MediaTracker {
        private final Map<String, Object> config;

        LoggingTracker(Map<String, Object> config) {
            this.config = config;
        }

        @Override
        public void trackSessionStart(Map<String, Object> mediaInfo, Map<String, String> contextData) {
            AdobeSdk.log("media sessionStart " + mediaInfo + " config " + config, contextData);
        }

        @Override
        public void trackPlay() {
            AdobeSdk.log("media play", null);
        }

        @Override
        public void trackPause() {
            AdobeSdk.log("media pause", null);
        }

        @Override
        public void trackComplete() {
            AdobeSdk.log("media complete", null);
        }

        @Override
        public void trackSessionEnd() {
            AdobeSdk.log("media sessionEnd", null);
        }

        @Override
        public void trackEvent(Event event, Map<String, Object> info, Map<String, String> data) {
            AdobeSdk.log("media event " + event + (info == null ? "" : " " + info), data);
        }

        @Override
        public void updateCurrentPlayhead(double time) {
            AdobeSdk.log("media playhead " + time, null);
        }
    }
}
