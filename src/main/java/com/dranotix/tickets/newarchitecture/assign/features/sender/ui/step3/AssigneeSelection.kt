package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.foundation.BorderStroke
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

@Composable
fun AssigneeSelection(
    ticket: Ticket,
    selectContact: AssignSenderState.Step3.AssigneeSelection.SelectContact?,
    contactSelected: AssignSenderState.Step3.AssigneeSelection.ContactSelected?,
    onEvent: (AssignSenderEvents) -> Unit,
) {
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
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp),
            ) {
                // The image sits to the left and stretches vertically from the date's top down to
                // its own bottom constraint; the three text items share one set of constraints, so
                // all three are centered vertically in the same column to the right of the image.
                val (ticketImage,
                    ticketEventDate,
                    ticketEventVenue,
                    ticketEventName) = createRefs()
                // Shared constraints for the text column next to the image
                val ticketTextConstraints: ConstrainScope.() -> Unit = {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                    start.linkTo(ticketImage.end)
                    end.linkTo(parent.end)
                }
                TicketImageCompose(
                    modifier = Modifier.constrainAs(ticketImage) {
                        start.linkTo(parent.start)
                        // Linking the image's end to the venue's start with a 16.dp margin sets
                        // the gap between image and text; the text column in turn starts at the
                        // image's end, so the two references depend on each other.
                        end.linkTo(ticketEventVenue.start, 16.dp)
                        top.linkTo(ticketEventDate.top)
                        width = Dimension.wrapContent
                        // fillToConstraints makes the image height follow the span from the date's
                        // top to its bottom link rather than the image's own size.
                        height = Dimension.fillToConstraints
                    },
                    imageUrl = ticket.event.image,
                )
                TicketEventVenueCompose(
                    modifier = Modifier.constrainAs(ticketEventVenue, ticketTextConstraints),
                    venueName = ticket.event.venueName,
                )
                TicketEventNameCompose(
                    modifier = Modifier.constrainAs(ticketEventName, ticketTextConstraints),
                    eventName = ticket.event.name,
                )
                TicketEventDateCompose(
                    modifier = Modifier.constrainAs(ticketEventDate, ticketTextConstraints),
                    eventDate = ticket.event.date,
                )
            }

            // Both sections may render together: selectContact and contactSelected are each
            // checked on their own, and a null value hides only its own block.
            selectContact?.let {
                // Remembering on onEvent keeps the same lambda instance across recompositions
                // while onEvent is unchanged, so ContactSelection is not handed a new callback
                // each time.
                val contactSelectionAction1: () -> Unit = remember(onEvent) {
                    {
                        onEvent.invoke(
                            AssignSenderEvents.Step3Events.AssigneeSelection.ShowContactsPickedByDefault,
                        )
                    }
                }
                val contactSelectionAction2: () -> Unit = remember(onEvent) {
                    {
                        onEvent.invoke(
                            AssignSenderEvents.Step3Events.AssigneeSelection.AddNewContact,
                        )
                    }
                }
                // The parameter names do not match the actions passed: the
                // ShowContactsPickedByDefault action goes to configuration and AddNewContact goes
                // to validateEmailOrPhone, while onAddNewContact sends ContactPicked for this
                // ticket.
                ContactSelection(
                    configuration = contactSelectionAction1,
                    validateEmailOrPhone = contactSelectionAction2,
                    contactList = it.recentContacts,
                    onAddNewContact = { contact ->
                        onEvent.invoke(
                            AssignSenderEvents.Step3Events.AssigneeSelection.ContactPicked(
                                ticket,
                                contact,
                            ),
                        )
                    },
                    onClickShowRecentClicks = {
                        onEvent.invoke(
                            AssignSenderEvents.Step3Events.AssigneeSelection.ShowRecentContacts(ticket),
                        )
                    },
                )
            }
            contactSelected?.let {
                // The toggled value is computed when the click happens, from the clicked ticket,
                // the current ContactSelected state and this card's ticket, so it reflects the
                // state at that recomposition.
                val dependantTicketClickedAction = { clickedTicket: Ticket ->
                    onEvent.invoke(
                        AssignSenderEvents.Step3Events.DependantSelector.DependantTicketClicked(
                            clickedTicket,
                            toggledClicked(clickedTicket, it, ticket),
                        ),
                    )
                }
                // Confirming sends only this card's ticket in a one-element list.
                val dependantsSectionActionId = {
                    onEvent.invoke(
                        AssignSenderEvents.Step3Events.ConfirmSelectedAssignee(
                            listOf(ticket),
                        ),
                    )
                }
                Column(
                    modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Editing is a no-op here; only deletion emits an event, which clears the
                    // recipient for this ticket.
                    com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact(
                        contact = it.contact,
                        onContactEdited = { _ -> },
                        onContactDeleted = {
                            onEvent.invoke(
                                AssignSenderEvents.Step3Events.AssigneeSelection.DeleteSelectedRecipient(
                                    ticket,
                                ),
                            )
                        },
                    )
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp, bottom = 8.dp),
                        color = Color(
                            android.graphics.Color.parseColor("#d6d6d6"),
                        ),
                    )
                    // With no dependant tickets, neither the confirm button nor the dependants
                    // question is shown, and only the contact row and divider remain.
                    if (it.dependantTickets != null) {
                        DependantSection(
                            Modifier,
                            stringResource(id = R.string.tickets_assign_step3_dependants_question),
                            if (it.contact.type == Contact.Type.PHONE) {
                                stringResource(id = R.string.tickets_assign_send)
                            } else {
                                stringResource(id = R.string.tickets_assign_confirm)
                            },
                            it.dependantTickets,
                            dependantsSectionActionId,
                            dependantTicketClickedAction,
                            it.isTicketsListVisible,
                            remember(onEvent) {
                                { visible: Boolean ->
                                    onEvent.invoke(
                                        AssignSenderEvents.Step3Events.DependantSelector.ShowDependantTickets(visible),
                                    )
                                }
                            },
                        )
                    }
                }
            }
        }
    }
}
