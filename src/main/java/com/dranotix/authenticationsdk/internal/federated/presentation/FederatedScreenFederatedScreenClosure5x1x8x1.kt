/*
 * Delegates every invocation straight to the onTermsAndConditionsClick callback given at
 * construction.
 */
package com.dranotix.authenticationsdk.internal.federated.presentation

internal class FederatedScreenFederatedScreenClosure5x1x8x1(val onTermsAndConditionsClick: () -> Unit) : () -> Unit {
    override fun invoke() { onTermsAndConditionsClick() }
}
