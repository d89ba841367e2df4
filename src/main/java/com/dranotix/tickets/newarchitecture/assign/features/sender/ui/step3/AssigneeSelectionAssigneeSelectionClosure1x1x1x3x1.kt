/*
 * Places an element directly under the title and aligns it with the title's start edge, with no
 * margin on either link.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AssigneeSelectionAssigneeSelectionClosure1x1x1x3x1(
    private val title: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(title.bottom)
        constrainAs.start.linkTo(title.start)
    }
}
