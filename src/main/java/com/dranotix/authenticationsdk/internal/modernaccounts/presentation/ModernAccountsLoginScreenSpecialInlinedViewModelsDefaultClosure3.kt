package com.dranotix.authenticationsdk.internal.modernaccounts.presentation

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Produces CreationExtras for view model creation. It uses the supplied producer's result when a
 * producer was given; otherwise it falls back to the activity's default creation extras, read at
 * invocation time.
 */
class ModernAccountsLoginScreenSpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
