/*
 * Lays out the recipient choice step. It shows two full-width buttons for sharing a contact or
 * typing one in, an optional list of recent contacts, a divider and a text button that cancels the
 * selected tickets. It keeps no state of its own: each tap goes straight to the matching callback,
 * and tapping a recent contact passes that contact back. The RowScope label values at the end are
 * standalone button contents styled with titleMedium.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.AssignTheme
import androidx.compose.foundation.layout.RowScope
import com.dranotix.tickets.R

/**
 * recentContacts may be null. A null list and an empty list are treated alike: both hide the whole
 * recent-contacts section.
 */
@Composable
fun ContactSelection(
    onAddFromMyContact: () -> Unit,
    onEnterManually: () -> Unit,
    recentContacts: List<Contact>?,
    onResentContactSelected: (Contact) -> Unit,
    onCancelTicketSelected: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Filled primary button. Its text uses the share-contact string, not the
        // add-from-my-contacts label defined below.
        Button(
            onClick = onAddFromMyContact,
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AssignTheme.colors.primaryContainer)
        ) {
            Text(
                text = stringResource(id = com.dranotix.tickets.R.string.tickets_assign_step3_share_contact),
                style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
            )
        }
        OutlinedButton(
            onClick = onEnterManually,
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(4.dp),
            border = BorderStroke(1.dp, AssignTheme.colors.primaryContainer)
        ) {
            Text(
                text = stringResource(id = com.dranotix.tickets.R.string.tickets_assign_step3_enter_manually),
                style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
            )
        }
        // isNullOrEmpty smart-casts recentContacts to a non-null list inside this block, which is
        // why forEach below needs no safe call.
        if (!recentContacts.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(com.dranotix.tickets.R.string.tickets_assign_step3_recent_contacts),
                color = Color(android.graphics.Color.parseColor("#646464")),
                style = MaterialTheme.typography.bodySmall,
            )

            Spacer(modifier = Modifier.height(8.dp))
            // Each recent contact is drawn by the Contact composable. Its click lambda is
            // remembered with onResentContactSelected as the key, so the lambda is rebuilt only
            // when that callback changes. The lambda forwards whatever Contact the row reports,
            // unchanged.
            recentContacts.forEach { contact ->
                Contact(
                    contact = contact,
                    onContactClick = remember(onResentContactSelected) { { onResentContactSelected(it) } }

                )
                // A spacer follows every row, including the last. The divider therefore sits 8 dp
                // plus its own 8 dp top padding below the final contact.
                Spacer(modifier = Modifier.height(8.dp))
            }

        }
        // The divider is drawn whether or not recent contacts exist, so the cancel action is
        // always set apart from the contact choices.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 8.dp,
                    bottom = 8.dp
                ),
            color = Color(android.graphics.Color.parseColor("#d6d6d6"))
        )
        TextButton(
            onClick = onCancelTicketSelected,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The text fills the button's width, so TextAlign.Center centres it across the full
            // row rather than within the text's own measured width.
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(com.dranotix.tickets.R.string.tickets_assign_step3_cancell_selected_tickets),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/** Button labels of the contact selection. */

internal val addFromContactsButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.tickets_assign_step3_add_from_my_contacts),
        style = MaterialTheme.typography.titleMedium
    )
}

/**
 * Unlike the add-from-my-contacts label, this one colours its text with the theme's primary
 * container colour, the same colour the outlined buttons use for their border.
 */
internal val enterManuallyButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.tickets_assign_step3_enter_manually),
        color = AssignTheme.colors.primaryContainer,
        style = MaterialTheme.typography.titleMedium
    )
}

/**
 * Cancel label, styled the same way as the enter-manually label: primary container text colour and
 * titleMedium.
 */
internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.tickets_assign_cancel),
        color = AssignTheme.colors.primaryContainer,
        style = MaterialTheme.typography.titleMedium
    )
}
