/*
 * Lays out a white elevated card holding a row. The row has a 64 dp event image cropped to rounded
 * corners, then a column with the name, the details line and the ticket count, the last two in
 * grey. clickable sits on the card's own modifier, so onClick is called before any inner padding
 * is applied.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dranotix.tickets.R

/**
 * One pending transfer card: the event image, name, date and place line, and the ticket count.
 * The whole card is the tap target.
 */
@Composable
fun PendingTransferItem(
    imageUrl: String?,
    eventName: String,
    eventDetails: String,
    tickets: Int,
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(Color.White),
        elevation = CardDefaults.cardElevation(4.dp)
    ) {
        // There is 12 dp of padding inside the card on every side, and the image and text are
        // centred against each other vertically.
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // Coil loads imageUrl asynchronously. A null model shows no picture, but the fixed 64
            // dp size still holds the text in place.
            AsyncImage(
                model = imageUrl,
                contentDescription = "",
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(64.dp)
                    .clip(RoundedCornerShape(4.dp))
            )
            // The spacer separates the image from the text; the column takes whatever width is
            // left.
            Spacer(Modifier.width(12.dp))
            Column {
                Text(text = eventName, style = MaterialTheme.typography.titleSmall, color = Color(0xFF121212))
                // eventDetails arrives ready-made, so the date and place are formatted by the
                // caller.
                Text(text = eventDetails, style = MaterialTheme.typography.bodySmall, color = Color(0xFF646464))
                // tickets both picks the plural form and fills in the number, so 1 and 4 give the
                // singular and plural strings with that count.
                Text(
                    text = pluralStringResource(R.plurals.tickets_num_tickets, tickets, tickets),
                    style = MaterialTheme.typography.bodySmall,
                    color = Color(0xFF646464)
                )
            }
        }
    }
}
