/*
 * Forwards each invocation to onForgotPasswordClick, adapting the stored callback to a
 * parameterless function.
 */
package com.dranotix.authenticationsdk.internal.federated.presentation

internal class FederatedScreenFederatedScreenClosure5x1x6x1(val onForgotPasswordClick: () -> Unit) : () -> Unit {
    override fun invoke() { onForgotPasswordClick() }
}
