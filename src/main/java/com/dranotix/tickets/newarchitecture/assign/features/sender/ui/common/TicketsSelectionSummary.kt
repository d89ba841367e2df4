/*
 * Draws a white, bordered card that lists one main ticket and, below it, any dependant tickets,
 * one row per ticket. TicketsSelectionSummary uses each ticket's isScanned flag to pick the row's
 * title colour, subtitle, subtitle colour and icon. It also decides whether a divider goes under
 * the row. TicketItem lays out one row with ConstraintLayout: the icon sits left of the title, and
 * the title, subtitle and divider stack below one another.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

/**
 * A null dependant list and an empty one give the same result: only the main ticket row, with no
 * divider under it.
 */
@Composable
fun TicketsSelectionSummary(
    mainTicket: Ticket,
    dependantTickets: List<Ticket>?
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(3.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, Color(android.graphics.Color.parseColor("#d6d6d6")))
    ) {
        Column(
            modifier = Modifier.padding(top = 12.dp, start = 8.dp, end = 8.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The main row has a subtitle only when the ticket is scanned; an unscanned main
            // ticket shows the tick icon, a dark title and no subtitle line.
            TicketItem(
                titleText = mainTicket.title,
                titleColor = Color(if (mainTicket.isScanned) android.graphics.Color.parseColor("#646464") else android.graphics.Color.parseColor("#121212")),
                subtitle = if (mainTicket.isScanned) stringResource(id = R.string.tickets_assign_scanned_venue) else null,
                subtitleColor = if (mainTicket.isScanned) Color(android.graphics.Color.parseColor("#999999")) else null,
                icon = if (mainTicket.isScanned) painterResource(id = R.drawable.barcode) else painterResource(
                    id = R.drawable.tick
                ),
                showBottomDivider = !dependantTickets.isNullOrEmpty()
            )
            // takeUnless turns an empty list into null, so the block is skipped. Each dependant
            // row always gets a subtitle, either the scanned text or the dependant text. With 3
            // dependants, indices 0 and 1 pass index < 2 and get a divider, while index 2, the
            // last row, does not.
            dependantTickets.takeUnless { it.isNullOrEmpty() }?.let { tickets ->
                tickets.forEachIndexed { index, ticket ->
                    TicketItem(
                        titleText = ticket.title,
                        titleColor = Color(if (ticket.isScanned) android.graphics.Color.parseColor("#646464") else android.graphics.Color.parseColor("#121212")),
                        subtitle = if (ticket.isScanned) stringResource(id = R.string.tickets_assign_scanned_venue) else stringResource(
                            id = R.string.tickets_assign_dependant
                        ),
                        subtitleColor = Color(
                            if (ticket.isScanned) android.graphics.Color.parseColor("#999999") else android.graphics.Color.parseColor("#646464")
                        ),
                        icon = if (ticket.isScanned) painterResource(id = R.drawable.barcode) else painterResource(
                            id = R.drawable.tick
                        ),
                        showBottomDivider = index < tickets.size - 1
                    )
                }
            }
        }
    }
}

@Composable
private fun TicketItem(
    titleText: String,
    titleColor: Color,
    subtitle: String?,
    subtitleColor: Color?,
    icon: Painter,
    showBottomDivider: Boolean
) {
    ConstraintLayout(modifier = Modifier
        .padding(start = 8.dp, end = 8.dp)
        .fillMaxWidth()) {
        // All four references are created before any composable, because the icon's constraints
        // point at the title and subtitle, which are declared after it.
        val (iconRef, titleRef, subtitleRef, dividerRef) = createRefs()

        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .constrainAs(iconRef) {
                    // The icon's top and bottom are both linked, so the fixed 20dp icon is centred
                    // vertically over the title alone, or over the title and subtitle together
                    // when a subtitle is given.
                    top.linkTo(titleRef.top)
                    subtitle?.let {
                        bottom.linkTo(subtitleRef.bottom)
                    } ?: bottom.linkTo(titleRef.bottom)
                }
                .size(20.dp),
            contentScale = ContentScale.Crop
        )

        Text(
            text = titleText,
            color = titleColor,
            style = MaterialTheme.typography.titleSmall,
            modifier = Modifier.constrainAs(titleRef) {
                // fillToConstraints makes the title take all the width between the icon's end plus
                // 4dp and the parent's end, so long titles wrap inside that space.
                start.linkTo(iconRef.end, margin = 4.dp)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                width = Dimension.fillToConstraints
                // The title's bottom goes to the subtitle's top with a 4dp gap; without a subtitle
                // it goes to the divider's top when a divider is shown, else to the parent's
                // bottom.
                subtitle?.let {
                    bottom.linkTo(subtitleRef.top, margin = 4.dp)
                } ?: run {
                    if (showBottomDivider) {
                        bottom.linkTo(dividerRef.top)
                    } else {
                        bottom.linkTo(parent.bottom)
                    }
                }
            }
        )

        // The subtitle is composed only when it is not null and not blank; if no colour is passed,
        // it falls back to white.
        if (!subtitle.isNullOrBlank()) {
            Text(
                text = subtitle,
                color = subtitleColor ?: Color.White,
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.constrainAs(subtitleRef) {
                    // The subtitle starts where the title starts, so both line up after the icon.
                    start.linkTo(titleRef.start)
                    top.linkTo(titleRef.bottom, margin = 4.dp)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    // The subtitle's bottom is pinned to the divider's top when a divider is
                    // shown; otherwise it is pinned to the parent's bottom, which closes the row.
                    if (showBottomDivider) {
                        bottom.linkTo(dividerRef.top)
                    } else {
                        bottom.linkTo(parent.bottom)
                    }
                }
            )
        }

        if (showBottomDivider) {
            Divider(
                color = Color(android.graphics.Color.parseColor("#ebebeb")),
                modifier = Modifier.constrainAs(dividerRef) {
                    // The top links to the subtitle's bottom when the subtitle is non-null, else
                    // to the title's bottom; with a blank subtitle that reference has no
                    // composable constrained to it.
                    subtitle?.let {
                        // The divider sits 7dp below the lowest text line of the row.
                        top.linkTo(subtitleRef.bottom, margin = 7.dp)
                    } ?: top.linkTo(titleRef.bottom, margin = 7.dp)
                    // The divider's bottom is linked to the bottom of that same text reference,
                    // with an 8dp margin.
                    subtitle?.let {
                        bottom.linkTo(subtitleRef.bottom, margin = 8.dp)
                    } ?: run {
                        bottom.linkTo(titleRef.bottom, margin = 8.dp)
                    }
                }
            )
        }
    }
}
