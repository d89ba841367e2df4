/*
 * Declares the Retrofit endpoints for events: a details lookup that takes domain and id as path
 * segments plus three fixed query values, and a search that uses a query map.
 */
package com.dranotix.discoveryapi.repository

import com.dranotix.discoveryapi.DiscoveryEventDetailsResponse
import com.dranotix.discoveryapi.models.DiscoveryEventsContainerResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface DiscoveryEventService {
    @GET("discovery/v2/events/{domain}/{id}")
    suspend fun getEventDetails(
        @Path("domain") domain: String,
        @Path("id") id: String,
        @Query("extensions") extensions: String,
        @Query("clientVisibility") clientVisibility: String,
        @Query("view") view: String
    ): Response<DiscoveryEventDetailsResponse>

    /**
     * Every search filter comes from the map, so the caller picks all query keys.
     */
    @GET("discovery/v2/events")
    suspend fun getEvents(
        @QueryMap queryParams: Map<String, String>
    ): Response<DiscoveryEventsContainerResponse>

}
