/*
 * Koin factory that builds a DiscoveryClassificationMapper by resolving a
 * DiscoveryClassificationItemMapper from the scope and wrapping it.
 */
package com.dranotix.discoveryapi.di

import com.dranotix.discoveryapi.mapper.DiscoveryClassificationItemMapper
import com.dranotix.discoveryapi.mapper.DiscoveryClassificationMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseMapperModuleUseCaseMapperModuleInvokeInlinedFactoryOfDefaultClosure1x3 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Needs a DiscoveryClassificationItemMapper definition reachable from this scope, or Koin
        // throws before construction.
        val itemMapper: DiscoveryClassificationItemMapper = scope.get()

        return DiscoveryClassificationMapper(itemMapper)
    }
}
