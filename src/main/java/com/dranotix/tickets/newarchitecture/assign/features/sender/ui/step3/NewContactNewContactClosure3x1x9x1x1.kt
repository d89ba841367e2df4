/*
 * Forwards a no-argument click straight to onCancel with no other effect.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

internal class NewContactNewContactClosure3x1x9x1x1(private val onCancel: () -> Unit) : () -> Unit {
    override fun invoke() {
        onCancel()
    }
}
