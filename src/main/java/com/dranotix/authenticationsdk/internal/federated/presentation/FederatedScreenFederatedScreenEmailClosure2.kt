/*
 * Creates a fresh MutableState holding an empty string on each call, so every caller gets its own
 * email state.
 */
package com.dranotix.authenticationsdk.internal.federated.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object FederatedScreenFederatedScreenEmailClosure2 : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf<String>("")
}
