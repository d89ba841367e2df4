/*
 * Wraps onCancel in a no-argument function object that forwards each invocation to it.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.ui

internal class AssignDetailsSheetAssignDetailsSheetClosure1x2x11x1x1(
    private val onCancel: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onCancel()
    }
}
