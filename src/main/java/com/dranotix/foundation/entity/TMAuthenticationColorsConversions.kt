/*
 * Rebuilds a Compose Material Colors palette from TMAuthenticationColors by wrapping each ARGB int
 * in Color. The JVM class name is fixed to TMAuthenticationColorsKt for Java callers.
 */
@file:JvmName("TMAuthenticationColorsKt")

package com.dranotix.foundation.entity

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/**
 * A round trip through toTMAuthenticationColors returns the same sRGB values, so 0xFF6200EE stays
 * 0xFF6200EE.
 */
internal fun TMAuthenticationColors.toColors(): Colors =
    Colors(
        primary = Color(primary),
        primaryVariant = Color(primaryVariant),
        secondary = Color(secondary),
        secondaryVariant = Color(secondaryVariant),
        background = Color(background),
        surface = Color(surface),
        error = Color(error),

        onPrimary = Color(onPrimary),
        onSecondary = Color(onSecondary),
        onBackground = Color(onBackground),
        onSurface = Color(onSurface),
        onError = Color(onError),

        isLight = isLight
    )
