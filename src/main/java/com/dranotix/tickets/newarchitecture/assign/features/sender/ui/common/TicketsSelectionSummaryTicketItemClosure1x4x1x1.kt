/*
 * Places a view directly under the title, sharing its start edge, with its bottom anchored to the
 * divider's bottom when the divider shows and to the parent bottom otherwise.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TicketsSelectionSummaryTicketItemClosure1x4x1x1(
    private val titleView: ConstrainedLayoutReference,
    private val showBottomDivider: Boolean,
    private val dividerView: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(titleView.bottom)
            start.linkTo(titleView.start)
            // No height is set here, so with both top and bottom linked, ConstraintLayout centres
            // a wrap-content view in that gap.
            bottom.linkTo(
                if (showBottomDivider) {
                    dividerView.bottom
                } else {
                    parent.bottom
                }
            )
        }
    }
}
