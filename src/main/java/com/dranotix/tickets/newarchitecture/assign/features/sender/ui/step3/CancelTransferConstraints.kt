/*
 * Builds a two-button confirmation panel inside a ConstraintLayout: a title, a message naming the
 * contact, then Cancel and Confirm buttons on one row, each wired to its callback. Positions come
 * from links between the four refs created at the start. The helpers hash is read before reset()
 * and compared after all constraints are declared, so the caller hears about any helper change
 * made during this pass.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.AssignTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ConstraintLayoutScope.CancelTransferConstraints(
    onHelpersChanged: () -> Unit,
    contactName: String,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    // Read before reset() and before any constraints are declared, so the final comparison
    // reflects only what this call changed.
    val helperVersion = helpersHashCode
    // Clears earlier refs and helpers in the scope, so each recomposition rebuilds the same four
    // refs from scratch.
    reset()
    val (title, message, cancelButton, confirmButton) = createRefs()

    Text(
        text = stringResource(R.string.tickets_assign_step3_cancel_assigned),
        modifier = Modifier.constrainAs(title) {
            top.linkTo(parent.top, margin = 24.dp)
            start.linkTo(parent.start, margin = 24.dp)
            // The title's end follows the message's end rather than the parent, so with the shared
            // 24dp start margin the title ends up exactly as wide as the message.
            end.linkTo(message.end)
            width = Dimension.fillToConstraints
        },
        style = MaterialTheme.typography.titleMedium,
        color = Color(android.graphics.Color.parseColor("#121212"))
    )

    Text(
        text = stringResource(
            R.string.tickets_assign_step3_cancel_access_message,
            contactName
        ),
        modifier = Modifier.constrainAs(message) {
            // The message sits 16dp below the title and spans the parent with 24dp on each side;
            // its height decides where the buttons start.
            top.linkTo(title.bottom, margin = 16.dp)
            start.linkTo(parent.start, margin = 24.dp)
            end.linkTo(parent.end, margin = 24.dp)
            width = Dimension.fillToConstraints
        },
        style = MaterialTheme.typography.bodyMedium,
        color = Color(android.graphics.Color.parseColor("#121212"))
    )

    OutlinedButton(
        modifier = Modifier.constrainAs(cancelButton) {
            top.linkTo(message.bottom, margin = 24.dp)
            start.linkTo(parent.start)
            // Cancel's end links to Confirm's start and Confirm's start links back to Cancel's
            // end, forming a horizontal chain. With both widths set to fillToConstraints, the two
            // buttons share the remaining row width.
            end.linkTo(confirmButton.start, margin = 15.dp)
            width = Dimension.fillToConstraints
        },
        border = BorderStroke(1.dp, AssignTheme.colors.primaryContainer),
        onClick = onCancel,
        shape = RoundedCornerShape(4.dp),
        content = {
            CompositionLocalProvider(
                LocalMinimumInteractiveComponentEnforcement provides false
            ) {
                Text(
                    text = stringResource(R.string.tickets_assign_step3_cancel_access_cancel),
                    color = AssignTheme.colors.primaryContainer
                )
            }
        }
    )

    Button(
        modifier = Modifier.constrainAs(confirmButton) {
            // Confirm copies Cancel's top instead of linking to the message, so both buttons stay
            // on one row even if Cancel's vertical offset changes.
            top.linkTo(cancelButton.top)
            start.linkTo(cancelButton.end)
            end.linkTo(parent.end, margin = 24.dp)
            width = Dimension.fillToConstraints
        },
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = AssignTheme.colors.primaryContainer
        ),
        onClick = onConfirm,
        content = {
            CompositionLocalProvider(
                LocalMinimumInteractiveComponentEnforcement provides false
            ) {
                Text(
                    text = stringResource(R.string.tickets_assign_step3_cancel_access_confirm),
                    color = AssignTheme.colors.onPrimaryContainer
                )
            }
        }
    )

    // Let the layout know when constraint helpers changed during this pass
    if (helperVersion != helpersHashCode) {
        onHelpersChanged()
    }
}
