/*
 * Offers venue search and venue detail lookups as suspend calls that delegate to use cases. Search
 * passes the caller's parameters through, while detail builds them from the venue id and the
 * current market.
 */
package com.dranotix.discoveryapi

import com.dranotix.discoveryapi.entity.GetDiscoveryDetailsParams
import com.dranotix.discoveryapi.entity.GetDiscoveryVenueSearchParams
import com.dranotix.discoveryapi.models.DiscoveryVenue
import com.dranotix.discoveryapi.usecase.Resource
import com.dranotix.discoveryapi.usecase.event.entity.TMDiscoveryParams
import com.dranotix.discoveryapi.usecase.venue.GetVenueDetailsUseCase
import com.dranotix.discoveryapi.usecase.venuesearch.GetVenueSearchUseCase
import com.dranotix.discoveryapi.utils.DiscoveryUtils

class DiscoveryVenueService(
    private val getVenueSearchUseCase: GetVenueSearchUseCase,
    private val getVenueDetailsUseCase: GetVenueDetailsUseCase,
    private val apiEndPointProvider: ApiEndPointProvider
) {

        suspend fun getSearchResults(discoverySearchParams: GetDiscoveryVenueSearchParams): Resource<List<DiscoveryVenue>> {
        return getVenueSearchUseCase.invoke(discoverySearchParams)
    }

    suspend fun getVenueDetails(venueID: String): Resource<DiscoveryVenue> {
        // Uses the same fixed detail parameters as the event and attraction services, with the
        // domain derived from the market read on each call.
        val getDiscoveryDetailsParams = GetDiscoveryDetailsParams(venueID, TMDiscoveryParams(
            apiEndPointProvider.currentMarket,
            DiscoveryUtils.getDiscoveryAPIDomain(apiEndPointProvider.currentMarket),
            "ticketmaster",
            "tmol,harrypotter",
            "internal"
        ), null)
        return getVenueDetailsUseCase.invoke(getDiscoveryDetailsParams)
    }
}
