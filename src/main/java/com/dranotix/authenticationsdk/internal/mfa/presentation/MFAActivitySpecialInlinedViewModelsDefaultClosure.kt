/*
 * Returns the activity's default ViewModelProvider factory each time this no-argument function
 * object is invoked.
 */
package com.dranotix.authenticationsdk.internal.mfa.presentation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MFAActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
