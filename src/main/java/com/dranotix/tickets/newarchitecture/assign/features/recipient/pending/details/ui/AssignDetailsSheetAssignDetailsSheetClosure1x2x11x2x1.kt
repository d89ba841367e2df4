/*
 * Wraps onConfirm in a no-argument function object; each invoke calls it once.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.ui

internal class AssignDetailsSheetAssignDetailsSheetClosure1x2x11x2x1(
    private val onConfirm: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onConfirm()
    }
}
