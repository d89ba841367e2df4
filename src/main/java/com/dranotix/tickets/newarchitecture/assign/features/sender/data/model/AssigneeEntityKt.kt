/*
 * Converts assignees between the data entity and the domain model in both directions, mirroring
 * each field. Contact, dependant tickets and operation stay null when absent, while selectedTicket
 * is always converted. Status is mapped value by value.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.data.model

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.AssignOperation
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Assignee

internal fun AssigneeEntity.toDomain() =
    Assignee(
        contact = contact?.toDomain(),
        selectedTicket = selectedTicket.toDomain(),
        status = when (status) {
            // This when has no else branch, so adding a value to AssigneeEntity.Status stops
            // compilation until it is mapped here.
            AssigneeEntity.Status.ACCEPTED -> Assignee.Status.ACCEPTED
            AssigneeEntity.Status.PENDING -> Assignee.Status.PENDING
        },
        dependantTickets = dependantTickets?.map { it.toDomain() },
        assignOperation = assignOperation?.let { AssignOperation(id = it.id, url = it.url) }
    )

internal fun Assignee.toData() = AssigneeEntity(
    contact = contact?.toData(),
    selectedTicket = selectedTicket.toData(),
    status = when (status) {
        // Adding a value to Assignee.Status likewise needs a branch here before this compiles.
        Assignee.Status.ACCEPTED -> AssigneeEntity.Status.ACCEPTED
        Assignee.Status.PENDING -> AssigneeEntity.Status.PENDING
    },
    dependantTickets = dependantTickets?.map { it.toData() },
    assignOperation = assignOperation?.let { AssignOperationEntity(id = it.id, url = it.url) }
)
