/*
 * Returns the repository's recent contacts, capped at three, in the repository's order.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact

class GetRecentContactsUseCase(private val repository: AssignSenderRepository) {

    suspend operator fun invoke(): List<Contact>? {
        // take keeps the first three: five contacts give three, two give both, and null stays
        // null.
        return repository.getRecentContacts()?.take(RECENT_CONTACTS_AMOUNT)
    }

    private companion object {
        const val RECENT_CONTACTS_AMOUNT = 3
    }
}
