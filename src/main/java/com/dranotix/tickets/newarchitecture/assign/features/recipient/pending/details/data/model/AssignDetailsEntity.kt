package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.data.model

/**
 * Shape of the details as the network source returns them. The image may be null; the other text
 * fields may not.
 */
internal data class AssignDetailsEntity(
    val eventId: String,
    val eventTitle: String,
    val eventDescription: String,
    val eventImage: String?,
    val tickets: List<TicketEntity>
) {
    data class TicketEntity(
        val title: String,
        val isDependant: Boolean
    )
}
