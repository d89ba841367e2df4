/*
 * Adapts the event handler into a Boolean callback that wraps each value it receives in a
 * tickets-visibility event.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step2

import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents

internal class Step2SectionStep2SectionClosure1x1x1x2x3x1(
    private val onEvent: (AssignSenderEvents) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        // Both true and false are forwarded unchanged.
        onEvent(AssignSenderEvents.OnOwner.TicketSelected.SwitchTicketsVisibility(visible))
    }
}
