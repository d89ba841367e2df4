/*
 * One recipient of a ticket; status is mutable and starts PENDING, while only selectedTicket is
 * required.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model

data class Assignee(
    val contact: Contact? = null,
    val selectedTicket: Ticket,
    var status: Status = Status.PENDING,
    val dependantTickets: List<Ticket>? = null,
    val assignOperation: AssignOperation? = null
) {
    enum class Status {
        ACCEPTED,
        PENDING
    }
}
