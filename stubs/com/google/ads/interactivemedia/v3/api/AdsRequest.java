// Stand-in for com.google.ads.interactivemedia.v3.api.AdsRequest (Google IMA SDK, served by no
// registry here): the ad tag one ad request asks for.
package com.google.ads.interactivemedia.v3.api;

public interface AdsRequest {
    String getAdTagUrl();

    void setAdTagUrl(String adTagUrl);
}
