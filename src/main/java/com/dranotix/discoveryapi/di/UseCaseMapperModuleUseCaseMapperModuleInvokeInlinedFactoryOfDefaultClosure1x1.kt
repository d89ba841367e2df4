/*
 * Koin factory definition that builds an AttractionMapper. It resolves the classification,
 * image-metadata and legacy-id mappers from the calling scope, then passes them in that order to
 * the constructor.
 */
package com.dranotix.discoveryapi.di

import com.dranotix.discoveryapi.mapper.AttractionMapper
import com.dranotix.discoveryapi.mapper.DiscoveryClassificationMapper
import com.dranotix.discoveryapi.mapper.DiscoveryImageMetadataMapper
import com.dranotix.discoveryapi.mapper.LegacyIdMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseMapperModuleUseCaseMapperModuleInvokeInlinedFactoryOfDefaultClosure1x1 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Each get resolves by the declared type, and Koin throws if no definition for that type
        // is reachable from this scope.
        val classificationMapper: DiscoveryClassificationMapper = scope.get()
        val imageMetadataMapper: DiscoveryImageMetadataMapper = scope.get()
        val legacyIdMapper: LegacyIdMapper = scope.get()

        return AttractionMapper(classificationMapper, imageMetadataMapper, legacyIdMapper)
    }
}
