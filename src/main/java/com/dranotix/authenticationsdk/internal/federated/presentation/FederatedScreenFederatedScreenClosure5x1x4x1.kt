/*
 * Reads the current emailState and passwordState values only when invoked, wraps them in a new
 * SignInData, and passes that object to onSignInClick.
 */
package com.dranotix.authenticationsdk.internal.federated.presentation

import androidx.compose.runtime.MutableState

internal class FederatedScreenFederatedScreenClosure5x1x4x1(val onSignInClick: (FederatedLoginScreen.SignInData) -> Unit, val emailState: MutableState<String>, val passwordState: MutableState<String>) : () -> Unit {
    override fun invoke() { onSignInClick(FederatedLoginScreen.SignInData(emailState.value, passwordState.value)) }
}
