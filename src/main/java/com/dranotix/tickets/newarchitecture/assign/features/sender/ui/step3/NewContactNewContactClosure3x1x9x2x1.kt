/*
 * Builds a Contact from the current first-name, last-name and value states and passes it to
 * onConfirm when invoked. The source decides both info and type: a Mail source keeps value as
 * typed, while any non-Mail source gets countryCode prefixed and the PHONE type.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.runtime.MutableState

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState

internal class NewContactNewContactClosure3x1x9x2x1(
    private val onConfirm: (Contact) -> Unit,
    private val viewState: AssignSenderState.Step3.AssigneeSelection.SelectContact.Source,
    private val countryCode: String,
    private val firstName: MutableState<String>,
    private val lastName: MutableState<String>,
    private val value: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        onConfirm(
            Contact(
                firstName = firstName.value,
                lastName = lastName.value,
                info = if (viewState is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Mail) {
                    // For non-Mail sources the code is joined with no separator, so countryCode
                    // "+1" and value "5550100" give info "+15550100".
                    value.value
                } else {
                    "$countryCode${value.value}"
                },
                type = if (viewState is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Mail) {
                    Contact.Type.MAIL
                } else {
                    Contact.Type.PHONE
                },
            ),
        )
    }
}
