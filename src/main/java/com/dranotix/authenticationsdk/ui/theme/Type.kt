/*
 * Material typography for the SDK theme; only body1 is overridden, to 16sp normal weight in the
 * default font, and every other style keeps the Typography defaults.
 */
package com.dranotix.authenticationsdk.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

val Typography: Typography = Typography(
	body1 = TextStyle(
		fontFamily = FontFamily.Default,
		fontWeight = FontWeight.Normal,
		fontSize = 16.sp
	)
)
