/*
 * Confirmation handler for a chosen contact that combines the contact from the captured
 * ContactSelected state, the captured ticket and the dependant tickets passed in, then emits one
 * Confirm event.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState

internal class AssigneeSelectionAssigneeSelectionClosure1x1x6x4(
    private val onEvent: (AssignSenderEvents) -> Unit,
    private val contactSelected: AssignSenderState.Step3.AssigneeSelection.ContactSelected,
    private val ticket: Ticket
) : (List<Ticket>) -> Unit {
    /**
     * The contact is read from contactSelected on each call, and an empty ticket list is forwarded
     * as is.
     */
    override fun invoke(selectedDependantTickets: List<Ticket>) {
        onEvent(
            AssignSenderEvents.OnAssignee.TicketSelected
                .ContactSelected.Confirm(contactSelected.contact, ticket, selectedDependantTickets)
        )
    }
}
