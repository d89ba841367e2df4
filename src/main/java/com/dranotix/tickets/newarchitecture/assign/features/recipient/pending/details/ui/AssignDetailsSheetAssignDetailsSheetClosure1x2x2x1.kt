/*
 * Anchors a composable just before the captured counterIcon's start edge and stretches it over the
 * icon's vertical extent.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class AssignDetailsSheetAssignDetailsSheetClosure1x2x2x1(
    private val counterIcon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with (constrainAs) {
            top.linkTo(counterIcon.top)
            bottom.linkTo(counterIcon.bottom)
            end.linkTo(counterIcon.start)
            // Height then spans exactly between the two links above, matching counterIcon's
            // height.
            height = Dimension.fillToConstraints
        }
    }
}
