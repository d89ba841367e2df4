/*
 * Registers the two attraction use cases and the DiscoveryAttractionService facade built from them
 * inside the TMDiscoveryAPI Koin scope. Each scoped block creates one instance per scope, on first
 * request. Koin resolves the get calls only when an instance is requested, so the order of the
 * blocks does not matter.
 */
package com.dranotix.discoveryapi.usecase.di

import com.dranotix.discoveryapi.DiscoveryAttractionService
import com.dranotix.discoveryapi.TMDiscoveryAPI
import com.dranotix.discoveryapi.mapper.AttractionMapper
import com.dranotix.discoveryapi.mapper.AttractionSearchQueryMapper
import com.dranotix.discoveryapi.repository.DiscoveryAttractionService as DiscoveryAttractionRepository
import com.dranotix.discoveryapi.usecase.attraction.GetAttractionDetailsUseCase
import com.dranotix.discoveryapi.usecase.attractionsearch.GetAttractionSearchUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.qualifier.named
import org.koin.dsl.module

val discoveryAttractionUseCasesModule = module {
    scope<TMDiscoveryAPI> {
        scoped {
            val repository = get<DiscoveryAttractionRepository>()
            val attractionMapper = get<AttractionMapper>()
            // The details use case gets the dispatcher named MainDispatchers, while search gets
            // IODispatchers; each name needs a matching qualified CoroutineDispatcher definition,
            // or resolution throws.
            val coroutineDispatcher = get<CoroutineDispatcher>(named("MainDispatchers"))
            GetAttractionDetailsUseCase(repository, attractionMapper, coroutineDispatcher)
        }
        scoped {
            val repository = get<DiscoveryAttractionRepository>()
            val attractionMapper = get<AttractionMapper>()
            val attractionSearchQueryMapper = get<AttractionSearchQueryMapper>()
            val coroutineDispatcher = get<CoroutineDispatcher>(named("IODispatchers"))
            GetAttractionSearchUseCase(
                repository,
                attractionMapper,
                attractionSearchQueryMapper,
                coroutineDispatcher
            )
        }
        scoped {
            val getAttractionSearchUseCase = get<GetAttractionSearchUseCase>()
            val getAttractionDetailsUseCase = get<GetAttractionDetailsUseCase>()
            DiscoveryAttractionService(
                getAttractionSearchUseCase = getAttractionSearchUseCase,
                getAttractionDetailsUseCase = getAttractionDetailsUseCase,
                apiEndPointProvider = get()
            )
        }
    }
}
