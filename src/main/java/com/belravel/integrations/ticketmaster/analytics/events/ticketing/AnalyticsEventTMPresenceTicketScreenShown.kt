package com.belravel.integrations.ticketmaster.analytics.events.ticketing

/** Posted on the "ANALYTICS_BUS" when the tickets screen was shown. */
class AnalyticsEventTMPresenceTicketScreenShown
