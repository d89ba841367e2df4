/*
 * Holds one market location record as strings; every field defaults to an empty string, so partial
 * construction is allowed.
 */
package com.dranotix.prepurchase.internal

internal data class LocationMarketModel(
    val description: String = "",
    val name: String = "",
    val dmaId: String = "",
    val marketId: String = "",
    val marketName: String = "",
    val langCode: String = "",
    val geoHash: String = "",
    val unit: String = "",
    val latitude: String = "",
    val longitude: String = "",
    val countryCode: String = "",
)
