/*
 * Writes each string it receives into passwordState, so the latest input replaces the previously
 * held password text.
 */
package com.dranotix.authenticationsdk.internal.federated.presentation

import androidx.compose.runtime.MutableState

internal class FederatedScreenFederatedScreenClosure5x1x2x1(val passwordState: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) { passwordState.value = it }
}
