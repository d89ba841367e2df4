/*
 * Compose content for the ModernAccounts login screen. When invoked, it wraps screen.Screen in
 * AuthenticationTheme using the component's SDK colors. It passes the client name, a flag that is
 * true only when modernAccounts.archtics is non-null, and the screen's own openIdLogin value.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.presentation

import androidx.compose.runtime.Composable

import com.dranotix.authenticationsdk.ModernAccounts
import com.dranotix.authenticationsdk.internal.di.ModernAccountsComponent
import com.dranotix.authenticationsdk.internal.ui.theme.AuthenticationTheme

internal class ModernAccountsLoginScreenOnCreateClosure1x1(
    private val parentComponent: ModernAccountsComponent,
    private val screen: ModernAccountsLoginScreen,
    private val clientName: String,
    private val modernAccounts: ModernAccounts
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AuthenticationTheme(parentComponent.sdkColors) {
            screen.Screen(
                clientName,
                modernAccounts.archtics != null,
                screen.openIdLogin
            )
        }
    }
}
