/*
 * Gson target for an event-list error response, mapping alert_messages to alertMessages, null when
 * absent.
 */
package com.dranotix.tickets.eventlist

import com.google.gson.annotations.SerializedName
import com.dranotix.tickets.common.TmxAlertMessageResponseObject

internal data class TmxEventListErrorResponseBody (
    @SerializedName("alert_messages")
    val alertMessages : List<TmxAlertMessageResponseObject>? = null
)
