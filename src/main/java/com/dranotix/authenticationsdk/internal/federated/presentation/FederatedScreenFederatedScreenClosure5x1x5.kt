/*
 * Composable RowScope content that renders a single Text, built from R.string.sign_in_to_x
 * formatted with teamName. The string resource resolves against the current configuration, so the
 * label follows the active locale.
 */
package com.dranotix.authenticationsdk.internal.federated.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranotix.authenticationsdk.R

internal class FederatedScreenFederatedScreenClosure5x1x5(val teamName: String) : @Composable RowScope.() -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        Text(
            text = stringResource(
                R.string.sign_in_to_x,
                teamName
            )
        )
    }
}
