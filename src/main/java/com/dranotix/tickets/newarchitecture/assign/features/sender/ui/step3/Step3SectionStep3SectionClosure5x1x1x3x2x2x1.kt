/*
 * No-argument callback that, on each call, sends the Cancel event for manual contact entry to the
 * handler it was built with.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents

internal class Step3SectionStep3SectionClosure5x1x1x3x2x2x1(
    private val onEvent: (AssignSenderEvents) -> Unit
) : () -> Unit {

    override fun invoke() {
        onEvent(
            AssignSenderEvents.OnAssignee.TicketSelected.SelectContact.EnterManually.Cancel
        )
    }
}
