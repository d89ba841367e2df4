/*
 * Stacks a composable directly beneath the captured eventTitle reference with no gap, aligned to
 * the parent's start edge.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AssignDetailsSheetAssignDetailsSheetClosure1x2x5x1(
    private val eventTitle: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // With no margin, the top touches eventTitle's bottom.
            top.linkTo(eventTitle.bottom)
            start.linkTo(parent.start)
        }
    }
}
