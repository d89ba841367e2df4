/*
 * Renders a ticket row in two forms that share the private TicketLabel. One adds a button that
 * passes the ticket to onSelect; the other shows the label alone. TicketLabel and TicketSelectable
 * each test the status against AVAILABLE, so every other status greys the text and disables the
 * button.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.AssignTheme

/**
 * Ticket row with its title, its availability and a button that hands the ticket to onSelect.
 * The button is enabled only for an available ticket.
 */
@Composable
fun TicketSelectable(
    ticketLabel: Ticket,
    buttonLabel: String,
    onSelect: (Ticket) -> Unit
) {
    val available = ticketLabel.status == Ticket.Status.AVAILABLE
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the label the width the button leaves, so a long title wraps instead of
        // pushing the button off the row.
        TicketLabel(ticketLabel, Modifier.weight(1f))
        Button(
            onClick = { onSelect(ticketLabel) },
            enabled = available,
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AssignTheme.colors.primaryContainer)
        ) {
            Text(text = buttonLabel)
        }
    }
}

/**
 * The same ticket row without an action, shown while another ticket is being assigned.
 */
@Composable
fun TicketNonSelectable(ticketLabel: Ticket) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // It uses the same weight as the selectable row, so the label lines up whether or not a
        // button follows it.
        TicketLabel(ticketLabel, Modifier.weight(1f))
    }
}

/**
 * Availability is recomputed from the ticket itself, so the text colours agree with the button's
 * enabled state for the same ticket.
 */
@Composable
private fun TicketLabel(ticket: Ticket, modifier: Modifier) {
    val available = ticket.status == Ticket.Status.AVAILABLE
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The ticket icon is fixed and drawn 20 dp high through FillHeight.
        Image(
            painter = painterResource(id = com.dranotix.tickets.R.drawable.ticket),
            contentDescription = "",
            contentScale = ContentScale.FillHeight,
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column {
            // Available titles are near-black with a mid-grey status line. Unavailable ones drop a
            // step each, to mid-grey and light grey.
            Text(
                ticket.title,
                style = MaterialTheme.typography.titleSmall,
                color = Color(android.graphics.Color.parseColor(if (available) "#121212" else "#646464"))
            )
            Text(
                text = stringResource(
                    if (available) com.dranotix.tickets.R.string.tickets_assign_available
                    else com.dranotix.tickets.R.string.tickets_assign_unavailable
                ),
                style = MaterialTheme.typography.bodySmall,
                color = Color(android.graphics.Color.parseColor(if (available) "#646464" else "#999999"))
            )
        }
    }
}
