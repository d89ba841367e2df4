/*
 * Forwards the given ticket unchanged to the repository's selectAssigneeTicket; any state or
 * exceptions come from the repository.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

class SelectAssigneeTicketUseCase(private val repository: AssignSenderRepository) {
    suspend operator fun invoke(ticket: Ticket) { repository.selectAssigneeTicket(ticket) }
}
