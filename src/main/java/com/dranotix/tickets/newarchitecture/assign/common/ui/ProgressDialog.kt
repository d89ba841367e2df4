package com.dranotix.tickets.newarchitecture.assign.common.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Modal spinner the user cannot dismiss by back press or outside tap; the caller removes it from
 * composition when work ends.
 */
@Composable
fun ProgressDialog() {
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
        content = { ProgressDialogContent() }
    )
}
