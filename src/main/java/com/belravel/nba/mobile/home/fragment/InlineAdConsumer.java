package com.belravel.nba.mobile.home.fragment;

import com.belravel.common.android.ads.AdsData;

/**
 * A list that shows inline ads once its host (activity or parent fragment) hands them over.
 */
public interface InlineAdConsumer {
    void setAdData(AdsData.InlineAds inlineAds);
}
