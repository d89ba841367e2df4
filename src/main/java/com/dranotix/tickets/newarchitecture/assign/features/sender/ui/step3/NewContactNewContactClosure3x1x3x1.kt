/*
 * Writes each incoming string into the shared last-name state, overwriting the prior value.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.runtime.MutableState

internal class NewContactNewContactClosure3x1x3x1(private val lastName: MutableState<String>) : (String) -> Unit {
    override fun invoke(name: String) {
        lastName.value = name
    }
}
