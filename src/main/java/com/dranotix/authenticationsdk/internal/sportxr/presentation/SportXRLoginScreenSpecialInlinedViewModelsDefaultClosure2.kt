/*
 * Acts as a no-argument function that returns the held activity's ViewModelStore, so any ViewModel
 * lookup that calls it resolves against that activity's store.
 */
package com.dranotix.authenticationsdk.internal.sportxr.presentation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's viewModelStore.
 */
internal class SportXRLoginScreenSpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
