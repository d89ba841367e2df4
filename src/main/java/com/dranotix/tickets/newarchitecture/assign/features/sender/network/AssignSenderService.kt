/*
 * Retrofit interface for the assign endpoints, and both calls send isArchtics as a request header.
 * assignTickets returns the parsed body directly, so a non-success status throws inside Retrofit.
 * cancelAssign returns the raw Response, so its caller has to check the status itself.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.network

import com.dranotix.tickets.newarchitecture.assign.features.sender.network.model.AssignRequest
import com.dranotix.tickets.newarchitecture.assign.features.sender.network.model.AssignResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AssignSenderService {
    @POST("assigns.json")
    suspend fun assignTickets(
        @Header("isArchtics") isArchtics: Boolean,
        @Body request: AssignRequest
    ): AssignResponse

    @DELETE("assign/{assignId}.json")
    suspend fun cancelAssign(
        @Header("isArchtics") isArchtics: Boolean,
        @Path("assignId") assignId: String,
        @Query("eventId") eventId: String
    ): Response<Unit>
}
