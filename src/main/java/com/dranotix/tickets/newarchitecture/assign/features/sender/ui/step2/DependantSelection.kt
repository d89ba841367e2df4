/*
 * Shows the ticket held in the step-two view state, with its icon and an upper-cased caption. It
 * then hands the rest to DependantSection, together with the dependant list, the confirm label and
 * the visibility flag. When DependantSection reports its selection, the lambda pairs it with the
 * state's ticket before calling onDependantSelected, so the caller gets both in one call.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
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
import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common.DependantSection
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

/**
 * The ticket picked as the user's own in step two, with the dependant tickets that can come along
 * with it; confirming hands both on.
 */
@Composable
fun DependantSelection(
    viewState: AssignSenderState.Step2.DependantSelection,
    onCancelClick: () -> Unit,
    onDependantSelected: (Ticket, List<Ticket>?) -> Unit,
    onDependantSeatsSelectionChanged: (Boolean) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Image(
                painter = painterResource(R.drawable.ticket),
                contentDescription = "",
                modifier = Modifier.size(20.dp),
                contentScale = ContentScale.FillHeight,
            )
            Text(
                text = viewState.ticket.title,
                color = Color(android.graphics.Color.parseColor("#121212")),
                style = MaterialTheme.typography.titleSmall,
            )
        }
        // Kotlin's uppercase() is locale-invariant, so the caption is capitalised the same way
        // whatever the device language.
        Text(
            text = stringResource(R.string.tickets_assign_your_ticket).uppercase(),
            color = Color(android.graphics.Color.parseColor("#646464")),
            style = MaterialTheme.typography.bodySmall,
        )
        // The arguments are positional, so their order must match DependantSection's parameters;
        // swapping the two strings would still compile. The dependant list may be null, as the
        // callback type allows, and is passed through unchanged.
        DependantSection(
            Modifier.fillMaxWidth(),
            stringResource(R.string.tickets_assign_step2_dependants),
            stringResource(R.string.tickets_assign_confirm),
            viewState.dependantTickets,
            onCancelClick,
            { dependants -> onDependantSelected(viewState.ticket, dependants) },
            viewState.isTicketsListVisible,
            onDependantSeatsSelectionChanged,
        )
    }
}
