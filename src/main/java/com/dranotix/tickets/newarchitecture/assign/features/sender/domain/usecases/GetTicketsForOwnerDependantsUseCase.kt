/*
 * Wraps the repository query for tickets for the owner's dependants in a callable use case,
 * returning it unchanged.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

class GetTicketsForOwnerDependantsUseCase(private val repository: AssignSenderRepository) {

    /**
     * Both the list and its items may be null.
     */
    suspend operator fun invoke(): List<Ticket?>? {
        return repository.getTicketsForOwnerDependants()
    }
}
