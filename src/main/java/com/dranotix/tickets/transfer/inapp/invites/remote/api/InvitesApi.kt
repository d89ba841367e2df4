/*
 * Fetches the member's invites over the network through a suspending call that implements
 * InvitesRemote. fetchInvites builds a URL and token headers, queues a request and then suspends.
 * The request's success callback parses the JSON body, maps it to InvitesDataModel and resumes the
 * caller, while its error callback cancels the caller with the error. The continuation is the only
 * state the callbacks share with the suspended call.
 */
package com.dranotix.tickets.transfer.inapp.invites.remote.api

import android.content.Context
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.network.RequestTag
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.transfer.inapp.common.TransferInAppNetworkRequest
import com.dranotix.tickets.transfer.inapp.common.data.model.InvitesDataModel
import com.dranotix.tickets.transfer.inapp.invites.data.remote.InvitesRemote
import com.dranotix.tickets.transfer.inapp.invites.remote.mapper.mapToData
import com.dranotix.tickets.transfer.inapp.invites.remote.model.invitesResponsefromJson
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class InvitesApi constructor(
    private val context: Context,
    private val requestQueue: TmxNetworkRequestQueue
) : InvitesRemote {

    override suspend fun fetchInvites(): List<InvitesDataModel> {
        // Bridges the callback-based request into a coroutine: the caller stays suspended until
        // one of the two callbacks resumes or cancels this continuation.
        return suspendCancellableCoroutine { continuation ->
            val baseUrl =
                TmxGlobalConstants.TMX_BASE_URL +
                    TmxGlobalConstants.TMX_URL_CONFIG +
                    "/member/invites.json"
            val headers = mutableMapOf<String, String>()
            // Each token header is added only when its token is non-null and non-blank, so with
            // neither token the request carries no extra headers.
            TokenManager.getInstance(context).run {
                getAccessToken(TMLoginApi.BackendName.ARCHTICS)
                    ?.takeIf { it.isNotBlank() }
                    ?.let { headers["Access-Token-Archtics"] = it }
                getAccessToken(TMLoginApi.BackendName.HOST)
                    ?.takeIf { it.isNotBlank() }
                    ?.let { headers["Access-Token-Host"] = it }
            }
            val request = TransferInAppNetworkRequest(
                context = context,
                url = baseUrl,
                headersExtra = headers,
                successCallback = { response ->
                    processBackendResponse(continuation, response)
                },
                errorCallback = { error ->
                    processBackendError(continuation, error)
                }
            ).apply {
                tag = RequestTag.LOAD_INVITES
            }
            requestQueue.addNewRequest(request)
        }
    }

    private fun processBackendResponse(
        continuation: CancellableContinuation<List<InvitesDataModel>>,
        response: String
    ) {
        try {
            // Skips resuming when the continuation has already completed, for example after it was
            // cancelled.
            if (!continuation.isCompleted) {
                // Parsing or mapping failures, such as an invite whose event list is empty, are
                // caught below and cancel the caller instead of escaping the callback.
                continuation.resume(response.invitesResponsefromJson().mapToData())
            }
        } catch (error: Throwable) {
            continuation.cancel(error)
        }
    }

    private fun processBackendError(
        continuation: CancellableContinuation<List<InvitesDataModel>>,
        error: Throwable
    ) {
        continuation.cancel(error)
    }
}
