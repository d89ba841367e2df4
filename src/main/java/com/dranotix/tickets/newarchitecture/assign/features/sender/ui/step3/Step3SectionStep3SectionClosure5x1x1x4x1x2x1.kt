/*
 * Receives the ticket picked for an assignee and forwards it to the event handler as an Assign
 * event; Step3SectionStep3SectionClosure5x1x1x5x1x1 emits the same event.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents

internal class Step3SectionStep3SectionClosure5x1x1x4x1x2x1(
    private val onEvent: (AssignSenderEvents) -> Unit
) : (Ticket) -> Unit {

    override fun invoke(
        ticket: Ticket
    ) {
        onEvent(
            AssignSenderEvents.OnAssignee.SelectTicket.Assign(
                ticket
            )
        )
    }
}
