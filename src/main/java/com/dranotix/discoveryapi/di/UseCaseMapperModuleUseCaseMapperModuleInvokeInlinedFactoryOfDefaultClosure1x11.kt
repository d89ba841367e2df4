/*
 * Koin factory that builds a DiscoveryAPIResponseMapper from a LegacyIdMapper and an EventMapper,
 * both resolved from the calling scope.
 */
package com.dranotix.discoveryapi.di

import com.dranotix.discoveryapi.mapper.DiscoveryAPIResponseMapper
import com.dranotix.discoveryapi.mapper.EventMapper
import com.dranotix.discoveryapi.mapper.LegacyIdMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseMapperModuleUseCaseMapperModuleInvokeInlinedFactoryOfDefaultClosure1x11 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val legacyIdMapper: LegacyIdMapper = scope.get()
        // If EventMapper comes from the factory in this package, its eight mapper lookups run here
        // too, and any missing one fails this call.
        val eventMapper: EventMapper = scope.get()

        return DiscoveryAPIResponseMapper(legacyIdMapper, eventMapper)
    }
}
