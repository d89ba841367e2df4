/*
 * Fetches the member's invites over the network and exposes them as a single suspend call.
 * fetchInvites queues a request whose success and error callbacks each end the suspension exactly
 * once: the success path parses the JSON body and maps it to data models, while the error path
 * cancels with the network error. A body that fails to parse or map also ends in cancellation, so
 * every failure reaches the caller through cancel with its cause, never through resume.
 */
package com.dranotix.presencesdk.transfer.inapp.invites.remote.api

import android.content.Context
import com.dranotix.tickets.TmxGlobalConstants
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

internal class InvitesApi(private val context: Context, private val requestQueue: TmxNetworkRequestQueue) : InvitesRemote {

    /**
     * The URL is built by joining the base URL, the config segment and the invites path; the
     * coroutine stays suspended until the queue invokes one of the two callbacks.
     */
    override suspend fun fetchInvites(): List<InvitesDataModel> = suspendCancellableCoroutine { continuation ->
        val request = TransferInAppNetworkRequest(
                context,
                TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/member/invites.json",
                successCallback = { processBackendResponse(continuation, it) },
                errorCallback = { processBackendError(continuation, it) }
        )
        // The tag is assigned before the request is added, so the queue already sees it when the
        // request arrives.
        request.tag = RequestTag.LOAD_INVITES
        requestQueue.addNewRequest(request)
    }

    private fun processBackendResponse(continuation: CancellableContinuation<List<InvitesDataModel>>, backendResponse: String) {
        // Parsing runs inside the try so a malformed body ends the suspension through cancel
        // instead of throwing out of the queue's success callback.
        try {
            continuation.resume(
                    backendResponse.invitesResponsefromJson().mapToData()
            )
        } catch (throwable: Throwable) {
            continuation.cancel(throwable)
        }
    }

    private fun processBackendError(continuation: CancellableContinuation<List<InvitesDataModel>>, error: Throwable) {
        continuation.cancel(error)
    }
}
