// Stand-in for com.google.ads.interactivemedia.v3.api.AdErrorEvent (Google IMA SDK): the error an
// ad request or ad playback reports.
package com.google.ads.interactivemedia.v3.api;

public interface AdErrorEvent {
    interface AdErrorListener {
        void onAdError(AdErrorEvent event);
    }

    AdError getError();
}
