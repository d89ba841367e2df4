package com.belravel.integrations.ticketmaster.analytics.events.ticketing

/** Posted on the "ANALYTICS_BUS" when a ticket transfer was accepted. */
class AnalyticsEventTMPresenceTransferAcceptedScreenShown
