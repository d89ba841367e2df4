/*
 * Zero-argument click handler that sends the fixed, payload-free AddFromMyContacts click event to
 * onEvent each time it runs.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents

internal class AssigneeSelectionAssigneeSelectionClosure1x1x2x1(private val onEvent: (AssignSenderEvents) -> Unit) : () -> Unit {
    override fun invoke() {
        onEvent(AssignSenderEvents.OnAssignee.TicketSelected.SelectContact.AddFromMyContacts.Click)
    }
}
