/*
 * Places a view 10dp right of the icon, stretched from the parent top down to the subtitle's top
 * when a non-blank subtitle exists.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TicketsSelectionSummaryTicketItemClosure1x2x1(
    private val iconView: ConstrainedLayoutReference,
    private val subtitle: String?,
    private val subtitleView: ConstrainedLayoutReference,
    private val showBottomDivider: Boolean,
    private val dividerView: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(iconView.end, margin = 10.dp)
            top.linkTo(parent.top,
                margin = if (subtitle.isNullOrBlank()) 8.dp else 0.dp)
            // With a null or blank subtitle, the bottom goes to the divider's top if the divider
            // shows and to the parent bottom otherwise, and both vertical margins become 8dp.
            bottom.linkTo(
                if (!subtitle.isNullOrBlank()) {
                    subtitleView.top
                } else {
                    if (showBottomDivider) dividerView.top else parent.bottom
                },
                margin = if (subtitle.isNullOrBlank()) 8.dp else 0.dp
            )
        }
    }
}
