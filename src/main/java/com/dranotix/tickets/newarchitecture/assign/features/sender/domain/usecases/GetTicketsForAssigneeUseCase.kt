/*
 * Wraps the repository query for the assignee's tickets in a callable use case, returning its
 * result unchanged.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

class GetTicketsForAssigneeUseCase(private val repository: AssignSenderRepository) {

    /**
     * The list may be null.
     */
    suspend operator fun invoke(): List<Ticket>? {
        return repository.getTicketsForAssignee()
    }
}
