package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Stretches the icon from the top of the title to the bottom of the subtitle,
 * anchored at the parent's start.
 */
internal class AssigneeSelectionAssigneeSelectionClosure1x1x1x1x1(
    private val title: ConstrainedLayoutReference,
    private val subtitle: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Top and bottom are both tied to other items, so the icon's height follows the title and
     * subtitle block rather than its own content.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(title.top)
        constrainAs.bottom.linkTo(subtitle.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
    }
}
