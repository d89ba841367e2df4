package com.belravel.integrations.ticketmaster.analytics.events.ticketing

/** Posted on the "ANALYTICS_BUS" when a ticket transfer was cancelled (its order and transfer ids). */
class AnalyticsEventTMPresenceTransferCancelledScreenShown(
    @JvmField val orderId: String?,
    @JvmField val transferId: String?
)
