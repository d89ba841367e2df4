package com.belravel.common.android.analytics.events

/** Posted when the video resourceMinor finished playing. */
class AnalyticsVideoDoneEvent(@JvmField val resourceMinor: String?)
