/*
 * Cancel handler for the contact-picking stage that emits SelectContact.Cancel carrying the
 * captured ticket, which tells the receiver whose contact selection is being abandoned.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents

internal class AssigneeSelectionAssigneeSelectionClosure1x1x5(
    private val onEvent: (AssignSenderEvents) -> Unit,
    private val ticket: Ticket,
) : () -> Unit {
    override fun invoke() {
        onEvent(AssignSenderEvents.OnAssignee.TicketSelected.SelectContact.Cancel(ticket))
    }
}
