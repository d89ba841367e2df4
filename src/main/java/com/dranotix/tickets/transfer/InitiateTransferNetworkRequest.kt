/*
 * Sends a POST that starts a ticket transfer, adds identity headers when MFA is on, and rewrites
 * the reply to carry a polling rate. Volley calls getHeaders before sending and
 * parseNetworkResponse on the reply. Results and errors both reach the passed
 * TmxNetworkRequestListener through the response and error listener wrappers.
 */
package com.dranotix.tickets.transfer

import android.content.Context
import com.android.volley.AuthFailureError
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.Gson
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.network.TmxNetworkRequest
import com.dranotix.tickets.network.TmxNetworkRequestListener
import com.dranotix.tickets.network.TmxNetworkResponseErrorListener
import com.dranotix.tickets.network.TmxNetworkResponseListener

class InitiateTransferNetworkRequest(
    url: String,
    requestBody: String?,
    tmxNetworkRequestListener: TmxNetworkRequestListener,
    context: Context,
    private val isMfaEnabled: Boolean,
    private val dvt: String?,
    private val userInfoManager: UserInfoManager
) : TmxNetworkRequest(
    context, Request.Method.POST, url, requestBody, true, true, true,
    TmxNetworkResponseListener(tmxNetworkRequestListener),
    TmxNetworkResponseErrorListener(tmxNetworkRequestListener)
) {

    private val context: Context = context

    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {
        // Copied into a mutable map so the extra headers can be added to what the base class
        // returns.
        val headers = super.getHeaders().toMutableMap()
        // Without MFA no extra headers are sent; with it, each header is added only when its value
        // is non-empty.
        if (isMfaEnabled) {
            if (!dvt.isNullOrEmpty()) {
                headers["x-tmx-dvt"] = dvt
            }

            userInfoManager.memberId.run {
                if (isNotEmpty()) {
                    headers["x-host-member-id"] = this
                }
            }
            userInfoManager.globalUserId.run {
                if (isNotEmpty()) {
                    headers["X-Tmx-Global-User-Id"] = this
                }
            }
        }
        return headers
    }

    override fun parseNetworkResponse(response: NetworkResponse?): Response<String>? {
        val result = super.parseNetworkResponse(response)

        val body = result?.result
        val headers = response?.headers
        // Without the polling header, the base result passes through unchanged.
        if (body != null && headers != null && headers.containsKey("x-tmx-host-transfer-polling-rate-seconds")) {
            // The body is parsed, its pollingRate is replaced, and it is serialised again, so
            // listeners receive the rewritten JSON.
            val responseBody = Gson().fromJson(body, TmxInitiateTransferResponseBody::class.java)
            // Header value is in seconds; stored value is in milliseconds
            val pollingRateSeconds =
                headers["x-tmx-host-transfer-polling-rate-seconds"]?.toLong()?.times(1000)
                    ?: 5000L
            // A header of "3" gives 3000; a non-numeric value makes toLong throw, and 5000 is used
            // only when the key maps to null.
            return Response.success(
                Gson().toJson(responseBody.copy(pollingRate = pollingRateSeconds)),
                    HttpHeaderParser.parseCacheHeaders(response)
            )
        }
        return result
    }
}
