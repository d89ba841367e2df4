/*
 * Reduces the repository's last assignee to its contact type and a space-joined first and last
 * name.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact

class GetTransferSentMessageUseCase(private val repository: AssignSenderRepository) {
    suspend operator fun invoke(): TransferSentMessage {
        // Only the last entry is used; a null or empty list, or an assignee with no contact, gives
        // a null type and the name "-".
        val assignee = repository.getAssignees()?.lastOrNull()
        val assigneeName = assignee?.contact?.let { "${it.firstName} ${it.lastName}" }
        return TransferSentMessage(
            assignee?.contact?.type,
            assigneeName ?: "-",
        )
    }

    data class TransferSentMessage(
        val contactType: Contact.Type?,
        val contactName: String,
    )
}
