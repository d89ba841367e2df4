package com.belravel.integrations.ticketmaster.analytics.events.purchase

/** Posted on the "ANALYTICS_BUS" when checkout of an event's tickets completed with an order. */
class AnalyticsEventTMPurchaseCheckoutComplete(
    @JvmField val discoveryId: String?,
    @JvmField val orderId: String?
)
