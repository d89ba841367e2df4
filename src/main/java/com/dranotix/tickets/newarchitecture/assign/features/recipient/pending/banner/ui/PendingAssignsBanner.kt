/*
 * Builds a dark full-width row in which the label takes all free width through weight, pushing the
 * count to the end. The clickable modifier comes before padding, so the padded area reacts to taps
 * as well.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.banner.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranotix.tickets.R

/**
 * Banner above the event list: "Pending transfers" with the number of pending tickets. A tap
 * calls onClick, which opens the pending transfers.
 */
@Composable
fun PendingAssignsBanner(itemsCount: Int, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF121212))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) makes the title take the leftover width.
        Text(
            text = stringResource(R.string.tickets_assign_pending_transfers),
            modifier = Modifier.weight(1f),
            color = Color.White,
            style = MaterialTheme.typography.titleSmall
        )
        // itemsCount is passed twice, once to pick the plural form and once as the format
        // argument. So 1 gives the singular string, and 3 gives the plural with 3 filled in.
        Text(
            text = pluralStringResource(R.plurals.tickets_num_tickets, itemsCount, itemsCount),
            color = Color.White,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
