/*
 * Delegates to the repository's unselectOwner with no arguments and returns nothing of its own.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository

class UnselectOwnerTicketUseCase(private val repository: AssignSenderRepository) {
    suspend operator fun invoke() { repository.unselectOwner() }
}
