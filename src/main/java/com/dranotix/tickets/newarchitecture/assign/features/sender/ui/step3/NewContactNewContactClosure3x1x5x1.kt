/*
 * Copies each incoming text into the shared value state, replacing its previous contents without
 * any filtering.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.runtime.MutableState

internal class NewContactNewContactClosure3x1x5x1(private val value: MutableState<String>) : (String) -> Unit {
    override fun invoke(text: String) {
        value.value = text
    }
}
