/*
 * Handler for picking a contact from the recent list, which pairs the contact it receives with the
 * ticket captured at construction and emits one FromRecent.Select event.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents

internal class AssigneeSelectionAssigneeSelectionClosure1x1x4(
    private val onEvent: (AssignSenderEvents) -> Unit,
    private val ticket: Ticket,
) : (Contact) -> Unit {
    /**
     * The ticket is fixed when the handler is built, so a different ticket needs a new instance.
     */
    override fun invoke(selectedContact: Contact) {
        onEvent(AssignSenderEvents.OnAssignee.TicketSelected.SelectContact.FromRecent.Select(ticket, selectedContact))
    }
}
