/*
 * Use case that forwards an abort of the assignment to the repository and returns nothing.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository

class AbortAssignUseCase(private val repository: AssignSenderRepository) {
    suspend operator fun invoke() {
        repository.abortAssign()
    }
}
