/*
 * Snapshot of an unfinished assignment; every field defaults to null, so an empty instance is
 * valid.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model

data class AssignInProgress(
    val assignOperation: AssignOperation? = null,
    val ownerTicket: Ticket? = null,
    val ownerDependantTickets: List<Ticket>? = null,
    val assignees: List<Assignee>? = null
)
