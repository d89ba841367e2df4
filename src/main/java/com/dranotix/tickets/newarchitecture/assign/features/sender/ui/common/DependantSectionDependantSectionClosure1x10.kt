/*
 * Composable button content that shows the confirm text given at construction in the theme's
 * titleMedium style.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class DependantSectionDependantSectionClosure1x10(
    private val confirmButtonText: String,
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(buttonScope: RowScope) {
        Text(
            text = confirmButtonText,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
