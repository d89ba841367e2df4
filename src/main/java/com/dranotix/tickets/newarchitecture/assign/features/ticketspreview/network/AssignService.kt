/*
 * Retrofit endpoint that fetches one event's assigns from assigns.json, passing the event id as a
 * query parameter and sending an isArchtics header.
 */
package com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network

import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.AssignResponseArchtics
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface AssignService {

    @Headers("isArchtics: true")
    @GET("assigns.json")
    suspend fun getArchticsAssigns(@Query("eventId") eventId: String): List<AssignResponseArchtics>
}
