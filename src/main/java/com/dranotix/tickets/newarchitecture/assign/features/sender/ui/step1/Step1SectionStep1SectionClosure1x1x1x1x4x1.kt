/*
 * Wraps the event handler as a no-argument callback, so each call forwards the same attending-side
 * dismiss event, with no state kept.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step1

import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents

internal class Step1SectionStep1SectionClosure1x1x1x1x4x1(
    private val onEvent: (AssignSenderEvents) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(AssignSenderEvents.OnAttending.DismissUnableToUnassignWarning)
    }
}
