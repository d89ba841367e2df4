/*
 * Runs an attraction search by turning the search params into a repository query, calling the
 * repository and wrapping its Retrofit-style response in a Resource. On success the embedded
 * attraction list is mapped using the request's market. On failure a Resource.Error carries a
 * Throwable built from the error body.
 */
package com.dranotix.discoveryapi.usecase.attractionsearch

import com.dranotix.discoveryapi.entity.GetDiscoveryAttractionSearchParams
import com.dranotix.discoveryapi.mapper.AttractionMapper
import com.dranotix.discoveryapi.mapper.AttractionSearchQueryMapper
import com.dranotix.discoveryapi.models.DiscoveryAttraction
import com.dranotix.discoveryapi.repository.DiscoveryAttractionService
import com.dranotix.discoveryapi.usecase.Resource
import com.dranotix.discoveryapi.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetAttractionSearchUseCase(
    private val attractionRepository: DiscoveryAttractionService,
    private val attractionMapper: AttractionMapper,
    private val attractionSearchQueryMapper: AttractionSearchQueryMapper,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<GetDiscoveryAttractionSearchParams, List<DiscoveryAttraction>>(coroutineDispatcher) {
    override suspend fun execute(parameter: GetDiscoveryAttractionSearchParams): Resource<List<DiscoveryAttraction>> {
        // Only the nested discoveryAttractionSearchParams go into the query; the wrapper's market
        // is kept for mapping the result.
        val discoveryQueryParam = attractionSearchQueryMapper.fromAttractionSearchModel(parameter.discoveryAttractionSearchParams)

        val attractionResponse = attractionRepository.getAttractionSearchDetails(discoveryQueryParam)

        return if (attractionResponse.isSuccessful) {
            // Success can wrap null: if the body, attractionsEmbedded or attractions is null, the
            // let block is skipped and nothing is mapped.
            Resource.Success(
                attractionResponse.body()?.attractionsEmbedded?.attractions?.let {
                    attractionMapper.mapFromDiscoveryAttractionDetailsDataList(parameter.market, it, null)
                }
            )
        } else {
            Resource.Error(Throwable(attractionResponse.errorBody().toString()), null)
        }
    }
}
