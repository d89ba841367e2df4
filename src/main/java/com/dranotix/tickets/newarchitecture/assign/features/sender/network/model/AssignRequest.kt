/*
 * Body posted to assigns.json, holding the event, the ordered ticket list and an assign type. It
 * carries a recipient only for OTHER assignments. SerializedName supplies the snake-case keys.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.network.model

import com.google.gson.annotations.SerializedName

data class AssignRequest(
    @SerializedName("event_id") val eventId: String,
    @SerializedName("ticket_ids") val ticketIds: List<Ticket>,
    val recipient: Recipient? = null,
    val assignType: String
) {
    data class Ticket(
        val id: String,
        val dependent: Boolean
    )

    data class Recipient(
        val email: String?,
        @SerializedName("first_name") val firstName: String,
        @SerializedName("last_name") val lastName: String,
        val phone: String?
    )
}
