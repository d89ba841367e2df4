package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.dranotix.tickets.R

// Label of the "accept" button.
internal val acceptButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.tickets_assign_accept),
        style = MaterialTheme.typography.titleMedium
    )
}
