/*
 * Lays out a warning as a modal sheet. A row holds the icon beside the title, the message sits
 * under it, and a full-width button comes last, with 12 dp between them. The SheetState is passed
 * in, so the caller can also show or hide the sheet through it.
 */
package com.dranotix.tickets.newarchitecture.assign.common.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.AssignTheme

/**
 * Bottom sheet with a warning icon, a title, a message and one button. The button and a swipe
 * down both call onDismiss; the caller removes the sheet from composition in response.
 */
@Composable
fun WarningSheet(
    state: SheetState,
    title: String,
    message: String,
    buttonText: String,
    onDismiss: () -> Unit
) {
    // The sheet's own dismiss request and the button's onClick are the same callback, so closing
    // is handled in one place by the caller.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = state) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The empty description gives the icon no spoken label; the title beside it says
                // what the warning is about.
                Image(
                    painter = painterResource(R.drawable.warning),
                    contentDescription = "",
                    modifier = Modifier.size(28.dp),
                    contentScale = ContentScale.Crop
                )
                // The near-black comes from a hex string, not from the theme, so it stays the same
                // whatever theme is active.
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 8.dp),
                    color = Color(android.graphics.Color.parseColor("#121212")),
                    style = MaterialTheme.typography.titleMedium
                )
            }
            // The message uses the same fixed colour as the title, with the smaller body style.
            Text(
                text = message,
                color = Color(android.graphics.Color.parseColor("#121212")),
                style = MaterialTheme.typography.bodyMedium
            )
            // AssignTheme's primaryContainer fills the button, so it follows the assign flow's
            // colours rather than the Material default.
            Button(
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AssignTheme.colors.primaryContainer)
            ) {
                Text(text = buttonText)
            }
        }
    }
}
