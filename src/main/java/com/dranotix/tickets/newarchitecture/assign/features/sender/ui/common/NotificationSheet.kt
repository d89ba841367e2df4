/*
 * Shows a modal bottom sheet with the title, the message, and a text button aligned to the end and
 * labelled from the tickets_assign_ok resource. The dismiss request and the button share one
 * callback, so the caller handles closing in a single place. The sheet is shown for as long as it
 * is composed.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.AssignTheme

/**
 * Informational bottom sheet: a title, a message and an OK action. Both the action and a swipe
 * down call onDismiss.
 */
@Composable
fun NotificationSheet(
    state: SheetState,
    title: String,
    message: String,
    onDismiss: () -> Unit
) {
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = state) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = title,
                color = Color(android.graphics.Color.parseColor("#121212")),
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = message,
                color = Color(android.graphics.Color.parseColor("#121212")),
                style = MaterialTheme.typography.bodyMedium
            )
            // align(Alignment.End) works because the button is a direct child of the Column; it
            // places the button against the trailing edge.
            TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) {
                // Only the label takes AssignTheme's primaryContainer, because a TextButton has no
                // filled container.
                Text(
                    text = stringResource(com.dranotix.tickets.R.string.tickets_assign_ok),
                    color = AssignTheme.colors.primaryContainer
                )
            }
        }
    }
}
