/*
 * Builds a new Retrofit client on every call, and its interceptor reads the ticket from
 * PersonalizedJerseyManager at send time. getTemplates and submitTemplateSelection first call
 * ensureTicket, which runs getTicket with the cached access ticket only while no ticket is stored.
 * getTicket saves the new ticket in the manager, so the request that follows carries it. All calls
 * run on Dispatchers.IO.
 */
package com.belravel.nba.mobile.personalizedjersey.network

import com.belravel.common.android.util.DLog
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import com.belravel.nba.mobile.accounts.api.json.result.ErrorUtils
import com.belravel.nba.mobile.accounts.api.json.ticket.TicketRequest
import com.belravel.nba.mobile.personalizedjersey.PersonalizedJerseyManager
import com.belravel.nba.mobile.personalizedjersey.model.jerseytemplate.TemplateSelectionRequest
import com.belravel.nba.mobile.util.config.Config
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Calls of the personalized jersey service. Each returns the parsed body on success, the parsed
 * APIError otherwise; the service ticket goes with every call as X-BelraVel-Ticket and is fetched
 * once (from the user's access ticket) when missing.
 */
class PersonalizedJerseyRequestUtil {

    companion object {
        private const val TAG = "PersonalizedJersey"

        private fun service(): PersonalizedJerseyAPIService? {
            val base = Config.JERSEY_URL
            // With no URL configured, no request is made: callers get null, or "" from getTicket.
            if (base.isNullOrEmpty()) return null
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                val builder = chain.request().newBuilder()
                // The ticket is read per request, not when the client is built, so a ticket stored
                // by getTicket after this client exists is still sent.
                PersonalizedJerseyManager.getInstance()?.ticket?.takeIf { it.isNotEmpty() }?.let {
                    builder.addHeader("X-BelraVel-Ticket", it)
                }
                chain.proceed(builder.build())
            }.build()
            return Retrofit.Builder()
                .baseUrl(if (base.endsWith("/")) base else "$base/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PersonalizedJerseyAPIService::class.java)
        }

        private suspend fun ensureTicket() {
            val manager = PersonalizedJerseyManager.getInstance() ?: return
            // If the exchange fails, the ticket stays empty and the request goes out without the
            // header, and every later call tries the exchange again.
            if (manager.ticket.isNullOrEmpty()) getTicket(BelravelAccountManager.getCachedAccessTicket())
        }

        /**
         * Exchanges the user's access ticket for a jersey ticket; "" when that fails.
         */
        @JvmStatic
        suspend fun getTicket(authToken: String?): String = withContext(Dispatchers.IO) {
            // With no access ticket there is nothing to exchange, so no network call is made.
            if (authToken.isNullOrEmpty()) return@withContext ""
            val api = service() ?: return@withContext ""
            val response = api.getTicket(TicketRequest(authToken))
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // Stored before returning, so requests sent after this carry the ticket.
                PersonalizedJerseyManager.getInstance()?.ticket = body.ticket
                body.ticket
            } else {
                // ErrorUtils turns the failed response into the error whose code, title and
                // message are logged.
                val error = ErrorUtils.parseError(response)
                DLog.e(TAG, "Error getting ticket ${error.mCode} ${error.mTitle} ${error.mMessage}")
                ""
            }
        }

        /** The templates and current jersey at [path]. */
        @JvmStatic
        suspend fun getTemplates(path: String): Any? = withContext(Dispatchers.IO) {
            val api = service() ?: return@withContext null
            ensureTicket()
            val response = api.getTemplates(path)
            val body = response.body()
            // The result is Any?: the TemplateResponse on success, otherwise the parsed error, so
            // callers must check its type; a success status with an empty body counts as an error.
            if (response.isSuccessful && body != null) body else ErrorUtils.parseError(response)
        }

        /** Submits the chosen template with the name and number; answers the updated jersey. */
        @JvmStatic
        suspend fun submitTemplateSelection(templateId: String, name: String, number: String): Any? = withContext(Dispatchers.IO) {
            val api = service() ?: return@withContext null
            ensureTicket()
            // The result has the same shape as getTemplates; this call does not save the choice
            // through saveSelectedJersey.
            val response = api.submitTemplateSelection(TemplateSelectionRequest(templateId, name, number))
            val body = response.body()
            if (response.isSuccessful && body != null) body else ErrorUtils.parseError(response)
        }
    }
}
