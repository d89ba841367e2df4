/*
 * Opens the country selector during manual phone entry: each call sends an OpenCountrySelector
 * event built from the default country of the phone source captured when this object was made.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import com.dranotix.tickets.newarchitecture.assign.features.countryselector.domain.model.CountryOption
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState

internal class Step3SectionStep3SectionClosure5x1x1x3x2x4x1(
    private val onEvent: (AssignSenderEvents) -> Unit,
    private val phoneSource: AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Phone
) : (CountryOption) -> Unit {

    override fun invoke(
        @Suppress("UNUSED_PARAMETER") country: CountryOption
    ) {
        // Requires phoneSource.defaultCountry to be non-null when invoke runs, since the !!
        // dereference throws otherwise.
        onEvent(
            AssignSenderEvents.OnAssignee.TicketSelected.SelectContact.EnterManually.OpenCountrySelector(
                phoneSource.defaultCountry!!
            )
        )
    }
}
