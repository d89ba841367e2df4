package com.belravel.integrations.ticketmaster.analytics.events.ticketing

/** Posted on the "ANALYTICS_BUS" when the add-payment-info screen of an event was shown. */
class AnalyticsEventTMPresenceAddPaymentInfoScreenShown(
    @JvmField val eventId: String?
)
