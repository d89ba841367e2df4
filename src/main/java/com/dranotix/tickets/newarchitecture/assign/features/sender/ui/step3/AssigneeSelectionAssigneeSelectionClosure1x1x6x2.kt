/*
 * Handler that clears the chosen contact for the captured ticket by emitting
 * ContactSelected.UnselectContact with it, and takes no arguments so it fits a plain click action.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents

internal class AssigneeSelectionAssigneeSelectionClosure1x1x6x2(
    private val onEvent: (AssignSenderEvents) -> Unit,
    private val ticket: Ticket,
) : () -> Unit {
    override fun invoke() {
        onEvent(AssignSenderEvents.OnAssignee.TicketSelected.ContactSelected.UnselectContact(ticket))
    }
}
