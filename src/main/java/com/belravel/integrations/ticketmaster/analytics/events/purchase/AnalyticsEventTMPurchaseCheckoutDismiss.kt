package com.belravel.integrations.ticketmaster.analytics.events.purchase

/** Posted on the "ANALYTICS_BUS" when checkout of an event's tickets was left (the dismissal reason). */
class AnalyticsEventTMPurchaseCheckoutDismiss(
    @JvmField val discoveryId: String?,
    @JvmField val reason: String?
)
