/*
 * Constraint block that pins an item to the parent's start edge and 8 dp below the parent's top
 * edge.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object DependantSectionDependantSectionClosure1x1 : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, 8.dp)
        scope.start.linkTo(scope.parent.start)
    }
}
