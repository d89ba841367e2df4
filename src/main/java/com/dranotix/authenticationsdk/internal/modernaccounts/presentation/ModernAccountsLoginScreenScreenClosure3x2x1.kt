package com.dranotix.authenticationsdk.internal.modernaccounts.presentation

/**
 * Callback that first runs the screen's account linking, then asks its view model to dismiss the
 * dialog, always in that order.
 */
internal class ModernAccountsLoginScreenScreenClosure3x2x1(
    private val screen: ModernAccountsLoginScreen
) : () -> Unit {
    override fun invoke() {
        screen.linkAccounts()
        screen.viewModel.dismissDialog()
    }
}
