/*
 * Holds an event's end date and time flags; unset values default to null or false.
 */
package com.dranotix.discoveryapi

data class EventEndResponse(
    var approximate: Boolean = false,
    var dateTime: String? = null,
    var localDate: String? = null,
    var noSpecificTime: Boolean = false
)
