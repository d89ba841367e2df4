/*
 * Koin factory returning a new DiscoveryImageMetadataMapper with no dependencies; the attraction,
 * venue and event mapper factories each resolve it by type.
 */
package com.dranotix.discoveryapi.di

import com.dranotix.discoveryapi.mapper.DiscoveryImageMetadataMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseMapperModuleUseCaseMapperModuleInvokeInlinedFactoryOfDefaultClosure1x5 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return DiscoveryImageMetadataMapper()
    }
}
