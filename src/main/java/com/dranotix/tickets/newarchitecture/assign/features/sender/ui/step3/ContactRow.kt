/*
 * Offers two overloads for a contact row. The first, for recent contacts, makes the whole
 * full-width column a tap target that passes the contact on. The second, for a chosen contact,
 * splits the row: the name column taps to edit, while a trash icon on the right removes the
 * choice. Both show the first and last name joined by a space, over the info line.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dranotix.tickets.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact as ContactModel

/** One recent contact: the name over the mail address or phone number; a tap picks it. */
@Composable
fun Contact(contact: ContactModel, onContactClick: (ContactModel) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().clickable { onContactClick(contact) }) {
        // An empty first or last name leaves a stray space at one end of the line.
        Text(
            text = "${contact.firstName} ${contact.lastName}",
            color = Color(android.graphics.Color.parseColor("#121212")),
            style = MaterialTheme.typography.bodyMedium,
        )
        Text(
            text = contact.info,
            color = Color(android.graphics.Color.parseColor("#646464")),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/** The contact chosen for a ticket, with the trash icon that takes the choice back. */
@Composable
fun Contact(contact: ContactModel, onContactEdited: (ContactModel) -> Unit, onContactDeleted: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text column the room the 24 dp icon leaves, and the click covers
        // only that column, not the icon.
        Column(modifier = Modifier.weight(1f).clickable { onContactEdited(contact) }) {
            Text(
                text = "${contact.firstName} ${contact.lastName}",
                color = Color(android.graphics.Color.parseColor("#121212")),
                style = MaterialTheme.typography.bodyMedium,
            )
            Text(
                text = contact.info,
                color = Color(android.graphics.Color.parseColor("#646464")),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The trash icon is its own tap target and calls onContactDeleted with no argument, so the
        // caller must know which contact it belongs to.
        Image(
            painter = painterResource(R.drawable.trash),
            contentDescription = "",
            modifier = Modifier.size(24.dp).clickable(onClick = onContactDeleted),
        )
    }
}
