/*
 * Each call wraps the CountryOption picked in the selector in a SelectCountryOption manual-entry
 * event and passes it to the event handler, so the selector can report a pick without knowing the
 * event types.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import com.dranotix.tickets.newarchitecture.assign.features.countryselector.domain.model.CountryOption
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents

internal class Step3SectionStep3SectionClosure5x1x1x3x2x4x2x1(
    private val onEvent: (AssignSenderEvents) -> Unit
) : (CountryOption) -> Unit {

    override fun invoke(
        country: CountryOption
    ) {
        onEvent(
            AssignSenderEvents.OnAssignee.TicketSelected.SelectContact.EnterManually.SelectCountryOption(
                country
            )
        )
    }
}
