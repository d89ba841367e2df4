/*
 * Toggle callback that forwards the requested visibility flag unchanged in a
 * SwitchTicketsVisibility event, with true and false going through the same event type.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents

internal class AssigneeSelectionAssigneeSelectionClosure1x1x6x5x1(
    private val onEvent: (AssignSenderEvents) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        onEvent(AssignSenderEvents.OnAssignee.TicketSelected.ContactSelected.SwitchTicketsVisibility(visible))
    }
}
