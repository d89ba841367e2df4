/*
 * Composes the step-two dependant selection content inside a ConstraintLayout scope: a small
 * ticket icon, the ticket title, an uppercase subtitle and a DependantSection listing the
 * dependant tickets. Each call resets the scope, creates four references and places each child
 * with a remembered constraint object built from its neighbours' references. The confirm callback
 * is wrapped together with the view state before it reaches DependantSection, while cancel and the
 * list switch callback pass through unchanged. The helper hash is captured before the reset and
 * compared after composition, and onHelpersChanged fires when it has changed.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common.DependantSection

/**
 * Implements a composable function type, so calling the instance composes the layout; it has no
 * state of its own beyond the constructor values.
 */
internal class DependantSelectionDependantSelectionInvokeInlinedConstraintLayoutClosure1x2(
    private val layoutScope: ConstraintLayoutScope,
    private val changedBits: Int,
    private val onHelpersChanged: () -> Unit,
    private val viewState: AssignSenderState.Step2.DependantSelection,
    private val onCancel: () -> Unit,
    private val onTicketsListSwitchChange: (Boolean) -> Unit,
    private val dirty: Int,
    private val onConfirm: (List<Int>, Boolean) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Read before reset so the final comparison detects helpers created during this pass
        // rather than ones left over from the last one.
        val helpersHashCode = layoutScope.helpersHashCode
        // Clears references and helpers from the previous pass so createRefs starts from a fresh
        // set.
        layoutScope.reset()
        // The four components are taken in order, so the position of each componentN call decides
        // which child a reference is bound to.
        val createRefs = layoutScope.createRefs()
        val imageRef: ConstrainedLayoutReference = createRefs.component1()
        val titleRef: ConstrainedLayoutReference = createRefs.component2()
        val subtitleRef: ConstrainedLayoutReference = createRefs.component3()
        val dependantsRef: ConstrainedLayoutReference = createRefs.component4()

        val painter: Painter = painterResource(R.drawable.ticket)
        val scale: ContentScale = ContentScale.FillHeight
        // Keyed on the title and subtitle references, so the image's constraint object is rebuilt
        // only when those references change.
        val imageConstraints = remember(titleRef, subtitleRef) {
            DependantSelectionDependantSelectionClosure1x1x1x1(titleRef, subtitleRef)
        }
        Image(
            painter = painter,
            contentDescription = "",
            modifier = layoutScope.constrainAs(Modifier, imageRef, imageConstraints).size(20.dp),
            contentScale = scale,
        )

        val bigTitle: String = viewState.ticket.title
        val titleStyle: TextStyle = MaterialTheme.typography.titleSmall
        val titleColor = Color(android.graphics.Color.parseColor("#121212"))
        // The title's constraints depend on both the image and the subtitle, mirroring the image's
        // dependency on the title.
        val titleConstraints = remember(imageRef, subtitleRef) {
            DependantSelectionDependantSelectionClosure1x1x2x1(imageRef, subtitleRef)
        }
        Text(
            text = bigTitle,
            modifier = layoutScope.constrainAs(Modifier, titleRef, titleConstraints),
            color = titleColor,
            style = titleStyle,
        )

        // Kotlin's uppercase() is locale-invariant, so the subtitle casing does not change with
        // the device language.
        val smallTitle = stringResource(R.string.tickets_assign_your_ticket).uppercase()
        val bodySmall: TextStyle = MaterialTheme.typography.bodySmall
        val subtitleColor = Color(android.graphics.Color.parseColor("#646464"))
        // Keyed only on titleRef because the subtitle is positioned relative to the title alone.
        val subtitleConstraints = remember(titleRef) {
            DependantSelectionDependantSelectionClosure1x1x3x1(titleRef)
        }
        Text(
            text = smallTitle,
            modifier = layoutScope.constrainAs(Modifier, subtitleRef, subtitleConstraints),
            color = subtitleColor,
            style = bodySmall,
        )

        val dependantsConstraints = remember(subtitleRef) {
            DependantSelectionDependantSelectionClosure1x1x4x1(subtitleRef)
        }
        // Arguments are positional: modifier, section heading, confirm label, dependant list,
        // cancel callback, confirm wrapper, list visibility flag and switch callback.
        DependantSection(
            layoutScope.constrainAs(
                Modifier,
                dependantsRef,
                dependantsConstraints,
            ),
            stringResource(R.string.tickets_assign_step2_dependants),
            stringResource(R.string.tickets_assign_confirm),
            viewState.dependantTickets,
            onCancel,
            DependantSelectionDependantSelectionClosure1x1x5(onConfirm, viewState),
            viewState.isTicketsListVisible,
            onTicketsListSwitchChange,
        )

        // Helpers added during this pass require the layout to be measured again.
        if (helpersHashCode != layoutScope.helpersHashCode) {
            // Lets the owning layout remeasure with the new helpers; with no change in the hash,
            // nothing is triggered.
            onHelpersChanged()
        }
    }
}
