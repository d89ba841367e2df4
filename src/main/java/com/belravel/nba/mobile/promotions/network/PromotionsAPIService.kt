/*
 * Declares the promotions service's ticket exchange at a relative path and an offers fetch at a
 * caller-given @Url. Both return raw Responses, so a failed call's error body can be parsed.
 */
package com.belravel.nba.mobile.promotions.network

import com.belravel.nba.mobile.accounts.api.json.ticket.TicketRequest
import com.belravel.nba.mobile.accounts.api.json.ticket.TicketResponse
import com.belravel.nba.mobile.promotions.model.promotion.PromotionList
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The promotions (offers) service, base URL Config.PROMOTIONS_OFFERS_URL.
 */
interface PromotionsAPIService {
    @POST("ticket")
    suspend fun getTicket(@Body request: TicketRequest): Response<TicketResponse>

    @GET
    suspend fun getPromotionOffers(@Url path: String?): Response<PromotionList>
}
