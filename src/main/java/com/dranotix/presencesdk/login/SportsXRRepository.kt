package com.dranotix.presencesdk.login

import android.content.Context
import androidx.core.util.Consumer
import com.android.volley.Request
import com.dranotix.tickets.network.TmxNetworkRequest
import com.dranotix.tickets.network.TmxNetworkRequestListener
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.network.TmxNetworkResponseErrorListener
import com.dranotix.tickets.network.TmxNetworkResponseListener
import com.dranotix.tickets.util.Log
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Sends the SportXR token request to the identity through the tickets SDK's request queue.
 */
class SportsXRRepository(private val context: Context) {

    /** The identity's token answer. */
    data class ResponseData(
        @SerializedName("access_token") val accessToken: String? = null,
        @SerializedName("refresh_token") val refreshToken: String? = null,
        @SerializedName("id_token") val idToken: String? = null,
        @SerializedName("expires_in") val expiresIn: Long? = null
    )

    /**
     * Posts the url-encoded [form] to [url]. [consumer] gets the answer, or null when the request
     * fails or the answer carries no access token.
     */
    fun postTokenRequest(url: String, form: String, consumer: Consumer<ResponseData?>) {
        val listener = object : TmxNetworkRequestListener {
            override fun onResponse(response: String?) {
                val data = try {
                    Gson().fromJson(response, ResponseData::class.java)
                } catch (e: Exception) {
                    Log.e(TAG, "Error parsing the SportXR token answer: ${e.message}")
                    null
                }
                consumer.accept(data?.takeUnless { it.accessToken.isNullOrEmpty() })
            }

            override fun onError(statusCode: Int, error: String?) {
                Log.e(TAG, "SportXR token request failed: $statusCode $error")
                consumer.accept(null)
            }
        }
        // No member id or access tokens: the identity is not the ticketing gateway.
        val request = object : TmxNetworkRequest(
            context, Request.Method.POST, url, form, false, false, false,
            TmxNetworkResponseListener(listener), TmxNetworkResponseErrorListener(listener)
        ) {
            override fun getBodyContentType(): String = "application/x-www-form-urlencoded; charset=utf-8"
        }
        TmxNetworkRequestQueue.getInstance(context).addNewRequest(request)
    }

    private companion object {
        const val TAG = "SportsXRRepository"
    }
}
