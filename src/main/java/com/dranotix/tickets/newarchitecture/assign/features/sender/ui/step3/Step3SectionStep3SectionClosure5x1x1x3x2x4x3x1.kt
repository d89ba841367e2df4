/*
 * No-argument callback that reports the country selector being dismissed during manual contact
 * entry, sending DismissCountrySelector to the event handler on each call.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents

internal class Step3SectionStep3SectionClosure5x1x1x3x2x4x3x1(
    private val onEvent: (AssignSenderEvents) -> Unit
) : () -> Unit {

    override fun invoke() {
        onEvent(
            AssignSenderEvents.OnAssignee.TicketSelected.SelectContact.EnterManually.DismissCountrySelector
        )
    }
}
