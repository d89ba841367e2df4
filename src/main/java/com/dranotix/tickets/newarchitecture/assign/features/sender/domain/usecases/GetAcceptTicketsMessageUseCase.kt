/*
 * Builds the accepted-tickets message from the last assignee the repository returns and the name
 * of the event the repository reports.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository

class GetAcceptTicketsMessageUseCase(private val repository: AssignSenderRepository) {

    suspend operator fun invoke(): AcceptedTicketsMessage {
        val lastSelectedAssignee = repository.getAssignees()
            ?.lastOrNull()

        // Counts the dependant tickets plus one. For example, 2 dependants give 3, while no
        // assignee or null dependants give 1.
        val ticketsTransferredCount = lastSelectedAssignee?.dependantTickets?.let { it.size + 1 } ?: 1
        // A blank or missing url becomes an empty string, never null.
        val ticketDownloadLink = lastSelectedAssignee?.assignOperation?.url?.takeIf { it.isNotBlank() } ?: ""
        val selectedEvent = repository.getEvent()

        return AcceptedTicketsMessage(
            selectedEvent.name,
            ticketDownloadLink,
            ticketsTransferredCount
        )
    }

    data class AcceptedTicketsMessage(
        val eventName: String,
        val url: String,
        val ticketsTransferredCount: Int
    )
}
