/*
 * Builds cancelled-tickets message data only when the repository reports the given ticket's
 * assignee as accepted.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

class GetTicketsCancelledMessageUseCase(private val repository: AssignSenderRepository) {

    data class CancelledTicketsMessage(
        val eventName: String,
        val ticketsTransferredCount: Int
    )

    suspend operator fun invoke(ticket: Ticket): CancelledTicketsMessage? {
        /**
         * The count is one plus the last assignee's dependant tickets: two dependants give 3, and
         * no assignee or no dependants give 1.
         */
        return when {
            // A ticket that is not accepted yields null without any further lookups.
            !repository.isAssigneeTicketAccepted(ticket) -> null

            else -> CancelledTicketsMessage(
                ticketsTransferredCount = 1 + (repository.getAssignees()?.lastOrNull()?.dependantTickets?.size ?: 0),
                eventName = repository.getEvent().name
            )
        }
    }
}
