/*
 * Data-layer assignee: the selected ticket is required, while contact, dependant tickets and
 * operation are optional, with a mutable status starting PENDING.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.data.model

data class AssigneeEntity(
    val contact: ContactEntity? = null,
    val selectedTicket: TicketEntity,
    var status: Status = Status.PENDING,
    val dependantTickets: List<TicketEntity>? = null,
    val assignOperation: AssignOperationEntity? = null
) {
    enum class Status {
        ACCEPTED,
        PENDING,
    }
}
