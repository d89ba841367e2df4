/*
 * Koin factory that assembles an EventMapper from eight mappers resolved from the calling scope.
 * The attraction and venue mappers are built from the same image-metadata, classification and
 * legacy-id types, so those types can be resolved more than once in one call. Whether the same
 * instance comes back each time depends on how each type is registered.
 */
package com.dranotix.discoveryapi.di

import com.dranotix.discoveryapi.mapper.AttractionMapper
import com.dranotix.discoveryapi.mapper.DiscoveryClassificationMapper
import com.dranotix.discoveryapi.mapper.DiscoveryDateRangeMapper
import com.dranotix.discoveryapi.mapper.DiscoveryImageMetadataMapper
import com.dranotix.discoveryapi.mapper.DiscoveryPriceRangeMapper
import com.dranotix.discoveryapi.mapper.DiscoveryPromoterMapper
import com.dranotix.discoveryapi.mapper.EventMapper
import com.dranotix.discoveryapi.mapper.LegacyIdMapper
import com.dranotix.discoveryapi.mapper.VenueMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseMapperModuleUseCaseMapperModuleInvokeInlinedFactoryOfDefaultClosure1x9 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Lookups run top to bottom. The first type with no definition makes Koin throw, and
        // construction stops there.
        val attractionMapper: AttractionMapper = scope.get()
        val venueMapper: VenueMapper = scope.get()
        val imageMetadataMapper: DiscoveryImageMetadataMapper = scope.get()
        val classificationMapper: DiscoveryClassificationMapper = scope.get()
        val dateRangeMapper: DiscoveryDateRangeMapper = scope.get()
        val priceRangeMapper: DiscoveryPriceRangeMapper = scope.get()
        val promoterMapper: DiscoveryPromoterMapper = scope.get()
        val legacyIdMapper: LegacyIdMapper = scope.get()

        // All eight arguments are positional and follow the order of the lookups above, so
        // reordering them would put mappers into the wrong constructor slots.
        return EventMapper(
            attractionMapper,
            venueMapper,
            imageMetadataMapper,
            classificationMapper,
            dateRangeMapper,
            priceRangeMapper,
            promoterMapper,
            legacyIdMapper
        )
    }
}
