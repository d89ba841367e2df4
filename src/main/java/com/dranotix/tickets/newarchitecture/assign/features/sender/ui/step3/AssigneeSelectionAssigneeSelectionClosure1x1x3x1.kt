/*
 * Zero-argument click handler that sends the payload-free EnterManually click event to onEvent,
 * with no ticket or contact attached.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents

internal class AssigneeSelectionAssigneeSelectionClosure1x1x3x1(private val onEvent: (AssignSenderEvents) -> Unit) : () -> Unit {
    override fun invoke() {
        onEvent(AssignSenderEvents.OnAssignee.TicketSelected.SelectContact.EnterManually.Click)
    }
}
