/*
 * Constraint block that places an item 4 dp below the bottom of the info reference, aligned with
 * the parent's start edge.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DependantSectionDependantSectionClosure1x3x1(
    private val info: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(info.bottom, 4.dp)
        scope.start.linkTo(scope.parent.start)
    }
}
