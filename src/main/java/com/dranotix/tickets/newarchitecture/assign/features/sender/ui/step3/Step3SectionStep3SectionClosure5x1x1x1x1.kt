/*
 * Wraps the screen's event handler as a no-argument function; each call forwards the
 * RequestStartTransfer assignee event to that handler unchanged.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents

internal class Step3SectionStep3SectionClosure5x1x1x1x1(
    private val onEvent: (AssignSenderEvents) -> Unit
) : () -> Unit {

    override fun invoke() {
        onEvent(
            AssignSenderEvents.OnAssignee.RequestStartTransfer
        )
    }
}
