/*
 * Constraint block that places an item to the right of the cancel button, reaching the parent's
 * end. Its top is aligned with the cancel button's top and its bottom is tied to the parent's
 * bottom.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class DependantSectionDependantSectionClosure1x8x1(
    private val cancelButton: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(cancelButton.end)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(cancelButton.top)
        scope.bottom.linkTo(scope.parent.bottom)
        // The width fills the space between the cancel button's end and the parent's end.
        scope.width = Dimension.fillToConstraints
    }
}
