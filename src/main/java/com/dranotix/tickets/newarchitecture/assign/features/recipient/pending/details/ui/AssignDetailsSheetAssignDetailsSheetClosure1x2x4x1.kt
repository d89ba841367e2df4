/*
 * Stacks a composable 8 dp beneath the captured title reference, aligned to the parent's start
 * edge rather than title's.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constrains below the title and to the parent start.
 */
internal class AssignDetailsSheetAssignDetailsSheetClosure1x2x4x1(
    private val title: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with (constrainAs) {
            // The 8 dp margin separates this element's top from title's bottom edge.
            top.linkTo(title.bottom, margin = 8.dp)
            start.linkTo(parent.start)
        }
    }
}
