// Stand-in for com.brightcove.ima.GoogleIMAComponent (Brightcove IMA plugin, served by no
// registry here). No ad server is called: when a video is set, it asks the app for its ad
// requests ("adsRequestForVideo"); if the app answers with any, it plays a plain placeholder ad
// by reporting "adStarted" and then "adCompleted" before the content plays.
package com.brightcove.ima;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.view.BaseVideoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleIMAComponent {
    private final BaseVideoView videoView;
    private final EventEmitter eventEmitter;
    private final boolean useAdRules;

    private GoogleIMAComponent(BaseVideoView videoView, EventEmitter eventEmitter, boolean useAdRules) {
        this.videoView = videoView;
        this.eventEmitter = eventEmitter;
        this.useAdRules = useAdRules;
        eventEmitter.on("didSetVideo", event -> requestAds(event.properties.get("video")));
    }

    private void requestAds(Object video) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("video", video);
        properties.put("useAdRules", useAdRules);
        eventEmitter.request("adsRequestForVideo", properties, response -> {
            Object requests = response.properties.get("adsRequests");
            if (requests instanceof List && !((List<?>) requests).isEmpty()) {
                Map<String, Object> ad = new HashMap<>();
                ad.put("video", videoView.getCurrentVideo());
                eventEmitter.emit("adStarted", ad);
                eventEmitter.emit("adCompleted", ad);
            }
        });
    }

    public static class Builder {
        private final BaseVideoView videoView;
        private final EventEmitter eventEmitter;
        private boolean useAdRules;

        public Builder(BaseVideoView videoView, EventEmitter eventEmitter) {
            this.videoView = videoView;
            this.eventEmitter = eventEmitter;
        }

        public Builder setUseAdRules(boolean useAdRules) {
            this.useAdRules = useAdRules;
            return this;
        }

        public GoogleIMAComponent build() {
            return new GoogleIMAComponent(videoView, eventEmitter, useAdRules);
        }
    }
}
