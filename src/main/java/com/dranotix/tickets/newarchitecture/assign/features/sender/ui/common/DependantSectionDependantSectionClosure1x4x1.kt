/*
 * Constraint block that places an item 12 dp below the bottom of the details reference, aligned
 * with the parent's start, so it moves as that reference grows.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DependantSectionDependantSectionClosure1x4x1(
    private val details: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(details.bottom, 12.dp)
        scope.start.linkTo(scope.parent.start)
    }
}
