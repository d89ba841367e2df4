/*
 * Draws an icon button that shows and flips the boolean held in passwordVisibleState. When the
 * flag is true it shows Icons.Filled.Visibility labelled with R.string.hide_password, otherwise
 * Icons.Filled.VisibilityOff labelled with R.string.show_password. The flag is read during
 * composition, so Compose recomposes this content when it changes. Tapping the button negates the
 * flag, which brings up the other icon and label on the next recomposition.
 */
package com.dranotix.authenticationsdk.internal.federated.presentation

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.dranotix.authenticationsdk.R

internal class FederatedScreenFederatedScreenClosure5x1x3(val passwordVisibleState: MutableState<Boolean>) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val image: ImageVector
        val description: String
        if (passwordVisibleState.value) {
            image = Icons.Filled.Visibility
            description = stringResource(id = R.string.hide_password)
        } else {
            image = Icons.Filled.VisibilityOff
            description = stringResource(id = R.string.show_password)
        }
        // Toggles password visibility; the click handler is kept across recompositions for the same state
        IconButton(onClick = remember(passwordVisibleState) { { passwordVisibleState.value = !passwordVisibleState.value } }) {
            Icon(image, description)
        }
    }
}
