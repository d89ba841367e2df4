/*
 * Function object that resolves a TMDiscoveryAPI from the stored Koin scope each time it is
 * invoked. It uses the stored qualifier and parameter producer, and a null qualifier or producer
 * is handed to Koin unchanged.
 */
package com.dranotix.purchase.internal.ui.ticket

import com.dranotix.discoveryapi.TMDiscoveryAPI
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class PurchaseFragmentOnCreateInlinedInjectDefaultClosure(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Lambda<TMDiscoveryAPI>(0), Function0<TMDiscoveryAPI> {
    override fun invoke(): TMDiscoveryAPI = scope.get(
        TMDiscoveryAPI::class,
        qualifier,
        parameters
    )
}
