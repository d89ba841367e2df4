package com.dranotix.authenticationsdk.internal.modernaccounts.presentation

/**
 * Callback that calls the screen's sendError with a null argument on every invocation.
 */
internal class ModernAccountsLoginScreenScreenClosure2x2x1(
    private val screen: ModernAccountsLoginScreen
) : () -> Unit {
    override fun invoke() = screen.sendError(null)
}
