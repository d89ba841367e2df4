/*
 * Hands the contact unchanged to the repository's selectContact; this class adds no validation,
 * copying or error handling.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact

class SelectContactUseCase(private val repository: AssignSenderRepository) {
    suspend operator fun invoke(contact: Contact) { repository.selectContact(contact) }
}
