/*
 * Wraps the collectibles endpoints as suspend calls run on the IO dispatcher. Each public call
 * builds a fresh Retrofit service, then makes sure a service ticket exists, then maps the response
 * through result. The ticket lives in the DigitalCollectiblesManager singleton. getTicket writes
 * it, and the OkHttp interceptor reads it on each request.
 */
package com.belravel.nba.mobile.digitalcollectibles.network

import com.belravel.common.android.util.DLog
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import com.belravel.nba.mobile.accounts.api.json.result.ErrorUtils
import com.belravel.nba.mobile.accounts.api.json.ticket.TicketRequest
import com.belravel.nba.mobile.digitalcollectibles.DigitalCollectiblesManager
import com.belravel.nba.mobile.digitalcollectibles.model.CommemorativeTicket
import com.belravel.nba.mobile.util.config.Config
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Calls of the digital collectibles service. Each returns the parsed body on success, the parsed
 * APIError otherwise (null without a configured service); the service ticket goes with every call
 * as a bearer token ("None" for signed-out users) and is fetched once when missing.
 */
class DigitalCollectiblesRequestUtil {

    companion object {
        private const val TAG = "DigitalCollectibles"

        /**
         * A new client and Retrofit instance are built per call. A null return makes the callers
         * return null, or "" from getTicket.
         */
        private fun service(): DigitalCollectiblesAPIService? {
            val base = Config.DIGITAL_COLLECTIBLES_URL
            if (base.isNullOrEmpty()) return null
            // The ticket is read when the request runs, not when the service is built. So a ticket
            // fetched after service() is still sent.
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                val builder = chain.request().newBuilder()
                val ticket = DigitalCollectiblesManager.getInstance()?.ticket
                // If a signed-in user has no ticket, for example after getTicket failed, no
                // Authorization header is sent.
                if (!ticket.isNullOrEmpty()) builder.addHeader("Authorization", "Bearer $ticket")
                else if (!BelravelAccountManager.isUserAuthenticated()) builder.addHeader("Authorization", "None")
                chain.proceed(builder.build())
            }.build()
            return Retrofit.Builder()
                .baseUrl(if (base.endsWith("/")) base else "$base/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DigitalCollectiblesAPIService::class.java)
        }

        /**
         * Fetches a ticket only for a signed-in user who has none.
         */
        private suspend fun ensureTicket() {
            if (DigitalCollectiblesManager.getInstance()?.ticket.isNullOrEmpty() && BelravelAccountManager.isUserAuthenticated()) {
                getTicket(BelravelAccountManager.getCachedAccessTicket())
            }
        }

        /**
         * Callers must type-check the result. A successful response with a null body also goes to
         * ErrorUtils.parseError.
         */
        private fun <T> result(response: Response<T>): Any? {
            val body = response.body()
            return if (response.isSuccessful && body != null) body else ErrorUtils.parseError(response)
        }

        @JvmStatic
        suspend fun getTicket(authToken: String?): String = withContext(Dispatchers.IO) {
            // A missing token returns "" without any network call.
            if (authToken.isNullOrEmpty()) return@withContext ""
            val api = service() ?: return@withContext ""
            val response = api.getTicket(TicketRequest(authToken))
            val body = response.body()
            if (response.isSuccessful && body != null) {
                DigitalCollectiblesManager.getInstance()?.ticket = body.ticket
                body.ticket
            } else {
                val error = ErrorUtils.parseError(response)
                // On failure the stored ticket is left as it was, and "" is returned.
                DLog.e(TAG, "Error getting ticket ${error.mCode} ${error.mTitle} ${error.mMessage}")
                ""
            }
        }

        /** The user's collectibles program at [path]. */
        @JvmStatic
        suspend fun getCollectibleProgram(path: String): Any? = withContext(Dispatchers.IO) {
            val api = service() ?: return@withContext null
            ensureTicket()
            result(api.getCollectibleProgram(path))
        }

        /** Asks where to upload a new [contentType] file for the ticket. */
        @JvmStatic
        suspend fun preUploadCollectibleContent(contentType: String, programUuid: String, ticketUuid: String): Any? = withContext(Dispatchers.IO) {
            val api = service() ?: return@withContext null
            ensureTicket()
            result(api.preUpload(programUuid, ticketUuid, mapOf("content_type" to contentType)))
        }

        /** Adds the uploaded file [contentUuid] to the ticket; answers the new content. */
        @JvmStatic
        suspend fun postUploadCollectibleContent(contentType: String, programUuid: String, ticketUuid: String, contentUuid: String): Any? = withContext(Dispatchers.IO) {
            val api = service() ?: return@withContext null
            ensureTicket()
            result(api.postUpload(programUuid, ticketUuid, mapOf("content_type" to contentType, "content_uuid" to contentUuid)))
        }

        /** Saves the user's edits of the ticket (seat, selected contents and badges); answers the saved ticket. */
        @JvmStatic
        suspend fun saveCollectibleTicket(ticket: CommemorativeTicket): Any? = withContext(Dispatchers.IO) {
            val api = service() ?: return@withContext null
            ensureTicket()
            // The path segments come from the ticket's own programUuid and uuid.
            result(api.saveTicket(ticket.programUuid, ticket.uuid, ticket))
        }
    }
}
