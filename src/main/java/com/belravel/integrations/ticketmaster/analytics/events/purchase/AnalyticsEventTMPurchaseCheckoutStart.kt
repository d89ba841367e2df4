package com.belravel.integrations.ticketmaster.analytics.events.purchase

/** Posted on the "ANALYTICS_BUS" when checkout of an event's tickets started. */
class AnalyticsEventTMPurchaseCheckoutStart(
    @JvmField val discoveryId: String?
)
