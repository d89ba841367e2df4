/*
 * Map here is this package's Map class, which shadows kotlin.collections.Map; all three properties
 * are nullable.
 */
package com.dranotix.prismic.model

data class Location(
        val alsoAvailable: List<AlsoAvailableItem>?,
        val transport: List<TransportItem>?,
        val map: Map?
)
