/*
 * Wraps event detail and event list lookups in suspend calls that pass parameters to use cases and
 * return Resource-wrapped results. Both paths read the endpoint provider's current market on each
 * call.
 */
package com.dranotix.discoveryapi

import com.dranotix.discoveryapi.entity.GetDiscoveryDetailsParams
import com.dranotix.discoveryapi.entity.GetDiscoveryEventSearchParams
import com.dranotix.discoveryapi.entity.TMDiscoveryQueryBuilder
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.discoveryapi.usecase.Resource
import com.dranotix.discoveryapi.usecase.event.GetEventDetailsUseCase
import com.dranotix.discoveryapi.usecase.event.GetEventListUseCase
import com.dranotix.discoveryapi.usecase.event.entity.TMDiscoveryParams
import com.dranotix.discoveryapi.utils.DiscoveryUtils

class DiscoveryEventService(
    private val getEventDetailsUseCase: GetEventDetailsUseCase,
    private val getEventListUseCase: GetEventListUseCase,
    private val apiEndPointProvider: ApiEndPointProvider
) {

    suspend fun getEventDetailsResult(eventID: String): Resource<DiscoveryEvent> {
        // Detail parameters pair the event id with the current market, the domain derived from it,
        // three fixed strings and a null third argument, the same shape the attraction and venue
        // services use.
        val getDiscoveryDetailsParams = GetDiscoveryDetailsParams(
            eventID, TMDiscoveryParams(
                apiEndPointProvider.currentMarket,
                DiscoveryUtils.getDiscoveryAPIDomain(apiEndPointProvider.currentMarket),
                "ticketmaster",
                "tmol,harrypotter",
                "internal"
            ),
            null
        )
        return getEventDetailsUseCase.invoke(getDiscoveryDetailsParams)
    }

    suspend fun getEventList(tmDiscoveryQueryBuilder: TMDiscoveryQueryBuilder): Resource<List<DiscoveryEvent>> {
        // The caller's query builder supplies the filters, and the market is added from the
        // endpoint provider.
        return getEventListUseCase.invoke(GetDiscoveryEventSearchParams(apiEndPointProvider.currentMarket, tmDiscoveryQueryBuilder))
    }

}
