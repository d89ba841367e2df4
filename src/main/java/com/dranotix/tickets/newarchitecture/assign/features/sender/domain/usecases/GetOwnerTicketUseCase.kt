/*
 * Wraps the repository's owner-ticket lookup in a callable use case, returning its result
 * unchanged.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

class GetOwnerTicketUseCase(private val repository: AssignSenderRepository) {

    /**
     * A null result is passed on to the caller.
     */
    suspend operator fun invoke(): Ticket? {
        return repository.getOwnerTicket()
    }
}
