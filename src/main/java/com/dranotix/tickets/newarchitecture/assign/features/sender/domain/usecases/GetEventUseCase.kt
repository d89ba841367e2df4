/*
 * Wraps the repository's event lookup in a callable use case, returning its result unchanged.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Event

class GetEventUseCase(private val repository: AssignSenderRepository) {

    /**
     * The result type is non-null.
     */
    suspend operator fun invoke(): Event {
        return repository.getEvent()
    }
}
