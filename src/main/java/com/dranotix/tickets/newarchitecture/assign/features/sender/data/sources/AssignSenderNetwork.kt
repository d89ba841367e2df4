/*
 * Declares suspending remote calls that cancel or create assignments for an owner or an assignee
 * within one event. The create calls return an AssignOperationEntity, while the cancel calls take
 * an event id and an assign id.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.data.sources

import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.AssignOperationEntity

interface AssignSenderNetwork {
    suspend fun cancelOwnerTickets(
        isArchtics: Boolean,
        eventId: String,
        assignId: String
    )

    suspend fun cancelAssigneeTickets(
        isArchtics: Boolean,
        eventId: String,
        assignId: String
    )

    suspend fun assignToOwner(
        isArchtics: Boolean,
        eventId: String,
        ownerTicketId: String,
        dependantTicketIds: List<String>?
    ): AssignOperationEntity

    /**
     * The assignee is given by an optional email and phone plus a required first and last name,
     * and the dependant ids may be null.
     */
    @Suppress("LongParameterList")
    suspend fun assignToAssignee(
        isArchtics: Boolean,
        eventId: String,
        email: String?,
        phone: String?,
        firstName: String,
        lastName: String,
        assigneeTicketId: String,
        dependantTicketIds: List<String>?
    ): AssignOperationEntity
}
