package com.dranotix.discoveryapi.enums

/**
 * Unit of a location query's radius, as the Discovery API names it.
 */
enum class Unit(val value: String) {
    MILES("miles"),
    KILOMETERS("km");

    override fun toString(): String = value
}
