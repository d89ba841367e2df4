/*
 * Koin factory that builds a VenueMapper from the image-metadata and legacy-id mappers resolved
 * out of the given scope.
 */
package com.dranotix.discoveryapi.di

import com.dranotix.discoveryapi.mapper.DiscoveryImageMetadataMapper
import com.dranotix.discoveryapi.mapper.LegacyIdMapper
import com.dranotix.discoveryapi.mapper.VenueMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseMapperModuleUseCaseMapperModuleInvokeInlinedFactoryOfDefaultClosure1x10 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val imageMetadataMapper: DiscoveryImageMetadataMapper = scope.get()
        val legacyIdMapper: LegacyIdMapper = scope.get()

        // Arguments are positional, so swapping them changes which mapper fills each constructor
        // slot.
        return VenueMapper(imageMetadataMapper, legacyIdMapper)
    }
}
