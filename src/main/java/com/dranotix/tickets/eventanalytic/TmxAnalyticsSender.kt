/*
 * Posts an analytics JSON body to the backend analytics endpoint with an API key header. apiKey
 * must be set first: if it is null, send reports onError at once. With a key, a request is queued
 * only in the Production or Preprod environment; in any other environment nothing is sent and
 * neither callback fires. Volley's success and error callbacks become onSuccess and onError on the
 * caller's listener.
 */
package com.dranotix.tickets.eventanalytic

import android.content.Context
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.network.TmxNetworkRequest
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.util.Log

/**
 * Analytics Sender will send Analytics Data to Backend
 */
class TmxAnalyticsSender(private val context: Context) {

    /**
     * getHeaders reads this property when the request is built, not when send is called.
     */
    var apiKey: String? = null

    interface AnalyticsResultListener {
        fun onSuccess()

        fun onError()
    }

    fun send(body: String, listener: AnalyticsResultListener) {
        Log.d(TAG, "ANALYTICS:$body")
        if (apiKey != null) {
            // Analytics are only posted in the production and preprod environments
            if (TmxGlobalConstants.environment == TicketsSDKSingleton.SDKEnvironment.Production
                || TmxGlobalConstants.environment == TicketsSDKSingleton.SDKEnvironment.Preprod
            ) {
                val url = getAnalyticsUrl()
                val successListener = Response.Listener<String> { s ->
                    Log.d(TAG, "Sending Analytics success:$s")
                    listener.onSuccess()
                }
                val errorListener = Response.ErrorListener { volleyError ->
                    val resultString = volleyError.networkResponse?.data?.let {
                        String(
                            it
                        )
                    } ?: ""
                    Log.e(TAG, "Sending Analytics FAILED:$resultString")
                    listener.onError()
                }

                // The anonymous subclass copies the base headers into a new mutable map and adds
                // the key header on top.
                val request: TmxNetworkRequest =
                    object : TmxNetworkRequest(
                        context,
                        Method.POST,
                        url,
                        body,
                        successListener,
                        errorListener,
                        true
                    ) {
                        @Throws(AuthFailureError::class)
                        override fun getHeaders(): MutableMap<String, String> {
                            val headers = super.getHeaders().toMutableMap()
                            headers[API_KEY_HEADER] = apiKey.toString()
                            return headers
                        }
                    }
                // Allows 3 retries after the first try, each with a 30000 ms timeout. Because
                // Volley grows the timeout by timeout times multiplier, a multiplier of 0 keeps
                // every attempt at 30000 ms.
                request.retryPolicy = DefaultRetryPolicy(
                    ANALYTICS_TIMEOUT_VALUE,
                    ANALYTICS_RETRY_COUNT,
                    ANALYTICS_BACKOFF_MULTIPLIER
                )
                TmxNetworkRequestQueue.getInstance(context)
                    .addNewRequest(request)
            }
        } else {
            listener.onError()
        }
    }


    private fun getAnalyticsUrl(): String {
        // The two constants are joined as they stand, with no separator added before "/analytics".
        return TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/analytics"
    }

    companion object {
        private const val TAG = "TmxAnalyticsSender"
        private const val API_KEY_HEADER = "x-api-key"
        private const val ANALYTICS_TIMEOUT_VALUE = 30000
        private const val ANALYTICS_RETRY_COUNT = 3
        private const val ANALYTICS_BACKOFF_MULTIPLIER = 0.0f
    }
}
