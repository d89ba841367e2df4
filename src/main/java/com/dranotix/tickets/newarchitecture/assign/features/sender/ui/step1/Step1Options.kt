/*
 * Provides the two states of the first question. Options shows a filled yes button above an
 * outlined no button, each full width and wired straight to its callback. Confirmed shows the
 * chosen answer with a change link. The caller decides which of the two to compose.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step1

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranotix.tickets.R

/** The two answers of step one: the user goes to the event, or only passes the tickets on. */
@Composable
internal fun Options(onYes: () -> Unit, onNo: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Button(onClick = onYes, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(id = R.string.tickets_assign_step1_yes))
        }
        OutlinedButton(onClick = onNo, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(id = R.string.tickets_assign_step1_no))
        }
    }
}

/** The confirmed answer; tapping "change" asks the question again. */
@Composable
internal fun Confirmed(onClick: () -> Unit) {
    // SpaceBetween pushes the answer to the start and the change link to the end.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is always the tickets_assign_step1_going string; nothing here reflects which
        // button was tapped.
        Text(
            text = stringResource(id = R.string.tickets_assign_step1_going),
            color = Color(android.graphics.Color.parseColor("#121212")),
            style = MaterialTheme.typography.bodyLarge
        )
        // Only this text is clickable, drawn in the link colour, so taps elsewhere in the row do
        // nothing.
        Text(
            text = stringResource(id = R.string.tickets_assign_step1_change),
            color = Color(android.graphics.Color.parseColor("#026cdf")),
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.clickable(onClick = onClick)
        )
    }
}
