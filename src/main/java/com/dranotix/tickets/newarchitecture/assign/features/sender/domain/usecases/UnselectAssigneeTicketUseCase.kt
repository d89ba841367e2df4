/*
 * Delegates to the repository's unselectAssigneeTicket, taking no input and returning nothing.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository

class UnselectAssigneeTicketUseCase(private val repository: AssignSenderRepository) {
    suspend operator fun invoke() { repository.unselectAssigneeTicket() }
}
