/*
 * Stacks a composable 8 dp below the captured eventInfo reference, aligned to the parent's start
 * edge.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AssignDetailsSheetAssignDetailsSheetClosure1x2x6x1(
    private val eventInfo: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // The margin sets the 8 dp gap from eventInfo's bottom to this element's top.
            top.linkTo(eventInfo.bottom, margin = 8.dp)
            start.linkTo(parent.start)
        }
    }
}
