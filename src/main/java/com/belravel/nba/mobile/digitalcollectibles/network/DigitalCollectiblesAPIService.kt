/*
 * Declares the digital collectibles HTTP endpoints for Retrofit. Each method is a suspend function
 * returning the raw Response, so callers can check the status and read the error body. Relative
 * paths resolve against the base URL, and the {program} and {ticket} segments are filled from the
 * Path arguments.
 */
package com.belravel.nba.mobile.digitalcollectibles.network

import com.belravel.nba.mobile.accounts.api.json.ticket.TicketRequest
import com.belravel.nba.mobile.accounts.api.json.ticket.TicketResponse
import com.belravel.nba.mobile.digitalcollectibles.model.CommemorativeTicket
import com.belravel.nba.mobile.digitalcollectibles.model.Content
import com.belravel.nba.mobile.digitalcollectibles.model.DigitalCollectiblesResponse
import com.belravel.nba.mobile.digitalcollectibles.model.PreUploadResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * The digital collectibles service (base URL Config.DIGITAL_COLLECTIBLES_URL).
 */
interface DigitalCollectiblesAPIService {
    /**
     * Trades the account's access token, wrapped in TicketRequest, for a service ticket.
     */
    @POST("ticket")
    suspend fun getTicket(@Body request: TicketRequest): Response<TicketResponse>

    @GET
    suspend fun getCollectibleProgram(@Url path: String): Response<DigitalCollectiblesResponse>

    /**
     * Body carries content_type. The answer gives the upload URL, the form fields and the content
     * uuid.
     */
    @POST("programs/{program}/tickets/{ticket}/content/upload")
    suspend fun preUpload(@Path("program") program: String, @Path("ticket") ticket: String, @Body body: Map<String, String>): Response<PreUploadResponse>

    /**
     * Body carries content_type and the content_uuid from preUpload, attaching the uploaded file
     * to the ticket.
     */
    @POST("programs/{program}/tickets/{ticket}/content")
    suspend fun postUpload(@Path("program") program: String, @Path("ticket") ticket: String, @Body body: Map<String, String>): Response<Content>

    /**
     * Sends the whole ticket object as JSON and replaces the stored ticket.
     */
    @PUT("programs/{program}/tickets/{ticket}")
    suspend fun saveTicket(@Path("program") program: String, @Path("ticket") ticket: String, @Body body: CommemorativeTicket): Response<CommemorativeTicket>
}
