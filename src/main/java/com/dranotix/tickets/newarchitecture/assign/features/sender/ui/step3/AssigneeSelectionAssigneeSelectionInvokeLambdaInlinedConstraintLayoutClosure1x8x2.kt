/*
 * Draws a ticket row inside a ConstraintLayout scope: an icon, the ticket title and the ticket
 * status name. Each child is placed by a constraint object built under remember, so it is rebuilt
 * only when the references passed to it change. The scope's helper hash is saved before reset and
 * compared after the children are declared. If the hash differs, onHelpersChanged lets the caller
 * respond.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

class AssigneeSelectionAssigneeSelectionInvokeLambdaInlinedConstraintLayoutClosure1x8x2(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val ticket: Ticket
) {
    @Composable
    operator fun invoke() {
        // Read before reset so the final comparison is against the helpers from the previous
        // composition.
        val helpersHashCode = scope.helpersHashCode
        // Clears earlier references and helpers so createRefs starts fresh on every composition.
        scope.reset()

        with(scope) {
            // The three references are assigned in declaration order, and each child's constraints
            // take the references of its neighbours.
            val (ivTicket, tvTitle, tvStatus) = createRefs()

            Image(
                painter = painterResource(id = R.drawable.ticket),
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(ivTicket, remember(tvTitle, tvStatus) {
                        // Keyed on tvTitle and tvStatus, the two references this constraint object
                        // is built from.
                        AssigneeSelectionAssigneeSelectionClosure1x1x1x1x1(tvTitle, tvStatus)
                    })
                    .size(20.dp),
                contentScale = ContentScale.FillHeight
            )

            Text(
                text = ticket.title,
                modifier = Modifier.constrainAs(tvTitle, remember(ivTicket, tvStatus) {
                    AssigneeSelectionAssigneeSelectionClosure1x1x1x2x1(ivTicket, tvStatus)
                }),
                color = Color(android.graphics.Color.parseColor("#121212")),
                style = MaterialTheme.typography.titleSmall
            )

            // Shows the status enum constant's declared name unchanged.
            Text(
                text = ticket.status.name,
                modifier = Modifier.constrainAs(tvStatus, remember(tvTitle) {
                    AssigneeSelectionAssigneeSelectionClosure1x1x1x3x1(tvTitle)
                }),
                color = Color(android.graphics.Color.parseColor("#646464")),
                style = MaterialTheme.typography.bodySmall
            )
        }

        // Helpers created during composition changed, so the layout must be re-measured
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
