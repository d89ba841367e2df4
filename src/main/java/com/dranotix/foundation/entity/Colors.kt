/*
 * Converts a Compose Material Colors palette into the parcelable TMAuthenticationColors. Each
 * colour is packed as an ARGB int, and TMAuthenticationColors.toColors maps it back.
 */
package com.dranotix.foundation.entity

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.toArgb

/**
 * toArgb converts each Color to a packed sRGB int, so colours in other colour spaces are converted
 * on the way.
 */
internal fun Colors.toTMAuthenticationColors(): TMAuthenticationColors =
    TMAuthenticationColors(
        primary = primary.toArgb(),
        primaryVariant = primaryVariant.toArgb(),
        secondary = secondary.toArgb(),
        secondaryVariant = secondaryVariant.toArgb(),
        background = background.toArgb(),
        surface = surface.toArgb(),
        error = error.toArgb(),
        onPrimary = onPrimary.toArgb(),
        onSecondary = onSecondary.toArgb(),
        onBackground = onBackground.toArgb(),
        onSurface = onSurface.toArgb(),
        onError = onError.toArgb(),
        isLight = isLight
    )
