/*
 * Calls the stored onCreateNewAccountClick callback each time it is invoked, passing nothing else
 * along.
 */
package com.dranotix.authenticationsdk.internal.federated.presentation

internal class FederatedScreenFederatedScreenClosure5x1x7x1(val onCreateNewAccountClick: () -> Unit) : () -> Unit {
    override fun invoke() { onCreateNewAccountClick() }
}
