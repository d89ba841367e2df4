/*
 * Rewrites each request passing through it: it resets the headers to JSON ones, adds a bearer
 * ticket from PromotionsManager when one exists, always adds a segmentation token header, and
 * appends app_id plus default query parameters. On a 401 it blocks while
 * PromotionsRequestUtil.getTicket fetches a new ticket and stores it in PromotionsManager, then
 * retries once with the refreshed header. Any exception inside the try becomes a synthetic
 * response with code 800 and an error body, so callers get a failed response instead of an
 * exception.
 */
package com.belravel.nba.mobile.promotions.network

import com.belravel.common.android.network.ConnectionFactory
import com.belravel.common.android.util.DLog
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import com.belravel.nba.mobile.promotions.PromotionsManager
import com.belravel.nba.mobile.promotions.model.result.ErrorResponse
import com.belravel.nba.mobile.util.config.Config

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.HashMap

import kotlinx.coroutines.runBlocking

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class PromotionsAPIInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        DLog.v("PromotionsRequestUtil", "Original Request: $request")

        // headers() replaces the request's whole header set, so only the buildHeaders entries and
        // the headers added below are sent.
        val newRequestBuilder =
            request.newBuilder().headers(buildHeaders())

        // The ticket is null when PromotionsManager has no instance; the Authorization header is
        // added only for a non-empty ticket.
        val ticket = PromotionsManager.getInstance()?.getTicket()
        if(!ticket.isNullOrEmpty()) {
            DLog.v("PromotionsRequestUtil", "Ticket available, added")
            newRequestBuilder.addHeader("Authorization", "Bearer $ticket")
        }

        // The header is sent even without a segmentation token, with an empty value in that case.
        val token = if (BelravelAccountManager.getSegmentationToken() != null) BelravelAccountManager.getSegmentationToken().token else ""
        newRequestBuilder.addHeader("X-BelraVel-Segmentation-Token", token)

        // The URL with app_id added is turned into a string and passed to ConnectionFactory
        // together with its DEFAULT_PARAMETERS; the result is set on the builder as a string URL.
        val url = ConnectionFactory.addQueryParameters(
            "${chain.request().url.newBuilder().addQueryParameter("app_id", Config.APP_ID)}",
            ConnectionFactory.DEFAULT_PARAMETERS
        )
        DLog.v("PromotionsRequestUtil", "Request Url: $url")

        val updatedRequest = newRequestBuilder.url(url).build()
        DLog.v("PromotionsRequestUtil", "New Request: $updatedRequest")

        try {
            var response = chain.proceed(updatedRequest)
            DLog.v("PromotionsRequestUtil", "Response: $response")
            // Only one refresh and one retry happen; the second response is returned whatever its
            // code, so a second 401 goes back to the caller.
            if(response.code == 401) {
                DLog.e("PromotionsRequestUtil", "401 Error")
                // run a get ticket call here
                runBlocking {
                    try {
                        DLog.v("PromotionsRequestUtil", "Create ticket request")
                        val accessTicket: String = BelravelAccountManager.getCachedAccessTicket()
                        PromotionsRequestUtil.getTicket(accessTicket)
                    } catch (e: Exception) {
                        DLog.e("PromotionsRequestUtil", "Ticket request failed")
                        e.printStackTrace()
                    }
                }
                DLog.v("PromotionsRequestUtil", "Create Next request, close previous response body")
                // The first response is closed to release its body before the chain is proceeded a
                // second time.
                response.close()
                // recreate the request with new ticket
                PromotionsManager.getInstance()?.getTicket()?.let {
                    newRequestBuilder.header("Authorization", "Bearer $it")
                    DLog.v("PromotionsRequestUtil", "Adding authorization header")
                }
                // This local shadows the outer updatedRequest; the builder still holds the
                // rewritten URL and other headers, and the catch block below uses the outer
                // request.
                val updatedRequest = newRequestBuilder.build()
                DLog.v("PromotionsRequestUtil", "Request after 401: $updatedRequest")
                response = chain.proceed(updatedRequest)
                DLog.v("PromotionsRequestUtil", "Response after 401: $response")
            }
            return response
        } catch (e: Exception) {
            e.printStackTrace()
            //if there is no internet error could be a SocketTimeoutException
            val errorMessage = when (e) {
                is SocketTimeoutException -> "Timeout - Please check your internet connection"
                is UnknownHostException -> "Unable to make a connection. Please check your internet"
                is IOException -> "Server is unreachable, please try again later."
                is IllegalStateException -> {
                    e.message.toString()
                }
                else -> {
                    e.message.toString()
                }
            }
            // For example, a timeout yields code 800, the timeout text as the message, and a body
            // built by ErrorResponse.toJSONString, sent as text/plain.
            return Response.Builder()
                .request(updatedRequest)
                .protocol(Protocol.HTTP_1_1)
                .code(800)
                .message(errorMessage)
                .body(ErrorResponse("Error", errorMessage).toJSONString().toResponseBody("text/plain".toMediaTypeOrNull()))
                .build()
        }

    }

    /**
     * Builds the JSON Accept and Content-Type pairs and lets ConnectionFactory.validHeadersFrom
     * turn them into OkHttp Headers.
     */
    private fun buildHeaders(): Headers {
        val argMap: MutableMap<String, String> = HashMap()
        argMap["Accept"] = "application/json"
        argMap["Content-Type"] = "application/json"
        return ConnectionFactory.validHeadersFrom(argMap)
    }
}
