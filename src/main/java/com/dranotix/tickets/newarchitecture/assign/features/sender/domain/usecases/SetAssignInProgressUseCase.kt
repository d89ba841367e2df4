/*
 * Stores the given AssignInProgress through the repository without reading or altering it, so any
 * defaults or validation belong to the repository.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.AssignInProgress

class SetAssignInProgressUseCase(private val repository: AssignSenderRepository) {
    suspend operator fun invoke(assignInProgress: AssignInProgress) {
        repository.setAssignInProgress(assignInProgress)
    }
}
