package com.belravel.integrations.ticketmaster.analytics.events.ticketing

/** Posted on the "ANALYTICS_BUS" when the manage-ticket screen of an event was shown. */
class AnalyticsEventTMPresenceManageTicketScreenShown(
    @JvmField val eventId: String?
)
