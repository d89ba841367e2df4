/*
 * Accepts a ticket invite by sending a PATCH with status accepted to the member invite endpoint
 * through a Volley-based request queue. The request's callbacks are bridged into a suspend
 * function. The event source decides the extra body fields, which access-token header is sent, and
 * whether the response body is parsed. The success and error callbacks resume the suspended
 * coroutine, so acceptTicket returns or throws only from inside them.
 */
package com.dranotix.tickets.transfer.inapp.acceptticket.remote

import android.content.Context
import com.android.volley.Request
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.transfer.inapp.common.TransferInAppNetworkRequest
import com.dranotix.tickets.transfer.inapp.polling.AcceptInviteResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class AcceptTicketApiImpl(
    private val context: Context,
    private val requestQueue: TmxNetworkRequestQueue
) : AcceptTicketApi {
    override suspend fun acceptTicket(inviteId: String, eventId: String, orderId: String?, source: EventSource): AcceptInviteResponse {
        // The continuation is captured by both callbacks below. A continuation may be resumed
        // once, so each path resumes it at most one time.
        return suspendCoroutine {
            // For example, invite id abc produces the base URL plus the config segment plus
            // /member/invites/abc.json.
            val url =
                TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/member/invites/${inviteId}.json"

            val gson = Gson()
            val jsonObject = JsonObject().apply {
                addProperty("status", "accepted")
                // Only host invites send event_id and order_id. Archtics invites send the status
                // field alone.
                if (source == EventSource.HOST) {
                    addProperty("event_id", eventId)
                    addProperty("order_id", orderId)
                }
            }
            val requestBody = gson.toJson(jsonObject)

            // For Archtics, the body is ignored and an empty response with zero is returned. For
            // host, the body is parsed.
            val onSuccess: (result: String) -> Unit = { response ->
                when (source) {
                    EventSource.ARCHTICS -> {
                        it.resume(AcceptInviteResponse("", 0))
                    }
                    EventSource.HOST -> {
                        // An empty host body counts as success with the same empty value rather
                        // than as a parse failure.
                        if (response.isEmpty()) {
                            it.resume(AcceptInviteResponse("", 0))
                        } else {
                            // If parsing yields null, the caller receives an exception.
                            AcceptInviteResponse.fromJson(response)?.let { res ->
                                it.resume(res)
                            } ?: it.resumeWithException(IllegalStateException("Unable to parse accept invite response"))
                        }
                    }
                    else -> {
                    }
                }
            }

            // Errors from the request are rethrown to the caller of acceptTicket.
            val onError: (error: Throwable) -> Unit = { error ->
                it.resumeWithException(error)
            }

            val headersMap = mutableMapOf<String, String>()

            // The header name follows the source. When addHeader returns null, the header is still
            // sent with an empty string. Other sources send no header.
            when (source) {
                EventSource.ARCHTICS -> {
                    val archticsAccessToken = addHeader(TokenManager.getInstance(context), TMLoginApi.BackendName.ARCHTICS)
                    headersMap["Access-Token-Archtics"] = archticsAccessToken ?: ""
                }
                EventSource.HOST -> {
                    val hostAccessToken = addHeader(TokenManager.getInstance(context), TMLoginApi.BackendName.HOST)
                    headersMap["Access-Token-Host"] = hostAccessToken ?: ""
                }
                else -> {
                }
            }

            // The serialized JSON body, the PATCH method and the headers are passed in that order.
            val req = TransferInAppNetworkRequest(
                context,
                url,
                onSuccess,
                onError,
                requestBody,
                Request.Method.PATCH,
                headersMap
            )

            // Enqueuing starts the request. The coroutine stays suspended until one of the
            // callbacks resumes it.
            requestQueue.addNewRequest(req)
        }
    }

    // Returns the stored token, or null when it is missing or blank
    private fun addHeader(
        tokenManager: TokenManager,
        backendName: TMLoginApi.BackendName
    ): String? {
        val accessToken = tokenManager.getAccessToken(backendName)
        return accessToken.takeIf { !it.isNullOrBlank() }
    }

}
