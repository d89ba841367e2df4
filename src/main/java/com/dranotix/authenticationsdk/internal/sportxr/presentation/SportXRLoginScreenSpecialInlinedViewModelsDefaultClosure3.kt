package com.dranotix.authenticationsdk.internal.sportxr.presentation

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Uses the given extras producer, falling back to the activity's default creation extras.
 */
internal class SportXRLoginScreenSpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    /**
     * A producer that is null, or that returns null, both fall back to the activity's defaults.
     */
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
