/*
 * Defines light and dark Material palettes and a composable that wraps content in MaterialTheme,
 * picking its colors from a ColorTheme by the dark-mode flag.
 */
package com.dranotix.authenticationsdk.internal.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.dranotix.authenticationsdk.TMAuthentication

/**
 * In dark mode primary is white and onPrimary is black.
 */
val DarkColorPalette = darkColors(
    primary = Color.White,
    primaryVariant = Blue700,
    secondary = Blue700,
    onPrimary = Color.Black
)

/**
 * Light mode uses Blue700 as primary, with white content on it.
 */
val LightColorPalette = lightColors(
    primary = Blue700,
    primaryVariant = Blue700,
    secondary = Blue700,
    onPrimary = Color.White

)

/**
 * The defaults read the shared customColors at each call, so a change to it takes effect for calls
 * made after it.
 */
@Composable
fun AuthenticationTheme(
    theme: TMAuthentication.ColorTheme = AuthenticationTheme.customColors,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colors = if (darkTheme) theme.darkColors else theme.lightColors,
        shapes = Shapes,
        content = content
    )
}
