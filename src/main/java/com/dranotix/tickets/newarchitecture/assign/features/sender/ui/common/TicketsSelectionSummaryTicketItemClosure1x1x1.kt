package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Aligns the item with the title and stretches it down to the subtitle when one is shown.
internal class TicketsSelectionSummaryTicketItemClosure1x1x1(
    private val titleView: ConstrainedLayoutReference,
    private val subtitle: String?,
    private val subtitleView: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(titleView.top)
            // A blank subtitle counts as absent, so whitespace-only text never stretches the item
            // to the subtitle view.
            bottom.linkTo(
                if (!subtitle.isNullOrBlank()) subtitleView.bottom else titleView.bottom
            )
            // Only the start is pinned; no end constraint is set, so the item keeps its own width.
            start.linkTo(parent.start)
        }
    }
}
