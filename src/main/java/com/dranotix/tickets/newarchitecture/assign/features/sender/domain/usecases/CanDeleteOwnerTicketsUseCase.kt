/*
 * Allows deleting owner tickets only when the repository's assignees are null or empty; any
 * assignee blocks it.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository

class CanDeleteOwnerTicketsUseCase(private val repository: AssignSenderRepository) {
    suspend operator fun invoke() = repository.getAssignees().isNullOrEmpty()
}
