/*
 * Wraps the repository's available-ticket query in a callable use case, returning its result
 * unchanged.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

class GetAllTicketsUseCase(private val repository: AssignSenderRepository) {

    /**
     * Both the list and its items may be null.
     */
    suspend operator fun invoke(): List<Ticket?>? {
        return repository.getAvailableTickets()
    }
}
