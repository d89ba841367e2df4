/*
 * Declares the Retrofit endpoint that returns pending assigns as a JSON array.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.network

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.network.model.PendingAssignResponse
import retrofit2.http.GET
import retrofit2.http.Headers

interface PendingAssignsService {

    /**
     * This header is attached to every request made through this method.
     */
    @Headers("isBoth: true")
    @GET("assigns/pending.json")
    suspend fun getPendingAssigns(): List<PendingAssignResponse>
}
