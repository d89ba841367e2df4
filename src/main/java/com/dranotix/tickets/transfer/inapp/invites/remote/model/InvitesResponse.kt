/*
 * Gson-parsed model of one invite from the invites endpoint, with nested event and sender records.
 */
package com.dranotix.tickets.transfer.inapp.invites.remote.model

import com.dranotix.tickets.eventlist.EventSource

internal data class InvitesResponse(
    val creationDatetime: String,
    val events: List<EventResponse>,
    val expirationDatetime: String,
    val id: String,
    val note: String,
    val sender: SenderResponse,
    val status: String,
    val source: EventSource,
    val orderId: String?
) {
    data class EventResponse(
        val id: String,
        val hostEventId: String
    )

    /**
     * Name and email are nullable and pass into InvitesDataModel as they are.
     */
    data class SenderResponse(
        val email: String?,
        val firstName: String?,
        val lastName: String?,
        val memberType: String
    )
}
