/*
 * Builds light and dark Material palettes and wraps content in a MaterialTheme that takes its
 * colors from TicketsTheme, along with this package's Typography and Shapes.
 */
package com.dranotix.authenticationsdk.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Sets the same four slots as LightColorPalette; every other slot comes from the darkColors
 * defaults, so backgrounds and surfaces still differ between modes.
 */
val DarkColorPalette: Colors = darkColors(
    primary = Color.Black,
    primaryVariant = Color(0xFF4F4F4F),
    secondary = Teal400,
    onPrimary = Color.White
)

val LightColorPalette: Colors = lightColors(
    primary = Color.Black,
    primaryVariant = Color(0xFF4F4F4F),
    secondary = Teal400,
    onPrimary = Color.White
)

@Composable
fun TicketsSDKTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable() () -> Unit) {
    // The palette is read from TicketsTheme.customColors when this composes, and that plain var is
    // not observed by Compose, so a new value must be assigned before the theme is shown.
    MaterialTheme(
        colors = if (darkTheme) TicketsTheme.customColors.darkColors else TicketsTheme.customColors.lightColors,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}
