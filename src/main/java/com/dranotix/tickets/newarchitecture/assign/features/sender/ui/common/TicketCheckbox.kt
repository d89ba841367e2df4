/*
 * Renders one ticket as a full-width selectable card whose whole surface toggles selection, but
 * only when the ticket is available. The caller owns the checked state and receives each toggle as
 * a callback. Tickets that are not available get a disabled checkbox and a dimmed title, and
 * ineligible ones also show an unavailable note.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

/**
 * Stateless: a tap only calls onCheckedChange(!isChecked), so with isChecked false the callback
 * receives true, and the box stays unchecked until the caller passes the new value back in.
 */
@Composable
fun TicketCheckbox(
    ticket: Ticket,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // One status check enables both the card click and the checkbox, so a ticket that is not
    // available shows a disabled box and ignores taps.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = ticket.status == Ticket.Status.AVAILABLE) { onCheckedChange(!isChecked) },
        shape = RoundedCornerShape(3.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, Color(0xFFD6D6D6)),
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Toggling is handled by the clickable card, so the checkbox itself has no handler
            Checkbox(
                checked = isChecked,
                onCheckedChange = null,
                enabled = ticket.status == Ticket.Status.AVAILABLE,
                colors = CheckboxDefaults.colors(
                    checkedColor = Color(0xFF121212),
                    uncheckedColor = Color(0xFFBFBFBF),
                    checkmarkColor = Color.White,
                )
            )
            Spacer(Modifier.width(8.dp))
            Column {
                // Any status other than AVAILABLE dims the title, not only INELIGIBLE.
                Text(
                    text = ticket.title,
                    color = if (ticket.status == Ticket.Status.AVAILABLE) Color(0xFF121212) else Color(0xFF646464),
                    style = MaterialTheme.typography.bodySmall,
                )
                // A status that is neither AVAILABLE nor INELIGIBLE is still dimmed and disabled,
                // but gets no explanatory note.
                if (ticket.status == Ticket.Status.INELIGIBLE) {
                    Text(
                        text = stringResource(R.string.tickets_assign_unavailable),
                        color = Color(0xFF999999),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}
