// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK): the app's
// callbacks for an ad view's load result.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
