/*
 * Lists three detail kinds, each with a distinct integer code.
 */
package com.dranotix.discoveryapi.enums

enum class DiscoveryAPIError(val code: Int) {
    AttractionDetails(0),
    VenueDetails(1),
    EventDetails(2)
}
