/*
 * Adapts the event handler into a one-ticket callback that wraps the given ticket in a
 * select-ticket click event.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step2

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents

internal class Step2SectionStep2SectionClosure1x1x1x2x4x1(
    private val onEvent: (AssignSenderEvents) -> Unit
) : (Ticket) -> Unit {
    override fun invoke(selectedTicket: Ticket) {
        // The ticket is forwarded as received, with no checks.
        onEvent(AssignSenderEvents.OnOwner.SelectTicket.Click(selectedTicket))
    }
}
