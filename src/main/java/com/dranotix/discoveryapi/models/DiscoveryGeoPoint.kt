package com.dranotix.discoveryapi.models

/**
 * A point by latitude and longitude, for location queries.
 */
data class DiscoveryGeoPoint(
    val latitude: Double,
    val longitude: Double
)
