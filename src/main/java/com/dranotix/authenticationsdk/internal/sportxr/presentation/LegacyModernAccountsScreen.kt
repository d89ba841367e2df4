/*
 * Draws a screen with a grey full-screen backdrop and, near its top-left, a rounded card holding
 * centered message text above a single continue button. The caller passes the button's click
 * handler and a flag that picks between the theme's default button colors and a fixed
 * blue-with-white scheme. A preview function renders it inside the SDK theme.
 */
package com.dranotix.authenticationsdk.internal.sportxr.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranotix.authenticationsdk.R
import com.dranotix.authenticationsdk.internal.ui.theme.AuthenticationTheme
import com.dranotix.authenticationsdk.internal.ui.theme.Blue700
import com.dranotix.authenticationsdk.internal.ui.theme.Grey200

@Composable
fun LegacyModernAccountsScreen(isCustomColor: Boolean = true, onClick: () -> Unit = {}) {
    Surface(modifier = Modifier) {
        // The background is applied before the padding, so the grey fills the whole screen while
        // the card is inset 48 dp vertically and 32 dp horizontally from the top-left corner.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Grey200)
                .padding(vertical = 48.dp, horizontal = 32.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The card has no width modifier, so it sizes to its content rather than stretching
            // across the screen.
            Card(shape = RoundedCornerShape(8.dp)) {
                Column(
                    modifier = Modifier.padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.sign_in_host_modern_accounts),
                        style = MaterialTheme.typography.body1,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(32.dp))

                    // Custom color mode keeps the theme's default button colors
                    val colors = if (isCustomColor) {
                        ButtonDefaults.buttonColors()
                    } else {
                        // Only the enabled background and content colors are overridden here; the
                        // disabled colors keep their defaults.
                        ButtonDefaults.buttonColors(
                            backgroundColor = Blue700,
                            contentColor = Color.White
                        )
                    }
                    // The click handler is forwarded unchanged, so with the default no-op lambda
                    // the button does nothing when pressed.
                    Button(
                        onClick = onClick,
                        colors = colors,
                        content = {
                            Text(text = stringResource(id = R.string.continue_button))
                        }
                    )
                }
            }
        }
    }
}

/**
 * Wrapping in the SDK theme makes the typography and button colors resolve from it, and the
 * default arguments preview the theme-colored button.
 */
@Preview
@Composable
fun PreviewScreen() {
    AuthenticationTheme {
        LegacyModernAccountsScreen()
    }
}
