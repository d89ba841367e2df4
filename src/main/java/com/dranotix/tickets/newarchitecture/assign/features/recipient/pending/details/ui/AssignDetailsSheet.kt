package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.model.AssignDetails
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.AssignTheme

/**
 * Bottom sheet for accepting tickets assigned to the user. It shows the event image, a header with
 * the ticket count, event details, a learn more card, the ticket list card, and cancel and confirm
 * buttons. The callbacks are only run on user taps.
 */
@Composable
fun AssignDetailsSheet(
    assignDetails: AssignDetails,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    onLearnMore: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the image box whatever height the ConstraintLayout below leaves over,
        // so the image shrinks as the text and cards grow; with too little room it may get no
        // height at all.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            // If the event image fails to load, the placeholder drawable is shown; the image is
            // decorative, so it has no content description.
            Image(
                painter = rememberAsyncImagePainter(
                    model = assignDetails.eventImage,
                    error = painterResource(R.drawable.tickets_placeholder_event_image)
                ),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                     contentScale = ContentScale.Crop
            )
        }

        ConstraintLayout(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth()
        ) {
            val (
                headerTitle,
                ticketCountText,
                ticketCountIcon,
                eventTitle,
                eventDescription,
                learnMoreCard,
                ticketsCard,
                actionButtons
            ) = createRefs()

            // Header Title
            Text(
                text = stringResource(R.string.tickets_assign_accept_assigned_tickets),
                color = Color(0xFF121212),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.constrainAs(headerTitle) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            )

            // Ticket Count Text
            Text(
                text = "x${assignDetails.tickets.size}",
                color = Color(0xFF121212),
                style = MaterialTheme.typography.titleSmall,
                modifier = Modifier.constrainAs(ticketCountText) {
                    // The count text has no top link of its own; it follows the icon vertically
                    // and sits 4dp to its left, so moving the icon moves both.
                    centerVerticallyTo(ticketCountIcon)
                    end.linkTo(ticketCountIcon.start, margin = 4.dp)
                }
            )

            // Ticket Count Icon
            Image(
                painter = painterResource(R.drawable.tickets_counter),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(ticketCountIcon) {
                        // The icon hangs off the header's end edge, putting the "xN" count at the
                        // right under the title rather than at the start.
                        top.linkTo(headerTitle.bottom, margin = 4.dp)
                        end.linkTo(headerTitle.end)
                    }
                    .size(20.dp),
                contentScale = ContentScale.Crop
            )

            // Event Title
            Text(
                text = assignDetails.eventTitle,
                color = Color(0xFF121212),
                style = MaterialTheme.typography.titleSmall,
                modifier = Modifier.constrainAs(eventTitle) {
                    // The event title starts 32dp below the header, leaving the count row to sit
                    // in that gap.
                    top.linkTo(headerTitle.bottom, margin = 32.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            )

            // Event Description
            Text(
                text = assignDetails.eventDescription,
                color = Color(0xFF302f30),
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.constrainAs(eventDescription) {
                    top.linkTo(eventTitle.bottom, margin = 4.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            )

            // Learn More Card
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .constrainAs(learnMoreCard) {
                        top.linkTo(eventDescription.bottom, margin = 32.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White,
                ),
                border = BorderStroke(1.dp, Color(0xFF646464)),
                content = { learnMoreContent(onLearnMore) },
            )

            // Tickets Card
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top=8.dp)
                    .constrainAs(ticketsCard) {
                        // The card already has 8dp of top padding in its modifier, so the visible
                        // gap below the learn more card is this 8dp margin plus that 8dp.
                        top.linkTo(learnMoreCard.bottom, margin = 8.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                shape = RoundedCornerShape(3.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White,
                ),
                border = BorderStroke(1.dp, Color(0xFFd6d6d6)),
                content = { ticketsCardContent(assignDetails) },
            )

            // Action Buttons
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(actionButtons) {
                        top.linkTo(ticketsCard.bottom, margin = 16.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                OutlinedButton(
                    onClick = remember(onCancel) { { onCancel() } },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(4.dp),
                    border = BorderStroke(1.dp, AssignTheme.colors.primaryContainer),
                    content = AssignDetailsSheetSingletons.lambda_1,
                )

                Spacer(modifier = Modifier.width(8.dp))

                Button(
                    onClick = remember(onConfirm) { { onConfirm() } },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AssignTheme.colors.primaryContainer
                    ),
                    content = AssignDetailsSheetSingletons.lambda_2,
                )
            }
        }
    }
}

/**
 * Shows one ticket row: an icon on the left with a title and a status line stacked beside it.
 */
@Composable
fun PendingTicketItem(titleText: String, statusText: String) {
    ConstraintLayout(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth()
    ) {
        val (ivTicket, tvTitle, tvStatus) = createRefs()

        Image(
            painter = painterResource(R.drawable.ticket),
            contentDescription = "",
            contentScale = ContentScale.FillHeight,
            modifier = Modifier
                .constrainAs(ivTicket) {
                    start.linkTo(parent.start, margin = 8.dp)
                    // The ticket icon is tied to the top of the title and the bottom of the
                    // status, so it is centred across both text lines.
                    top.linkTo(tvTitle.top)
                    bottom.linkTo(tvStatus.bottom)
                }
                .size(20.dp)
        )

        Text(
            text = titleText,
            color = Color(0xFF121212),
            style = MaterialTheme.typography.titleSmall,
            modifier = Modifier.constrainAs(tvTitle) {
                top.linkTo(parent.top)
                // The title and status are linked to each other, forming a vertical chain; the
                // status keeps a 4dp gap below the title.
                bottom.linkTo(tvStatus.top)
                start.linkTo(ivTicket.end, margin = 8.dp)
                end.linkTo(parent.end)
            }
        )

        Text(
            text = statusText,
            color = Color(0xFF646464),
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.constrainAs(tvStatus) {
                top.linkTo(tvTitle.bottom, margin = 4.dp)
                // The status lines up with the start of the title, so both texts share the indent
                // set by the icon.
                start.linkTo(tvTitle.start)
            }
        )
    }
}
