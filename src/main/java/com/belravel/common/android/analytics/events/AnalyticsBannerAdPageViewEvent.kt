package com.belravel.common.android.analytics.events

/** Posted when a banner ad was shown. */
class AnalyticsBannerAdPageViewEvent(
    @JvmField val adId: String?,
    @JvmField val clickthroughUrl: String?,
    @JvmField val imageUrl: String?,
    @JvmField val analyticsName: String?
)
