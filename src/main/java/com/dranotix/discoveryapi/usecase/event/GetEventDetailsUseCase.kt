/*
 * Fetches one event's details from the event service and turns the response body into a
 * DiscoveryEvent wrapped as a successful Resource. The request uses the event id plus the domain,
 * extension, visibility and view held in the nested discovery parameters. The market from those
 * same parameters goes to the mapper with the body.
 */
package com.dranotix.discoveryapi.usecase.event

import com.dranotix.discoveryapi.entity.GetDiscoveryDetailsParams
import com.dranotix.discoveryapi.mapper.EventMapper
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.discoveryapi.repository.DiscoveryEventService
import com.dranotix.discoveryapi.usecase.Resource
import com.dranotix.discoveryapi.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetEventDetailsUseCase(
    private val eventRepository: DiscoveryEventService,
    private val eventMapper: EventMapper,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<GetDiscoveryDetailsParams, DiscoveryEvent>(coroutineDispatcher) {
    /**
     * Only ever returns Resource.Success. No exception from the service or mapper is caught here,
     * so any failure propagates out of execute.
     */
    public override suspend fun execute(
        parameter: GetDiscoveryDetailsParams
    ): Resource<DiscoveryEvent> {
        return Resource.Success(
            eventMapper.mapFromDiscoveryEventDetailsData(
                parameter.discoveryParams.discoveryMarket,
                eventRepository.getEventDetails(
                    parameter.discoveryParams.discoveryDomain,
                    parameter.id,
                    parameter.discoveryParams.discoveryExtension,
                    parameter.discoveryParams.discoveryVisibility,
                    parameter.discoveryParams.discoveryView
                ).body()
            )
        )
    }
}
