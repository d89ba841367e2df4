/*
 * No-op contact callback as a shared singleton, which ignores the contact it receives and returns
 * Unit.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact

// Empty
internal object AssigneeSelectionAssigneeSelectionClosure1x1x6x1 : (Contact) -> Unit {
    override fun invoke(contact: Contact) = Unit
}
