/*
 * Data-layer snapshot of an assignment in progress; every field is nullable and defaults to null,
 * so partial state fits.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.data.model

data class AssignInProgressEntity(
    val assignOperation: AssignOperationEntity? = null,
    val ownerTicket: TicketEntity? = null,
    val ownerDependantTickets: List<TicketEntity>? = null,
    val assignees: List<AssigneeEntity>? = null
)
