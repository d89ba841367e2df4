package com.belravel.integrations.ticketmaster.analytics.events.ticketing

/** Posted on the "ANALYTICS_BUS" when a resale posting was cancelled. */
class AnalyticsEventTMPresenceResaleCancelledScreenShown(
    @JvmField val eventId: String?,
    @JvmField val postingId: String?
)
