/*
 * Snapshot of one assignment in progress: the operation, the owner's ticket, its dependant tickets
 * and the assignees. Every part defaults to null, so AssignData() means nothing is loaded yet.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.cache.sources

import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model.AssignOperationCache
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model.AssigneeCache
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model.TicketCache

data class AssignData(
    val assignOperationCache: AssignOperationCache? = null,
    val ownerTicket: TicketCache? = null,
    val ownerDependantTickets: List<TicketCache>? = null,
    val assignees: List<AssigneeCache>? = null
)
