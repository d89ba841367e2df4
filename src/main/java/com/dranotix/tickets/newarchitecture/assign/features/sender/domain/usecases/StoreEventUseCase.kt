/*
 * Saves an event only after dropping tickets whose id repeats an earlier one.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Event

class StoreEventUseCase(private val repository: AssignSenderRepository) {
    suspend operator fun invoke(event: Event) {
        repository.storeEvent(
            event.copy(
                tickets = event.tickets.distinctBy { it.id }.toMutableList()
            )
        )
    }
}
