// Stand-in for com.google.ads.interactivemedia.v3.api.ImaSdkFactory (Google IMA SDK): makes ad
// requests; no ad server is called.
package com.google.ads.interactivemedia.v3.api;

/**
 * createAdsLoader ignores its context, and an ads request holds only its ad tag URL, unlike the
 * SDK's request settings.
 */
public class ImaSdkFactory {
    private static final ImaSdkFactory INSTANCE = new ImaSdkFactory();

    private ImaSdkFactory() {
    }

    public static ImaSdkFactory getInstance() {
        return INSTANCE;
    }

    public AdsLoader createAdsLoader(android.content.Context context) {
        return new AdsLoader();
    }

    public AdsRequest createAdsRequest() {
        return new AdsRequest() {
            private String adTagUrl;

            @Override
            public String getAdTagUrl() {
                return adTagUrl;
            }

            @Override
            public void setAdTagUrl(String adTagUrl) {
                this.adTagUrl = adTagUrl;
            }
        };
    }
}
