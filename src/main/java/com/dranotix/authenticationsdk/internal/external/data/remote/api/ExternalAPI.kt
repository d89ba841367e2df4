/*
 * Declares the Retrofit endpoint that posts the external token exchange. Caller headers are passed
 * as a map and the API key as the apikey query parameter, and the raw Response is returned so
 * callers can inspect error bodies.
 */
package com.dranotix.authenticationsdk.internal.external.data.remote.api

import com.dranotix.authenticationsdk.internal.external.data.remote.request.ExternalExchangeRequest
import com.dranotix.authenticationsdk.internal.external.data.remote.response.ExternalExchangeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

internal interface ExternalAPI {
    @POST("accounts/external-authentication/exchange")
    suspend fun externalExchange(
        @HeaderMap headers: Map<String, String>,
        @Query("apikey") apiKey: String?,
        @Body data: ExternalExchangeRequest
    ): Response<ExternalExchangeResponse>
}
