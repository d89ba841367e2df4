/*
 * Gson maps one ticket in a polling response from its id, status and message fields.
 */
package com.dranotix.tickets.transfer.inapp.polling.response

import com.google.gson.annotations.SerializedName

data class PollingTicket(
    @SerializedName("id")
    val id: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("message")
    val message: String
)
