/*
 * Holds the replaceable palette pair, defaulting to this package's light and dark palettes.
 */
package com.dranotix.authenticationsdk.ui.theme

import com.dranotix.tickets.ticketssdk.TicketsColors

object TicketsTheme {
	var customColors: TicketsColors = TicketsColors(LightColorPalette,
		DarkColorPalette)
}
