// Stand-in for com.google.ads.interactivemedia.v3.api.AdsLoader (Google IMA SDK, served by no
// registry here): asks for the ads of a request. No ad server is reachable, so every request is
// answered with an ad error, as the SDK does when the ad tag cannot be loaded.
package com.google.ads.interactivemedia.v3.api;

import java.util.ArrayList;
import java.util.List;

public class AdsLoader {
    private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<>();

    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.add(listener);
    }

    public void requestAds(AdsRequest request) {
        final String message = "no ad server for " + request.getAdTagUrl();
        AdErrorEvent event = new AdErrorEvent() {
            @Override
            public AdError getError() {
                return new AdError(message);
            }
        };
        for (AdErrorEvent.AdErrorListener l : new ArrayList<>(errorListeners))
            l.onAdError(event);
    }
}
