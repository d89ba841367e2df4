package com.belravel.nba.mobile.picks.network

import com.belravel.common.android.util.DLog
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import com.belravel.nba.mobile.accounts.api.json.result.ErrorUtils
import com.belravel.nba.mobile.accounts.api.json.ticket.TicketRequest
import com.belravel.nba.mobile.picks.PicksManager
import com.belravel.nba.mobile.util.config.Config
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Calls of the picks service. Each returns the parsed body on success, the parsed APIError
 * otherwise; the picks ticket goes with every call and is fetched once (from the user's access
 * ticket) when missing.
 */
class PicksRequestUtil {

    companion object {
        private const val TAG = "Picks"

        private fun service(): PicksAPIService? {
            val base = Config.PICKS_URL
            if (base.isNullOrEmpty()) return null
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                val builder = chain.request().newBuilder()
                PicksManager.getInstance().ticket?.takeIf { it.isNotEmpty() }?.let {
                    builder.addHeader("X-BelraVel-Ticket", it)
                }
                chain.proceed(builder.build())
            }.build()
            return Retrofit.Builder()
                .baseUrl(if (base.endsWith("/")) base else "$base/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PicksAPIService::class.java)
        }

        /**
         * Exchanges the user's access ticket for a picks ticket; "" when that fails.
         */
        @JvmStatic
        suspend fun getTicket(authToken: String?): String = withContext(Dispatchers.IO) {
            if (authToken.isNullOrEmpty()) return@withContext ""
            val api = service() ?: return@withContext ""
            val response = api.getTicket(TicketRequest(authToken))
            val body = response.body()
            if (response.isSuccessful && body != null) {
                PicksManager.getInstance().ticket = body.ticket
                body.ticket
            } else {
                val error = ErrorUtils.parseError(response)
                DLog.e(TAG, "Error getting ticket ${error.mCode} ${error.mTitle} ${error.mMessage}")
                ""
            }
        }

        /** The leaderboard at [path] (a LeaderboardResponse), or the APIError of a failed call. */
        @JvmStatic
        suspend fun getLeaderboardResponse(path: String): Any? = withContext(Dispatchers.IO) {
            val api = service() ?: return@withContext null
            if (PicksManager.getInstance().ticket.isNullOrEmpty()) {
                getTicket(BelravelAccountManager.getCachedAccessTicket())
            }
            val response = api.getLeaderboard(path)
            val body = response.body()
            if (response.isSuccessful && body != null) body else ErrorUtils.parseError(response)
        }
    }
}
