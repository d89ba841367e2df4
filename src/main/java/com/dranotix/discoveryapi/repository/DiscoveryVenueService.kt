/*
 * Declares the Retrofit venue endpoints, which follow the attraction service's pattern: map-driven
 * search, a details lookup by path id, and a legacy lookup by query id.
 */
package com.dranotix.discoveryapi.repository

import com.dranotix.discoveryapi.DiscoveryVenueDetailsResponse
import com.dranotix.discoveryapi.DiscoveryVenuesContainerResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface DiscoveryVenueService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL, unlike the other endpoints here.
     */
    @GET("/discovery/v2/venues")
    suspend fun getVenueSearchDetails(
        @QueryMap queryParams: Map<String, String>
    ): Response<DiscoveryVenuesContainerResponse>

    @GET("discovery/v2/venues/{id}")
    suspend fun getDiscoveryVenueDetails(
        @Path("id") venueId: String,
        @Query("extensions") extensions: String
    ): Response<DiscoveryVenueDetailsResponse>

    @GET("discovery/v2/venues/legacy")
    suspend fun getLegacyVenueDetails(
        @Query("id") venueId: String,
        @Query("extensions") extensions: String
    ): Response<DiscoveryVenuesContainerResponse>

}
