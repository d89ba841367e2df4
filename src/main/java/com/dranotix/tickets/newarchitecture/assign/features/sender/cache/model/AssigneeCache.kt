/*
 * Cache-layer assignee: a required selected ticket, an optional contact, dependant tickets and
 * assign operation, and a status that starts PENDING.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model

data class AssigneeCache(
    val contact: ContactCache? = null,
    val selectedTicket: TicketCache,
    var status: Status = Status.PENDING,
    val dependantTickets: List<TicketCache>? = null,
    val assignOperation: AssignOperationCache? = null
) {
    /**
     * Status is a var, so it can change after construction.
     */
    enum class Status {
        ACCEPTED, PENDING
    }
}
