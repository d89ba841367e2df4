/*
 * Toggles the manual contact type between mail and phone: it empties the value state, then reports
 * to onChangeManualContactType the type opposite to the current source.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.runtime.MutableState

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState

internal class NewContactNewContactClosure3x1x8x1(
    private val onChangeManualContactType: (Contact.Type) -> Unit,
    private val viewState: AssignSenderState.Step3.AssigneeSelection.SelectContact.Source,
    private val value: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Cleared before the type change so text entered for one type does not carry into the
        // other.
        value.value = ""
        onChangeManualContactType(
            if (viewState is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Mail) {
                Contact.Type.PHONE
            } else {
                Contact.Type.MAIL
            },
        )
    }
}
