package com.dranotix.discoveryapi.usecase.venue

import com.dranotix.discoveryapi.entity.GetDiscoveryDetailsParams
import com.dranotix.discoveryapi.mapper.VenueMapper
import com.dranotix.discoveryapi.models.DiscoveryVenue
import com.dranotix.discoveryapi.repository.DiscoveryVenueService
import com.dranotix.discoveryapi.usecase.Resource
import com.dranotix.discoveryapi.usecase.SuspendUseCase
import com.dranotix.discoveryapi.utils.isNumeric
import kotlinx.coroutines.CoroutineDispatcher

/**
 * This use case returns the discovery venue details from discovery for the provided id
 * from discovery. This use case has two implementations. Either the venue id can be a discovery legacy ID or a normal
 * discovery id. For the legacy id, the getLegacyVenueDetails endpoint is called, otherwise the
 * getDiscoveryVenueDetails endpoint is called.
 */
class GetVenueDetailsUseCase(
    private val venueRepository: DiscoveryVenueService,
    private val venueMapper: VenueMapper,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<GetDiscoveryDetailsParams, DiscoveryVenue>(coroutineDispatcher) {

    override suspend fun execute(parameter: GetDiscoveryDetailsParams): Resource<DiscoveryVenue> {
        // A purely numeric id is treated as a legacy id and sent to the legacy endpoint; any other
        // id goes to the discovery endpoint.
        return if (parameter.id.isNumeric()) {
            getVenueWithLegacyId(parameter)
        } else {
            getVenueWithDiscoveryId(parameter)
        }
    }

    private suspend fun getVenueWithLegacyId(parameter: GetDiscoveryDetailsParams): Resource<DiscoveryVenue> {
        val venueDetailsResponse = venueRepository.getLegacyVenueDetails(
            parameter.id,
            parameter.discoveryParams.discoveryDomain
        )
        // A successful response with a null body still yields Success, with null passed to the
        // mapper.
        return if (venueDetailsResponse.isSuccessful) {
            val venue = venueMapper.mapFromDiscoveryVenueDetailsData(
                parameter.discoveryParams.discoveryMarket,
                venueDetailsResponse.body()?.venuesEmbedded?.venues?.get(0),
                parameter.prismicImage
            )
            Resource.Success(venue)
        } else {
            // The message is the string form of the error body object, so it may not contain the
            // body text itself.
            Resource.Error(Throwable(venueDetailsResponse.errorBody().toString()), null)
        }
    }

    private suspend fun getVenueWithDiscoveryId(parameter: GetDiscoveryDetailsParams): Resource<DiscoveryVenue> {
        val venueDetailsResponse = venueRepository.getDiscoveryVenueDetails(
            parameter.id,
            parameter.discoveryParams.discoveryDomain
        )
        return if (venueDetailsResponse.isSuccessful) {
            val venue = venueMapper.mapFromDiscoveryVenueDetailsData(
                parameter.discoveryParams.discoveryMarket,
                venueDetailsResponse.body(),
                null
            )
            Resource.Success(venue)
        } else {
            Resource.Error(Throwable(venueDetailsResponse.errorBody().toString()), null)
        }
    }
}
