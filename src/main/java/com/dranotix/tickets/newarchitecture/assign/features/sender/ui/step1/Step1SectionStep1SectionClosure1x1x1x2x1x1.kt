/*
 * Adapts the event handler into a no-argument callback that forwards the attending-side reset
 * event, unchanged, on each call.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step1

import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents

internal class Step1SectionStep1SectionClosure1x1x1x2x1x1(
    private val onEvent: (AssignSenderEvents) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(AssignSenderEvents.OnAttending.Reset)
    }
}
