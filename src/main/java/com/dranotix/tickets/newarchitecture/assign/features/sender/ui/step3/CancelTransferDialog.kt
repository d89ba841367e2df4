/*
 * Shows a modal bottom sheet that asks the user to confirm cancelling a ticket transfer. The sheet
 * holds a title, a message naming the contact and two equal-width buttons. It only reports the
 * user's choice through its two callbacks. Hiding the sheet and cancelling the transfer are left
 * to the caller, which owns the SheetState. Swiping the sheet away and tapping close both run
 * onDismiss, so those two paths behave the same.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SheetState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.AssignTheme

/** Button labels of the cancel transfer dialog. */

internal val closeButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.tickets_assign_close),
        color = AssignTheme.colors.primaryContainer,
        style = MaterialTheme.typography.titleMedium
    )
}

/**
 * Label of the filled confirm button. Unlike the close label, it sets no text colour, so the
 * button's own content colour applies over the primary container background.
 */
internal val cancelYesButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.tickets_assign_step3_cancel_yes),
        style = MaterialTheme.typography.titleMedium
    )
}

/**
 * Asks whether to take back the tickets sent to contactName: "close" dismisses the sheet, "yes"
 * cancels the transfer.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CancelTransferDialog(
    sheetState: SheetState,
    contactName: String,
    onDismiss: () -> Unit,
    onCancelTransfer: () -> Unit,
) {
    // onDismissRequest fires when the user swipes the sheet down or taps outside it. It runs the
    // same onDismiss as the close button.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                text = stringResource(R.string.tickets_assign_step3_cancel_assigned),
                style = MaterialTheme.typography.titleMedium,
                color = Color(android.graphics.Color.parseColor("#121212"))
            )
            // contactName is the format argument of this string resource, so the resource needs
            // one placeholder to show the name.
            Text(
                text = stringResource(R.string.tickets_assign_step3_cancel_access_message, contactName),
                style = MaterialTheme.typography.bodyMedium,
                color = Color(android.graphics.Color.parseColor("#121212"))
            )
            // Both buttons take weight 1f in this row, so they split the width left after the 15
            // dp gap evenly.
            Row(horizontalArrangement = Arrangement.spacedBy(15.dp)) {
                OutlinedButton(
                    onClick = onDismiss,
                    modifier = Modifier.weight(1f),
                    border = BorderStroke(1.dp, AssignTheme.colors.primaryContainer),
                    shape = RoundedCornerShape(4.dp),
                    content = closeButtonContent
                )
                // Only this button runs onCancelTransfer. Nothing here hides the sheet; the caller
                // must do that through sheetState or by removing the dialog from composition.
                Button(
                    onClick = onCancelTransfer,
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = AssignTheme.colors.primaryContainer),
                    content = cancelYesButtonContent
                )
            }
        }
    }
}
