/*
 * Turns a venue search request into query parameters, fetches matching venues through the venue
 * service, and maps the response into venues for the requested market. Each outcome is wrapped in
 * a Resource, either a success holding the list or an error holding the failure text.
 */
package com.dranotix.discoveryapi.usecase.venuesearch

import com.dranotix.discoveryapi.entity.GetDiscoveryVenueSearchParams
import com.dranotix.discoveryapi.mapper.VenueMapper
import com.dranotix.discoveryapi.mapper.VenueSearchQueryMapper
import com.dranotix.discoveryapi.models.DiscoveryVenue
import com.dranotix.discoveryapi.repository.DiscoveryVenueService
import com.dranotix.discoveryapi.usecase.Resource
import com.dranotix.discoveryapi.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * This use case returns all the venues in discovery that user searched for.
 */
class GetVenueSearchUseCase(
    private val eventRepository: DiscoveryVenueService,
    private val venueMapper: VenueMapper,
    private val venueSearchQueryMapper: VenueSearchQueryMapper,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<GetDiscoveryVenueSearchParams, List<DiscoveryVenue>>(coroutineDispatcher) {

    override suspend fun execute(parameter: GetDiscoveryVenueSearchParams): Resource<List<DiscoveryVenue>> {
        // The search model must be converted into query parameters before the service call,
        // because the service takes only these parameters.
        val queryParams = venueSearchQueryMapper.fromVenueSearchModel(
            parameter.discoveryVenueSearchParams
        )
        val venueSearchResponse = eventRepository.getVenueSearchDetails(queryParams)
        // A Retrofit response counts as successful only for a 2xx status.
        return if (venueSearchResponse.isSuccessful) {
            // If the body or its embedded venues are absent, null reaches the mapper instead of a
            // list.
            val venues = venueMapper.mapFromDiscoveryVenueDetailsDataList(
                parameter.market,
                venueSearchResponse.body()?.venuesEmbedded?.venues
            )
            Resource.Success(venues)
        } else {
            // Any non-2xx status gives an error with no data, and its message is the error body's
            // toString().
            Resource.Error(Throwable(venueSearchResponse.errorBody().toString()), null)
        }
    }
}
