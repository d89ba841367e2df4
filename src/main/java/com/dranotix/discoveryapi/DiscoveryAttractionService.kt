/*
 * Exposes attraction search and attraction detail lookups as suspend calls that delegate to use
 * cases and return Resource-wrapped results. Search passes the caller's parameters through
 * unchanged. Detail requests build their parameters from the endpoint provider's current market.
 */
package com.dranotix.discoveryapi

import com.dranotix.discoveryapi.entity.GetDiscoveryAttractionSearchParams
import com.dranotix.discoveryapi.entity.GetDiscoveryDetailsParams
import com.dranotix.discoveryapi.models.DiscoveryAttraction
import com.dranotix.discoveryapi.usecase.Resource
import com.dranotix.discoveryapi.usecase.attraction.GetAttractionDetailsUseCase
import com.dranotix.discoveryapi.usecase.attractionsearch.GetAttractionSearchUseCase
import com.dranotix.discoveryapi.usecase.event.entity.TMDiscoveryParams
import com.dranotix.discoveryapi.utils.DiscoveryUtils

class DiscoveryAttractionService(
    private val getAttractionSearchUseCase: GetAttractionSearchUseCase,
    private val getAttractionDetailsUseCase: GetAttractionDetailsUseCase,
    private val apiEndPointProvider: ApiEndPointProvider
) {

    suspend fun getAttractionSearchResults(discoverySearchParams: GetDiscoveryAttractionSearchParams): Resource<List<DiscoveryAttraction>> {
        return getAttractionSearchUseCase.invoke(discoverySearchParams)
    }

    suspend fun getAttractionDetailsResult(attractionID: String): Resource<List<DiscoveryAttraction>> {
        // Market and domain are read on each call, so a market change applies to the next request.
        // The three string literals and the null third argument are the same for every detail
        // lookup.
        val getDiscoveryDetailsParams = GetDiscoveryDetailsParams(
            attractionID, TMDiscoveryParams(
                apiEndPointProvider.currentMarket,
                DiscoveryUtils.getDiscoveryAPIDomain(apiEndPointProvider.currentMarket),
                "ticketmaster",
                "tmol,harrypotter",
                "internal"
            ),
            null
        )
        return getAttractionDetailsUseCase.invoke(getDiscoveryDetailsParams)
    }

}
