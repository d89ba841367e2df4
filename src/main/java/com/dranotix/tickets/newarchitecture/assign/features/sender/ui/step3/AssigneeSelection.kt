/*
 * Draws one ticket's card in step 3 of the assign flow. A header with the ticket icon, title and
 * status is always shown. Below it, one section appears for each of the two nullable state objects
 * that is non-null: a contact picker, or the chosen contact followed by a dependant-tickets
 * section. Every user action leaves through the single onEvent callback, wrapped in helper closure
 * objects that capture onEvent and, for some of them, the ticket or the selected state.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common.DependantSection

/**
 * Holds no state of its own, so the caller decides what appears by which state argument it passes.
 * The two state arguments are checked separately: with both non-null both sections render in
 * order, and with both null only the header renders.
 */
@Composable
fun AssigneeSelection(
    ticket: Ticket,
    selectContact: AssignSenderState.Step3.AssigneeSelection.SelectContact?,
    contactSelected: AssignSenderState.Step3.AssigneeSelection.ContactSelected?,
    onEvent: (AssignSenderEvents) -> Unit,
) {
    // Android's Color.parseColor throws IllegalArgumentException on a malformed string, and the
    // same call is repeated for each coloured element on every recomposition.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(3.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, Color(android.graphics.Color.parseColor("#d6d6d6"))),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The header has no bottom padding; the Column's 8.dp spacing is what separates it
            // from the section below.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp),
            ) {
                // The ticket icon sits to the left of the ticket title, with the ticket status
                // below the title.
                val (ivTicket, tvTitle, tvStatus) = createRefs()
                // The constraint block is remembered with the title and status refs as keys, so it
                // is built again only if those refs change. The image itself is fixed at 20.dp.
                Image(
                    painter = painterResource(id = R.drawable.ticket),
                    contentDescription = "",
                    modifier = Modifier
                        .constrainAs(ivTicket, remember(tvTitle, tvStatus) {
                            AssigneeSelectionAssigneeSelectionClosure1x1x1x1x1(tvTitle, tvStatus)
                        })
                        .size(20.dp),
                    contentScale = ContentScale.FillHeight,
                )
                // The title's constraints are built from the icon and status refs, which ties the
                // three header elements together.
                Text(
                    text = ticket.title,
                    modifier = Modifier.constrainAs(tvTitle, remember(ivTicket, tvStatus) {
                        AssigneeSelectionAssigneeSelectionClosure1x1x1x2x1(ivTicket, tvStatus)
                    }),
                    color = Color(android.graphics.Color.parseColor("#121212")),
                    style = MaterialTheme.typography.titleSmall,
                )
                // Shows status.name exactly as it is, without a string resource, so the text is
                // not localised.
                Text(
                    text = ticket.status.name,
                    modifier = Modifier.constrainAs(tvStatus, remember(tvTitle) {
                        AssigneeSelectionAssigneeSelectionClosure1x1x1x3x1(tvTitle)
                    }),
                    color = Color(android.graphics.Color.parseColor("#646464")),
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            // Inside this block, it is the SelectContact state, and recentContacts is read from
            // it.
            selectContact?.let {
                // Remembering with onEvent as the key keeps the same lambda instance across
                // recompositions while onEvent is unchanged. The two closures built inline below,
                // which capture the ticket, are created again on every recomposition.
                val addFromMyContactsAction: () -> Unit = remember(onEvent) {
                    AssigneeSelectionAssigneeSelectionClosure1x1x2x1(onEvent)
                }
                val enterManuallyAction: () -> Unit = remember(onEvent) {
                    AssigneeSelectionAssigneeSelectionClosure1x1x3x1(onEvent)
                }
                // A recent contact is picked for this card's ticket; cancelling drops the ticket
                // from the selection.
                ContactSelection(
                    onAddFromMyContact = addFromMyContactsAction,
                    onEnterManually = enterManuallyAction,
                    recentContacts = it.recentContacts,
                    onResentContactSelected = AssigneeSelectionAssigneeSelectionClosure1x1x4(onEvent, ticket),
                    onCancelTicketSelected = AssigneeSelectionAssigneeSelectionClosure1x1x5(onEvent, ticket),
                )
            }
            // Inside this block, it is the ContactSelected state, so it.contact and
            // it.dependantTickets come from that state.
            contactSelected?.let {
                // Confirming sends the chosen contact with this card's ticket and the dependant
                // tickets picked below.
                Column(
                    modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The edit handler is one shared object that is passed without arguments. The
                    // delete handler captures onEvent and this card's ticket.
                    Contact(
                        contact = it.contact,
                        onContactEdited = AssigneeSelectionAssigneeSelectionClosure1x1x6x1,
                        onContactDeleted = AssigneeSelectionAssigneeSelectionClosure1x1x6x2(onEvent, ticket),
                    )
                    // The divider uses the same grey as the card border.
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp, bottom = 8.dp),
                        color = Color(
                            android.graphics.Color.parseColor("#d6d6d6"),
                        ),
                    )
                    // Only a null list hides the section; a non-null empty list still renders it.
                    if (it.dependantTickets != null) {
                        // The arguments are positional, so their order must match
                        // DependantSection's parameter list exactly.
                        DependantSection(
                            Modifier,
                            stringResource(id = R.string.tickets_assign_step3_dependants_question),
                            if (it.contact.type == Contact.Type.PHONE) {
                                stringResource(id = R.string.tickets_assign_send)
                            } else {
                                stringResource(id = R.string.tickets_assign_confirm)
                            },
                            it.dependantTickets,
                            AssigneeSelectionAssigneeSelectionClosure1x1x6x3(onEvent, ticket),
                            AssigneeSelectionAssigneeSelectionClosure1x1x6x4(onEvent, it, ticket),
                            it.isTicketsListVisible,
                            remember(onEvent) {
                                // Like the callbacks above, this lambda is remembered with onEvent
                                // as the key. The two closures before it are rebuilt on each
                                // recomposition, and the second of them also captures the
                                // ContactSelected state from this composition.
                                AssigneeSelectionAssigneeSelectionClosure1x1x6x5x1(onEvent)
                            },
                        )
                    }
                }
            }
        }
    }
}
