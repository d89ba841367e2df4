/*
 * Registers the event use cases and the event service in Koin under the TMDiscoveryAPI scope, so
 * each scope instance creates and keeps its own copies. The repository import is aliased to keep
 * it apart from the same-named top-level service.
 */
package com.dranotix.discoveryapi.usecase.di

import com.dranotix.discoveryapi.ApiEndPointProvider
import com.dranotix.discoveryapi.DiscoveryEventService
import com.dranotix.discoveryapi.TMDiscoveryAPI
import com.dranotix.discoveryapi.mapper.EventListMapper
import com.dranotix.discoveryapi.mapper.EventMapper
import com.dranotix.discoveryapi.repository.DiscoveryEventService as DiscoveryEventRepository
import com.dranotix.discoveryapi.usecase.event.GetEventDetailsUseCase
import com.dranotix.discoveryapi.usecase.event.GetEventListUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val discoveryEventUseCaseModule = module {
    // These definitions resolve only from a scope tied to TMDiscoveryAPI, not from the root scope.
    scope<TMDiscoveryAPI> {
        scoped {
            // Resolution needs a CoroutineDispatcher registered with the exact qualifier
            // "IODispatchers".
            GetEventDetailsUseCase(
                get<DiscoveryEventRepository>(),
                get<EventMapper>(),
                get<CoroutineDispatcher>(
                    named("IODispatchers")
                )
            )
        }
        // Built from GetEventDetailsUseCase, GetEventListUseCase and ApiEndPointProvider in this scope
        scopedOf(::DiscoveryEventService)
        // Koin resolves definitions lazily, so this can follow scopedOf even though the service
        // depends on it.
        scoped {
            GetEventListUseCase(
                get<DiscoveryEventRepository>(),
                get<EventListMapper>(),
                get<CoroutineDispatcher>(
                    named("MainDispatchers")
                )
            )
        }
    }
}
