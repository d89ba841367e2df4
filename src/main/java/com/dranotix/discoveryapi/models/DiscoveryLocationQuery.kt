package com.dranotix.discoveryapi.models

import com.dranotix.discoveryapi.enums.Unit

/**
 * POJO composing a query for location based searching
 *
 * @property [geoPoint] a DiscoveryGeoPoint with the latitude and longitude
 * @property [radius] An Int for searching around a given radius from the given geoPoint
 * @property [unit] a Unit of the radius
 */
data class DiscoveryLocationQuery(
    val geoPoint: DiscoveryGeoPoint,
    val radius: Int,
    val unit: Unit
)
