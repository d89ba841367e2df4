package com.dranotix.authenticationsdk.internal.modernaccounts.presentation

/**
 * Stateless singleton callback that can fill any () -> Unit slot without side effects.
 */
internal object ModernAccountsLoginScreenScreenClosure3x1 : () -> Unit {
    // Intentionally does nothing.
    override fun invoke() {}
}
