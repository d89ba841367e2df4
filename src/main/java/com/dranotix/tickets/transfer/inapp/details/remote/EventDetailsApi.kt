/*
 * Fetches one event's details for a transfer invite as a suspend call wrapped around a
 * callback-based request queue. The coroutine stays suspended until the request's success or error
 * callback resumes it. On success the JSON body is parsed with eventDetailsFromJson and converted
 * with mapToData. Network errors reach the caller as thrown exceptions, and an access-token header
 * is added depending on the event source.
 */
package com.dranotix.tickets.transfer.inapp.details.remote

import android.content.Context
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.transfer.inapp.common.TransferInAppNetworkRequest
import com.dranotix.tickets.transfer.inapp.details.data.model.EventDetailsDataModel
import com.dranotix.tickets.transfer.inapp.details.data.remote.EventDetailsRemote
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class EventDetailsApi internal constructor(
    private val context: Context,
    private val requestQueue: TmxNetworkRequestQueue,
) : EventDetailsRemote {
    override suspend fun fetchEventDetails(eventId: String, inviteId: String, source: EventSource): EventDetailsDataModel =
        suspendCoroutine { continuation ->
            val url = TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/member/invites/$inviteId/events/$eventId.json"
            // Parsing or mapping failures thrown inside the success callback resume the caller
            // with that exception.
            val request = TransferInAppNetworkRequest(
                context,
                url,
                { response ->
                    continuation.resumeWith(runCatching { response.eventDetailsFromJson().mapToData(context) })
                },
                { error ->
                    continuation.resumeWithException(error)
                },
                headersExtra = buildMap {
                    // The token manager is looked up once, while the header map is built, before
                    // the request is enqueued.
                    val tokenManager = TokenManager.getInstance(context)
                    // Only HOST and ARCHTICS add a header, each under its own name; any other
                    // source sends the request with an empty extra-header map.
                    when (source) {
                        EventSource.HOST -> {
                            val token =
                                tokenManager.getAccessToken(TMLoginApi.BackendName.HOST)
                                    ?.takeUnless { it.isBlank() }
                            // A null or blank token is dropped by takeUnless, so the header is
                            // left out rather than sent empty.
                            if (token != null) {
                                put("Access-Token-Host", token)
                            }
                        }
                        EventSource.ARCHTICS -> {
                            val token =
                                tokenManager.getAccessToken(TMLoginApi.BackendName.ARCHTICS)
                                    ?.takeUnless { it.isBlank() }
                            if (token != null) {
                                put("Access-Token-Archtics", token)
                            }
                        }
                        else -> Unit
                    }
                },
            )
            // Enqueuing is the last step in the suspend block; the caller stays suspended until
            // one of the two callbacks resumes it.
            requestQueue.addNewRequest(request)
        }
}
