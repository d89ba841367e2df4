/*
 * Adapts the event handler into a no-argument callback that forwards the owner-side
 * ticket-confirmed reset event on every call.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step2

import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents

internal class Step2SectionStep2SectionClosure1x1x1x1x1x1(
    private val onEvent: (AssignSenderEvents) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(AssignSenderEvents.OnOwner.TicketConfirmed.Reset)
    }
}
