/*
 * Runs in-app transfer calls through Volley and passes each result or error to the caller's
 * callbacks, with caching and both id and auth tokens turned on in the base request. Headers are
 * rebuilt on every call from token, config, locale, device and member sources, and the caller's
 * extra headers are merged in last. A response that has the polling-rate header but no
 * accept-status field is rewritten into JSON that holds only the polling key and the rate in
 * milliseconds. Every other response passes through as the base parse produced it.
 */
package com.dranotix.tickets.transfer.inapp.common

import android.content.Context
import android.text.TextUtils
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dranotix.tickets.common.appendUserAgent
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.network.TmxNetworkRequest
import com.dranotix.tickets.transfer.inapp.polling.AcceptInviteResponse
import com.dranotix.tickets.transfer.inapp.polling.response.TransferPollingResponse
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.DeviceIdUtils
import com.dranotix.tickets.util.LocaleHelper

internal class TransferInAppNetworkRequest (
    private val context: Context,
    url: String,
    successCallback: (result: String) -> Unit,
    errorCallback: (errorTmxException: Throwable) -> Unit,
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
    {
        successCallback.invoke(it)
    }, {
        errorCallback.invoke(it)
    }
){
    override fun getHeaders(): MutableMap<String, String> {
        val headers = mutableMapOf<String, String>()
        val tokenMfx = TokenManager.getInstance(context)
            .getAccessToken(TMLoginApi.BackendName.MICROFLEX)
        // The Mfx token header is sent only when a token exists, and orEmpty only meets the
        // nullable type because emptiness was already checked.
        if (!TextUtils.isEmpty(tokenMfx)) {
            headers["Access-Token-Mfx"] = tokenMfx.orEmpty()
        }
        headers["Accept"] = "application/vnd.amgr.v1.2+json"
        val userLocale = LocaleHelper.getAcceptLanguageHeader()
        headers["Accept-Language"] = userLocale
        val consumerApiKey =
            ConfigManager.getInstance(context).consumerApiKey
        headers["X-API-Key"] = consumerApiKey
        headers["X-Tmx-Client-SDK"] = "Android v" + CommonUtils.getPsdkVersionString()
        headers["X-Tmx-Device-Id"] = DeviceIdUtils.getUniqueUserId(context)
        val memberId = UserInfoManager.getInstance(context).memberId
        // Member-Id is always sent, as an empty string when no member id is known.
        headers["Member-Id"] = memberId.orEmpty()
        headers.appendUserAgent(context)

        // Extras are merged last, so they replace any header above that has the same name.
        headersExtra?.let { headers.putAll(it) }
        return headers
    }

    override fun parseNetworkResponse(response: NetworkResponse?): Response<String>? {
        val responseData = super.parseNetworkResponse(response)
        val headers = response?.headers
        val data = responseData?.result
        // When there are no headers or no body, the base result is returned unchanged.
        return if (headers != null && data != null) {
            if (headers.containsKey("x-tmx-host-transfer-polling-rate-seconds")) {
                val acceptResponse: AcceptInviteResponse?

                val pollingResponse = Gson().fromJson(data, TransferPollingResponse.Accept::class.java)
                // A body with acceptTransferStatus is treated as a polling result and returned as
                // is, and any other body is read as the first accept response.
                if (pollingResponse?.acceptTransferStatus == null) {
                    acceptResponse = AcceptInviteResponse.fromJson(
                        data
                    )

                    // The header value in seconds is converted to milliseconds, so "3" gives 3000,
                    // and a null value falls back to 5000. A non-numeric value makes toLong throw.
                    acceptResponse?.pollingRate =
                        headers["x-tmx-host-transfer-polling-rate-seconds"]?.toLong()?.times(
                            BASE_TO_MILLI
                        ) ?: DEFAULT_POLLING_RATE.toLong()

                    // The cache headers come from the original response, even though the body is
                    // replaced.
                    return Response.success(
                        JsonObject().apply {
                            addProperty("polling_key", acceptResponse?.pollingKey)
                            addProperty("polling_rate", acceptResponse?.pollingRate)
                        }.let { Gson().toJson(it).toString() },
                        HttpHeaderParser.parseCacheHeaders(response)
                    )

                }

            }
            responseData
        } else {
            responseData
        }
    }

    companion object {
        /**
         * Fallback polling rate in milliseconds.
         */
        const val DEFAULT_POLLING_RATE: Int = 5000
        const val BASE_TO_MILLI: Int = 1000
    }


}
