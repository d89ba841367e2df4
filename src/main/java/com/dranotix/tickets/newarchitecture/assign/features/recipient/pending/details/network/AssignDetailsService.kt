/*
 * Retrofit interface for the assign details endpoints; isArchtics is sent as a request header on
 * both calls.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.network

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.network.model.AssignDetailsResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

@JvmSuppressWildcards
internal interface AssignDetailsService {

    /**
     * The path values fill {assignId} and {eventId}, and the body is deserialized into
     * AssignDetailsResponse.
     */
    @GET("member/assigns/{assignId}/events/{eventId}.json")
    suspend fun getAssignDetails(
        @Header("isArchtics") isArchtics: Boolean,
        @Path("eventId") eventId: String,
        @Path("assignId") assignId: String): AssignDetailsResponse

    /**
     * Returns the raw Response so that callers can inspect the status code; eventId is sent as a
     * query parameter.
     */
    @PATCH("assign/{assignId}.json")
    suspend fun acceptAssign(
        @Header("isArchtics") isArchtics: Boolean,
        @Path("assignId") assignId: String,
        @Query("eventId") eventId: String): Response<Unit>
}
