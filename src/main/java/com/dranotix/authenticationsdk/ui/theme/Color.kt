/*
 * Fixed brand colors; Teal400 fills the secondary slot of both palettes in Theme.kt.
 */
package com.dranotix.authenticationsdk.ui.theme

import androidx.compose.ui.graphics.Color

val Purple200: Color = Color(0xFFB793DE)
val Purple500: Color = Color(0xFF6E16BC)
val Purple700: Color = Color(0xFF5701AF)
val Teal400: Color = Color(0xFF27C8E2)
val Purple400: Color = Color(0xFF8442C7)
