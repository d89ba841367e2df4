/*
 * An OkHttp interceptor that rewrites every outgoing request and gives callers a response instead
 * of an exception when the network call fails. It decodes some percent-encoded characters in the
 * URL and rebuilds the headers. It then adds a ticket or Authorization header chosen by the host,
 * and appends app_id and the default query parameters. On a 401 it fetches a new ticket for that
 * host's service and retries once with the same builder. addRelevantTicket and fetchNewTicket test
 * the config URLs in the same order, so a host maps to the same service in both.
 */
package com.belravel.nba.mobile.accounts.api.json.network

import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.common.android.network.ConnectionFactory
import com.belravel.common.android.util.DLog
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import com.belravel.nba.mobile.accounts.api.json.result.ErrorResponse
import com.belravel.nba.mobile.digitalcollectibles.DigitalCollectiblesManager
import com.belravel.nba.mobile.digitalcollectibles.network.DigitalCollectiblesRequestUtil
import com.belravel.nba.mobile.newloyalty.NewLoyaltyManager
import com.belravel.nba.mobile.newloyalty.network.NewLoyaltyRequestUtil
import com.belravel.nba.mobile.personalizedjersey.PersonalizedJerseyManager
import com.belravel.nba.mobile.personalizedjersey.network.PersonalizedJerseyRequestUtil
import com.belravel.nba.mobile.picks.PicksManager
import com.belravel.nba.mobile.picks.network.PicksRequestUtil
import com.belravel.nba.mobile.promotions.PromotionsManager
import com.belravel.nba.mobile.promotions.network.PromotionsRequestUtil
import com.belravel.nba.mobile.survey.SurveyManager
import com.belravel.nba.mobile.survey.network.SurveyRequestUtil
import com.belravel.nba.mobile.util.config.Config
import kotlinx.coroutines.runBlocking
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class APIInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest =  chain.request()
        DLog.v("APIInterceptor", "Original Request: ${originalRequest}")


        //START URL fix
         // As a fallback if any URL have '&' or '=' in query parameters
        var originalUrl = originalRequest.url.toString()
        // The check is case-sensitive, so lowercase forms such as "%3d" are left alone. Decoding
        // changes meaning: "q=a%26b" becomes "q=a&b", which is read as two parameters, q=a and b.
        if (originalUrl.contains("%26") || originalUrl.contains("%3D") || originalUrl.contains("%3F")) {
            originalUrl = originalUrl.replace("%26","&")
            originalUrl = originalUrl.replace("%3D","=")
            originalUrl = originalUrl.replace("%3F","?")
        }
        DLog.v("APIInterceptor", "Updated Url: $originalUrl")
        // The new builder takes the headers from buildHeaders only, so original headers other than
        // Accept, Content-Type and the device id are not carried over.
        val requestBuilder = Request.Builder().url(originalUrl).method(originalRequest.method, originalRequest.body).headers(buildHeaders(originalRequest.headers))
        //END URL fix

        //Add relevant ticket
        addRelevantTicket(requestBuilder, originalRequest.url.host)

        //Add Parameters
        val url = ConnectionFactory.addQueryParameters(
            requestBuilder
                .build()
                .url
                .newBuilder()
                .addQueryParameter("app_id", Config.APP_ID)
                .toString(),
            ConnectionFactory.DEFAULT_PARAMETERS
        )
        DLog.v("APIInterceptor", "Request Url: $url")

        // addQueryParameters returns a nullable value. A null here throws before the try block, so
        // it reaches the caller instead of becoming an 800 response.
        requestBuilder.url(url!!)

        val newRequest = requestBuilder.build()
        DLog.v("APIInterceptor", "New Request: $newRequest")
        try {
            val response = chain.proceed(newRequest)
            DLog.v("APIInterceptor", "Response: ${response}")
            // Only one retry is made. The second response is returned whatever its status code,
            // even another 401.
            if (response.code == 401) {
                DLog.e("APIInterceptor", "401 Error")

                // runBlocking holds the OkHttp thread until the ticket fetch ends. A failed fetch
                // is only logged, so the retry still goes ahead with whatever ticket is then
                // stored.
                runBlocking {
                    try {
                        DLog.v("APIInterceptor", "Create ticket request")
                        fetchNewTicket(originalRequest.url.host)
                    } catch (ex: Exception) {
                        DLog.e("APIInterceptor", "Ticket request failed")
                        ex.printStackTrace()
                    }
                }

                DLog.v("APIInterceptor", "Create Next request, close previous response body")
                // The first response must be closed before chain.proceed is called again on the
                // same chain.
                response.close()

                // Reads the service ticket again so the retry can carry the one stored by
                // fetchNewTicket.
                addRelevantTicket(requestBuilder, originalRequest.url.host)

                val nextRequest = requestBuilder.build()
                DLog.v("APIInterceptor", "Request after 401: $nextRequest")

                val nextResponse = chain.proceed(nextRequest)

                DLog.v("APIInterceptor", "Response after 401: ${nextResponse}")
                return nextResponse

            }

            return response
        } catch (e: Exception) {
            e.printStackTrace()

            // SocketTimeoutException and UnknownHostException are subclasses of IOException, so
            // they must be matched before the IOException branch or they would get its generic
            // message.
            val reason = when (e) {
                is SocketTimeoutException -> "Timeout - Please check your internet connection"
                is UnknownHostException -> "Unable to make a connection. Please check your internet"
                is IOException -> "Server is unreachable, please try again later."
                is IllegalStateException -> "${e.message}"
                else -> {
                    "${e.message}"
                }
            }

            val jsonError = ErrorResponse("Error",reason).toJSONString()

            //Create new OKHTTP Response.
            val response = Response.Builder()
                .request(newRequest)
                .protocol(Protocol.HTTP_1_1)
                .code(800)
                .message(reason)
                .body(jsonError.toResponseBody("text/plain".toMediaTypeOrNull()))
                .build()

            return response
        }
    }

    /**
     * Accept and Content-Type keep the caller's value unless it is missing or empty, in which case
     * they become application/json. The device id falls back to the analytics id, and the !!
     * throws if that is null. The segmentation token header is added only when a token exists and
     * is non-empty.
     */
    private fun buildHeaders(oldHeaders: Headers): Headers {

        val headerMap = HashMap<String, String>()
        headerMap["Accept"] = if(oldHeaders["Accept"].isNullOrEmpty()) "application/json" else oldHeaders["Accept"].toString()
        headerMap["Content-Type"] = if(oldHeaders["Content-Type"].isNullOrEmpty()) "application/json" else oldHeaders["Content-Type"].toString()

        headerMap["X-BelraVel-DeviceId"] = if(oldHeaders["X-BelraVel-DeviceId"].isNullOrEmpty()) AnalyticsManager.getAnalyticsId()!! else oldHeaders["X-BelraVel-DeviceId"].toString()

        if(BelravelAccountManager.getSegmentationToken() != null && BelravelAccountManager.getSegmentationToken()!!.token.isNotEmpty()) {
            headerMap["X-BelraVel-Segmentation-Token"] = BelravelAccountManager.getSegmentationToken()!!.token
        }

        return ConnectionFactory.validHeadersFrom(headerMap)
    }


    /**
     * Picks the service from the first config URL that contains the host, ignoring case. The Media
     * URL fetches through the survey utility. A host that matches none does nothing, so
     * default-ticket requests retry with the same cached ticket. A null cached access ticket
     * throws at !!, and the caller's catch absorbs it.
     */
    private suspend fun fetchNewTicket(host:String) {
        when {
            Config.MEDIA_URL.contains(host, true) -> {
                val token = BelravelAccountManager.getCachedAccessTicket()!!
                SurveyRequestUtil.getTicket(token)
            }
            Config.DIGITAL_COLLECTIBLES_URL.contains(host, true) -> {
                val token = BelravelAccountManager.getCachedAccessTicket()!!
                DigitalCollectiblesRequestUtil.getTicket(token)
            }
            Config.PICKS_URL.contains(host, true) -> {
                val token = BelravelAccountManager.getCachedAccessTicket()!!
                PicksRequestUtil.getTicket(token)
            }
            Config.PROMOTIONS_OFFERS_URL.contains(host, true) -> {
                val token = BelravelAccountManager.getCachedAccessTicket()!!
                PromotionsRequestUtil.getTicket(token)
            }
            Config.JERSEY_URL.contains(host, true) -> {
                val token = BelravelAccountManager.getCachedAccessTicket()!!
                PersonalizedJerseyRequestUtil.getTicket(token)
            }
            Config.NEW_LOYALTY_URL.contains(host, true) -> { //NEW LOYALTY
                val token = BelravelAccountManager.getCachedAccessTicket()!!
                NewLoyaltyRequestUtil.getTicket(token)
            }
        }
    }

    /**
     * There are two header styles. Media, Picks and Jersey send X-BelraVel-Ticket. Digital
     * Collectibles, Promotions and New Loyalty send "Authorization: Bearer <ticket>". For the
     * Bearer services with no ticket, an unauthenticated user gets "Authorization: None" and an
     * authenticated user gets no header. Any other host uses the cached account ticket.
     */
    private fun addRelevantTicket(requestBuilder:Request.Builder, host:String) {
        //Media specific call
        if (Config.MEDIA_URL.contains(host, true)) {
            val ticket = SurveyManager.getInstance()?.surveyTicket
            if (ticket != null) {
                DLog.v("APIInterceptor", "Media Ticket available, added")
                // A null ticket and an empty ticket both leave the request without the header;
                // only the log line differs.
                if(ticket.isNotEmpty()) {
                    requestBuilder.addHeader("X-BelraVel-Ticket", ticket)
                }
            }
        }
        //DLC specific call
        else if (Config.DIGITAL_COLLECTIBLES_URL.contains(host, true)) {
            val ticket = DigitalCollectiblesManager.getInstance()?.ticket
            if (!ticket.isNullOrEmpty()) {
                DLog.v("APIInterceptor", "DLC Ticket available, added")
                requestBuilder.addHeader("Authorization", "Bearer $ticket")

            } else {
                // The header is set to "None" only when there is no ticket and the user is not
                // signed in.
                if(!BelravelAccountManager.isUserAuthenticated()) {
                    requestBuilder.addHeader("Authorization", "None")
                }
            }
        }
        //Picks specific call
        else if (Config.PICKS_URL.contains(host, true)) {
            val ticket = PicksManager.getInstance()?.ticket
            if (ticket != null) {
                DLog.v("APIInterceptor", "Picks Ticket available, added")
                // As with Media, an empty Picks ticket is not sent.
                if(ticket.isNotEmpty()){
                    requestBuilder.addHeader("X-BelraVel-Ticket", ticket)
                }

            }
        }
        //Promotions specific call
        else if (Config.PROMOTIONS_OFFERS_URL.contains(host, true)) {

            val ticket = PromotionsManager.getInstance()?.ticket
            if (!ticket.isNullOrEmpty()) {
                DLog.v("APIInterceptor", "Promotions Ticket available, added")
                requestBuilder.addHeader("Authorization", "Bearer $ticket")

            } else {
                // Same rule as Digital Collectibles: no ticket and no signed-in user gives "None".
                if(!BelravelAccountManager.isUserAuthenticated()) {
                    requestBuilder.addHeader("Authorization", "None")
                }
            }
        }
        //Jersey specific call
        else if (Config.JERSEY_URL.contains(host, true)) {

            val ticket = PersonalizedJerseyManager.getInstance()?.ticket
            if (ticket != null) {
                DLog.v("APIInterceptor", "Ticket available, added")
                // Unlike the other X-BelraVel-Ticket branches, an empty jersey ticket is still sent
                // as an empty header.
                requestBuilder.addHeader("X-BelraVel-Ticket", ticket)

            }
        }
        //NEW_LOYALTY specific call
        else if (Config.NEW_LOYALTY_URL.contains(host, true)) {

            val ticket = NewLoyaltyManager.getInstance()?.ticket
            if (!ticket.isNullOrEmpty()) {
                DLog.v("APIInterceptor", "Ticket available, added")
                requestBuilder.addHeader("Authorization", "Bearer $ticket")

            } else {
                // Same fallback as the other Bearer services.
                if(!BelravelAccountManager.isUserAuthenticated()) {
                    requestBuilder.addHeader("Authorization", "None")
                }
            }
        }
        // Default global ticket
        else {
            //If a cached ticket is available, add it to the header.
            val ticket = BelravelAccountManager.getCachedAccessTicket()
            // The default branch applies only when no service URL contains the host, and it adds
            // the header only for a non-empty cached ticket.
            if (!ticket.isNullOrEmpty()) {
                requestBuilder.addHeader("X-BelraVel-Ticket", BelravelAccountManager.getCachedAccessTicket()!!)
            }
        }
    }
}
