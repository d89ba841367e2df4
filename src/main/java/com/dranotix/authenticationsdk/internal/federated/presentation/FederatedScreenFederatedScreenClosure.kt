/*
 * Accepts a SignInData value and does nothing with it, serving as a no-op handler.
 */
package com.dranotix.authenticationsdk.internal.federated.presentation

internal object FederatedScreenFederatedScreenClosure : (FederatedLoginScreen.SignInData) -> Unit {
    override fun invoke(it: FederatedLoginScreen.SignInData) { }
}
