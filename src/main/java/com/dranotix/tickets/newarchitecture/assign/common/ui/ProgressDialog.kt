/*
 * Shows a loading spinner in a modal dialog that the user cannot dismiss. The dialog goes away
 * only when the caller stops composing ProgressDialog.
 */
package com.dranotix.tickets.newarchitecture.assign.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.AssignTheme
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun ProgressDialog() {
    // Back press and outside taps are both turned off, and onDismissRequest ignores any request.
    // This keeps the user from touching the screen underneath while work is running.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
        content = { ProgressDialogContent() }
    )
}

/**
 * Spinner on a small rounded white card, tinted with the assign theme's primary colour.
 */
@Composable
fun ProgressDialogContent() {
    Box(
        modifier = Modifier
            .size(96.dp)
            .background(Color.White, RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = AssignTheme.colors.primary)
    }
}
