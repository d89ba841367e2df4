/*
 * Immutable event holder grouping an id and name with its tickets.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model

data class Event(
    val id: String,
    val name: String,
    val tickets: List<Ticket>
)
