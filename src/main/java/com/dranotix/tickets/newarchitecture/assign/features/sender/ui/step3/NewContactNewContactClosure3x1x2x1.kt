/*
 * Keyboard-action handler that moves focus to the requester held as lastNameFocusRequester; the
 * action scope argument goes unused.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester

internal class NewContactNewContactClosure3x1x2x1(private val lastNameFocusRequester: FocusRequester) :
    (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        lastNameFocusRequester.requestFocus()
    }
}
