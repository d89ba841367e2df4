package com.belravel.common.android.analytics.events

/** Posted when a sponsor bar ad was shown. */
class AnalyticsSponsorAdPageViewEvent(
    @JvmField val adId: String?,
    @JvmField val clickthroughUrl: String?,
    @JvmField val imageUrl: String?,
    @JvmField val analyticsName: String?
)
