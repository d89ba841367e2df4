/*
 * Sends an Assign event for the ticket it is called with, matching the behavior of
 * Step3SectionStep3SectionClosure5x1x1x4x1x2x1 but written as a single expression.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents

internal class Step3SectionStep3SectionClosure5x1x1x5x1x1(
    private val onEvent: (AssignSenderEvents) -> Unit
) : (Ticket) -> Unit {

    override fun invoke(ticket: Ticket) {
        onEvent(AssignSenderEvents.OnAssignee.SelectTicket.Assign(ticket))
    }
}
