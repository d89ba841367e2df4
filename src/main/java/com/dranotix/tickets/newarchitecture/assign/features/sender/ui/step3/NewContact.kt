package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.AssignTheme

/** Label of the cancel text button. */

internal val newContactCancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.tickets_assign_cancel),
        color = AssignTheme.colors.primaryContainer,
        style = MaterialTheme.typography.titleMedium
    )
}
