/*
 * Renders the second step of the sender assignment flow as a white card, driven entirely by an
 * AssignSenderState.Step2 snapshot. The view branches on whether a confirmed selection exists:
 * without one it lists the tickets to pick from, or a dependant picker for one ticket; with one it
 * shows a summary and, if flagged, a warning sheet. Every user action leaves only through onEvent,
 * wrapped in closure objects that are remembered per onEvent instance. The composable keeps no
 * selection state of its own, so each change must arrive as a new viewState.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.common.ui.WarningSheet
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common.TicketSelectable
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common.TicketsSelectionSummary

@Composable
fun Step2Section(
    viewState: AssignSenderState.Step2,
    onEvent: (AssignSenderEvents) -> Unit
) {
    // Created before any branching so the same sheet state survives recompositions, whichever
    // branch is shown; only the WarningSheet below reads it.
    val warningSheetState = rememberModalBottomSheetState()
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(3.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 10.dp
        ),
    ) {
        Column {
            // The 6dp green strip across the top of the card appears only once the step reports
            // isCompleted.
            if (viewState.isCompleted) {
                Box(
                    modifier = Modifier
                        .height(6.dp)
                        .fillMaxWidth()
                        .background(Color(android.graphics.Color.parseColor("#19a469")))
                )
            }
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = stringResource(id = R.string.tickets_assign_step2),
                    color = Color(android.graphics.Color.parseColor("#646464")),
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the title fill the remaining row width, which pushes the
                    // trash icon to the end edge.
                    Text(
                        text = stringResource(id = R.string.tickets_assign_step2_select_your_ticket),
                        modifier = Modifier.weight(1f),
                        color = Color(android.graphics.Color.parseColor("#121212")),
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // The trash icon exists only while a confirmed selection is present, matching
                    // the summary branch further down.
                    if (viewState.confirmed != null) {
                        Image(
                            painter = painterResource(id = R.drawable.trash),
                            contentDescription = "",
                            modifier = Modifier
                                .size(24.dp)
                                .clickable(
                                    onClick = remember(onEvent) {
                                        // remember keyed on onEvent builds a new closure only when
                                        // the onEvent reference changes, so the click handler
                                        // stays the same object across ordinary recompositions.
                                        Step2SectionStep2SectionClosure1x1x1x1x1x1(onEvent)
                                    },
                                ),
                            contentScale = ContentScale.FillBounds
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                // This null check chooses between the selection list and the confirmed summary;
                // the trash icon above uses the same condition.
                if (viewState.confirmed == null) {
                    for (ticket in viewState.tickets) {
                        Spacer(modifier = Modifier.height(12.dp))
                        // While a dependant selection is open, the loop still runs for every
                        // ticket but skips the TicketSelectable buttons.
                        val dependentSelection = viewState.dependantSelection
                        if (dependentSelection != null) {
                            // Tickets are matched with ==, so equals decides which row hosts the
                            // picker; for tickets A, B and C with dependantSelection.ticket equal
                            // to B, the card shows three 12dp spacers and only B's
                            // DependantSelection.
                            if (ticket == dependentSelection.ticket) {
                                // Cancel, dependant choice and seat changes are each passed as a
                                // separate remembered closure, all rebuilt only when onEvent
                                // changes.
                                DependantSelection(
                                    viewState = dependentSelection,
                                    onCancelClick = remember(onEvent) {
                                        Step2SectionStep2SectionClosure1x1x1x2x1x1(onEvent)
                                    },
                                    onDependantSelected = remember(onEvent) {
                                        Step2SectionStep2SectionClosure1x1x1x2x2x1(onEvent)
                                    },
                                    onDependantSeatsSelectionChanged = remember(onEvent) {
                                        Step2SectionStep2SectionClosure1x1x1x2x3x1(onEvent)
                                    }
                                )
                            }
                        } else {
                            // Without an open dependant selection, each ticket gets its own row
                            // with the "my ticket" button.
                            TicketSelectable(
                                ticketLabel = ticket,
                                buttonLabel = stringResource(id = R.string.tickets_assign_step2_my_ticket),
                                onSelect = remember(onEvent) {
                                    Step2SectionStep2SectionClosure1x1x1x2x4x1(onEvent)
                                }
                            )
                        }
                    }
                } else {
                    // viewState.confirmed is read again here, and the !! below asserts it is still
                    // non-null as it was at the check above.
                    val confirmed = viewState.confirmed
                    Spacer(modifier = Modifier.height(12.dp))
                    // The summary lists the chosen main ticket together with its dependant
                    // tickets.
                    TicketsSelectionSummary(
                        mainTicket = confirmed!!.selectedTicket,
                        dependantTickets = confirmed.dependantTickets
                    )
                    // The warning sheet is composed only while showUnableToUnassignWarning is
                    // true, so the state must clear that flag for the sheet to go away after
                    // onDismiss fires.
                    if (confirmed.showUnableToUnassignWarning) {
                        WarningSheet(
                            state = warningSheetState,
                            title = stringResource(R.string.tickets_assign_step2_unable_unassign),
                            message = stringResource(R.string.tickets_assign_step2_unable_unassign_msg),
                            buttonText = stringResource(R.string.tickets_assign_ok_gotit),
                            onDismiss = remember(onEvent) {
                                Step2SectionStep2SectionClosure1x1x1x3x1x1(onEvent)
                            }
                        )
                    }
                }
            }
        }
    }
}
