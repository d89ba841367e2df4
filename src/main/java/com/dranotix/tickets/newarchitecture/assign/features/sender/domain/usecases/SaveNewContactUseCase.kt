/*
 * Passes a new contact straight to the repository's saveContact, with no checks or changes of its
 * own.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact

class SaveNewContactUseCase(private val repository: AssignSenderRepository) {
    suspend operator fun invoke(contact: Contact) { repository.saveContact(contact) }
}
