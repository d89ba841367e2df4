package com.belravel.common.android.analytics.events

/** Posted when a page view started (rowId identifies it until it ends). */
class AnalyticsPageViewStartEvent(
    @JvmField val majorResource: String?,
    @JvmField val minorResource: String?,
    @JvmField val teamId: String?,
    @JvmField val rowId: String?
)
