/*
 * Constraint block that places an element 10 dp after the icon's end, spanning vertically from the
 * parent's top to the subtitle's top.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AssigneeSelectionAssigneeSelectionClosure1x1x1x2x1(
    private val icon: ConstrainedLayoutReference,
    private val subtitle: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(icon.end, margin = 10.dp)
        constrainAs.top.linkTo(constrainAs.parent.top)
        // Linking the bottom to the subtitle's top keeps this element stacked directly above the
        // subtitle.
        constrainAs.bottom.linkTo(subtitle.top)
    }
}
