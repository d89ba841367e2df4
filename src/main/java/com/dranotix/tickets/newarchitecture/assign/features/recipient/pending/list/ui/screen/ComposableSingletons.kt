/*
 * Holds two composable lambdas with fixed white styling: one shows the pending transfers title
 * from string resources, the other a filled close icon.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.ui.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.dranotix.tickets.R

/**
 * Only the typography comes from MaterialTheme; the text color stays white whatever the theme's
 * color scheme.
 */
internal val `lambda-1`: @Composable () -> Unit = {
    // Renders the title text
    // with the specified style.
    Text(
        text = stringResource(id = R.string.tickets_assign_pending_transfers),
        color = Color.White,
        style = MaterialTheme.typography.titleLarge
    )
}
/**
 * The content description labels the icon for accessibility services; it is a fixed literal, not a
 * string resource.
 */
internal val `lambda-2`: @Composable () -> Unit = {
    // Renders the close icon
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "Close",
        tint = Color.White
    )
}
