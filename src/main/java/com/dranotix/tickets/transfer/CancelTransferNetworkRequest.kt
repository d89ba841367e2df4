/*
 * Issues a DELETE for a transfer cancellation. When the server sends a polling-rate header, it
 * rewrites the JSON result so that its pollingRate field holds that rate in milliseconds. Results
 * reach the given TmxNetworkRequestListener through the response and error listener wrappers
 * passed to the base class.
 */
package com.dranotix.tickets.transfer

import android.content.Context
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.Gson
import com.dranotix.tickets.network.TmxNetworkRequest
import com.dranotix.tickets.network.TmxNetworkRequestListener
import com.dranotix.tickets.network.TmxNetworkResponseErrorListener
import com.dranotix.tickets.network.TmxNetworkResponseListener

class CancelTransferNetworkRequest(url: String, requestBody: String, tmxNetworkRequestListener: TmxNetworkRequestListener, context: Context) : TmxNetworkRequest(context, Method.DELETE, url, requestBody, true, true, true, TmxNetworkResponseListener(tmxNetworkRequestListener), TmxNetworkResponseErrorListener(tmxNetworkRequestListener)) {

    companion object {
        const val DEFAULT_POLLING_RATE = 5000 // In milliseconds
        const val BASE_TO_MILLI = 1000
    }

    override fun parseNetworkResponse(response: NetworkResponse?): Response<String>? {
        val networkResponse = super.parseNetworkResponse(response)
        val responseString = networkResponse?.result
        val headers: Map<String, String>? = response?.headers
        // Without a result string, headers or the polling header, the base class's parsed response
        // is passed through unchanged.
        if (responseString == null || headers == null || !headers.containsKey("x-tmx-host-transfer-polling-rate-seconds")) {
            return networkResponse
        }

        val body = Gson().fromJson(responseString, TmxCancelTransferResponseBody::class.java)
        val pollingRateConverted = headers["x-tmx-host-transfer-polling-rate-seconds"]
        // Header seconds become milliseconds, so "3" gives 3000. A null header value falls back to
        // 5000.
        val pollingRate = pollingRateConverted?.let { it.toLong() * BASE_TO_MILLI } ?: DEFAULT_POLLING_RATE.toLong()

        // The body is re-serialized with the new rate and paired with cache headers parsed from
        // the raw response.
        return Response.success(Gson().toJson(body!!.copy(pollingRate = pollingRate)), HttpHeaderParser.parseCacheHeaders(response))
    }
}
