/*
 * Two themes, each paired with a color, whose ordinal is what TMTicketsThemeUtil persists.
 */
package com.dranotix.tickets.util

import android.graphics.Color

enum class TMTicketsTheme (val color: Int) {
    LIGHT(Color.WHITE),
    DARK(Color.BLACK)
}
