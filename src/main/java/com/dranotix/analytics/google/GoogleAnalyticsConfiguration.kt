package com.dranotix.analytics.google

/** What one Google Analytics hit carries; every field is optional. */
data class GoogleAnalyticsConfiguration(
    val appName: String? = null,
    val appId: String? = null,
    val appInstallerId: String? = null,
    val screenName: ScreenName? = null,
    val event: Event? = null,
    val eventId: String? = null,
    val eventName: String? = null,
    val venueId: String? = null,
    val venueName: String? = null,
    val attractionId: String? = null,
    val startDate: String? = null,
    val customDimensions: String? = null,
    val transactionId: String? = null,
    val totalAmount: Double? = null,
    val product: Product? = null
)
