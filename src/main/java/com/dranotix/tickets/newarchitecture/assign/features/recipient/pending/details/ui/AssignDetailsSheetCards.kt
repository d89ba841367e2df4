/*
 * Supplies the inner content of two detail cards: a clickable learn-more text, and a column
 * listing the tickets of an AssignDetails, each with a caption chosen by its isDependant flag.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.model.AssignDetails

/**
 * Body of the learn more card: a tap anywhere on the text opens the learn more page.
 */
@Composable
internal fun learnMoreContent(onLearnMore: () -> Unit) {
    // ClickableText hands the tapped character offset to the handler, which is built from
    // onLearnMore.
    ClickableText(
        text = AnnotatedString(stringResource(R.string.tickets_assign_transfer_tickets_others_learnmore)),
        modifier = Modifier.padding(16.dp),
        style = MaterialTheme.typography.bodyMedium,
        onClick = AssignDetailsSheetAssignDetailsSheetClosure1x2x7x1x2x1(onLearnMore)
    )
}

/**
 * Body of the tickets card: one row per assigned ticket, marking the dependant ones.
 */
@Composable
internal fun ticketsCardContent(assignDetails: AssignDetails) {
    Column(modifier = Modifier.padding(16.dp)) {
        // Each ticket adds two texts to the same column, the title and then the caption. With no
        // tickets, the card holds only its 16 dp padding.
        assignDetails.tickets.forEach { ticket ->
            Text(text = ticket.title, style = MaterialTheme.typography.titleMedium)
            Text(
                text = stringResource(
                    if (ticket.isDependant) R.string.tickets_assign_your_dependant else R.string.tickets_assign_your_ticket
                ),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
