/*
 * Fetches attraction details by id and returns them as a list of mapped DiscoveryAttraction values
 * in a Resource. execute runs through the base class's invoke and chooses the legacy or discovery
 * endpoint from the id. Both paths send discoveryDomain as the extensions value and map the body
 * with AttractionMapper, using discoveryMarket as the market domain. Unsuccessful HTTP responses
 * become an Error with no data.
 */
package com.dranotix.discoveryapi.usecase.attraction

import com.dranotix.discoveryapi.entity.GetDiscoveryDetailsParams
import com.dranotix.discoveryapi.mapper.AttractionMapper
import com.dranotix.discoveryapi.models.DiscoveryAttraction
import com.dranotix.discoveryapi.repository.DiscoveryAttractionService
import com.dranotix.discoveryapi.usecase.Resource
import com.dranotix.discoveryapi.usecase.SuspendUseCase
import com.dranotix.discoveryapi.utils.isNumeric

import kotlinx.coroutines.CoroutineDispatcher

class GetAttractionDetailsUseCase(
    private val attractionRepository: DiscoveryAttractionService,
    private val attractionMapper: AttractionMapper,
    coroutineDispatcher: CoroutineDispatcher
): SuspendUseCase<GetDiscoveryDetailsParams, List<DiscoveryAttraction>>(
    coroutineDispatcher
) {

    // Numeric ids are legacy ids and go through the legacy endpoint
    override suspend fun execute(parameter: GetDiscoveryDetailsParams):
            Resource<List<DiscoveryAttraction>> {
        return if (parameter.id.isNumeric()) {
            getAttractionWithLegacyId(parameter)
        } else {
            getAttractionWithDiscoveryId(parameter)
        }
    }

    private suspend fun getAttractionWithLegacyId(parameter: GetDiscoveryDetailsParams):
            Resource<List<DiscoveryAttraction>> {
        val response = attractionRepository.getLegacyAttractionDetails(
            id = parameter.id,
            extensions = parameter.discoveryParams.discoveryDomain
        )
        return if (response.isSuccessful) {
            // A null body, attractionsEmbedded or attractions gives a null list, which is still
            // returned as Success with null data, not as an Error.
            val attractionsList =
                response.body()?.attractionsEmbedded?.attractions?.let { attractions ->
                    attractionMapper.mapFromDiscoveryAttractionDetailsDataList(
                        marketDomain = parameter.discoveryParams.discoveryMarket,
                        discoveryAttractionDetailsDataList = attractions,
                        prismicImage = null
                    )
                }?.filter {
                    // The legacy endpoint answers with a container, so only mapped attractions
                    // whose hostID equals the requested id are kept. If none match, the result is
                    // an empty list.
                    it.hostID == parameter.id
                }
            Resource.Success(attractionsList)
        } else {
            Resource.Error(Throwable(response.errorBody().toString()), null)
        }
    }

    private suspend fun getAttractionWithDiscoveryId(parameter: GetDiscoveryDetailsParams):
            Resource<List<DiscoveryAttraction>> {
        val response = attractionRepository.getDiscoveryAttractionDetails(
            id = parameter.id,
            extensions = parameter.discoveryParams.discoveryDomain
        )
        return if (response.isSuccessful) {
            // The single details body is wrapped in a one-element list so both paths share one
            // mapper. Only this path forwards the caller's prismicImage; the legacy path passes
            // null.
            val attractionsList = response.body()?.let { attraction ->
                attractionMapper.mapFromDiscoveryAttractionDetailsDataList(
                    marketDomain = parameter.discoveryParams.discoveryMarket,
                    discoveryAttractionDetailsDataList = listOf(attraction),
                    prismicImage = parameter.prismicImage
                )
            }
            Resource.Success(attractionsList)
        } else {
            Resource.Error(Throwable(response.errorBody().toString()), null)
        }
    }
}
