package com.belravel.integrations.ticketmaster.analytics.events.purchase

/** Posted on the "ANALYTICS_BUS" when ticket selection of an event started. */
class AnalyticsEventTMPurchaseSelectionStart(
    @JvmField val discoveryId: String?
)
