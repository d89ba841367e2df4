/*
 * Renders a dependant-tickets section: a header with a switch, a fixed description, an optional
 * list of ticket checkboxes, and cancel and confirm buttons, all placed with ConstraintLayout. The
 * caller owns the switch state; it passes isTicketsListVisible in and gets toggles back through
 * onTicketsListSwitchChange. Checkbox choices are kept locally, keyed by ticket id. Confirm turns
 * those choices into a ticket list for onConfirm, while cancel only calls onCancelTicketSelection
 * and leaves the local choices as they are.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.AssignTheme

@Composable
fun DependantSection(
    modifier: Modifier,
    text: String,
    confirmButtonText: String,
    availableDependantTickets: List<Ticket>?,
    onCancelTicketSelection: () -> Unit,
    onConfirm: (List<Ticket>) -> Unit,
    isTicketsListVisible: Boolean = false,
    onTicketsListSwitchChange: (Boolean) -> Unit,
) {
    // Maps a ticket id to its checked flag, and an absent id counts as unchecked. The map lives in
    // plain remember, so it survives recomposition but not leaving the composition. It is not
    // cleared when the switch hides the list, so earlier ticks come back when the list is shown
    // again.
    var selectedDependantTickets by remember { mutableStateOf(emptyMap<String, Boolean>()) }

    ConstraintLayout(modifier = modifier) {
        // Destructuring gives five references that are matched by position, so the names must stay
        // in this order.
        val (header, description, tickets, cancelButton, confirmButton) = createRefs()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(header) {
                    start.linkTo(parent.start)
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column {
                Text(
                    text = buildAnnotatedString {
                        // Wraps the caller's text in a span with a fixed dark colour that
                        // overrides the typography's own colour.
                        withStyle(style = SpanStyle(color = Color(android.graphics.Color.parseColor("#121212")))) {
                            append(text)
                        }
                    },
                    style = MaterialTheme.typography.titleSmall,
                )
            }
            // This is a controlled switch: a tap only shows as moved once the caller passes back
            // an updated isTicketsListVisible.
            Switch(
                checked = isTicketsListVisible,
                onCheckedChange = onTicketsListSwitchChange,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = Color(0xFF014DE1),
                    uncheckedThumbColor = Color(0xFF9A9A9A),
                    uncheckedTrackColor = Color.White,
                    uncheckedBorderColor = Color(0xFFE1E1E1),
                    disabledCheckedTrackColor = Color.LightGray.copy(alpha = ContentAlpha.disabled),
                    disabledUncheckedThumbColor = Color(0xFF9A9A9A),
                ),
            )
        }

        val dependantSectionText = stringResource(R.string.tickets_assign_dependant_sec)

        Text(
            text = dependantSectionText,
            modifier = Modifier.constrainAs(description) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(header.bottom, margin = 8.dp)
                // fillToConstraints stretches the width between the start and end links, so long
                // text wraps instead of overflowing.
                width = Dimension.fillToConstraints
            },
            color = Color(android.graphics.Color.parseColor("#646464")),
            style = MaterialTheme.typography.bodyMedium,
        )

        Column(
            modifier = Modifier
                .constrainAs(tickets) {
                    start.linkTo(parent.start)
                    top.linkTo(description.bottom, margin = 16.dp)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // While the list is hidden the column has no content. The buttons then sit the two
            // 16dp margins, 32dp in all, below the description.
            if (isTicketsListVisible) {
                // A null list and an empty list both show NoTicketsAvailable.
                if (availableDependantTickets.isNullOrEmpty()) {
                    NoTicketsAvailable()
                } else {
                    availableDependantTickets.forEach { ticket ->
                        TicketCheckbox(
                            ticket,
                            selectedDependantTickets.getOrDefault(ticket.id, false),
                            { isChecked ->
                                selectedDependantTickets = selectedDependantTickets + (ticket.id to isChecked)
                            },
                        )
                    }
                }
            }
        }

        TextButton(
            onClick = { onCancelTicketSelection() },
            modifier = Modifier.constrainAs(cancelButton) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(tickets.bottom, margin = 16.dp)
                width = Dimension.fillToConstraints
                end.linkTo(confirmButton.start)
            },
        ) {
            Text(text = stringResource(R.string.tickets_assign_dependant_cancel_cta))
        }

        Button(
            onClick = {
                onConfirm(
                    availableDependantTickets.orEmpty().filter { selectedDependantTickets[it.id] == true },
                )
            },
            modifier = Modifier.constrainAs(confirmButton) {
                end.linkTo(parent.end)
                // Linking the top and bottom to the cancel button centres the confirm button
                // vertically on it.
                top.linkTo(cancelButton.top)
                bottom.linkTo(cancelButton.bottom)
                start.linkTo(cancelButton.end)
            },
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(AssignTheme.colors.primaryContainer),
        ) {
            Text(
                text = confirmButtonText,
                style = AssignTheme.typography.titleMedium,
            )
        }
    }
}
