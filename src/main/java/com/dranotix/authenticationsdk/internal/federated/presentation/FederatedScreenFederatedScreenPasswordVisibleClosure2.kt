/*
 * Each call creates a new MutableState set to false, so the visibility flag starts false and each
 * caller gets independent state.
 */
package com.dranotix.authenticationsdk.internal.federated.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object FederatedScreenFederatedScreenPasswordVisibleClosure2 : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf<Boolean>(false)
}
