/*
 * Wraps the repository's assignee lookup in a callable use case, returning its result unchanged.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Assignee

class GetAssigneesUseCase(private val repository: AssignSenderRepository) {

    /**
     * The caller must handle both a null list and null items.
     */
    suspend operator fun invoke(): List<Assignee?>? {
        return repository.getAssignees()
    }
}
