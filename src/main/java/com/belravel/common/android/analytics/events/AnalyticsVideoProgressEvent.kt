package com.belravel.common.android.analytics.events

/** Posted as the video resourceMinor plays: position and length in the player's units. */
class AnalyticsVideoProgressEvent(
    @JvmField val resourceMinor: String?,
    @JvmField val position: Int,
    @JvmField val videoLength: Int
)
