/*
 * Each call reports that the selected contact's notification was sent by passing the
 * NotificationSent event to the handler given at construction.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents

internal class Step3SectionStep3SectionClosure5x1x1x4x2x2x1(
    private val onEvent: (AssignSenderEvents) -> Unit
) : () -> Unit {

    override fun invoke() {
        onEvent(
            AssignSenderEvents.OnAssignee.TicketSelected.ContactSelected.NotificationSent
        )
    }
}
