/*
 * Gson model of an event's date block; missing keys stay null, and spanMultipleDays defaults to
 * false.
 */
package com.dranotix.discoveryapi

import com.google.gson.annotations.SerializedName

data class EventDatesResponse(
    var id: String? = null,

    @SerializedName("access")
    var access: AccessResponse? = null,

    var start: EventStartResponse? = null,

    var end: EventEndResponse? = null,

    var timezone: String? = null,

    var status: EventStatusResponse? = null,

    var spanMultipleDays: Boolean = false
)
