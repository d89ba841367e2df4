/*
 * Renders one selectable ticket row inside a ConstraintLayout scope: an icon, the ticket title, an
 * availability subtitle and an action button, each tied to its own reference from that scope. The
 * class is itself a composable lambda, so invoke runs the whole body on each composition. It reads
 * the scope's helpers hash, resets the scope, lays out the four children, and then calls
 * onHelpersChanged only if the hash has changed. Text colours, the subtitle string and whether the
 * button is enabled all depend on whether the ticket status is AVAILABLE.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.AssignTheme

/**
 * Fields carry the scope, callbacks and ticket data into invoke; text and dirty are passed
 * unchanged to the button content.
 */
class TicketSelectableTicketSelectableInvokeInlinedConstraintLayoutClosure1x2(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val ticket: Ticket,
    private val onClick: (Ticket) -> Unit,
    private val text: String,
    private val dirty: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Remember the helpers state so a change can be reported after the content is laid out
        val helpersHashCode = scope.helpersHashCode
        // The hash must be read before this reset, otherwise the check at the end would compare
        // two values taken after the reset.
        scope.reset()
        with(scope) {
            // Destructuring takes exactly four references, one per child below; adding a child
            // means adding a name here.
            val (icon, title, subtitle, button) = createRefs()

            Image(
                painter = painterResource(id = com.dranotix.tickets.R.drawable.ticket),

                contentDescription = "", contentScale = ContentScale.FillHeight,
                modifier = Modifier
                    .constrainAs(
                        ref = icon,
                        constrainBlock = remember(title, subtitle) {
                            // Because remember is keyed on title and subtitle, the same constraint
                            // block is reused across recompositions until either reference
                            // changes.
                            TicketSelectableTicketSelectableClosure1x1x1x1(title, subtitle)
                        }
                    )
                    .size(20.dp),
            )


            Text(
                ticket.title,
                style = MaterialTheme.typography.titleSmall,
                color = Color(
                    if (ticket.status == Ticket.Status.AVAILABLE) {
                        // An AVAILABLE ticket gets a darker title (#121212); every other status
                        // falls to #646464.
                        android.graphics.Color.parseColor("#121212")
                    } else {
                        android.graphics.Color.parseColor("#646464")
                    }
                ),
                modifier = Modifier.constrainAs(
                    ref = title,
                    constrainBlock = remember(icon, subtitle) {
                        TicketSelectableTicketSelectableClosure1x1x2x1(icon, subtitle)
                    }
                )
            )

            // The subtitle string and its colour both branch on the same AVAILABLE check, so text
            // and shade always change together.
            Text(
                text = if (ticket.status == Ticket.Status.AVAILABLE) stringResource(com.dranotix.tickets.R.string.tickets_assign_available) else stringResource(
                    com.dranotix.tickets.R.string.tickets_assign_unavailable
                ),
                style = MaterialTheme.typography.bodySmall,
                color = Color(
                    if (ticket.status == Ticket.Status.AVAILABLE) {
                        android.graphics.Color.parseColor("#646464")
                    } else {
                        android.graphics.Color.parseColor("#999999")
                    }
                ),
                modifier = Modifier.constrainAs(
                    ref = subtitle,
                    constrainBlock = remember(title) {
                        TicketSelectableTicketSelectableClosure1x1x3x1(title)
                    }
                )
            )

            // Since enabled is true only for AVAILABLE, a disabled Button does not invoke its
            // onClick, and other tickets cannot reach the callback through this button.
            Button(
                onClick = TicketSelectableTicketSelectableClosure1x1x5(onClick, ticket),
                enabled = ticket.status == Ticket.Status.AVAILABLE,
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AssignTheme.colors.primaryContainer
                ),
                modifier = Modifier.constrainAs(
                    ref = button,
                    constrainBlock = remember(subtitle) {
                        TicketSelectableTicketSelectableClosure1x1x4x1(subtitle)
                    }
                ),
                content = TicketSelectableTicketSelectableClosure1x1x6(text, dirty)
            )
        }
        // This check runs only after all four children are composed, so onHelpersChanged sees the
        // final helpers state for this pass.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
