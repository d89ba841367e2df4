/*
 * Adapts onLearnMore to an Int-taking callback; index is ignored, so every value triggers it.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.ui

internal class AssignDetailsSheetAssignDetailsSheetClosure1x2x7x1x2x1(
    private val onLearnMore: () -> Unit
): (Int) -> Unit {
    override fun invoke(index: Int) {
        onLearnMore()
    }
}
