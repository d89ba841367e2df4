/*
 * Groups five holders for a venue's city, state, country, coordinates and address lines. Every
 * field is nullable, mutable and defaults to null, so a missing field stays null.
 */
package com.dranotix.discoveryapi

/**
 * The place blocks of a Discovery API venue.
 */
class DiscoveryPlaceResponse {
    data class City(var name: String? = null)

    data class State(var name: String? = null, var stateCode: String? = null)

    data class Country(var name: String? = null, var countryCode: String? = null)

    /**
     * Coordinates are kept as strings here, not numbers.
     */
    data class Location(var latitude: String? = null, var longitude: String? = null)

    data class Address(var line1: String? = null, var line2: String? = null, var line3: String? = null)
}
