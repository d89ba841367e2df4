/*
 * Composable button-label content that shows a confirm string for Mail sources and a send string
 * for Phone sources, in the theme's titleMedium style. The RowScope receiver is unused.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState

internal class NewContactNewContactClosure3x1x9x3(
    private val viewState: AssignSenderState.Step3.AssigneeSelection.SelectContact.Source,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(buttonScope: RowScope) {
        // Sources that are neither Mail nor Phone show a literal dash, so a new Source subtype
        // needs its own branch here to get a real label.
        Text(
            when (viewState) {
                is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Mail ->
                    stringResource(R.string.tickets_assign_confirm)

                is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Phone ->
                    stringResource(R.string.tickets_assign_send)

                else -> "-"
            },
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
