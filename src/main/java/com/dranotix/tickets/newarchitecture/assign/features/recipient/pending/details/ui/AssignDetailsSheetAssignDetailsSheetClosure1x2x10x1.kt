/*
 * Places a composable a fixed 16 dp below the captured ticketsContainer reference and against the
 * parent's start edge.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constrains below the tickets container and to the parent start.
 */
internal class AssignDetailsSheetAssignDetailsSheetClosure1x2x10x1(
    private val ticketsContainer: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with (constrainAs) {
            // The margin sets the gap between ticketsContainer's bottom edge and this element's
            // top.
            top.linkTo(ticketsContainer.bottom, margin = 16.dp)
            start.linkTo(parent.start)
        }
    }
}
