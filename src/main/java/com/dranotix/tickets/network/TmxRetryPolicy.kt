/*
 * Retries a TmxNetworkRequest after a 401 or auth failure by refreshing the access tokens it
 * carries and queuing it again. retry first lets DefaultRetryPolicy count the attempt, then either
 * reports the error or calls refreshTokenAndRetry. That method starts one refresh per qualifying
 * token header and counts them in numOfTokenToRefresh. Each successful login writes its new token
 * into a copy of the headers and lowers the count. When the count reaches zero, the request goes
 * back on the shared TmxNetworkRequestQueue.
 */
package com.dranotix.tickets.network

import android.content.Context
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.VolleyError
import com.dranotix.tickets.common.ErrorResponse
import com.dranotix.tickets.common.HandlerErrorResponse
import com.dranotix.tickets.login.PresenceLoginListener
import com.dranotix.tickets.login.SimpleLoginListener
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import java.util.concurrent.atomic.AtomicInteger

internal class TmxRetryPolicy(context: Context, private val request: TmxNetworkRequest) :
    DefaultRetryPolicy(
        DEFAULT_TMX_TIMEOUT_MS,
        DEFAULT_TMX_MAX_RETRIES,
        DEFAULT_TMX_BACKOFF_MULTIPLIER
    ) {
    private val context: Context = context
    private var requestQueue: TmxNetworkRequestQueue? = null
    private val numOfTokenToRefresh: AtomicInteger = AtomicInteger()

    @Throws(VolleyError::class)
    override fun retry(error: VolleyError) {
        // DefaultRetryPolicy raises its attempt count here and rethrows the error once more than
        // one retry has been used, so a repeated failure ends the request before any token work
        // starts.
        super.retry(error)
        val networkResponse = error.networkResponse
        // The code is -1 when no response arrived, so in that case only an AuthFailureError can
        // pass the check below.
        val statusCode = networkResponse?.statusCode ?: -1
        if (statusCode == UNAUTHORIZED_ERROR || error is AuthFailureError) {
            // Invite loads report the failure and skip the token refresh.
            if (request.tag == RequestTag.LOAD_INVITES) {
                HandlerErrorResponse.handlerError.sendErrorResponse(
                    ErrorResponse(
                        error.networkResponse.statusCode.toDouble(), error.networkResponse.toString()
                    )
                )
                return
            } else {
                if (request.tag == RequestTag.GET_TRANSFER_INFO
                    || request.tag == RequestTag.GET_RESELL_INFO
                ) {
                    // The cause message is parsed as a JSON error body. The return inside forEach
                    // leaves retry at the first matching code, so at most one error is sent.
                    if (error.cause?.message != null) {
                        val errorResponse = ErrorResponse.errorFromJson(error.cause?.message)
                        // Error codes 32 and 33 are reported instead of refreshing the tokens
                        errorResponse?.errors?.forEach { (_, code, detail) ->
                            if ((code == 32.0 || code == 33.0)) {
                                HandlerErrorResponse.handlerError.sendErrorResponse(
                                    ErrorResponse(
                                        code, detail, errorResponse.errors
                                    )
                                )
                                return
                            }
                        }
                    }
                }
                refreshTokenAndRetry()
            }
        }
    }

    @Throws(AuthFailureError::class)
    private fun refreshTokenAndRetry() {
        // The headers as sent decide which tokens get refreshed below.
        val headers = request.headers
        val tokenManager = TokenManager.getInstance(context)
        val listener: PresenceLoginListener = object :
            SimpleLoginListener() {
            override fun onLoginSuccessful(backendName: TMLoginApi.BackendName, accessToken: String) {
                // The map starts empty, so if reading the headers throws, the requeued request
                // carries only the refreshed token header.
                var newHeaders: MutableMap<String, String> = mutableMapOf()
                try {
                    newHeaders = request.headers.toMutableMap()
                } catch (e: AuthFailureError) {
                    HandlerErrorResponse.handlerError.sendErrorResponse(
                        ErrorResponse(
                            e.hashCode().toDouble(), e.localizedMessage
                        )
                    )
                }
                // Only the header of the backend that just logged in is replaced; the other
                // headers keep their copied values.
                when (backendName) {
                    TMLoginApi.BackendName.HOST -> newHeaders["Access-Token-Host"] =
                        tokenManager.getAccessToken(TMLoginApi.BackendName.HOST)
                    TMLoginApi.BackendName.ARCHTICS -> newHeaders["Access-Token-Archtics"] =
                        tokenManager.getAccessToken(TMLoginApi.BackendName.ARCHTICS)
                    TMLoginApi.BackendName.MICROFLEX -> newHeaders["Access-Token-Mfx"] =
                        tokenManager.getAccessToken(TMLoginApi.BackendName.MICROFLEX)
                    else -> {
                    }
                }
                // The request is queued again once every pending token refresh has completed
                if (numOfTokenToRefresh.decrementAndGet() == 0) {
                    // The shared queue is looked up on the first requeue and reused after that.
                    if (requestQueue == null) {
                        requestQueue =
                            TmxNetworkRequestQueue.getInstance(context)
                    }
                    requestQueue?.addNewRequest(request)
                }
            }

            override fun onLoginFailed(backendName: TMLoginApi.BackendName, errorMessage: String) {
            }
        }
        // A token is refreshed only when the request sent its header and the token manager still
        // holds a non-empty value for it. If no header qualifies, nothing is refreshed and the
        // request is not queued again.
        if (headers.containsKey("Access-Token-Host")
            && tokenManager.getAccessToken(TMLoginApi.BackendName.HOST).isNotEmpty()
        ) {
            // For example, with the Host and Mfx headers present and both tokens non-empty, the
            // count reaches 2. The first successful login brings it to 1, and the second brings it
            // to 0 and requeues the request.
            numOfTokenToRefresh.getAndIncrement()
            tokenManager.refreshAccessToken(
                TMLoginApi.BackendName.HOST,
                listener
            )
        }
        if (headers.containsKey("Access-Token-Archtics")
            && tokenManager
                .getAccessToken(TMLoginApi.BackendName.ARCHTICS).isNotEmpty()
        ) {
            numOfTokenToRefresh.getAndIncrement()
            tokenManager.refreshAccessToken(
                TMLoginApi.BackendName.ARCHTICS, listener
            )
        }
        if (headers.containsKey("Access-Token-Mfx")
            && tokenManager
                .getAccessToken(TMLoginApi.BackendName.MICROFLEX).isNotEmpty()
        ) {
            numOfTokenToRefresh.getAndIncrement()
            tokenManager.refreshAccessToken(
                TMLoginApi.BackendName.MICROFLEX, listener
            )
        }
    }

    companion object {
        private const val UNAUTHORIZED_ERROR = 401
        /**
         * With a multiplier of 0, DefaultRetryPolicy leaves the timeout at 30 seconds for the
         * single allowed retry.
         */
        private const val DEFAULT_TMX_TIMEOUT_MS = 30 * 1000
        private const val DEFAULT_TMX_MAX_RETRIES = 1
        private const val DEFAULT_TMX_BACKOFF_MULTIPLIER = 0f
    }
}
