/*
 * Declares the picks service's ticket exchange at a fixed relative path and a leaderboard fetch at
 * a caller-given @Url. Both return raw Responses, so error bodies can be parsed.
 */
package com.belravel.nba.mobile.picks.network

import com.belravel.nba.mobile.accounts.api.json.ticket.TicketRequest
import com.belravel.nba.mobile.accounts.api.json.ticket.TicketResponse
import com.belravel.nba.mobile.picks.model.leaderboard.LeaderboardResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The picks service (base URL Config.PICKS_URL).
 */
interface PicksAPIService {
    @POST("ticket")
    suspend fun getTicket(@Body request: TicketRequest): Response<TicketResponse>

    @GET
    suspend fun getLeaderboard(@Url path: String): Response<LeaderboardResponse>
}
