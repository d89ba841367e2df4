/*
 * Places a full-width block at the bottom of the item, starting at the title's start edge and
 * ending 4dp before the parent's end.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TicketsSelectionSummaryTicketItemClosure1x5x1(
    private val subtitle: String?,
    private val subtitleView: ConstrainedLayoutReference,
    private val titleView: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // A null or blank subtitle moves the top anchor up to the title's bottom, keeping the
            // 8dp gap either way.
            top.linkTo(
                if (subtitle.isNullOrBlank()) titleView.bottom else subtitleView.bottom,
                margin = 8.dp
            )
            start.linkTo(titleView.start)
            end.linkTo(parent.end, margin = 4.dp)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
        }
    }
}
