/*
 * Keyboard-action handler that ignores its scope and requests focus on the requester held as
 * valueFocusRequester, moving input to that field.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester

internal class NewContactNewContactClosure3x1x4x1(private val valueFocusRequester: FocusRequester) :
    (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        valueFocusRequester.requestFocus()
    }
}
