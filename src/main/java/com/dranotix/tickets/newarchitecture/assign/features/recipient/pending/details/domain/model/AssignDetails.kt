/*
 * Domain model of one assign: the event's title, description and optional image, and its tickets,
 * each with a title and an isDependant flag.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.model

data class AssignDetails(
    val assignId: String,
    val eventId: String,
    val eventTitle: String,
    val eventImage: String?,
    val eventDescription: String,
    val tickets: List<Ticket>
) {
    data class Ticket(
        val title: String,
        val isDependant: Boolean
    )
}
