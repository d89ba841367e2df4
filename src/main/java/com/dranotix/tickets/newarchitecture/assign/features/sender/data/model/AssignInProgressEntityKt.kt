/*
 * Maps a domain AssignInProgress to its entity, keeping null fields null and converting nested
 * tickets and assignees with their own toData mappers.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.data.model

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.AssignInProgress

internal fun AssignInProgress.toData() = AssignInProgressEntity(
    assignOperation?.let { AssignOperationEntity(id = it.id, url = it.url) },
    ownerTicket?.toData(),
    ownerDependantTickets?.map { it.toData() },
    assignees?.map { it.toData() }
)
