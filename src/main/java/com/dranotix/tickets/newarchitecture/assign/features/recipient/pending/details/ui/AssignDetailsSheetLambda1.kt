package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.AssignTheme

// Label of the outlined "not now" button.
internal val notNowButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.tickets_assign_not_now),
        color = AssignTheme.colors.primaryContainer,
        style = MaterialTheme.typography.titleMedium
    )
}
