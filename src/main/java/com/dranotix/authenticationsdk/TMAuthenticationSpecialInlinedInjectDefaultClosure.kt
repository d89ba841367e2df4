/*
 * Resolves a DeviceBindingRequiredUseCase from Koin each time it is invoked, passing the stored
 * qualifier and parameters through. A component that is a KoinScopeComponent supplies its own
 * scope; any other component falls back to the Koin root scope.
 */
package com.dranotix.authenticationsdk

import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.devicebindingrequired.DeviceBindingRequiredUseCase

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class TMAuthenticationSpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> DeviceBindingRequiredUseCase {

    override fun invoke(): DeviceBindingRequiredUseCase {
        val scope =
            if (component is KoinScopeComponent)
                component.scope
            else
                component.getKoin().scopeRegistry.rootScope

        return scope.get(qualifier, parameters)
    }
}
