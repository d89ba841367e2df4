/*
 * Retrofit interface for the survey service. getTicket posts a ticket request, getFeeback fetches
 * feedback at a given path, and submitFeedback posts the chosen choices under a choice id. Each
 * call suspends and returns the raw Response, so callers check the status and body.
 */
package com.belravel.nba.mobile.survey.network

import com.belravel.nba.mobile.accounts.api.json.ticket.TicketResponse
import com.belravel.nba.mobile.survey.model.feedback.FeedbackResponse
import com.belravel.nba.mobile.survey.model.feedback.SubmitFeedbackRequest
import com.belravel.nba.mobile.survey.model.ticket.FeedbackTicketRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * The survey (media) service, base URL Config.MEDIA_URL.
 */
interface SurveyAPIService {
    @POST("ticket")
    suspend fun getTicket(@Body request: FeedbackTicketRequest): Response<TicketResponse>

    /**
     * An absolute path replaces the base URL, and a relative one resolves against it.
     */
    @GET
    suspend fun getFeeback(@Url path: String): Response<FeedbackResponse>

    @POST("feedback/{choiceId}")
    suspend fun submitFeedback(@Path("choiceId") choiceId: String, @Body request: SubmitFeedbackRequest): Response<FeedbackResponse>
}
