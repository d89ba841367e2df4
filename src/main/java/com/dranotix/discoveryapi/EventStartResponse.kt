/*
 * Holds an event's start date, time and date or time flags; unset strings stay null and flags stay
 * false.
 */
package com.dranotix.discoveryapi

data class EventStartResponse(
    var dateTime: String? = null,
    var localDate: String? = null,
    var localTime: String? = null,
    var dateTBD: Boolean = false,
    var dateTBA: Boolean = false,
    var timeTBA: Boolean = false,
    var noSpecificTime: Boolean = false
)
