/*
 * Wraps the repository query for available and confirmed assignee tickets in a callable use case.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

class GetAvailableAndConfirmedTicketsForAssignee(private val repository: AssignSenderRepository) {

    /**
     * The result type is a non-null list of non-null tickets.
     */
    suspend operator fun invoke(): List<Ticket> =
        repository.getAvailableAndConfirmedTicketsForAssignee()
}
