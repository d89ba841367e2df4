/*
 * Turns callback-based network requests into a suspending polling call. suspendCoroutine builds a
 * TransferInAppNetworkRequest for the polling type's URL, queues it and waits until a callback
 * resumes it. On success the body is parsed into the response subclass that matches the polling
 * type. JSON parse failures and network errors resume the caller with the exception. Which extra
 * access-token header is sent depends on the event source.
 */
package com.dranotix.tickets.transfer.inapp.polling

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.transfer.inapp.common.TransferInAppNetworkRequest
import com.dranotix.tickets.transfer.inapp.polling.response.TransferPollingResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class TransferPollingApiImpl(
        private val context: Context,
        private val requestQueue: TmxNetworkRequestQueue
) : TransferPollingApi {

    override suspend fun getPollingStatus(source: EventSource, pollingType: TransferPollingType): TransferPollingResponse {
        return suspendCoroutine {
            val request = TransferInAppNetworkRequest(
                    context = context,
                    url = pollingType.url,
                    successCallback = { response ->
                        try {
                            // The when picks the concrete class from the sealed polling type, so a
                            // Cancel type yields a TransferPollingResponse.Cancel; the cast only
                            // widens it to the shared supertype.
                            val responseObject = Gson().fromJson(response,
                                    when (pollingType) {
                                        is TransferPollingType.Accept -> TransferPollingResponse.Accept::class.java
                                        is TransferPollingType.Cancel -> TransferPollingResponse.Cancel::class.java
                                        is TransferPollingType.Create -> TransferPollingResponse.Create::class.java
                                    }) as TransferPollingResponse
                            it.resume(responseObject)

                        } catch (e: JsonParseException) {
                            it.resumeWithException(e)
                        } catch (e: ClassCastException) {
                            e.printStackTrace()
                        }
                    },
                    errorCallback = { error ->
                        it.resumeWithException(error)
                    },
                    headersExtra = mutableMapOf<String, String>().apply {
                        val tokenManager = TokenManager.getInstance(context)
                        // Only the HOST and ARCHTICS sources add a backend token header, and any
                        // other source sends none. A missing or blank token is sent as an empty
                        // value through orEmpty.
                        when(source) {
                            EventSource.HOST -> {
                                put("Access-Token-Host", addHeader(tokenManager, TMLoginApi.BackendName.HOST).orEmpty())
                            }
                            EventSource.ARCHTICS -> {
                                put("Access-Token-Archtics", addHeader(tokenManager, TMLoginApi.BackendName.ARCHTICS).orEmpty())
                            }
                            else -> {
                                //no-op
                            }
                        }
                    }
            )
            // Queuing happens inside the suspend block, so the coroutine stays suspended until the
            // success or error callback resumes it.
            requestQueue.addNewRequest(request)
        }
    }

    /**
     * Returns the backend's access token, or null when the token is null or blank, so the caller
     * chooses the fallback.
     */
    private fun addHeader(tokenManager: TokenManager, backendName: TMLoginApi.BackendName) = tokenManager.getAccessToken(backendName)?.takeIf { it.isNotBlank() }
}
