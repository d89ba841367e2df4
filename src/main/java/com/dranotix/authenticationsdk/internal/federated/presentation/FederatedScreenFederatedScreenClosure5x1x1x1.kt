/*
 * Writes each string it receives into emailState, so the latest input replaces the previously held
 * value.
 */
package com.dranotix.authenticationsdk.internal.federated.presentation

import androidx.compose.runtime.MutableState

internal class FederatedScreenFederatedScreenClosure5x1x1x1(val emailState: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) { emailState.value = it }
}
