package com.belravel.integrations.ticketmaster.analytics.events.ticketing

/** Posted on the "ANALYTICS_BUS" when the ticket details of an event were shown. */
class AnalyticsEventTMPresenceTicketDetailScreenShown(
    @JvmField val eventId: String?
)
