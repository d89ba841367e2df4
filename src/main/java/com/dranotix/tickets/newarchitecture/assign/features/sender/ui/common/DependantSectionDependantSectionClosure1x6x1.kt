/*
 * Zero-argument callback that only forwards to the onCancelTicketSelection function supplied at
 * construction and holds no state.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common

internal class DependantSectionDependantSectionClosure1x6x1(
    private val onCancelTicketSelection: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        onCancelTicketSelection()
    }
}
