/*
 * Keyboard-action handler that finishes the new-contact form: it drops focus, then builds a
 * Contact from the first-name, last-name and value states and hands it to onConfirm. The states
 * are read only when the handler runs, so the latest typed text is sent. Unlike the button confirm
 * handler, info here is the raw value, with no country code prepended.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState

internal class NewContactNewContactClosure3x1x6(
    private val focusManager: FocusManager,
    private val onConfirm: (Contact) -> Unit,
    private val viewState: AssignSenderState.Step3.AssigneeSelection.SelectContact.Source,
    private val firstName: MutableState<String>,
    private val lastName: MutableState<String>,
    private val value: MutableState<String>,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        focusManager.clearFocus()
        onConfirm(
            Contact(
                firstName = firstName.value,
                lastName = lastName.value,
                info = value.value,
                type = if (viewState is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Mail) {
                    // Only a Mail source yields MAIL; Phone or any other Source subtype falls to
                    // PHONE.
                    Contact.Type.MAIL
                } else {
                    Contact.Type.PHONE
                },
            ),
        )
    }
}
