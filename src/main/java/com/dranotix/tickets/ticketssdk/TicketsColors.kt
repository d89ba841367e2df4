/*
 * Bundles a light and a dark Material color palette for the tickets theme.
 */
package com.dranotix.tickets.ticketssdk

import androidx.compose.material.Colors
import com.dranotix.authenticationsdk.ui.theme.getDarkColorPalette
import com.dranotix.authenticationsdk.ui.theme.getLightColorPalette

/**
 * Each palette has its own default, so overriding one keeps the other's default.
 */
class TicketsColors(
    val lightColors: Colors = getLightColorPalette(),
    val darkColors: Colors = getDarkColorPalette()
)
