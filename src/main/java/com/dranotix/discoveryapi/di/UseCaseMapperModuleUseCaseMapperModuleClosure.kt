/*
 * Adds one Koin factory definition per mapper class to a module supplied by the caller. Each
 * definition is built from a constructor reference, so Koin fills every constructor argument from
 * its own definitions. Each lookup creates a new mapper instance.
 */
package com.dranotix.discoveryapi.di

import com.dranotix.discoveryapi.mapper.AttractionMapper
import com.dranotix.discoveryapi.mapper.AttractionSearchQueryMapper
import com.dranotix.discoveryapi.mapper.DiscoveryAPIResponseMapper
import com.dranotix.discoveryapi.mapper.DiscoveryClassificationItemMapper
import com.dranotix.discoveryapi.mapper.DiscoveryClassificationMapper
import com.dranotix.discoveryapi.mapper.DiscoveryDateRangeMapper
import com.dranotix.discoveryapi.mapper.DiscoveryImageMetadataMapper
import com.dranotix.discoveryapi.mapper.DiscoveryPriceRangeMapper
import com.dranotix.discoveryapi.mapper.DiscoveryPromoterMapper
import com.dranotix.discoveryapi.mapper.EventListMapper
import com.dranotix.discoveryapi.mapper.EventMapper
import com.dranotix.discoveryapi.mapper.LegacyIdMapper
import com.dranotix.discoveryapi.mapper.VenueMapper
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf

// Registers the mappers as Koin factories in the root scope
object UseCaseMapperModuleUseCaseMapperModuleClosure : (Module) -> Unit {
    /**
     * Changes the given module in place and returns nothing, so it can be applied to any module
     * before Koin loads it.
     */
    override fun invoke(module: Module) {
        // If a constructor argument has no definition in any loaded module, resolution fails at
        // runtime, not when this line runs.
        module.factoryOf(::AttractionMapper)
        module.factoryOf(::DiscoveryClassificationItemMapper)
        module.factoryOf(::DiscoveryClassificationMapper)
        module.factoryOf(::DiscoveryDateRangeMapper)
        module.factoryOf(::DiscoveryImageMetadataMapper)
        module.factoryOf(::DiscoveryPriceRangeMapper)
        module.factoryOf(::DiscoveryPromoterMapper)
        module.factoryOf(::LegacyIdMapper)
        // Order does not matter, because dependencies are looked up only when an instance is
        // requested.
        module.factoryOf(::EventMapper)
        module.factoryOf(::VenueMapper)
        module.factoryOf(::DiscoveryAPIResponseMapper)

        // Search query mappers
        module.factoryOf(::AttractionSearchQueryMapper)

        module.factoryOf(::EventListMapper)
    }
}
