/*
 * A Volley-based TmxNetworkRequest for transfer polling endpoints that passes the raw body string
 * to the callbacks, with caching and ID and auth tokens turned on. It builds its own header set.
 * When a polling-rate header is present, it rewrites accept-invite replies into a normalized
 * polling key and millisecond rate.
 */
package com.dranotix.tickets.transfer.inapp.polling

import android.content.Context
import android.text.TextUtils
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dranotix.tickets.common.appendUserAgent
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.network.TmxNetworkRequest
import com.dranotix.tickets.transfer.inapp.polling.response.TransferPollingResponse
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.DeviceIdUtils
import com.dranotix.tickets.util.LocaleHelper

class TransferPollingNetworkRequest<R : TransferPollingResponse>(
        private val context: Context,
        url: String,
        successCallback: (String) -> Unit,
        errorCallback: (Throwable) -> Unit,
        requestBody: String = "",
        httpMethod: Int = Request.Method.GET,
        private val headersExtra: Map<String, String>? = null
) : TmxNetworkRequest(
        context = context,
        method = httpMethod,
        url = url,
        requestBody = requestBody,
        shouldCache = true,
        shouldUseIdToken = true,
        shouldUseAuthToken = true,
        listener = { response -> successCallback(response) },
        errorListener = { error -> errorCallback(error) }) {

    companion object {
        /**
         * Fallback polling interval in milliseconds, used when the rate header has no value.
         */
        const val DEFAULT_POLLING_RATE = 5000
        /**
         * Converts the header's seconds to milliseconds, so a header of 3 gives 3000.
         */
        const val BASE_TO_MILLI = 1000
    }

    // Headers are rebuilt on each call, and the Microflex token is added only when it is
    // non-empty. Entries from headersExtra go in last, so they replace any default header with the
    // same name.
    override fun getHeaders(): MutableMap<String, String> {
        val headers = mutableMapOf<String, String>()
        val accessToken = TokenManager.getInstance(context).getAccessToken(TMLoginApi.BackendName.MICROFLEX)
        if (!TextUtils.isEmpty(accessToken)) {
            headers["Access-Token-Mfx"] = accessToken
        }
        headers["Accept"] = "application/vnd.amgr.v1.2+json"
        headers["Accept-Language"] = LocaleHelper.getAcceptLanguageHeader()
        headers["X-API-Key"] = ConfigManager.getInstance(context).consumerApiKey
        headers["X-Tmx-Client-SDK"] = "Android v" + CommonUtils.getPsdkVersionString()
        headers["X-Tmx-Device-Id"] = DeviceIdUtils.getUniqueUserId(context)
        headers["Member-Id"] = UserInfoManager.getInstance(context).memberId
        headers.appendUserAgent(context)

        headersExtra?.let {
            headers.putAll(it)
        }
        return headers
    }

    // Starts from the superclass's string response and replaces it only when the body comes with
    // the polling-rate header.
    override fun parseNetworkResponse(response: NetworkResponse?): Response<String>? {
        val networkResponse = super.parseNetworkResponse(response)
        val headers = response?.headers
        val data = networkResponse?.result

        if (data != null && headers != null && headers.containsKey("x-tmx-host-transfer-polling-rate-seconds")) {
            val initiateTransferResponse: TransferPollingResponse?
            val type = object : TypeToken<TransferPollingResponse>() {
            }.getType()

            initiateTransferResponse = Gson().fromJson(data, type)

            // A body with no status is treated as an accept-invite reply that carries a polling
            // key.
            if (initiateTransferResponse?.status == null){
                val acceptInvite = AcceptInviteResponse.fromJson(data)
                // With a header of 2, this stores 2000 milliseconds; a null header value falls
                // back to DEFAULT_POLLING_RATE.
                acceptInvite?.pollingRate = headers["x-tmx-host-transfer-polling-rate-seconds"]?.toLong()?.times(BASE_TO_MILLI)
                        ?: DEFAULT_POLLING_RATE.toLong()
                val gson = Gson()
                val json = JsonObject()
                json.addProperty("polling_key", acceptInvite?.pollingKey)
                json.addProperty("polling_rate", acceptInvite?.pollingRate)
                // The rebuilt JSON holds only polling_key and polling_rate, with the cache entry
                // parsed from the original response headers.
                return Response.success(gson.toJson(json).toString(), HttpHeaderParser.parseCacheHeaders(response))
            }
        }

        // Any other response, including one without the rate header or with a status, passes
        // through unchanged.
        return networkResponse
    }
}
