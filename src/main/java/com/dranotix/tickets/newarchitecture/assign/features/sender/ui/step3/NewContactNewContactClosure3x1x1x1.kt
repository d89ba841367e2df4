/*
 * Writes each incoming string into the shared first-name state, replacing whatever it held before.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.runtime.MutableState

internal class NewContactNewContactClosure3x1x1x1(private val firstName: MutableState<String>) : (String) -> Unit {
    override fun invoke(name: String) {
        firstName.value = name
    }
}
