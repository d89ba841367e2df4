package com.belravel.integrations.ticketmaster.analytics.events.ticketing

/** Posted on the "ANALYTICS_BUS" when the barcode of an event's ticket was shown. */
class AnalyticsEventTMPresenceTicketBarcodeScreenShown(
    @JvmField val eventId: String?
)
