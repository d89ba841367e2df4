package com.dranotix.authenticationsdk.internal.modernaccounts.presentation

import androidx.compose.runtime.Composable
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.internal.ui.theme.AuthenticationTheme

/**
 * Theme of the modern accounts screens: the SDK's colour theme, the one set on
 * AuthenticationTheme.customColors unless another is given.
 */
@Composable
internal fun Theme(
    colors: TMAuthentication.ColorTheme = AuthenticationTheme.customColors,
    content: @Composable () -> Unit
) {
    AuthenticationTheme(theme = colors, content = content)
}
