/*
 * Pins a composable to the parent's end edge, vertically centered within the captured title's
 * bounds.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Aligns vertically with the title and constrains to the parent end.
 */
internal class AssignDetailsSheetAssignDetailsSheetClosure1x2x3x1(
    private val title: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with (constrainAs) {
            top.linkTo(title.top)
            end.linkTo(parent.end)
            // With top and bottom both linked, the default bias centers the element within title's
            // height.
            bottom.linkTo(title.bottom)
        }
    }
}
