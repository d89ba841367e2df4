/*
 * Searches events with a query map built from the search parameters and maps the response body
 * into a list of DiscoveryEvent for the given market domain. The list is returned as a successful
 * Resource.
 */
package com.dranotix.discoveryapi.usecase.event

import com.dranotix.discoveryapi.entity.GetDiscoveryEventSearchParams
import com.dranotix.discoveryapi.mapper.EventListMapper
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.discoveryapi.repository.DiscoveryEventService
import com.dranotix.discoveryapi.usecase.Resource
import com.dranotix.discoveryapi.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetEventListUseCase(
    private val eventRepository: DiscoveryEventService,
    private val eventListMapper: EventListMapper,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<GetDiscoveryEventSearchParams, List<DiscoveryEvent>>(coroutineDispatcher) {
    /**
     * The query builder is flattened with toMap before the service call. A failure never becomes
     * another Resource here, because nothing catches it.
     */
    override suspend fun execute(parameter: GetDiscoveryEventSearchParams): Resource<List<DiscoveryEvent>> {
        return Resource.Success(
            eventListMapper.mapFromDiscoveryEventsContainerResponse(
                parameter.tmMarketDomain,
                eventRepository.getEvents(
                    parameter.tmDiscoveryQueryBuilder.toMap()
                ).body()
            )
        )
    }
}
