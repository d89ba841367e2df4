package com.belravel.integrations.ticketmaster.analytics.events.ticketing

/** Posted on the "ANALYTICS_BUS" when a ticket transfer was started (how many tickets, their face value). */
class AnalyticsEventTMPresenceTransferInitiatedScreenShown(
    @JvmField val eventId: String?,
    @JvmField val ticketCount: String?,
    @JvmField val ticketFaceValue: String?
)
