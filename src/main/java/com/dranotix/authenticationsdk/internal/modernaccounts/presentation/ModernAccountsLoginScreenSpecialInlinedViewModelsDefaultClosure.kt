package com.dranotix.authenticationsdk.internal.modernaccounts.presentation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default ViewModelProvider factory on each call. It is read from the
 * activity when invoked rather than stored at construction, so it suits a lazy factory producer.
 */
class ModernAccountsLoginScreenSpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
