/*
 * Supplies the activity's default ViewModelProvider.Factory on each invocation, so it can be
 * passed wherever a factory-producing lambda is expected.
 */
package com.dranotix.authenticationsdk.internal.federated.presentation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class FederatedLoginScreenSpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
