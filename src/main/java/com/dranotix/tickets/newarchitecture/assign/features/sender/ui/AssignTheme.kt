/*
 * Exposes a light Material color scheme tinted with the bridge's branding color, plus the current
 * Material typography, for composables.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.dranotix.tickets.newarchitecture.assign.core.di.AssignInjector

object AssignTheme {

    val colors: ColorScheme
        @Composable
        get() = lightColorScheme(
            primaryContainer = Color(AssignInjector.getPSDKBridge()?.getBrandingColor() ?: 0),
        )

    val typography: Typography
        @Composable
        get() = MaterialTheme.typography
}
