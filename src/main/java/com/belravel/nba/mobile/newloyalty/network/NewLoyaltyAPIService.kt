/*
 * Retrofit interface whose calls are all suspend functions returning the raw Response, so an HTTP
 * error status comes back as a Response for the caller to check rather than as an exception;
 * network failures still throw.
 */
package com.belravel.nba.mobile.newloyalty.network

import com.belravel.nba.mobile.accounts.api.json.ticket.TicketRequest
import com.belravel.nba.mobile.accounts.api.json.ticket.TicketResponse
import com.belravel.nba.mobile.newloyalty.model.achievement.LoyaltyAchievement
import com.belravel.nba.mobile.newloyalty.model.achievement.LoyaltyProgramAchievements
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * The loyalty (achievements) service, base URL Config.NEW_LOYALTY_URL.
 */
interface NewLoyaltyAPIService {
    @POST("ticket")
    suspend fun getTicket(@Body request: TicketRequest): Response<TicketResponse>

    @GET
    suspend fun getProgramAchievementsByPath(@Url path: String?): Response<LoyaltyProgramAchievements>

    /**
     * Retrofit URL-encodes the id into the path, and a null id makes it throw before any request
     * is sent, despite the nullable type.
     */
    @GET("programs/{programId}/achievements")
    suspend fun getProgramAchievements(@Path("programId") programId: String?): Response<LoyaltyProgramAchievements>

    @GET
    suspend fun getAchievementByPath(@Url path: String?): Response<LoyaltyAchievement>

    @GET("programs/{programId}/achievements/{achievementId}")
    suspend fun getAchievement(@Path("programId") programId: String?, @Path("achievementId") achievementId: String?): Response<LoyaltyAchievement>
}
