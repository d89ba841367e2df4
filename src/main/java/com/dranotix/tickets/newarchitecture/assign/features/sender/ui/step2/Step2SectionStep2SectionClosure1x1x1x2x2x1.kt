/*
 * Adapts the event handler into a two-argument callback that packs the chosen ticket and the
 * ticket list into one confirm event.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step2

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents

internal class Step2SectionStep2SectionClosure1x1x1x2x2x1(
    private val onEvent: (AssignSenderEvents) -> Unit
) : (Ticket, List<Ticket>?) -> Unit {
    override fun invoke(selectedTicket: Ticket, tickets: List<Ticket>?) {
        // A null list is passed through as is, without any check.
        onEvent(AssignSenderEvents.OnOwner.TicketSelected.Confirm(selectedTicket, tickets))
    }
}
