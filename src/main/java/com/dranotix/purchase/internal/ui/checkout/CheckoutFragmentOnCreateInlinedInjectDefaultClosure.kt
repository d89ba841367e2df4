/*
 * Function object that looks up TMDiscoveryAPI in the captured Koin scope each time it is invoked.
 * It passes the stored qualifier and lazy parameter producer through unchanged, so the lookup
 * waits until the first call.
 */
package com.dranotix.purchase.internal.ui.checkout

import com.dranotix.discoveryapi.TMDiscoveryAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

// Resolves the TMDiscoveryAPI from the given Koin scope
internal class CheckoutFragmentOnCreateInlinedInjectDefaultClosure(private val scope: Scope,
                                    private val qualifier: Qualifier?,
                                    private val parameters: (() -> ParametersHolder)?) :
    () -> TMDiscoveryAPI {
    override fun invoke() = scope.get<TMDiscoveryAPI>(qualifier = qualifier,
        parameters = parameters)
}
