/*
 * Builds one standalone Koin container that holds the SDK's scope, network, mapper and use-case
 * modules, kept apart from any app-wide Koin setup.
 */
package com.dranotix.discoveryapi

import com.dranotix.discoveryapi.di.networkModule
import com.dranotix.discoveryapi.di.scopeModule
import com.dranotix.discoveryapi.di.useCaseMapperModule
import com.dranotix.discoveryapi.usecase.di.discoveryAttractionUseCasesModule
import com.dranotix.discoveryapi.usecase.di.discoveryEventUseCaseModule
import com.dranotix.discoveryapi.usecase.di.discoveryVenueServiceModule
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

object DiscoveryApiDI {
    /**
     * This is a var, so the container can be replaced; every component that reads it after the
     * change sees the new one.
     */
    var koinApplication: KoinApplication = koinApplication {
        modules(
            scopeModule,
            networkModule,
            useCaseMapperModule,
            discoveryVenueServiceModule,
            discoveryEventUseCaseModule,
            discoveryAttractionUseCasesModule
        )
    }
}
