/*
 * Pins a constrained composable to its parent's top-start corner with zero margins; being a
 * field-free object, one shared instance serves every call.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constrains to the parent top and start.
 */
internal object AssignDetailsSheetAssignDetailsSheetClosure1x2x1 : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with (constrainAs) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }
}
