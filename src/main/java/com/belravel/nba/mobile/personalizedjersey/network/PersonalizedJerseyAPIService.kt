/*
 * Declares the jersey service's ticket exchange, template fetch and submission as Retrofit suspend
 * functions. Each returns the raw Response, so a caller can parse the error body when a call
 * fails.
 */
package com.belravel.nba.mobile.personalizedjersey.network

import com.belravel.nba.mobile.accounts.api.json.ticket.TicketRequest
import com.belravel.nba.mobile.accounts.api.json.ticket.TicketResponse
import com.belravel.nba.mobile.personalizedjersey.model.jerseytemplate.TemplateResponse
import com.belravel.nba.mobile.personalizedjersey.model.jerseytemplate.TemplateSelectionRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The personalized jersey service (base URL Config.JERSEY_URL).
 */
interface PersonalizedJerseyAPIService {
    @POST("ticket")
    suspend fun getTicket(@Body request: TicketRequest): Response<TicketResponse>

    @GET
    suspend fun getTemplates(@Url path: String): Response<TemplateResponse>

    @POST("selection")
    suspend fun submitTemplateSelection(@Body request: TemplateSelectionRequest): Response<TemplateResponse>
}
