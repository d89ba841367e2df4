package com.dranotix.authenticationsdk.ui.theme

import androidx.compose.material.Colors

/** The SDK's light palette, for callers that pick it by function (TicketsColors). */
fun getLightColorPalette(): Colors = LightColorPalette

/** The SDK's dark palette, for callers that pick it by function (TicketsColors). */
fun getDarkColorPalette(): Colors = DarkColorPalette
