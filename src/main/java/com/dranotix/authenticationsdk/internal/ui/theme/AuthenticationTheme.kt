/*
 * Holds one mutable, app-wide color theme, which defaults to the light and dark palettes.
 */
package com.dranotix.authenticationsdk.internal.ui.theme

import com.dranotix.authenticationsdk.TMAuthentication

object AuthenticationTheme {
    var customColors: TMAuthentication.ColorTheme =
        TMAuthentication.ColorTheme(LightColorPalette, DarkColorPalette)
}
