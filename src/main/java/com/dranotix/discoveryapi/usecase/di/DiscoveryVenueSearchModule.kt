/*
 * Koin module whose definitions live in a TMDiscoveryAPI scope, so each scope holds one shared
 * instance of every component. Use cases get their dispatchers through named qualifiers.
 */
package com.dranotix.discoveryapi.usecase.di

import com.dranotix.discoveryapi.DiscoveryVenueService
import com.dranotix.discoveryapi.TMDiscoveryAPI
import com.dranotix.discoveryapi.mapper.VenueSearchQueryMapper
import com.dranotix.discoveryapi.usecase.venue.GetVenueDetailsUseCase
import com.dranotix.discoveryapi.usecase.venuesearch.GetVenueSearchUseCase
import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

//Venue
val discoveryVenueServiceModule = module {
    scope<TMDiscoveryAPI> {
        scopedOf(::VenueSearchQueryMapper)
        scoped {
            // Three arguments resolve by type; the fourth needs a binding named exactly
            // "IODispatchers".
            GetVenueSearchUseCase(
                get(),
                get(),
                get(),
                get(named("IODispatchers"))
            )
        }
        scoped {
            // This use case instead takes the "MainDispatchers" binding.
            GetVenueDetailsUseCase(
                get(),
                get(),
                get(named("MainDispatchers"))
            )
        }
        scopedOf(::DiscoveryVenueService)
    }
}
