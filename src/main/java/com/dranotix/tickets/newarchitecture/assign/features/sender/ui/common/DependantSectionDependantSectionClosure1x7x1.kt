/*
 * Constraint block for an item that spans from the parent's start to the confirm button's start.
 * It sits 15 dp below the list and is tied to the parent's bottom.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class DependantSectionDependantSectionClosure1x7x1(
    private val confirmButton: ConstrainedLayoutReference,
    private val list: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(confirmButton.start)
        scope.top.linkTo(list.bottom, 15.dp)
        scope.bottom.linkTo(scope.parent.bottom)
        // The width fills exactly the gap between the parent's start and the confirm button's
        // start, rather than wrapping its content.
        scope.width = Dimension.fillToConstraints
    }
}
