/*
 * Semantics block that sets the ConstraintLayout measurer as this node's design info provider, so
 * design tools can query the layout's constraint information.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class AssigneeSelectionAssigneeSelectionInvokeLambdaInlinedConstraintLayoutClosure1x8x1(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
