package com.belravel.integrations.ticketmaster.analytics.events.ticketing

/** Posted on the "ANALYTICS_BUS" when adding an event's ticket to the wallet was started. */
class AnalyticsEventTMPresenceAddToWalletInitatedScreenShown(
    @JvmField val eventId: String?
)
