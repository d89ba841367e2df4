/*
 * Cancel handler for the state where a contact is already chosen, emitting ContactSelected.Cancel
 * with the captured ticket, separate from the earlier SelectContact.Cancel event.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents

internal class AssigneeSelectionAssigneeSelectionClosure1x1x6x3(
    private val onEvent: (AssignSenderEvents) -> Unit,
    private val ticket: Ticket
) : () -> Unit {
    override fun invoke() {
        onEvent(AssignSenderEvents.OnAssignee.TicketSelected.ContactSelected.Cancel(ticket))
    }
}
