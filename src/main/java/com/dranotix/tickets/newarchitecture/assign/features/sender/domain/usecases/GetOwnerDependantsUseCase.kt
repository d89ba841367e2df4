/*
 * Wraps the repository's owner-dependant query in a callable use case, returning the tickets
 * unchanged.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

class GetOwnerDependantsUseCase(private val repository: AssignSenderRepository) {

    /**
     * Both the list and its items may be null.
     */
    suspend operator fun invoke(): List<Ticket?>? {
        return repository.getOwnerDependants()
    }
}
