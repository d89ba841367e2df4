/*
 * Turns the injected event handler into a plain no-argument callback that fires one fixed
 * attending-side event.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step1

import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents

internal class Step1SectionStep1SectionClosure1x1x1x1x3x1(
    private val onEvent: (AssignSenderEvents) -> Unit
) : () -> Unit {
    override fun invoke() {
        // No data is passed, so every call sends the same event value and nothing is kept between
        // calls.
        onEvent(AssignSenderEvents.OnAttending.DismissTransferDisabledWarning)
    }
}
