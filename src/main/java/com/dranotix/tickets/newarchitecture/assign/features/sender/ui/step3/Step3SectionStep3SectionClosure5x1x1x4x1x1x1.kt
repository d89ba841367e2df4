/*
 * Deletes a confirmed assignee: the assignee is captured at construction, and each call sends a
 * Delete event carrying both its contact and its selected ticket, so the handler can identify that
 * pair.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState

internal class Step3SectionStep3SectionClosure5x1x1x4x1x1x1(
    private val onEvent: (AssignSenderEvents) -> Unit,
    private val assignee: AssignSenderState.Step3.Confirmed.Assignee
) : () -> Unit {

    override fun invoke() {
        onEvent(
            AssignSenderEvents.OnAssignee.Confirmed.Delete(
                assignee.contact,
                assignee.selectedTicket
            )
        )
    }
}
