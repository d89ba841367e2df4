package com.belravel.common.android.analytics.events

/** Posted when the page view rowId ended. */
class AnalyticsPageViewEndEvent(
    @JvmField val majorResource: String?,
    @JvmField val minorResource: String?,
    @JvmField val teamId: String?,
    @JvmField val rowId: String?
)
