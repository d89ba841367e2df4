/*
 * Declares the Retrofit endpoints for attractions: a search driven entirely by a caller-built
 * query map, a details lookup with the id in the path, and a legacy lookup with the id as a query
 * parameter.
 */
package com.dranotix.discoveryapi.repository

import com.dranotix.discoveryapi.models.DiscoveryAttractionDetailsResponse
import com.dranotix.discoveryapi.models.DiscoveryAttractionsContainerResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface DiscoveryAttractionService{

    @GET("discovery/v2/attractions")
    suspend fun getAttractionSearchDetails(
        @QueryMap queryParams: Map<String, String>
    ): Response<DiscoveryAttractionsContainerResponse>

    @GET("discovery/v2/attractions/{id}")
    suspend fun getDiscoveryAttractionDetails(
        @Path("id") id: String,
        @Query("extensions") extensions: String
    ): Response<DiscoveryAttractionDetailsResponse>

    /**
     * The legacy lookup returns the same container type as search, not a single details object.
     */
    @GET("discovery/v2/attractions/legacy")
    suspend fun getLegacyAttractionDetails(
        @Query("id") id: String,
        @Query("extensions") extensions: String
    ): Response<DiscoveryAttractionsContainerResponse>
}
