/*
 * Each call passes TransferCancelledNotified to the handler given at construction, marking that
 * the transfer cancellation was notified for the selected contact.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents

internal class Step3SectionStep3SectionClosure5x1x1x4x3x2x1(
    private val onEvent: (AssignSenderEvents) -> Unit
) : () -> Unit {

    override fun invoke() {
        onEvent(
            AssignSenderEvents.OnAssignee.TicketSelected.ContactSelected.TransferCancelledNotified
        )
    }
}
