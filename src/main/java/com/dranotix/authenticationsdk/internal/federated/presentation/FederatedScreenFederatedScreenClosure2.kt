/*
 * A parameterless callback whose invoke does nothing, usable wherever a no-op handler fits.
 */
package com.dranotix.authenticationsdk.internal.federated.presentation

internal object FederatedScreenFederatedScreenClosure2 : () -> Unit {
    override fun invoke() { }
}
