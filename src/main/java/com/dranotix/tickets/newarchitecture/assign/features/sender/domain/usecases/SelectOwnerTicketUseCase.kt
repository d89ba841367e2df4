/*
 * Forwards a ticket unchanged to the repository's selectOwnerTicket; UnselectOwnerTicketUseCase
 * calls the matching unselectOwner.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

class SelectOwnerTicketUseCase(private val repository: AssignSenderRepository) {
    suspend operator fun invoke(ticket: Ticket) { repository.selectOwnerTicket(ticket) }
}
